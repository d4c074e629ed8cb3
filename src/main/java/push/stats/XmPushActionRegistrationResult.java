/*
 * Models a record of twenty numbered, typed fields and moves it to and from a StructProtocol
 * stream one field at a time. read walks the stream and stores each recognised field, setting a
 * bit in setFields for each of the six primitive ones as it arrives. write calls validate, then
 * emits the present fields in ascending id order, followed by a stop marker. The has methods
 * define presence: non-null for references, the setFields bit for primitives. write, equals,
 * compareTo and toString all consult them, so presence, not value, decides whether a field takes
 * part. A decoded record must carry errorCode, and both read and write need id and appId to be
 * non-null.
 */
package push.stats;

import codec.ProtocolUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

import protocol.StructProtocol;

import app.crash2.CrashReporter;
import secure.storage.SecurityHelper;

/**
 * All fields are public and mutable. Assigning a primitive field directly does not set its
 * setFields bit, so write, equals, compareTo and toString treat that field as absent until the bit
 * is set too. errorCode is the exception: write and equals use it regardless of its bit.
 */
public final class XmPushActionRegistrationResult implements SerializableStruct, Serializable, Cloneable {
    /**
     * One wire descriptor per field, each pairing a type code with a field id. The static block
     * assigns them, and write passes them to writeFieldBegin in the same ascending id order.
     */
    public static final FieldHeader ALIAS_NAME_DESC;
    public static final FieldHeader APP_ID_DESC;
    public static final FieldHeader APP_VERSION_CODE_DESC;
    public static final FieldHeader APP_VERSION_DESC;
    public static final FieldHeader AUTO_MARK_PKGS_DESC;
    public static final FieldHeader CATEGORY_DESC;
    public static final FieldHeader CLIENT_ID_DESC;
    public static final FieldHeader COST_TIME_DESC;
    public static final FieldHeader DEBUG_DESC;
    public static final FieldHeader ERROR_CODE_DESC;
    public static final FieldHeader HYBRID_PUSH_ENDPOINT_DESC;
    public static final FieldHeader ID_DESC;
    public static final FieldHeader IS_HYBRID_FRAME_DESC;
    public static final FieldHeader PACKAGE_NAME_DESC;
    public static final FieldHeader PUSH_SDK_VERSION_CODE_DESC;
    public static final FieldHeader REASON_DESC;
    public static final FieldHeader REGION_DESC;
    public static final FieldHeader REGISTERED_AT_DESC;
    public static final FieldHeader REG_ID_DESC;
    public static final FieldHeader TARGET_DESC;
    public String aliasName;
    public String appId;
    public int appVersionCode;
    public String appVersion;
    /**
     * Raw list. read fills it with Strings, and write casts each element to String, so an element
     * of any other type fails with ClassCastException partway through write.
     */
    public ArrayList autoMarkPkgs;
    public String category;
    public String clientId;
    public long costTime;
    public String debug;
    public long errorCode;
    public String hybridPushEndpoint;
    public String id;
    public boolean isHybridFrame;
    public String packageName;
    public int pushSdkVersionCode;
    public String reason;
    public String region;
    public long registeredAt;
    public String regId;
    /**
     * Nested struct with its own read and write. equals compares it with isSameAs, and compareTo
     * uses its compareTo.
     */
    public Target target;
    // Presence flags for the primitive fields: errorCode, registeredAt, costTime,
    // pushSdkVersionCode, appVersionCode, isHybridFrame
    public final BitSet setFields = new BitSet(6);

