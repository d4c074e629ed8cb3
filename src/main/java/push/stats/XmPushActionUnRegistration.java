/*
 * Holds the fields of an unregistration action and moves them to and from a Protocol stream one
 * field at a time, each field keyed by a numeric id from 1 to 12 and a type code. read consumes
 * field headers until one with type 0 arrives, fills the fields whose id and type match, passes
 * any others to ProtocolUtil.skipValue, and then calls validate. write calls validate first and
 * then emits only the fields that are present, followed by a stop marker. Reference fields count
 * as present when non-null, while the primitives needAck and createdTs rely on flags in isSetBits.
 * equals, compareTo and toString follow that same presence rule and walk the fields in id order.
 */
package push.stats;

import util.ProtocolUtil;

import java.io.Serializable;
import java.util.BitSet;

import protocol.Protocol;

import push.stats.StructDesc;

/**
 * The data sits in public fields that callers may assign directly. Assigning needAck or createdTs
 * does not mark them present, though: only read sets their bits in isSetBits, so a value assigned
 * by hand is left out of write, equals, compareTo and toString unless the bit is also set.
 */
public final class XmPushActionUnRegistration implements SerializableStruct, Serializable, Cloneable {
    /**
     * These header constants are what write passes to writeFieldBegin. Each one pairs a type code
     * with a field id in the static block, and those pairs must match the id and type checks in
     * read or written data will be skipped on the way back in.
     */
    public static final FieldHeader ALIAS_NAME_FIELD_DESC;
    public static final FieldHeader APP_ID_FIELD_DESC;
    public static final FieldHeader APP_VERSION_FIELD_DESC;
    public static final FieldHeader CREATED_TS_FIELD_DESC;
    public static final FieldHeader DEBUG_FIELD_DESC;
    public static final FieldHeader DEVICE_ID_FIELD_DESC;
    public static final FieldHeader ID_FIELD_DESC;
    public static final FieldHeader NEED_ACK_FIELD_DESC;
    public static final FieldHeader PACKAGE_NAME_FIELD_DESC;
    public static final FieldHeader REG_ID_FIELD_DESC;
    public static final FieldHeader TARGET_FIELD_DESC;
    public static final FieldHeader TOKEN_FIELD_DESC;
    public String aliasName;
    public String appId;
    public String appVersion;
    /**
     * The default is 0. It counts as a value only while bit 1 of isSetBits is set, so an unread 0
     * and a read 0 are told apart by that bit alone.
     */
    public long createdTs;
    public String debug;
    public String deviceId;
    public String id;

    // bit 0: needAck was set, bit 1: createdTs was set
    public final BitSet isSetBits = new BitSet(2);
    /**
     * The default is true, but bit 0 stays clear until read sees field 11. A freshly built object
     * therefore writes no needAck field, and equals treats it as equal to another fresh object
     * whose needAck was set to false by hand.
     */
    public boolean needAck = true;
    public String packageName;
    public String regId;
    /**
     * This is a nested struct that reads and writes itself through its own read and write. equals
     * compares it with isSameAs and compareTo compares it with compareTo.
     */
    public Target target;
    public String token;

    static {
        new StructDesc("XmPushActionUnRegistration");
        // The type codes line up with the reader calls in read: 11 goes with readString, 12 with a
        // nested Target read, 2 with readBool and 10 with readI64. The second argument is the
        // field id that read switches on.
        DEBUG_FIELD_DESC = new FieldHeader((byte) 11, (short) 1);
        TARGET_FIELD_DESC = new FieldHeader((byte) 12, (short) 2);
        ID_FIELD_DESC = new FieldHeader((byte) 11, (short) 3);
        APP_ID_FIELD_DESC = new FieldHeader((byte) 11, (short) 4);
        REG_ID_FIELD_DESC = new FieldHeader((byte) 11, (short) 5);
        APP_VERSION_FIELD_DESC = new FieldHeader((byte) 11, (short) 6);
        PACKAGE_NAME_FIELD_DESC = new FieldHeader((byte) 11, (short) 7);
        TOKEN_FIELD_DESC = new FieldHeader((byte) 11, (short) 8);
        DEVICE_ID_FIELD_DESC = new FieldHeader((byte) 11, (short) 9);
        ALIAS_NAME_FIELD_DESC = new FieldHeader((byte) 11, (short) 10);
        NEED_ACK_FIELD_DESC = new FieldHeader((byte) 2, (short) 11);
        CREATED_TS_FIELD_DESC = new FieldHeader((byte) 10, (short) 12);
    }

