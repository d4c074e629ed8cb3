/*
 * Holds one message record of twenty fields, with wire ids 1 to 16 and 20 to 23, and moves it to
 * and from a TProtocol one field at a time. read consumes tagged fields until a type-0 stop field
 * and stores each one whose id and type code match. It then requires messageTs, plus the non-null
 * id and appId that validate checks. write runs validate first and emits fields in ascending id
 * order, leaving out unset optional ones. Object fields count as set when non-null; the five
 * primitive fields are tracked by bits in isSetBits, which only read sets in this class.
 * compareTo, equals and toString walk the fields in the same id order, checking presence before
 * value.
 */
package push.stats;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.crash2.CrashReporter;
import protocol.TProtocol;
import util.ProtocolUtil;

/**
 * Instances are plain mutable holders: all data fields are public, no constructor is declared, and
 * read fills an existing instance in place rather than building a new one.
 */
public final class XmPushActionAckMessage implements SerializableStruct, Serializable, Cloneable {
    static {
        // Runs once, when the class is first initialized; the CrashReporter is created with the
        // class name and no reference to it is kept.
        new CrashReporter("XmPushActionAckMessage");
    }

    // Field descriptors: wire type code and field id
    public static final TField DEBUG_FIELD_DESC = new TField((byte) 11, (short) 1);
    public static final TField TARGET_FIELD_DESC = new TField((byte) 12, (short) 2);
    public static final TField ID_FIELD_DESC = new TField((byte) 11, (short) 3);
    public static final TField APP_ID_FIELD_DESC = new TField((byte) 11, (short) 4);
    public static final TField MESSAGE_TS_FIELD_DESC = new TField((byte) 10, (short) 5);
    public static final TField TOPIC_FIELD_DESC = new TField((byte) 11, (short) 6);
    public static final TField ALIAS_NAME_FIELD_DESC = new TField((byte) 11, (short) 7);
    public static final TField REQUEST_FIELD_DESC = new TField((byte) 12, (short) 8);
    public static final TField PACKAGE_NAME_FIELD_DESC = new TField((byte) 11, (short) 9);
    public static final TField CATEGORY_FIELD_DESC = new TField((byte) 11, (short) 10);
    public static final TField IS_ONLINE_FIELD_DESC = new TField((byte) 2, (short) 11);
    public static final TField REG_ID_FIELD_DESC = new TField((byte) 11, (short) 12);
    public static final TField CALLBACK_URL_FIELD_DESC = new TField((byte) 11, (short) 13);
    public static final TField USER_ACCOUNT_FIELD_DESC = new TField((byte) 11, (short) 14);
    public static final TField DEVICE_STATUS_FIELD_DESC = new TField((byte) 6, (short) 15);
    public static final TField GEO_MSG_STATUS_FIELD_DESC = new TField((byte) 6, (short) 16);
    /**
     * Ids jump from 16 to 20, so incoming fields with ids 17 to 19 reach the default branch of
     * read and are not stored.
     */
    public static final TField IMEI_MD5_FIELD_DESC = new TField((byte) 11, (short) 20);
    public static final TField DEVICE_ID_FIELD_DESC = new TField((byte) 11, (short) 21);
    public static final TField PASS_THROUGH_FIELD_DESC = new TField((byte) 8, (short) 22);
    public static final TField EXTRA_FIELD_DESC = new TField((byte) 13, (short) 23);
    /**
     * Each String, Target, ActionSendMessage and HashMap field counts as present exactly when it
     * is non-null, so assigning null is how a caller clears one.
     */
    public String topic;
    public String debug;
    public String id;
    public Target target;
    public String appId;
    /**
     * Required on the wire: read fails without it, and write emits it on every call even when bit
     * 0 of isSetBits is clear, so an instance that never read it sends 0.
     */
    public long messageTs;
    public String aliasName;
    public ActionSendMessage request;
    public String packageName;
    public String category;
    public String regId;
    public String callbackUrl;
    /**
     * deviceStatus, geoMsgStatus, passThrough, messageTs and isOnline are primitives whose
     * defaults cannot signal absence, so their presence is kept in isSetBits instead.
     */
    public short deviceStatus;
    public String userAccount;
    public short geoMsgStatus;
    public String deviceId;
    public String imeiMd5;
    public int passThrough;
    /**
     * Raw map that carries String keys and String values on the wire. write casts every key and
     * value to String, so a non-String entry throws ClassCastException after part of the struct
     * has already been written.
     */
    public HashMap extra;
    // bit 0: messageTs, 1: isOnline, 2: deviceStatus, 3: geoMsgStatus, 4: passThrough
    public final BitSet isSetBits = new BitSet(5);
    /**
     * Defaults to false, and that value only counts once bit 1 is set.
     */
    public boolean isOnline = false;