    static {
        new CrashReporter("XmPushActionRegistrationResult");
        // The type codes match what read accepts for each id: 11 is read with readString, 10 with
        // readLong, 8 with readInt, 2 with readBool, 12 as a nested Target and 15 as a list of
        // strings. Ids run from 1 to 21 with no 5, so an incoming id 5 falls to read's default
        // branch and is skipped.
        DEBUG_DESC = new FieldHeader((byte) 11, (short) 1);
        TARGET_DESC = new FieldHeader((byte) 12, (short) 2);
        ID_DESC = new FieldHeader((byte) 11, (short) 3);
        APP_ID_DESC = new FieldHeader((byte) 11, (short) 4);
        ERROR_CODE_DESC = new FieldHeader((byte) 10, (short) 6);
        REASON_DESC = new FieldHeader((byte) 11, (short) 7);
        REG_ID_DESC = new FieldHeader((byte) 11, (short) 8);
        CATEGORY_DESC = new FieldHeader((byte) 11, (short) 9);
        PACKAGE_NAME_DESC = new FieldHeader((byte) 11, (short) 10);
        REGISTERED_AT_DESC = new FieldHeader((byte) 10, (short) 11);
        ALIAS_NAME_DESC = new FieldHeader((byte) 11, (short) 12);
        CLIENT_ID_DESC = new FieldHeader((byte) 11, (short) 13);
        COST_TIME_DESC = new FieldHeader((byte) 10, (short) 14);
        APP_VERSION_DESC = new FieldHeader((byte) 11, (short) 15);
        PUSH_SDK_VERSION_CODE_DESC = new FieldHeader((byte) 8, (short) 16);
        HYBRID_PUSH_ENDPOINT_DESC = new FieldHeader((byte) 11, (short) 17);
        APP_VERSION_CODE_DESC = new FieldHeader((byte) 8, (short) 18);
        REGION_DESC = new FieldHeader((byte) 11, (short) 19);
        IS_HYBRID_FRAME_DESC = new FieldHeader((byte) 2, (short) 20);
        AUTO_MARK_PKGS_DESC = new FieldHeader((byte) 15, (short) 21);
    }

    /**
     * Gives isHybridFrame the value false but leaves bit 5 clear, so the field still counts as
     * absent. write omits it until read stores one or a caller sets the bit.
     */
    public XmPushActionRegistrationResult() {
        this.isHybridFrame = false;
    }