    public XmPushActionUnRegistration() {
    }

    /**
     * Only id and appId are required, and all other fields may be absent. The exception message
     * embeds toString, which always prints id and appId. If appId is missing, for example, the
     * message ends with "appId:null", which shows which one failed.
     */
    public final void validate() throws ValidationException {
        if (id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        }
        if (appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }
    }

    @Override
    public final void read(Protocol tProtocol) throws ProtocolException2 {
        // Fields can arrive in any order and repeat. Each header is dispatched on its id, and a
        // repeated id simply overwrites the earlier value.
        tProtocol.readStructBegin();
        while (true) {
            FieldHeader tagField = tProtocol.readFieldBegin();
            // A header of type 0 ends the struct. Because validate runs only after readStructEnd,
            // a stream that lacks id or appId is read to its end before the ValidationException is
            // thrown.
            if (tagField.type == 0) {
                tProtocol.readStructEnd();
                validate();
                return;
            } else if (tagField.id == 12) {
                if (tagField.type == 10) {
                    createdTs = tProtocol.readI64();
                    isSetBits.set(1, true);
                } else {
                    // A known id that arrives with an unexpected type is skipped rather than
                    // converted. The stream stays aligned on the next header, and the field keeps
                    // whatever value it had before.
                    ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                }
            } else if (tagField.id != 11) {
                switch (tagField.id) {
                    case 1: {
                        if (tagField.type == 11) {
                            debug = tProtocol.readString();
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    case 2: {
                        if (tagField.type == 12) {
                            // target is assigned before newTarget.read runs. If that read throws,
                            // this object is left holding the partly filled Target.
                            Target newTarget = new Target();
                            target = newTarget;
                            newTarget.read(tProtocol);
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    case 3: {
                        if (tagField.type == 11) {
                            id = tProtocol.readString();
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    case 4: {
                        if (tagField.type == 11) {
                            appId = tProtocol.readString();
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    case 5: {
                        if (tagField.type == 11) {
                            regId = tProtocol.readString();
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    case 6: {
                        if (tagField.type == 11) {
                            appVersion = tProtocol.readString();
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    case 7: {
                        if (tagField.type == 11) {
                            packageName = tProtocol.readString();
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    case 8: {
                        if (tagField.type == 11) {
                            token = tProtocol.readString();
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    case 9: {
                        if (tagField.type == 11) {
                            deviceId = tProtocol.readString();
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    case 10: {
                        if (tagField.type == 11) {
                            aliasName = tProtocol.readString();
                        } else {
                            ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        }
                        break;
                    }
                    // Ids this class does not know are skipped whole, so extra fields in the
                    // stream do not stop the rest of the struct from being read.
                    default: {
                        ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
                        break;
                    }
                }
            } else if (tagField.type == 2) {
                // The bit is set no matter what value arrives, so a received false still counts as
                // present and is written back out by write.
                needAck = tProtocol.readBool();
                isSetBits.set(0, true);
            } else {
                ProtocolUtil.skipValue(tProtocol, (byte) (tagField.type & 255));
            }
            // This runs after every field, including skipped ones. It is not reached for the
            // type-0 header, which returns earlier.
            tProtocol.readFieldEnd();
        }
    }

    @Override
    public final void write(Protocol tProtocol) throws ProtocolException2 {
        // Validating before writeStructBegin means nothing is written to the stream when id or
        // appId is null.
        validate();
        tProtocol.writeStructBegin();
        // isSetDebug is itself a null check, so this condition is true exactly when debug is
        // non-null. The same holds for the other optional reference fields below.
        if (!(debug == null || !isSetDebug())) {
            tProtocol.writeFieldBegin(DEBUG_FIELD_DESC);
            tProtocol.writeString(debug);
            tProtocol.writeFieldEnd();
        }
        if (!(target == null || !isSetTarget())) {
            tProtocol.writeFieldBegin(TARGET_FIELD_DESC);
            target.write(tProtocol);
            tProtocol.writeFieldEnd();
        }
        // id and appId are tested only for null because validate has already thrown if either one
        // was missing.
        if (id != null) {
            tProtocol.writeFieldBegin(ID_FIELD_DESC);
            tProtocol.writeString(id);
            tProtocol.writeFieldEnd();
        }
        if (appId != null) {
            tProtocol.writeFieldBegin(APP_ID_FIELD_DESC);
            tProtocol.writeString(appId);
            tProtocol.writeFieldEnd();
        }
        if (!(regId == null || !isSetRegId())) {
            tProtocol.writeFieldBegin(REG_ID_FIELD_DESC);
            tProtocol.writeString(regId);
            tProtocol.writeFieldEnd();
        }
        if (!(appVersion == null || !isSetAppVersion())) {
            tProtocol.writeFieldBegin(APP_VERSION_FIELD_DESC);
            tProtocol.writeString(appVersion);
            tProtocol.writeFieldEnd();
        }
        if (!(packageName == null || !isSetPackageName())) {
            tProtocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            tProtocol.writeString(packageName);
            tProtocol.writeFieldEnd();
        }
        if (!(token == null || !isSetToken())) {
            tProtocol.writeFieldBegin(TOKEN_FIELD_DESC);
            tProtocol.writeString(token);
            tProtocol.writeFieldEnd();
        }
        if (!(deviceId == null || !isSetDeviceId())) {
            tProtocol.writeFieldBegin(DEVICE_ID_FIELD_DESC);
            tProtocol.writeString(deviceId);
            tProtocol.writeFieldEnd();
        }
        if (!(aliasName == null || !isSetAliasName())) {
            tProtocol.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
            tProtocol.writeString(aliasName);
            tProtocol.writeFieldEnd();
        }
        // needAck is emitted only when its bit is set, so its default of true never reaches the
        // stream for an object that was not filled by read.
        if (isSetNeedAck()) {
            tProtocol.writeFieldBegin(NEED_ACK_FIELD_DESC);
            tProtocol.writeBool(this.needAck);
            tProtocol.writeFieldEnd();
        }
        if (isSetCreatedTs()) {
            tProtocol.writeFieldBegin(CREATED_TS_FIELD_DESC);
            tProtocol.writeI64(this.createdTs);
            tProtocol.writeFieldEnd();
        }
        // The stop marker closes the field list after the last present field, and a reader waits
        // for it before it stops reading fields.
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    @Override
    public final int compareTo(Object obj) {
        Class<XmPushActionUnRegistration> cls = XmPushActionUnRegistration.class;
        XmPushActionUnRegistration xmPushActionUnRegistration = (XmPushActionUnRegistration) obj;
        int result;
        if (!cls.equals(xmPushActionUnRegistration.getClass())) {
            return XmPushActionUnRegistration.class.getName().compareTo(XmPushActionUnRegistration.class.getName());
        }
        result = Boolean.valueOf(isSetDebug()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetDebug()));
        if (result != 0) {
            return result;
        }
        if (isSetDebug() && (result = debug.compareTo(xmPushActionUnRegistration.debug)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetTarget()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetTarget()));
        if (result != 0) {
            return result;
        }
        if (isSetTarget() && (result = target.compareTo(xmPushActionUnRegistration.target)) != 0) {
            return result;
        }
        // id and appId have no isSet helper, so their presence is written out as null checks. The
        // ordering rule is the same as for the other fields.
        result = Boolean.valueOf(id != null).compareTo(Boolean.valueOf(xmPushActionUnRegistration.id != null));
        if (result != 0) {
            return result;
        }
        if (id != null && (result = id.compareTo(xmPushActionUnRegistration.id)) != 0) {
            return result;
        }
        result = Boolean.valueOf(appId != null).compareTo(Boolean.valueOf(xmPushActionUnRegistration.appId != null));
        if (result != 0) {
            return result;
        }
        if (appId != null && (result = appId.compareTo(xmPushActionUnRegistration.appId)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetRegId()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetRegId()));
        if (result != 0) {
            return result;
        }
        if (isSetRegId() && (result = regId.compareTo(xmPushActionUnRegistration.regId)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetAppVersion()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetAppVersion()));
        if (result != 0) {
            return result;
        }
        if (isSetAppVersion() && (result = appVersion.compareTo(xmPushActionUnRegistration.appVersion)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetPackageName()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetPackageName()));
        if (result != 0) {
            return result;
        }
        if (isSetPackageName() && (result = packageName.compareTo(xmPushActionUnRegistration.packageName)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetToken()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetToken()));
        if (result != 0) {
            return result;
        }
        if (isSetToken() && (result = token.compareTo(xmPushActionUnRegistration.token)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetDeviceId()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetDeviceId()));
        if (result != 0) {
            return result;
        }
        if (isSetDeviceId() && (result = deviceId.compareTo(xmPushActionUnRegistration.deviceId)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetAliasName()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetAliasName()));
        if (result != 0) {
            return result;
        }
        if (isSetAliasName() && (result = aliasName.compareTo(xmPushActionUnRegistration.aliasName)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetNeedAck()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetNeedAck()));
        if (result != 0) {
            return result;
        }
        // By this point both sides have the same presence, so isSetNeedAck on this side alone
        // decides whether the values are compared.
        if (isSetNeedAck() && (result = CompareUtils.compareBoolean(needAck, xmPushActionUnRegistration.needAck)) != 0) {
            return result;
        }
        result = Boolean.valueOf(isSetCreatedTs()).compareTo(Boolean.valueOf(xmPushActionUnRegistration.isSetCreatedTs()));
        if (result != 0) {
            return result;
        }
        // Getting here with neither side holding createdTs means every earlier field tied, so the
        // objects rank equal.
        if (!isSetCreatedTs()) {
            return 0;
        }
        int value = CompareUtils.compareLong(createdTs, xmPushActionUnRegistration.createdTs);
        if (value != 0) {
            return value;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof XmPushActionUnRegistration)) {
            return false;
        }
        XmPushActionUnRegistration xmPushActionUnRegistration = (XmPushActionUnRegistration) obj;
        boolean b1 = isSetDebug();
        boolean b2 = xmPushActionUnRegistration.isSetDebug();
        if ((b1 || b2) && !(b1 && b2 && debug.equals(xmPushActionUnRegistration.debug))) {
            return false;
        }
        b1 = isSetTarget();
        b2 = xmPushActionUnRegistration.isSetTarget();
        if ((b1 || b2) && !(b1 && b2 && target.isSameAs(xmPushActionUnRegistration.target))) {
            return false;
        }
        b1 = id != null;
        b2 = xmPushActionUnRegistration.id != null;
        if ((b1 || b2) && !(b1 && b2 && id.equals(xmPushActionUnRegistration.id))) {
            return false;
        }
        b1 = appId != null;
        b2 = xmPushActionUnRegistration.appId != null;
        if ((b1 || b2) && !(b1 && b2 && appId.equals(xmPushActionUnRegistration.appId))) {
            return false;
        }
        b1 = isSetRegId();
        b2 = xmPushActionUnRegistration.isSetRegId();
        if ((b1 || b2) && !(b1 && b2 && regId.equals(xmPushActionUnRegistration.regId))) {
            return false;
        }
        b1 = isSetAppVersion();
        b2 = xmPushActionUnRegistration.isSetAppVersion();
        if ((b1 || b2) && !(b1 && b2 && appVersion.equals(xmPushActionUnRegistration.appVersion))) {
            return false;
        }
        b1 = isSetPackageName();
        b2 = xmPushActionUnRegistration.isSetPackageName();
        if ((b1 || b2) && !(b1 && b2 && packageName.equals(xmPushActionUnRegistration.packageName))) {
            return false;
        }
        b1 = isSetToken();
        b2 = xmPushActionUnRegistration.isSetToken();
        if ((b1 || b2) && !(b1 && b2 && token.equals(xmPushActionUnRegistration.token))) {
            return false;
        }
        b1 = isSetDeviceId();
        b2 = xmPushActionUnRegistration.isSetDeviceId();
        if ((b1 || b2) && !(b1 && b2 && deviceId.equals(xmPushActionUnRegistration.deviceId))) {
            return false;
        }
        b1 = isSetAliasName();
        b2 = xmPushActionUnRegistration.isSetAliasName();
        if ((b1 || b2) && !(b1 && b2 && aliasName.equals(xmPushActionUnRegistration.aliasName))) {
            return false;
        }
        b1 = isSetNeedAck();
        b2 = xmPushActionUnRegistration.isSetNeedAck();
        // needAck values are compared only when both bits are set. Two objects with no bit set are
        // equal even if one holds true and the other false.
        if ((b1 || b2) && !(b1 && b2 && needAck == xmPushActionUnRegistration.needAck)) {
            return false;
        }
        b1 = isSetCreatedTs();
        b2 = xmPushActionUnRegistration.isSetCreatedTs();
        // createdTs follows the same rule as needAck: its value matters only when bit 1 is set on
        // both sides.
        if ((b1 || b2) && !(b1 && b2 && createdTs == xmPushActionUnRegistration.createdTs)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Optional fields appear only when present, while id and appId are always printed, as
        // "null" if missing. This lets validate's messages show the missing required field.
        StringBuilder builder = new StringBuilder("XmPushActionUnRegistration(");
        // no separator is needed before the first field that is printed
        boolean first = true;
        if (isSetDebug()) {
            builder.append("debug:");
            if (debug == null) {
                builder.append("null");
            } else {
                builder.append(debug);
            }
            first = false;
        }
        if (isSetTarget()) {
            if (!first) {
                builder.append(", ");
            }
            builder.append("target:");
            if (target == null) {
                builder.append("null");
            } else {
                builder.append(target);
            }
            first = false;
        }
        // Whether a separator goes before id depends on debug or target having been printed. With
        // neither set, the output starts "XmPushActionUnRegistration(id:". Since id is always
        // printed, every later field gets a leading ", " with no further checks.
        if (!first) {
            builder.append(", ");
        }
        builder.append("id:");
        if (id == null) {
            builder.append("null");
        } else {
            builder.append(id);
        }
        builder.append(", ");
        builder.append("appId:");
        if (appId == null) {
            builder.append("null");
        } else {
            builder.append(appId);
        }
        if (isSetRegId()) {
            builder.append(", ");
            builder.append("regId:");
            if (regId == null) {
                builder.append("null");
            } else {
                builder.append(regId);
            }
        }
        if (isSetAppVersion()) {
            builder.append(", ");
            builder.append("appVersion:");
            if (appVersion == null) {
                builder.append("null");
            } else {
                builder.append(appVersion);
            }
        }
        if (isSetPackageName()) {
            builder.append(", ");
            builder.append("packageName:");
            if (packageName == null) {
                builder.append("null");
            } else {
                builder.append(packageName);
            }
        }
        if (isSetToken()) {
            builder.append(", ");
            builder.append("token:");
            if (token == null) {
                builder.append("null");
            } else {
                builder.append(token);
            }
        }
        if (isSetDeviceId()) {
            builder.append(", ");
            builder.append("deviceId:");
            if (deviceId == null) {
                builder.append("null");
            } else {
                builder.append(deviceId);
            }
        }
        if (isSetAliasName()) {
            builder.append(", ");
            builder.append("aliasName:");
            if (aliasName == null) {
                builder.append("null");
            } else {
                builder.append(aliasName);
            }
        }
        // needAck and createdTs are printed only when their bits are set, so values assigned by
        // hand without the bit do not appear.
        if (isSetNeedAck()) {
            builder.append(", ");
            builder.append("needAck:");
            builder.append(needAck);
        }
        if (isSetCreatedTs()) {
            builder.append(", ");
            builder.append("createdTs:");
            builder.append(createdTs);
        }
        return builder.append(")").toString();
    }

    /**
     * Presence of a reference field is the same as being non-null, so assigning null to a field
     * makes it absent for write, equals, compareTo and toString.
     */
    public final boolean isSetDebug() {
        return debug != null;
    }

    public final boolean isSetTarget() {
        return target != null;
    }

    public final boolean isSetRegId() {
        return regId != null;
    }

    public final boolean isSetAppVersion() {
        return appVersion != null;
    }

    public final boolean isSetPackageName() {
        return packageName != null;
    }

    public final boolean isSetToken() {
        return token != null;
    }

    public final boolean isSetDeviceId() {
        return deviceId != null;
    }

    public final boolean isSetAliasName() {
        return aliasName != null;
    }

    /**
     * Presence of the primitives comes only from isSetBits. No method in this class clears these
     * bits once read has set them.
     */
    public final boolean isSetNeedAck() {
        return isSetBits.get(0);
    }

    public final boolean isSetCreatedTs() {
        return isSetBits.get(1);
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same hash. Objects that equals treats as equal therefore
        // always share a hash code, whatever their field values.
        return 0;
    }

}