    /**
     * Checks only the two required strings, id before appId, so when both are null the exception
     * names id. Only null is rejected; any non-null string passes. The exception text embeds
     * toString, which prints a missing id or appId as "null".
     */
    public final void validate() throws ValidationException {
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        } else if (this.appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }
    }

    @Override
    public final void read(TProtocol protocol) throws ProtocolException2 {
        // Fields already on this instance are not cleared first. Any field absent from the input
        // keeps its earlier value and presence bit, so reading twice into one instance merges the
        // two inputs, with later values overwriting earlier ones.
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            byte b = field.type;
            // Type code 0 is the stop marker that ends the field list. The required-field checks
            // run only here, so a struct missing messageTs is consumed in full before the error is
            // thrown.
            if (b == 0) {
                protocol.readStructEnd();
                // Bit 0 is set only by case 5 below, so it tells whether this input, or an earlier
                // read into the same instance, carried field 5 with type 10. Example: a stream
                // that has id and appId but sends field 5 as type 8 skips that field and then
                // fails here.
                if (this.isSetBits.get(0)) {
                    validate();
                    return;
                }
                // The required-string checks in validate are reached only after messageTs passes,
                // so a struct missing all three reports messageTs.
                throw new ValidationException("Required field 'messageTs' was not found in serialized data! Struct: " + toString());
            }
            // Each case stores the value only when the type code matches the declared one. A known
            // id with another type code, or an unknown id, is handed to ProtocolUtil.skipValue
            // with its type code instead of being stored.
            switch (field.id) {
                case 1:
                    if (b == 11) {
                        this.debug = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 2:
                    if (b == 12) {
                        // The new Target is attached before its own read runs, so if that read
                        // throws, this.target keeps the partly filled object.
                        Target newTarget = new Target();
                        this.target = newTarget;
                        newTarget.read(protocol);
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 3:
                    if (b == 11) {
                        this.id = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 4:
                    if (b == 11) {
                        this.appId = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 5:
                    if (b == 10) {
                        this.messageTs = protocol.readI64();
                        // Presence is recorded right beside the value. The bit numbers set in read
                        // must match the ones tested by the isSet methods and by compareTo.
                        this.isSetBits.set(0, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 6:
                    if (b == 11) {
                        this.topic = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 7:
                    if (b == 11) {
                        this.aliasName = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 8:
                    if (b == 12) {
                        // Same order as for target: the request is assigned first and then fills
                        // itself from the protocol.
                        ActionSendMessage newRequest = new ActionSendMessage();
                        this.request = newRequest;
                        newRequest.read(protocol);
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 9:
                    if (b == 11) {
                        this.packageName = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 10:
                    if (b == 11) {
                        this.category = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 11:
                    if (b == 2) {
                        // Bit 1 is set even when the value read is false, so an explicit false
                        // stays distinguishable from absence.
                        this.isOnline = protocol.readBool();
                        this.isSetBits.set(1, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 12:
                    if (b == 11) {
                        this.regId = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 13:
                    if (b == 11) {
                        this.callbackUrl = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 14:
                    if (b == 11) {
                        this.userAccount = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 15:
                    if (b == 6) {
                        // A short read here sets bit 2, and geoMsgStatus below uses bit 3;
                        // swapping them would mix up presence of the two statuses.
                        this.deviceStatus = protocol.readI16();
                        this.isSetBits.set(2, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 16:
                    if (b == 6) {
                        this.geoMsgStatus = protocol.readI16();
                        this.isSetBits.set(3, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 20:
                    if (b == 11) {
                        this.imeiMd5 = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 21:
                    if (b == 11) {
                        this.deviceId = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 22:
                    if (b == 8) {
                        // passThrough is the only 32-bit field, and reading it sets bit 4.
                        this.passThrough = protocol.readI32();
                        this.isSetBits.set(4, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                case 23:
                    if (b == 13) {
                        MapHeader mapHeader = protocol.readMapBegin();
                        // Initial capacity is twice the entry count; for example, a header of 3
                        // entries gives new HashMap(6). Any earlier map on this instance is
                        // replaced, not merged.
                        this.extra = new HashMap(mapHeader.size * 2);
                        for (int i = 0; i < mapHeader.size; i++) {
                            // Java evaluates the arguments left to right, so each pair is read key
                            // first and then value. A repeated key keeps the later value, so the
                            // map can end up smaller than the header count.
                            this.extra.put(protocol.readString(), protocol.readString());
                        }
                        protocol.readMapEnd();
                        break;
                    } else {
                        ProtocolUtil.skipValue(protocol, b);
                        break;
                    }
                default:
                    ProtocolUtil.skipValue(protocol, b);
                    break;
            }
            // readFieldEnd runs after every stored or skipped field, but not after the stop field,
            // which returns or throws above.
            protocol.readFieldEnd();
        }
    }

    @Override
    public final void write(TProtocol protocol) throws ProtocolException2 {
        // validate runs before writeStructBegin, so a missing id or appId throws before any write
        // call is made for this struct.
        validate();
        protocol.writeStructBegin();
        // Write order follows ascending field id, matching the descriptor constants. Each nullable
        // optional field is skipped when null.
        if (this.debug != null && isSetDebug()) {
            protocol.writeFieldBegin(DEBUG_FIELD_DESC);
            protocol.writeString(this.debug);
            protocol.writeFieldEnd();
        }
        if (this.target != null && isSetTarget()) {
            protocol.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(protocol);
            protocol.writeFieldEnd();
        }
        // id and appId have no isSet test because validate has already ensured both are non-null.
        if (this.id != null) {
            protocol.writeFieldBegin(ID_FIELD_DESC);
            protocol.writeString(this.id);
            protocol.writeFieldEnd();
        }
        if (this.appId != null) {
            protocol.writeFieldBegin(APP_ID_FIELD_DESC);
            protocol.writeString(this.appId);
            protocol.writeFieldEnd();
        }
        // A long has no null state, so this field is written on every call, whatever bit 0 holds.
        protocol.writeFieldBegin(MESSAGE_TS_FIELD_DESC);
        protocol.writeI64(this.messageTs);
        protocol.writeFieldEnd();
        if (this.topic != null && isSetTopic()) {
            protocol.writeFieldBegin(TOPIC_FIELD_DESC);
            protocol.writeString(this.topic);
            protocol.writeFieldEnd();
        }
        if (this.aliasName != null && isSetAliasName()) {
            protocol.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
            protocol.writeString(this.aliasName);
            protocol.writeFieldEnd();
        }
        if (this.request != null && isSetRequest()) {
            protocol.writeFieldBegin(REQUEST_FIELD_DESC);
            this.request.write(protocol);
            protocol.writeFieldEnd();
        }
        if (this.packageName != null && isSetPackageName()) {
            protocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            protocol.writeString(this.packageName);
            protocol.writeFieldEnd();
        }
        if (this.category != null && isSetCategory()) {
            protocol.writeFieldBegin(CATEGORY_FIELD_DESC);
            protocol.writeString(this.category);
            protocol.writeFieldEnd();
        }
        // Primitive optionals are written only when their bit is set. isOnline false with bit 1
        // clear is omitted, while isOnline false with bit 1 set is sent as false.
        if (isSetIsOnline()) {
            protocol.writeFieldBegin(IS_ONLINE_FIELD_DESC);
            protocol.writeBool(this.isOnline);
            protocol.writeFieldEnd();
        }
        if (this.regId != null && isSetRegId()) {
            protocol.writeFieldBegin(REG_ID_FIELD_DESC);
            protocol.writeString(this.regId);
            protocol.writeFieldEnd();
        }
        if (this.callbackUrl != null && isSetCallbackUrl()) {
            protocol.writeFieldBegin(CALLBACK_URL_FIELD_DESC);
            protocol.writeString(this.callbackUrl);
            protocol.writeFieldEnd();
        }
        if (this.userAccount != null && isSetUserAccount()) {
            protocol.writeFieldBegin(USER_ACCOUNT_FIELD_DESC);
            protocol.writeString(this.userAccount);
            protocol.writeFieldEnd();
        }
        if (isSetDeviceStatus()) {
            protocol.writeFieldBegin(DEVICE_STATUS_FIELD_DESC);
            protocol.writeI16(this.deviceStatus);
            protocol.writeFieldEnd();
        }
        if (isSetGeoMsgStatus()) {
            protocol.writeFieldBegin(GEO_MSG_STATUS_FIELD_DESC);
            protocol.writeI16(this.geoMsgStatus);
            protocol.writeFieldEnd();
        }
        if (this.imeiMd5 != null && isSetImeiMd5()) {
            protocol.writeFieldBegin(IMEI_MD5_FIELD_DESC);
            protocol.writeString(this.imeiMd5);
            protocol.writeFieldEnd();
        }
        if (this.deviceId != null && isSetDeviceId()) {
            protocol.writeFieldBegin(DEVICE_ID_FIELD_DESC);
            protocol.writeString(this.deviceId);
            protocol.writeFieldEnd();
        }
        if (isSetPassThrough()) {
            protocol.writeFieldBegin(PASS_THROUGH_FIELD_DESC);
            protocol.writeI32(this.passThrough);
            protocol.writeFieldEnd();
        }
        if (this.extra != null && isSetExtra()) {
            protocol.writeFieldBegin(EXTRA_FIELD_DESC);
            // The header declares type 11 for both key and value and gives the current size. The
            // loop then writes exactly that many pairs, key first, which matches the order read
            // expects.
            protocol.writeMapBegin(new MapHeader((byte) 11, (byte) 11, this.extra.size()));
            for (Map.Entry entry : (Set<Map.Entry>) this.extra.entrySet()) {
                protocol.writeString((String) entry.getKey());
                protocol.writeString((String) entry.getValue());
            }
            protocol.writeMapEnd();
            protocol.writeFieldEnd();
        }
        // This stop field is the type-0 field that ends the loop in read.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast throws ClassCastException for any other type. A null argument passes the cast
        // and then fails at other.getClass() with NullPointerException.
        XmPushActionAckMessage other = (XmPushActionAckMessage) obj;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Fields are compared in wire-id order. For each field, presence decides first: an unset
        // field sorts before a set one because Boolean false compares below true. Values are
        // compared only when both sides are set. Example: this.debug null and other.debug "a"
        // gives FALSE.compareTo(TRUE) = -1, so this sorts first no matter what later fields hold.
        int compareTo = Boolean.valueOf(isSetDebug()).compareTo(Boolean.valueOf(other.isSetDebug()));
        if (compareTo != 0) {
            return compareTo;
        }
        // The compareTo call inside the condition also stores its result. A nonzero string
        // comparison is returned directly, and zero falls through to the next field.
        if (isSetDebug() && (compareTo = this.debug.compareTo(other.debug)) != 0) {
            return compareTo;
        }
        int compareTo2 = Boolean.valueOf(isSetTarget()).compareTo(Boolean.valueOf(other.isSetTarget()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetTarget() && (compareTo2 = this.target.compareTo(other.target)) != 0) {
            return compareTo2;
        }
        // id and appId use direct null tests instead of isSet methods, but they follow the same
        // presence-then-value rule.
        int compareTo3 = Boolean.valueOf(this.id != null).compareTo(Boolean.valueOf(other.id != null));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (this.id != null && (compareTo3 = this.id.compareTo(other.id)) != 0) {
            return compareTo3;
        }
        int compareTo4 = Boolean.valueOf(this.appId != null).compareTo(Boolean.valueOf(other.appId != null));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (this.appId != null && (compareTo4 = this.appId.compareTo(other.appId)) != 0) {
            return compareTo4;
        }
        // Presence here comes from bit 0, not from the value. Two instances that never read
        // messageTs therefore compare equal on this field even when their messageTs values differ.
        int compareTo5 = Boolean.valueOf(this.isSetBits.get(0)).compareTo(Boolean.valueOf(other.isSetBits.get(0)));
        if (compareTo5 != 0) {
            return compareTo5;
        }
        if (this.isSetBits.get(0) && (compareTo5 = CompareUtils.compareLong(this.messageTs, other.messageTs)) != 0) {
            return compareTo5;
        }
        int compareTo6 = Boolean.valueOf(isSetTopic()).compareTo(Boolean.valueOf(other.isSetTopic()));
        if (compareTo6 != 0) {
            return compareTo6;
        }
        if (isSetTopic() && (compareTo6 = this.topic.compareTo(other.topic)) != 0) {
            return compareTo6;
        }
        int compareTo7 = Boolean.valueOf(isSetAliasName()).compareTo(Boolean.valueOf(other.isSetAliasName()));
        if (compareTo7 != 0) {
            return compareTo7;
        }
        if (isSetAliasName() && (compareTo7 = this.aliasName.compareTo(other.aliasName)) != 0) {
            return compareTo7;
        }
        int compareTo8 = Boolean.valueOf(isSetRequest()).compareTo(Boolean.valueOf(other.isSetRequest()));
        if (compareTo8 != 0) {
            return compareTo8;
        }
        if (isSetRequest() && (compareTo8 = this.request.compareTo(other.request)) != 0) {
            return compareTo8;
        }
        int compareTo9 = Boolean.valueOf(isSetPackageName()).compareTo(Boolean.valueOf(other.isSetPackageName()));
        if (compareTo9 != 0) {
            return compareTo9;
        }
        if (isSetPackageName() && (compareTo9 = this.packageName.compareTo(other.packageName)) != 0) {
            return compareTo9;
        }
        int compareTo10 = Boolean.valueOf(isSetCategory()).compareTo(Boolean.valueOf(other.isSetCategory()));
        if (compareTo10 != 0) {
            return compareTo10;
        }
        if (isSetCategory() && (compareTo10 = this.category.compareTo(other.category)) != 0) {
            return compareTo10;
        }
        int compareTo11 = Boolean.valueOf(isSetIsOnline()).compareTo(Boolean.valueOf(other.isSetIsOnline()));
        if (compareTo11 != 0) {
            return compareTo11;
        }
        // The boolean, long and int comparisons are delegated to CompareUtils, but only after both
        // sides are known to be set.
        if (isSetIsOnline() && (compareTo11 = CompareUtils.compareBoolean(this.isOnline, other.isOnline)) != 0) {
            return compareTo11;
        }
        int compareTo12 = Boolean.valueOf(isSetRegId()).compareTo(Boolean.valueOf(other.isSetRegId()));
        if (compareTo12 != 0) {
            return compareTo12;
        }
        if (isSetRegId() && (compareTo12 = this.regId.compareTo(other.regId)) != 0) {
            return compareTo12;
        }
        int compareTo13 = Boolean.valueOf(isSetCallbackUrl()).compareTo(Boolean.valueOf(other.isSetCallbackUrl()));
        if (compareTo13 != 0) {
            return compareTo13;
        }
        if (isSetCallbackUrl() && (compareTo13 = this.callbackUrl.compareTo(other.callbackUrl)) != 0) {
            return compareTo13;
        }
        int compareTo14 = Boolean.valueOf(isSetUserAccount()).compareTo(Boolean.valueOf(other.isSetUserAccount()));
        if (compareTo14 != 0) {
            return compareTo14;
        }
        if (isSetUserAccount() && (compareTo14 = this.userAccount.compareTo(other.userAccount)) != 0) {
            return compareTo14;
        }
        int compareTo15 = Boolean.valueOf(isSetDeviceStatus()).compareTo(Boolean.valueOf(other.isSetDeviceStatus()));
        if (compareTo15 != 0) {
            return compareTo15;
        }
        if (isSetDeviceStatus()) {
            // Shorts get an explicit three-way compare giving -1, 1 or 0; for example,
            // deviceStatus 3 against 7 yields -1.
            if (this.deviceStatus < other.deviceStatus) {
                compareTo15 = -1;
            } else if (other.deviceStatus < this.deviceStatus) {
                compareTo15 = 1;
            } else {
                compareTo15 = 0;
            }
            if (compareTo15 != 0) {
                return compareTo15;
            }
        }
        int compareTo16 = Boolean.valueOf(isSetGeoMsgStatus()).compareTo(Boolean.valueOf(other.isSetGeoMsgStatus()));
        if (compareTo16 != 0) {
            return compareTo16;
        }
        if (isSetGeoMsgStatus()) {
            if (this.geoMsgStatus < other.geoMsgStatus) {
                compareTo16 = -1;
            } else if (other.geoMsgStatus < this.geoMsgStatus) {
                compareTo16 = 1;
            } else {
                compareTo16 = 0;
            }
            if (compareTo16 != 0) {
                return compareTo16;
            }
        }
        int compareTo17 = Boolean.valueOf(isSetImeiMd5()).compareTo(Boolean.valueOf(other.isSetImeiMd5()));
        if (compareTo17 != 0) {
            return compareTo17;
        }
        if (isSetImeiMd5() && (compareTo17 = this.imeiMd5.compareTo(other.imeiMd5)) != 0) {
            return compareTo17;
        }
        int compareTo18 = Boolean.valueOf(isSetDeviceId()).compareTo(Boolean.valueOf(other.isSetDeviceId()));
        if (compareTo18 != 0) {
            return compareTo18;
        }
        if (isSetDeviceId() && (compareTo18 = this.deviceId.compareTo(other.deviceId)) != 0) {
            return compareTo18;
        }
        int compareTo19 = Boolean.valueOf(isSetPassThrough()).compareTo(Boolean.valueOf(other.isSetPassThrough()));
        if (compareTo19 != 0) {
            return compareTo19;
        }
        if (isSetPassThrough() && (compareTo19 = CompareUtils.compareInt(this.passThrough, other.passThrough)) != 0) {
            return compareTo19;
        }
        int compareTo20 = Boolean.valueOf(isSetExtra()).compareTo(Boolean.valueOf(other.isSetExtra()));
        if (compareTo20 != 0) {
            return compareTo20;
        }
        // Presence of extra is already equal on both sides here. When extra is unset, or
        // CompareUtils.compareMap finds no difference, the whole comparison ends in 0; otherwise
        // that map result is returned.
        if (!isSetExtra() || (compareTo20 = CompareUtils.compareMap(this.extra, other.extra)) == 0) {
            return 0;
        }
        return compareTo20;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not an instance of this class, including null, is unequal.
        if (obj == null || !(obj instanceof XmPushActionAckMessage)) {
            return false;
        }
        XmPushActionAckMessage other = (XmPushActionAckMessage) obj;
        boolean setDebug = isSetDebug();
        boolean otherSetDebug = other.isSetDebug();
        // Every field follows one pattern. It makes the objects unequal when exactly one side has
        // it set, or when both have it and the values differ; when neither side has it set, the
        // field is ignored.
        if ((setDebug || otherSetDebug) && !(setDebug && otherSetDebug && this.debug.equals(other.debug))) {
            return false;
        }
        boolean setTarget = isSetTarget();
        boolean otherSetTarget = other.isSetTarget();
        // Target and request are compared through their own isSameAs and deepEquals methods, so
        // their equality rules come from those classes.
        if ((setTarget || otherSetTarget) && !(setTarget && otherSetTarget && this.target.isSameAs(other.target))) {
            return false;
        }
        boolean z = this.id != null;
        boolean z2 = other.id != null;
        if ((z || z2) && !(z && z2 && this.id.equals(other.id))) {
            return false;
        }
        boolean z3 = this.appId != null;
        boolean z4 = other.appId != null;
        if ((z3 || z4) && !(z3 && z4 && this.appId.equals(other.appId))) {
            return false;
        }
        // messageTs is compared by value alone, without consulting bit 0.
        if (!(this.messageTs == other.messageTs)) {
            return false;
        }
        boolean setTopic = isSetTopic();
        boolean otherSetTopic = other.isSetTopic();
        if ((setTopic || otherSetTopic) && !(setTopic && otherSetTopic && this.topic.equals(other.topic))) {
            return false;
        }
        boolean setAliasName = isSetAliasName();
        boolean otherSetAliasName = other.isSetAliasName();
        if ((setAliasName || otherSetAliasName) && !(setAliasName && otherSetAliasName && this.aliasName.equals(other.aliasName))) {
            return false;
        }
        boolean isSetRequest = isSetRequest();
        boolean isSetRequest2 = other.isSetRequest();
        if ((isSetRequest || isSetRequest2) && !(isSetRequest && isSetRequest2 && this.request.deepEquals(other.request))) {
            return false;
        }
        boolean setPackageName = isSetPackageName();
        boolean otherSetPackageName = other.isSetPackageName();
        if ((setPackageName || otherSetPackageName) && !(setPackageName && otherSetPackageName && this.packageName.equals(other.packageName))) {
            return false;
        }
        boolean setCategory = isSetCategory();
        boolean otherSetCategory = other.isSetCategory();
        if ((setCategory || otherSetCategory) && !(setCategory && otherSetCategory && this.category.equals(other.category))) {
            return false;
        }
        boolean setIsOnline = isSetIsOnline();
        boolean otherSetIsOnline = other.isSetIsOnline();
        // For primitive fields, presence bits are checked first, so two instances with the same
        // isOnline value but different bit 1 states are unequal.
        if ((setIsOnline || otherSetIsOnline) && !(setIsOnline && otherSetIsOnline && this.isOnline == other.isOnline)) {
            return false;
        }
        boolean setRegId = isSetRegId();
        boolean otherSetRegId = other.isSetRegId();
        if ((setRegId || otherSetRegId) && !(setRegId && otherSetRegId && this.regId.equals(other.regId))) {
            return false;
        }
        boolean setCallbackUrl = isSetCallbackUrl();
        boolean otherSetCallbackUrl = other.isSetCallbackUrl();
        if ((setCallbackUrl || otherSetCallbackUrl) && !(setCallbackUrl && otherSetCallbackUrl && this.callbackUrl.equals(other.callbackUrl))) {
            return false;
        }
        boolean isSetUserAccount = isSetUserAccount();
        boolean isSetUserAccount2 = other.isSetUserAccount();
        if ((isSetUserAccount || isSetUserAccount2) && !(isSetUserAccount && isSetUserAccount2 && this.userAccount.equals(other.userAccount))) {
            return false;
        }
        boolean setDeviceStatus = isSetDeviceStatus();
        boolean otherSetDeviceStatus = other.isSetDeviceStatus();
        if ((setDeviceStatus || otherSetDeviceStatus) && !(setDeviceStatus && otherSetDeviceStatus && this.deviceStatus == other.deviceStatus)) {
            return false;
        }
        boolean setGeoMsgStatus = isSetGeoMsgStatus();
        boolean otherSetGeoMsgStatus = other.isSetGeoMsgStatus();
        if ((setGeoMsgStatus || otherSetGeoMsgStatus) && !(setGeoMsgStatus && otherSetGeoMsgStatus && this.geoMsgStatus == other.geoMsgStatus)) {
            return false;
        }
        boolean setImeiMd5 = isSetImeiMd5();
        boolean otherSetImeiMd5 = other.isSetImeiMd5();
        if ((setImeiMd5 || otherSetImeiMd5) && !(setImeiMd5 && otherSetImeiMd5 && this.imeiMd5.equals(other.imeiMd5))) {
            return false;
        }
        boolean setDeviceId = isSetDeviceId();
        boolean otherSetDeviceId = other.isSetDeviceId();
        if ((setDeviceId || otherSetDeviceId) && !(setDeviceId && otherSetDeviceId && this.deviceId.equals(other.deviceId))) {
            return false;
        }
        boolean setPassThrough = isSetPassThrough();
        boolean otherSetPassThrough = other.isSetPassThrough();
        // passThrough and extra are the last two checks, folded into one positive branch. The
        // method returns true only if passThrough matches under the usual rule and extra then
        // matches as well, with the maps compared by HashMap.equals over all entries.
        if ((!setPassThrough && !otherSetPassThrough) || (setPassThrough && otherSetPassThrough && this.passThrough == other.passThrough)) {
            boolean isSetExtra = isSetExtra();
            boolean isSetExtra2 = other.isSetExtra();
            if ((!isSetExtra && !isSetExtra2) || (isSetExtra && isSetExtra2 && this.extra.equals(other.extra))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0, so equal instances always share a hash code, and hash-based
        // collections see every instance as a collision.
        return 0;
    }

    @Override
    public final String toString() {
        // z is true while nothing has been appended after the opening parenthesis. It decides
        // whether a comma separator goes before the target entry.
        boolean z;
        StringBuilder sb = new StringBuilder("XmPushActionAckMessage(");
        boolean z2 = false;
        if (isSetDebug()) {
            sb.append("debug:");
            String str = this.debug;
            if (str == null) {
                sb.append("null");
            } else {
                sb.append(str);
            }
            z = false;
        } else {
            z = true;
        }
        // z2 ends false when target was printed and copies z otherwise, so a comma precedes id
        // only if debug or target was printed. Example: with both unset, id "a" and appId "b" give
        // "XmPushActionAckMessage(id:a, appId:b, messageTs:0)".
        if (isSetTarget()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("target:");
            Target target = this.target;
            if (target == null) {
                sb.append("null");
            } else {
                sb.append(target);
            }
        } else {
            z2 = z;
        }
        if (!z2) {
            sb.append(", ");
        }
        // id, appId and messageTs are printed on every call: a null string shows as "null", and
        // the raw long is printed even when bit 0 is clear. Every later field appears only when
        // present, each with its own leading comma.
        sb.append("id:");
        String str2 = this.id;
        if (str2 == null) {
            sb.append("null");
        } else {
            sb.append(str2);
        }
        sb.append(", ");
        sb.append("appId:");
        String str3 = this.appId;
        if (str3 == null) {
            sb.append("null");
        } else {
            sb.append(str3);
        }
        sb.append(", ");
        sb.append("messageTs:");
        sb.append(this.messageTs);
        if (isSetTopic()) {
            sb.append(", ");
            sb.append("topic:");
            String str4 = this.topic;
            if (str4 == null) {
                sb.append("null");
            } else {
                sb.append(str4);
            }
        }
        if (isSetAliasName()) {
            sb.append(", ");
            sb.append("aliasName:");
            String str5 = this.aliasName;
            if (str5 == null) {
                sb.append("null");
            } else {
                sb.append(str5);
            }
        }
        if (isSetRequest()) {
            sb.append(", ");
            sb.append("request:");
            ActionSendMessage actionSendMessage = this.request;
            if (actionSendMessage == null) {
                sb.append("null");
            } else {
                sb.append(actionSendMessage);
            }
        }
        if (isSetPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            String str6 = this.packageName;
            if (str6 == null) {
                sb.append("null");
            } else {
                sb.append(str6);
            }
        }
        if (isSetCategory()) {
            sb.append(", ");
            sb.append("category:");
            String str7 = this.category;
            if (str7 == null) {
                sb.append("null");
            } else {
                sb.append(str7);
            }
        }
        // Primitive optionals print only when their bit is set, so a value assigned without its
        // bit stays out of the text.
        if (isSetIsOnline()) {
            sb.append(", ");
            sb.append("isOnline:");
            sb.append(this.isOnline);
        }
        if (isSetRegId()) {
            sb.append(", ");
            sb.append("regId:");
            String str8 = this.regId;
            if (str8 == null) {
                sb.append("null");
            } else {
                sb.append(str8);
            }
        }
        if (isSetCallbackUrl()) {
            sb.append(", ");
            sb.append("callbackUrl:");
            String str9 = this.callbackUrl;
            if (str9 == null) {
                sb.append("null");
            } else {
                sb.append(str9);
            }
        }
        if (isSetUserAccount()) {
            sb.append(", ");
            sb.append("userAccount:");
            String str10 = this.userAccount;
            if (str10 == null) {
                sb.append("null");
            } else {
                sb.append(str10);
            }
        }
        if (isSetDeviceStatus()) {
            sb.append(", ");
            sb.append("deviceStatus:");
            sb.append(this.deviceStatus);
        }
        if (isSetGeoMsgStatus()) {
            sb.append(", ");
            sb.append("geoMsgStatus:");
            sb.append(this.geoMsgStatus);
        }
        if (isSetImeiMd5()) {
            sb.append(", ");
            sb.append("imeiMd5:");
            String str11 = this.imeiMd5;
            if (str11 == null) {
                sb.append("null");
            } else {
                sb.append(str11);
            }
        }
        if (isSetDeviceId()) {
            sb.append(", ");
            sb.append("deviceId:");
            String str12 = this.deviceId;
            if (str12 == null) {
                sb.append("null");
            } else {
                sb.append(str12);
            }
        }
        if (isSetPassThrough()) {
            sb.append(", ");
            sb.append("passThrough:");
            sb.append(this.passThrough);
        }
        if (isSetExtra()) {
            sb.append(", ");
            sb.append("extra:");
            HashMap hashMap = this.extra;
            if (hashMap == null) {
                sb.append("null");
            } else {
                // The map is printed by HashMap.toString, so entry order follows the map's
                // iteration order.
                sb.append(hashMap);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Presence for object fields is a null test. Assigning null clears it, and assigning any
     * non-null value sets it.
     */
    public final boolean isSetCategory() {
        return this.category != null;
    }

    public final boolean isSetDebug() {
        return this.debug != null;
    }

    public final boolean isSetTarget() {
        return this.target != null;
    }

    public final boolean isSetTopic() {
        return this.topic != null;
    }

    public final boolean isSetAliasName() {
        return this.aliasName != null;
    }

    public final boolean isSetRequest() {
        return this.request != null;
    }

    public final boolean isSetPackageName() {
        return this.packageName != null;
    }

    /**
     * Presence for isOnline depends on bit 1 alone; assigning the isOnline field itself does not
     * change this result.
     */
    public final boolean isSetIsOnline() {
        return this.isSetBits.get(1);
    }

    public final boolean isSetRegId() {
        return this.regId != null;
    }

    public final boolean isSetCallbackUrl() {
        return this.callbackUrl != null;
    }

    public final boolean isSetUserAccount() {
        return this.userAccount != null;
    }

    /**
     * Reads bit 2, which only a successful read of field 15 sets.
     */
    public final boolean isSetDeviceStatus() {
        return this.isSetBits.get(2);
    }

    public final boolean isSetImeiMd5() {
        return this.imeiMd5 != null;
    }

    /**
     * Reads bit 3, which only a successful read of field 16 sets.
     */
    public final boolean isSetGeoMsgStatus() {
        return this.isSetBits.get(3);
    }

    public final boolean isSetDeviceId() {
        return this.deviceId != null;
    }

    /**
     * Reads bit 4, which only a successful read of field 22 sets.
     */
    public final boolean isSetPassThrough() {
        return this.isSetBits.get(4);
    }

    /**
     * A non-null map counts as present even when it is empty, so write sends an empty extra map
     * with size 0.
     */
    public final boolean isSetExtra() {
        return this.extra != null;
    }
}