    /**
     * Decodes one struct into this object. Nothing is reset first, so fields missing from the
     * stream keep whatever values and setFields bits the object already had; decoding into a fresh
     * instance avoids carrying old values over.
     */
    @Override
    public final void read(StructProtocol tprot) throws ProtocolException2 {
        // The struct must be opened before the first readFieldBegin and is closed by readStructEnd
        // only once the stop marker is seen.
        tprot.readStructBegin();
        // Handles one field per iteration. readFieldBegin yields its type and id, the matching
        // case stores or skips the value, and readFieldEnd closes it.
        while (true) {
            // Counter for the list case, declared inside the loop so every list starts counting
            // from zero.
            int i = 0;
            FieldHeader schemeField = tprot.readFieldBegin();
            // Type 0 is the stop marker ending the struct; it is the only way out of the loop
            // other than an exception.
            if (schemeField.type == 0) {
                tprot.readStructEnd();
                // Bit 0 is set only after an errorCode of type 10 has been read, so a stream
                // without it throws here even though errorCode holds the default 0. After that
                // check, validate still requires id and appId.
                if (this.setFields.get(0)) {
                    validate();
                    return;
                }
                throw new ValidationException("Required field 'errorCode' was not found in serialized data! Struct: " + toString());
            }
            // Dispatch is by field id alone, so fields may arrive in any order. A repeated id
            // overwrites the earlier value.
            switch (schemeField.id) {
                case 1:
                    // Each case checks the wire type before reading. On a mismatch,
                    // ProtocolUtil.skipValue consumes the value so the stream stays aligned for
                    // the next header, and the field keeps its previous value.
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.debug = tprot.readString();
                        break;
                    }
                case 2:
                    if (schemeField.type != 12) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        // A new Target replaces any existing one and reads its own nested fields
                        // up to its own stop marker before control returns here.
                        this.target = new Target();
                        this.target.read(tprot);
                        break;
                    }
                case 3:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.id = tprot.readString();
                        break;
                    }
                case 4:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.appId = tprot.readString();
                        break;
                    }
                case 6:
                    if (schemeField.type != 10) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.errorCode = tprot.readLong();
                        // Marks errorCode as received. Without this bit, the check at the stop
                        // marker would reject the struct.
                        this.setFields.set(0, true);
                        break;
                    }
                case 7:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.reason = tprot.readString();
                        break;
                    }
                case 8:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.regId = tprot.readString();
                        break;
                    }
                case 9:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.category = tprot.readString();
                        break;
                    }
                case 10:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.packageName = tprot.readString();
                        break;
                    }
                case 11:
                    if (schemeField.type != 10) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.registeredAt = tprot.readLong();
                        // Bits 1 to 5 mark registeredAt, costTime, pushSdkVersionCode,
                        // appVersionCode and isHybridFrame in that order, the same bits the has
                        // methods read.
                        this.setFields.set(1, true);
                        break;
                    }
                case 12:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.aliasName = tprot.readString();
                        break;
                    }
                case 13:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.clientId = tprot.readString();
                        break;
                    }
                case 14:
                    if (schemeField.type != 10) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.costTime = tprot.readLong();
                        this.setFields.set(2, true);
                        break;
                    }
                case 15:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.appVersion = tprot.readString();
                        break;
                    }
                case 16:
                    if (schemeField.type != 8) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        // Type 8 fields are read as int, here and for appVersionCode, and their
                        // bits are set in the same step.
                        this.pushSdkVersionCode = tprot.readInt();
                        this.setFields.set(3, true);
                        break;
                    }
                case 17:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.hybridPushEndpoint = tprot.readString();
                        break;
                    }
                case 18:
                    if (schemeField.type != 8) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.appVersionCode = tprot.readInt();
                        this.setFields.set(4, true);
                        break;
                    }
                case 19:
                    if (schemeField.type != 11) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        this.region = tprot.readString();
                        break;
                    }
                case 20:
                    if (schemeField.type != 2) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        // The bit is what separates a received false from the constructor's
                        // default false.
                        this.isHybridFrame = tprot.readBool();
                        this.setFields.set(5, true);
                        break;
                    }
                case 21:
                    if (schemeField.type != 15) {
                        ProtocolUtil.skipValue(tprot, schemeField.type);
                        break;
                    } else {
                        // The list header carries the element count, and each element is read as a
                        // string. For example, a size of 3 gives three readString calls and a
                        // three-element list.
                        ListHeader listHeader = tprot.readListBegin();
                        // Replaces any earlier list. ArrayList rejects a negative capacity with
                        // IllegalArgumentException, so a negative size in the header fails here,
                        // before any element is read.
                        this.autoMarkPkgs = new ArrayList(listHeader.size);
                        while (i < listHeader.size) {
                            this.autoMarkPkgs.add(tprot.readString());
                            i++;
                        }
                        tprot.readListEnd();
                        break;
                    }
                // Ids this class does not know, including 5 and anything above 21, are skipped by
                // their declared type so the loop can go on to the next field.
                default:
                    ProtocolUtil.skipValue(tprot, schemeField.type);
                    break;
            }
            // Closes every field, whether it was stored or skipped.
            tprot.readFieldEnd();
        }
    }

    /**
     * Encodes the object as one struct. validate runs first, so a missing id or appId throws
     * before anything reaches the stream.
     */
    @Override
    public final void write(StructProtocol tprot) throws ProtocolException2 {
        validate();
        tprot.writeStructBegin();
        // Optional fields are written only when their has method reports them present, in
        // ascending id order from 1 to 21. Absent fields therefore take no space and decode as
        // untouched on the other side.
        if (this.debug != null && hasDebug()) {
            tprot.writeFieldBegin(DEBUG_DESC);
            tprot.writeString(this.debug);
            tprot.writeFieldEnd();
        }
        if (this.target != null && hasTarget()) {
            tprot.writeFieldBegin(TARGET_DESC);
            this.target.write(tprot);
            tprot.writeFieldEnd();
        }
        // id and appId are written without a has check because validate has already thrown if
        // either was null.
        if (this.id != null) {
            tprot.writeFieldBegin(ID_DESC);
            tprot.writeString(this.id);
            tprot.writeFieldEnd();
        }
        if (this.appId != null) {
            tprot.writeFieldBegin(APP_ID_DESC);
            tprot.writeString(this.appId);
            tprot.writeFieldEnd();
        }
        // errorCode is written every time, whatever bit 0 says. A written struct therefore always
        // carries field 6 and passes read's required-field check when decoded.
        tprot.writeFieldBegin(ERROR_CODE_DESC);
        tprot.writeLong(this.errorCode);
        tprot.writeFieldEnd();
        if (this.reason != null && hasReason()) {
            tprot.writeFieldBegin(REASON_DESC);
            tprot.writeString(this.reason);
            tprot.writeFieldEnd();
        }
        if (this.regId != null && hasRegId()) {
            tprot.writeFieldBegin(REG_ID_DESC);
            tprot.writeString(this.regId);
            tprot.writeFieldEnd();
        }
        if (this.category != null && hasCategory()) {
            tprot.writeFieldBegin(CATEGORY_DESC);
            tprot.writeString(this.category);
            tprot.writeFieldEnd();
        }
        if (this.packageName != null && hasPackageName()) {
            tprot.writeFieldBegin(PACKAGE_NAME_DESC);
            tprot.writeString(this.packageName);
            tprot.writeFieldEnd();
        }
        // Primitive fields depend only on their setFields bit, since a zero value cannot signal
        // absence. For example, a costTime of 0 with bit 2 set is still written, while a costTime
        // of 500 with the bit clear is not.
        if (hasRegisteredAt()) {
            tprot.writeFieldBegin(REGISTERED_AT_DESC);
            tprot.writeLong(this.registeredAt);
            tprot.writeFieldEnd();
        }
        if (this.aliasName != null && hasAliasName()) {
            tprot.writeFieldBegin(ALIAS_NAME_DESC);
            tprot.writeString(this.aliasName);
            tprot.writeFieldEnd();
        }
        if (this.clientId != null && hasClientId()) {
            tprot.writeFieldBegin(CLIENT_ID_DESC);
            tprot.writeString(this.clientId);
            tprot.writeFieldEnd();
        }
        if (hasCostTime()) {
            tprot.writeFieldBegin(COST_TIME_DESC);
            tprot.writeLong(this.costTime);
            tprot.writeFieldEnd();
        }
        if (this.appVersion != null && hasAppVersion()) {
            tprot.writeFieldBegin(APP_VERSION_DESC);
            tprot.writeString(this.appVersion);
            tprot.writeFieldEnd();
        }
        if (hasPushSdkVersionCode()) {
            tprot.writeFieldBegin(PUSH_SDK_VERSION_CODE_DESC);
            tprot.writeInt(this.pushSdkVersionCode);
            tprot.writeFieldEnd();
        }
        if (this.hybridPushEndpoint != null && hasHybridPushEndpoint()) {
            tprot.writeFieldBegin(HYBRID_PUSH_ENDPOINT_DESC);
            tprot.writeString(this.hybridPushEndpoint);
            tprot.writeFieldEnd();
        }
        if (hasAppVersionCode()) {
            tprot.writeFieldBegin(APP_VERSION_CODE_DESC);
            tprot.writeInt(this.appVersionCode);
            tprot.writeFieldEnd();
        }
        if (this.region != null && hasRegion()) {
            tprot.writeFieldBegin(REGION_DESC);
            tprot.writeString(this.region);
            tprot.writeFieldEnd();
        }
        if (hasIsHybridFrame()) {
            tprot.writeFieldBegin(IS_HYBRID_FRAME_DESC);
            tprot.writeBool(this.isHybridFrame);
            tprot.writeFieldEnd();
        }
        if (this.autoMarkPkgs != null && hasAutoMarkPkgs()) {
            tprot.writeFieldBegin(AUTO_MARK_PKGS_DESC);
            // The list header declares element type 11 and the current size before any element is
            // written, so the list must not change size during the loop below.
            tprot.writeListBegin(new ListHeader((byte) 11, this.autoMarkPkgs.size()));
            Iterator iter = this.autoMarkPkgs.iterator();
            // Elements go out in iteration order, so read rebuilds them in the same order.
            while (iter.hasNext()) {
                tprot.writeString((String) iter.next());
            }
            tprot.writeListEnd();
            tprot.writeFieldEnd();
        }
        // The stop header is the type 0 that read waits for to end its loop.
        tprot.writeFieldStop();
        tprot.writeStructEnd();
    }

    /**
     * Checks id before appId, so when both are null the message names id only. errorCode is not
     * checked here; read enforces it separately at the stop marker.
     */
    public final void validate() throws ValidationException {
        // The message embeds toString, which prints the null id and appId as "null".
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        } else if (this.appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }
    }

    /**
     * String and struct presence is simply non-null. The primitive variants below read setFields
     * bits 1 to 5 instead.
     */
    public final boolean hasDebug() {
        return this.debug != null;
    }

    public final boolean hasTarget() {
        return this.target != null;
    }

    public final boolean hasReason() {
        return this.reason != null;
    }

    public final boolean hasRegId() {
        return this.regId != null;
    }

    public final boolean hasCategory() {
        return this.category != null;
    }

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    /**
     * Bit 1 is set by read or by a caller; nothing in this class clears it once set.
     */
    public final boolean hasRegisteredAt() {
        return this.setFields.get(1);
    }

    public final boolean hasAliasName() {
        return this.aliasName != null;
    }

    public final boolean hasClientId() {
        return this.clientId != null;
    }

    public final boolean hasCostTime() {
        return this.setFields.get(2);
    }

    public final boolean hasAppVersion() {
        return this.appVersion != null;
    }

    public final boolean hasPushSdkVersionCode() {
        return this.setFields.get(3);
    }

    public final boolean hasAppVersionCode() {
        return this.setFields.get(4);
    }

    public final boolean hasHybridPushEndpoint() {
        return this.hybridPushEndpoint != null;
    }

    public final boolean hasRegion() {
        return this.region != null;
    }

    public final boolean hasIsHybridFrame() {
        return this.setFields.get(5);
    }

    public final boolean hasAutoMarkPkgs() {
        return this.autoMarkPkgs != null;
    }

    /**
     * Returns the same value for every instance, so any two objects that equals accepts have equal
     * hash codes.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * Compares field by field in id order and returns at the first difference. Because the class
     * is final, instanceof admits only this exact type.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof XmPushActionRegistrationResult)) {
            return false;
        }
        XmPushActionRegistrationResult that = (XmPushActionRegistrationResult) obj;
        // Pattern for each optional field: both absent passes, one absent fails, and both present
        // compares values. For example, reason "a" here and null there gives present true and
        // false, so the method returns false.
        boolean this_present_debug = hasDebug();
        boolean that_present_debug = that.hasDebug();
        if ((this_present_debug || that_present_debug) && !(this_present_debug && that_present_debug && this.debug.equals(that.debug))) {
            return false;
        }
        boolean this_present_target = hasTarget();
        boolean that_present_target = that.hasTarget();
        // Target equality is decided by isSameAs rather than by Target.equals.
        if ((this_present_target || that_present_target) && !(this_present_target && that_present_target && this.target.isSameAs(that.target))) {
            return false;
        }
        // id and appId presence is tested directly against null, the same rule the reference has
        // methods apply.
        boolean this_present_id = this.id != null;
        boolean that_present_id = that.id != null;
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(that.id))) {
            return false;
        }
        boolean this_present_appId = this.appId != null;
        boolean that_present_appId = that.appId != null;
        if ((this_present_appId || that_present_appId) && !(this_present_appId && that_present_appId && this.appId.equals(that.appId))) {
            return false;
        }
        // errorCode is compared by value alone without checking bit 0, so a decoded 0 and an unset
        // default 0 are equal here.
        if (this.errorCode != that.errorCode) {
            return false;
        }
        boolean this_present_reason = hasReason();
        boolean that_present_reason = that.hasReason();
        if ((this_present_reason || that_present_reason) && !(this_present_reason && that_present_reason && this.reason.equals(that.reason))) {
            return false;
        }
        boolean this_present_regId = hasRegId();
        boolean that_present_regId = that.hasRegId();
        if ((this_present_regId || that_present_regId) && !(this_present_regId && that_present_regId && this.regId.equals(that.regId))) {
            return false;
        }
        boolean this_present_category = hasCategory();
        boolean that_present_category = that.hasCategory();
        if ((this_present_category || that_present_category) && !(this_present_category && that_present_category && this.category.equals(that.category))) {
            return false;
        }
        boolean this_present_packageName = hasPackageName();
        boolean that_present_packageName = that.hasPackageName();
        if ((this_present_packageName || that_present_packageName) && !(this_present_packageName && that_present_packageName && this.packageName.equals(that.packageName))) {
            return false;
        }
        boolean this_present_registeredAt = hasRegisteredAt();
        boolean that_present_registeredAt = that.hasRegisteredAt();
        // Primitive fields need matching bits and, when both are set, equal values. A set
        // registeredAt of 0 therefore differs from an unset one, even though the stored numbers
        // match.
        if ((this_present_registeredAt || that_present_registeredAt) && !(this_present_registeredAt && that_present_registeredAt && this.registeredAt == that.registeredAt)) {
            return false;
        }
        boolean this_present_aliasName = hasAliasName();
        boolean that_present_aliasName = that.hasAliasName();
        if ((this_present_aliasName || that_present_aliasName) && !(this_present_aliasName && that_present_aliasName && this.aliasName.equals(that.aliasName))) {
            return false;
        }
        boolean this_present_clientId = hasClientId();
        boolean that_present_clientId = that.hasClientId();
        if ((this_present_clientId || that_present_clientId) && !(this_present_clientId && that_present_clientId && this.clientId.equals(that.clientId))) {
            return false;
        }
        boolean this_present_costTime = hasCostTime();
        boolean that_present_costTime = that.hasCostTime();
        if ((this_present_costTime || that_present_costTime) && !(this_present_costTime && that_present_costTime && this.costTime == that.costTime)) {
            return false;
        }
        boolean this_present_appVersion = hasAppVersion();
        boolean that_present_appVersion = that.hasAppVersion();
        if ((this_present_appVersion || that_present_appVersion) && !(this_present_appVersion && that_present_appVersion && this.appVersion.equals(that.appVersion))) {
            return false;
        }
        boolean this_present_pushSdkVersionCode = hasPushSdkVersionCode();
        boolean that_present_pushSdkVersionCode = that.hasPushSdkVersionCode();
        if ((this_present_pushSdkVersionCode || that_present_pushSdkVersionCode) && !(this_present_pushSdkVersionCode && that_present_pushSdkVersionCode && this.pushSdkVersionCode == that.pushSdkVersionCode)) {
            return false;
        }
        boolean this_present_hybridPushEndpoint = hasHybridPushEndpoint();
        boolean that_present_hybridPushEndpoint = that.hasHybridPushEndpoint();
        if ((this_present_hybridPushEndpoint || that_present_hybridPushEndpoint) && !(this_present_hybridPushEndpoint && that_present_hybridPushEndpoint && this.hybridPushEndpoint.equals(that.hybridPushEndpoint))) {
            return false;
        }
        boolean this_present_appVersionCode = hasAppVersionCode();
        boolean that_present_appVersionCode = that.hasAppVersionCode();
        if ((this_present_appVersionCode || that_present_appVersionCode) && !(this_present_appVersionCode && that_present_appVersionCode && this.appVersionCode == that.appVersionCode)) {
            return false;
        }
        boolean this_present_region = hasRegion();
        boolean that_present_region = that.hasRegion();
        if ((this_present_region || that_present_region) && !(this_present_region && that_present_region && this.region.equals(that.region))) {
            return false;
        }
        boolean this_present_isHybridFrame = hasIsHybridFrame();
        boolean that_present_isHybridFrame = that.hasIsHybridFrame();
        if ((this_present_isHybridFrame || that_present_isHybridFrame) && !(this_present_isHybridFrame && that_present_isHybridFrame && this.isHybridFrame == that.isHybridFrame)) {
            return false;
        }
        boolean this_present_autoMarkPkgs = hasAutoMarkPkgs();
        boolean that_present_autoMarkPkgs = that.hasAutoMarkPkgs();
        // ArrayList.equals compares size and elements in order, so ["a","b"] and ["b","a"] are
        // unequal.
        if ((this_present_autoMarkPkgs || that_present_autoMarkPkgs) && !(this_present_autoMarkPkgs && that_present_autoMarkPkgs && this.autoMarkPkgs.equals(that.autoMarkPkgs))) {
            return false;
        }
        return true;
    }

    /**
     * Orders by fields in id order. For each field, an absent one sorts before a present one; two
     * present values are compared by their natural order, and the first nonzero result is
     * returned.
     */
    @Override
    public final int compareTo(Object that) {
        int lastComparison;
        // The argument must be of this type; the cast throws ClassCastException otherwise.
        XmPushActionRegistrationResult typedOther = (XmPushActionRegistrationResult) that;
        if (!XmPushActionRegistrationResult.class.equals(typedOther.getClass())) {
            return XmPushActionRegistrationResult.class.getName().compareTo(XmPushActionRegistrationResult.class.getName());
        }
        // Boolean ordering puts false first. With debug absent here and present in the other
        // object, FALSE.compareTo(TRUE) is negative, so this object sorts first.
        int lastComparison2 = Boolean.valueOf(hasDebug()).compareTo(Boolean.valueOf(typedOther.hasDebug()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // Values are compared only when present, and the presence comparison just above has
        // already returned if only one side had the field.
        if (hasDebug() && (lastComparison2 = this.debug.compareTo(typedOther.debug)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasTarget()).compareTo(Boolean.valueOf(typedOther.hasTarget()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasTarget() && (lastComparison2 = this.target.compareTo(typedOther.target)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(this.id != null).compareTo(Boolean.valueOf(typedOther.id != null));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.id != null && (lastComparison2 = this.id.compareTo(typedOther.id)) != 0) {
            return lastComparison2;
        }
        lastComparison2 = Boolean.valueOf(this.appId != null).compareTo(Boolean.valueOf(typedOther.appId != null));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (this.appId != null && (lastComparison2 = this.appId.compareTo(typedOther.appId)) != 0) {
            return lastComparison2;
        }
        // errorCode has no has method, so its presence comes straight from bit 0 on both sides.
        lastComparison2 = Boolean.valueOf(this.setFields.get(0)).compareTo(Boolean.valueOf(typedOther.setFields.get(0)));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (this.setFields.get(0) && (lastComparison2 = CompareUtils.compareLong(this.errorCode, typedOther.errorCode)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasReason()).compareTo(Boolean.valueOf(typedOther.hasReason()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasReason() && (lastComparison2 = this.reason.compareTo(typedOther.reason)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasRegId()).compareTo(Boolean.valueOf(typedOther.hasRegId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasRegId() && (lastComparison2 = this.regId.compareTo(typedOther.regId)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasCategory()).compareTo(Boolean.valueOf(typedOther.hasCategory()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasCategory() && (lastComparison2 = this.category.compareTo(typedOther.category)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasPackageName()).compareTo(Boolean.valueOf(typedOther.hasPackageName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasPackageName() && (lastComparison2 = this.packageName.compareTo(typedOther.packageName)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasRegisteredAt()).compareTo(Boolean.valueOf(typedOther.hasRegisteredAt()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasRegisteredAt() && (lastComparison2 = CompareUtils.compareLong(this.registeredAt, typedOther.registeredAt)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasAliasName()).compareTo(Boolean.valueOf(typedOther.hasAliasName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasAliasName() && (lastComparison2 = this.aliasName.compareTo(typedOther.aliasName)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasClientId()).compareTo(Boolean.valueOf(typedOther.hasClientId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasClientId() && (lastComparison2 = this.clientId.compareTo(typedOther.clientId)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasCostTime()).compareTo(Boolean.valueOf(typedOther.hasCostTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasCostTime() && (lastComparison2 = CompareUtils.compareLong(this.costTime, typedOther.costTime)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasAppVersion()).compareTo(Boolean.valueOf(typedOther.hasAppVersion()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasAppVersion() && (lastComparison2 = this.appVersion.compareTo(typedOther.appVersion)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasPushSdkVersionCode()).compareTo(Boolean.valueOf(typedOther.hasPushSdkVersionCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Int, long and boolean fields are compared through CompareUtils, and only when both bits
        // are set.
        if (hasPushSdkVersionCode() && (lastComparison2 = CompareUtils.compareInt(this.pushSdkVersionCode, typedOther.pushSdkVersionCode)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasHybridPushEndpoint()).compareTo(Boolean.valueOf(typedOther.hasHybridPushEndpoint()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasHybridPushEndpoint() && (lastComparison2 = this.hybridPushEndpoint.compareTo(typedOther.hybridPushEndpoint)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasAppVersionCode()).compareTo(Boolean.valueOf(typedOther.hasAppVersionCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasAppVersionCode() && (lastComparison2 = CompareUtils.compareInt(this.appVersionCode, typedOther.appVersionCode)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasRegion()).compareTo(Boolean.valueOf(typedOther.hasRegion()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasRegion() && (lastComparison2 = this.region.compareTo(typedOther.region)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasIsHybridFrame()).compareTo(Boolean.valueOf(typedOther.hasIsHybridFrame()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasIsHybridFrame() && (lastComparison2 = CompareUtils.compareBool(this.isHybridFrame, typedOther.isHybridFrame)) != 0) {
            return lastComparison2;
        }
        lastComparison = Boolean.valueOf(hasAutoMarkPkgs()).compareTo(Boolean.valueOf(typedOther.hasAutoMarkPkgs()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // For the last field, returns 0 when both lists are absent or compare equal; otherwise it
        // returns the list comparison result.
        if (!hasAutoMarkPkgs() || (lastComparison2 = CompareUtils.compareList(this.autoMarkPkgs, typedOther.autoMarkPkgs)) == 0) {
            return 0;
        }
        return lastComparison2;
    }

    /**
     * Builds a one-line text form in id order. id, appId and errorCode always appear; every other
     * field appears only when its has method reports it present.
     */
    @Override
    public final String toString() {
        // first tracks whether anything has been appended yet. When neither debug nor target is
        // present, no separator is written before id.
        boolean first;
        StringBuilder sb = new StringBuilder("XmPushActionRegistrationResult(");
        if (hasDebug()) {
            sb.append("debug:");
            if (this.debug == null) {
                sb.append("null");
            } else {
                sb.append(this.debug);
            }
            first = false;
        } else {
            first = true;
        }
        if (hasTarget()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("target:");
            if (this.target == null) {
                sb.append("null");
            } else {
                sb.append(this.target);
            }
            first = false;
        }
        // From id onward the layout is fixed: id, appId and errorCode always print, so each later
        // field begins with ", ".
        if (!first) {
            sb.append(", ");
        }
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            // id goes through SecurityHelper.shortenPacketId instead of being appended as is.
            // Every other string is appended unchanged.
            sb.append(SecurityHelper.shortenPacketId(this.id));
        }
        sb.append(", ");
        sb.append("appId:");
        if (this.appId == null) {
            sb.append("null");
        } else {
            sb.append(this.appId);
        }
        sb.append(", ");
        sb.append("errorCode:");
        sb.append(this.errorCode);
        // The null branches inside these blocks mirror the has check that guards them, so present
        // strings print their value.
        if (hasReason()) {
            sb.append(", ");
            sb.append("reason:");
            if (this.reason == null) {
                sb.append("null");
            } else {
                sb.append(this.reason);
            }
        }
        if (hasRegId()) {
            sb.append(", ");
            sb.append("regId:");
            if (this.regId == null) {
                sb.append("null");
            } else {
                sb.append(this.regId);
            }
        }
        if (hasCategory()) {
            sb.append(", ");
            sb.append("category:");
            if (this.category == null) {
                sb.append("null");
            } else {
                sb.append(this.category);
            }
        }
        if (hasPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            if (this.packageName == null) {
                sb.append("null");
            } else {
                sb.append(this.packageName);
            }
        }
        // Primitive fields print only when their bit is set, so the text lists the same primitives
        // that write would send.
        if (hasRegisteredAt()) {
            sb.append(", ");
            sb.append("registeredAt:");
            sb.append(this.registeredAt);
        }
        if (hasAliasName()) {
            sb.append(", ");
            sb.append("aliasName:");
            if (this.aliasName == null) {
                sb.append("null");
            } else {
                sb.append(this.aliasName);
            }
        }
        if (hasClientId()) {
            sb.append(", ");
            sb.append("clientId:");
            if (this.clientId == null) {
                sb.append("null");
            } else {
                sb.append(this.clientId);
            }
        }
        if (hasCostTime()) {
            sb.append(", ");
            sb.append("costTime:");
            sb.append(this.costTime);
        }
        if (hasAppVersion()) {
            sb.append(", ");
            sb.append("appVersion:");
            if (this.appVersion == null) {
                sb.append("null");
            } else {
                sb.append(this.appVersion);
            }
        }
        if (hasPushSdkVersionCode()) {
            sb.append(", ");
            sb.append("pushSdkVersionCode:");
            sb.append(this.pushSdkVersionCode);
        }
        if (hasHybridPushEndpoint()) {
            sb.append(", ");
            sb.append("hybridPushEndpoint:");
            if (this.hybridPushEndpoint == null) {
                sb.append("null");
            } else {
                sb.append(this.hybridPushEndpoint);
            }
        }
        if (hasAppVersionCode()) {
            sb.append(", ");
            sb.append("appVersionCode:");
            sb.append(this.appVersionCode);
        }
        if (hasRegion()) {
            sb.append(", ");
            sb.append("region:");
            if (this.region == null) {
                sb.append("null");
            } else {
                sb.append(this.region);
            }
        }
        if (hasIsHybridFrame()) {
            sb.append(", ");
            sb.append("isHybridFrame:");
            sb.append(this.isHybridFrame);
        }
        // A present list prints through ArrayList's own toString, with its elements in brackets
        // and in order.
        if (hasAutoMarkPkgs()) {
            sb.append(", ");
            sb.append("autoMarkPkgs:");
            if (this.autoMarkPkgs == null) {
                sb.append("null");
            } else {
                sb.append(this.autoMarkPkgs);
            }
        }
        // For example, a record holding only id, appId and an errorCode of 0 prints as the class
        // name, then "(id:" with the shortened id, ", appId:" with the appId, ", errorCode:0" and
        // a closing parenthesis.
        sb.append(")");
        return sb.toString();
    }
}
