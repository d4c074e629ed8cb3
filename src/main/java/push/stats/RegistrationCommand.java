/*
 * Holds the fields of a registration request and converts them to and from a field-tagged binary
 * stream through Protocol. read consumes tagged fields until a stop marker, keeps each one whose
 * type code matches what the class expects, skips the rest, and then runs validate. write runs
 * validate first and then emits only the present fields, in ascending field id, followed by a stop
 * marker. Object fields count as present when non-null, the eight primitive fields through bits 0
 * to 7 of setFields, and reason when it is non-zero. Apart from the required id, appId and token,
 * a field that is not present is left out of write, toString, equals and compareTo alike.
 */
package push.stats;

import app.helper.ToolHelper;

import util.ProtocolUtil;

import reason.ReasonEnum;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import protocol.Protocol;

import app.crash2.CrashReporter;

import secure.storage.SecurityHelper;

/**
 * A struct with id, appId and token as its required fields; every other field is optional.
 * validateToken starts out true while cleanOldRegInfo and isHybridFrame start out false, but none
 * of them counts as present until its setFields bit is set.
 */
public final class RegistrationCommand implements SerializableStruct, Serializable, Cloneable {
    /**
     * Headers that write emits before each value, built in the static block from a type code and a
     * field id. Each pair must agree with the type check and case label in read, or a written
     * field would be skipped when it is read back.
     */
    public static final FieldHeader debugField;
    public static final FieldHeader targetField;
    public static final FieldHeader idField;
    public static final FieldHeader appIdField;
    public static final FieldHeader appVersionField;
    public static final FieldHeader packageNameField;
    public static final FieldHeader tokenField;
    public static final FieldHeader deviceIdField;
    public static final FieldHeader aliasNameField;
    public static final FieldHeader sdkVersionField;
    public static final FieldHeader regIdField;
    public static final FieldHeader pushSdkVersionNameField;
    public static final FieldHeader pushSdkVersionCodeField;
    public static final FieldHeader appVersionCodeField;
    public static final FieldHeader androidIdField;
    public static final FieldHeader imeiField;
    public static final FieldHeader serialField;
    public static final FieldHeader imeiMd5Field;
    public static final FieldHeader spaceIdField;
    public static final FieldHeader reasonField;
    public static final FieldHeader validateTokenField;
    public static final FieldHeader miidField;
    public static final FieldHeader createdTsField;
    public static final FieldHeader subImeiField;
    public static final FieldHeader subImeiMd5Field;
    public static final FieldHeader isHybridFrameField;
    public static final FieldHeader connectionAttrsField;
    public static final FieldHeader cleanOldRegInfoField;
    public static final FieldHeader oldRegIdField;
    /**
     * These fields are public and mutable. Assigning a String, Target or map field makes it
     * present, because for those fields presence means non-null. Assigning a primitive field does
     * not set its bit in setFields, so write, equals and toString still ignore it.
     */
    public String packageName;
    public String debug;
    public String id;
    public Target target;
    public String appId;
    public String appVersion;
    public String token;
    public String deviceId;
    public String aliasName;
    public String regId;
    public String sdkVersion;
    public String pushSdkVersionName;
    public int reserved;
    public String androidId;
    public int appVersionCode;
    public String imei;
    public String imeiMd5;
    public String serial;
    public int spaceId;
    public int pushSdkVersionCode;
    /**
     * Kept as 1 to 3, mapped from wire values by read, where 0 means absent. write converts it
     * back through ReasonEnum.toValue before sending it.
     */
    public int reason;
    public long createdTs;
    public long miid;
    public String subImei;
    public String subImeiMd5;
    /**
     * Raw map that read fills with String keys and String values. write casts every key and value
     * to String, so putting a non-String entry into it makes write throw ClassCastException
     * partway through output.
     */
    public HashMap connectionAttrs;
    public String oldRegId;
    /**
     * Presence bits for the primitive fields, which cannot use null. Bit 0 is pushSdkVersionCode,
     * 1 is appVersionCode, 2 is spaceId, 3 is validateToken, 4 is miid, 5 is createdTs, 6 is
     * isHybridFrame and 7 is cleanOldRegInfo. The matching isXSet methods read these bits and read
     * sets them.
     */
    public final BitSet setFields;
    public boolean validateToken;
    public boolean cleanOldRegInfo;
    public boolean isHybridFrame;

    public RegistrationCommand() {
        // Sized for the eight bits 0 to 7 listed on setFields; BitSet grows on its own if a higher
        // bit is ever set.
        setFields = new BitSet(8);
        // The true default does not set bit 3, so a freshly built command leaves validateToken out
        // of write, equals and toString until bit 3 is set, for example by read.
        validateToken = true;
        cleanOldRegInfo = false;
        isHybridFrame = false;
    }

    /**
     * Checks only the three required fields, in the order id, appId, token, so the exception names
     * the first one that is missing. The message embeds toString, which prints "null" for each
     * missing required field instead of failing.
     */
    public final void validate() throws ValidationException {
        if (id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        }
        if (appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }
        if (token == null) {
            throw new ValidationException("Required field 'token' was not present! Struct: " + toString());
        }
    }

    @Override
    public final void read(Protocol iprot) throws ProtocolException2 {
        iprot.readStructBegin();
        while (true) {
            // Each loop step handles exactly one field: it reads the header, dispatches on the
            // field id, checks the type code, and then calls readFieldEnd at the bottom.
            FieldHeader schemeField = iprot.readFieldBegin();
            // Type 0 is the stop marker that write produces with writeFieldStop, so it ends the
            // struct even though no field id has been checked.
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                // validate runs only after readStructEnd, so the whole struct is consumed from the
                // stream before a missing id, appId or token raises ValidationException.
                validate();
                return;
            }
            // Ids 1 to 26 are handled in this switch and ids 100 to 102 in the nested switch under
            // default. Any other id is skipped, so fields added by a newer writer do not break
            // this reader.
            switch (schemeField.id) {
                case 1:
                    // A known id that arrives with an unexpected type code is skipped through
                    // ProtocolUtil.skipValue rather than read, so the field keeps its previous
                    // value instead of being filled with a mistyped one.
                    if (schemeField.type == 11) {
                        debug = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 2:
                    if (schemeField.type == 12) {
                        // A new Target is created for every occurrence, so a repeated field 2
                        // replaces the earlier target instead of merging into it.
                        target = new Target();
                        target.read(iprot);
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 3:
                    if (schemeField.type == 11) {
                        id = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 4:
                    if (schemeField.type == 11) {
                        appId = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 5:
                    if (schemeField.type == 11) {
                        appVersion = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 6:
                    if (schemeField.type == 11) {
                        packageName = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 7:
                    if (schemeField.type == 11) {
                        token = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 8:
                    if (schemeField.type == 11) {
                        deviceId = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 9:
                    if (schemeField.type == 11) {
                        aliasName = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 10:
                    if (schemeField.type == 11) {
                        sdkVersion = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 11:
                    if (schemeField.type == 11) {
                        regId = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 12:
                    if (schemeField.type == 11) {
                        pushSdkVersionName = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 13:
                    // Type 8 is the code this class pairs with readI32 and writeI32. Reading the
                    // int also sets its presence bit, because a primitive has no null that could
                    // mark it absent.
                    if (schemeField.type == 8) {
                        pushSdkVersionCode = iprot.readI32();
                        setFields.set(0, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 14:
                    if (schemeField.type == 8) {
                        appVersionCode = iprot.readI32();
                        setFields.set(1, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 15:
                    if (schemeField.type == 11) {
                        androidId = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 16:
                    if (schemeField.type == 11) {
                        imei = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 17:
                    if (schemeField.type == 11) {
                        serial = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 18:
                    if (schemeField.type == 11) {
                        imeiMd5 = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 19:
                    if (schemeField.type == 8) {
                        spaceId = iprot.readI32();
                        setFields.set(2, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 20:
                    if (schemeField.type == 8) {
                        // A wire value outside 0 to 2 falls to the default case and is stored as
                        // 0. For example, wire 5 becomes 0, isReasonSet returns false, and a later
                        // write leaves the reason out.
                        int iReason1 = iprot.readI32();
                        int iReason;
                        // Wire values 0..2 are kept as 1..3; 0 means no reason.
                        switch (iReason1) {
                            case 0:
                                iReason = 1;
                                break;
                            case 1:
                                iReason = 2;
                                break;
                            case 2:
                                iReason = 3;
                                break;
                            default:
                                iReason = 0;
                        }
                        // No setFields bit changes here: a reason of 0 counts as unset.
                        reason = iReason;
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 21:
                    // Type 2 pairs with readBool. Reading it sets bit 3, which makes validateToken
                    // present even when the value read equals the true default.
                    if (schemeField.type == 2) {
                        validateToken = iprot.readBool();
                        setFields.set(3, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 22:
                    if (schemeField.type == 10) {
                        // Type 10 pairs with readI64; miid and createdTs each set their own bit, 4
                        // and 5.
                        miid = iprot.readI64();
                        setFields.set(4, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 23:
                    if (schemeField.type == 10) {
                        createdTs = iprot.readI64();
                        setFields.set(5, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 24:
                    if (schemeField.type == 11) {
                        subImei = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 25:
                    if (schemeField.type == 11) {
                        subImeiMd5 = iprot.readString();
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                case 26:
                    if (schemeField.type == 2) {
                        isHybridFrame = iprot.readBool();
                        setFields.set(6, true);
                        break;
                    } else {
                        ProtocolUtil.skipValue(iprot, schemeField.type);
                        break;
                    }
                default:
                    // The second switch is reached only for ids above 26, which keeps the low-id
                    // cases in one dense table and groups ids 100 to 102 apart.
                    switch (schemeField.id) {
                        case 100:
                            if (schemeField.type == 13) {
                                // Type 13 is the map code. Keys and values are both read as
                                // strings to match the (11, 11) header that write produces.
                                MapHeader mapHeader = iprot.readMapBegin();
                                // The capacity is twice the entry count, so for a header size of 3
                                // the map is created with capacity 6. A size of 0 still creates an
                                // empty map, which counts as present and is written back as an
                                // empty map.
                                connectionAttrs = new HashMap<>(mapHeader.size * 2);
                                for (int i = 0; i < mapHeader.size; i++) {
                                    String key = iprot.readString();
                                    String value = iprot.readString();
                                    // put overwrites, so a key that appears twice in the stream
                                    // keeps its last value and the map ends up with fewer entries
                                    // than the header announced.
                                    connectionAttrs.put(key, value);
                                }
                                iprot.readMapEnd();
                                break;
                            } else {
                                ProtocolUtil.skipValue(iprot, schemeField.type);
                                break;
                            }
                        case 101:
                            if (schemeField.type == 2) {
                                cleanOldRegInfo = iprot.readBool();
                                setFields.set(7, true);
                                break;
                            } else {
                                ProtocolUtil.skipValue(iprot, schemeField.type);
                                break;
                            }
                        case 102:
                            if (schemeField.type == 11) {
                                oldRegId = iprot.readString();
                                break;
                            } else {
                                ProtocolUtil.skipValue(iprot, schemeField.type);
                                break;
                            }
                        default:
                            ProtocolUtil.skipValue(iprot, schemeField.type);
                            break;
                    }
            }
            // Called after every field, including skipped and unknown ones, so the protocol's
            // per-field framing stays balanced.
            iprot.readFieldEnd();
        }
    }

    @Override
    public final void write(Protocol oprot) throws ProtocolException2 {
        // Runs before any output, so a missing required field throws before writeStructBegin and
        // leaves the stream untouched.
        validate();
        oprot.writeStructBegin();
        if (debug != null && isDebugSet()) {
            oprot.writeFieldBegin(debugField);
            oprot.writeString(debug);
            oprot.writeFieldEnd();
        }
        if (target != null && isTargetSet()) {
            oprot.writeFieldBegin(targetField);
            target.write(oprot);
            oprot.writeFieldEnd();
        }
        // Required fields are guarded by a null check alone. After validate has passed they are
        // never null, so id, appId and token are always written.
        if (id != null) {
            oprot.writeFieldBegin(idField);
            oprot.writeString(id);
            oprot.writeFieldEnd();
        }
        if (appId != null) {
            oprot.writeFieldBegin(appIdField);
            oprot.writeString(appId);
            oprot.writeFieldEnd();
        }
        if (appVersion != null && isAppVersionSet()) {
            oprot.writeFieldBegin(appVersionField);
            oprot.writeString(appVersion);
            oprot.writeFieldEnd();
        }
        if (packageName != null && isPackageNameSet()) {
            oprot.writeFieldBegin(packageNameField);
            oprot.writeString(packageName);
            oprot.writeFieldEnd();
        }
        if (token != null) {
            oprot.writeFieldBegin(tokenField);
            oprot.writeString(token);
            oprot.writeFieldEnd();
        }
        if (deviceId != null && isDeviceIdSet()) {
            oprot.writeFieldBegin(deviceIdField);
            oprot.writeString(deviceId);
            oprot.writeFieldEnd();
        }
        if (aliasName != null && isAliasNameSet()) {
            oprot.writeFieldBegin(aliasNameField);
            oprot.writeString(aliasName);
            oprot.writeFieldEnd();
        }
        if (sdkVersion != null && isSdkVersionSet()) {
            oprot.writeFieldBegin(sdkVersionField);
            oprot.writeString(sdkVersion);
            oprot.writeFieldEnd();
        }
        if (regId != null && isRegIdSet()) {
            oprot.writeFieldBegin(regIdField);
            oprot.writeString(regId);
            oprot.writeFieldEnd();
        }
        if (pushSdkVersionName != null && isPushSdkVersionNameSet()) {
            oprot.writeFieldBegin(pushSdkVersionNameField);
            oprot.writeString(pushSdkVersionName);
            oprot.writeFieldEnd();
        }
        // Primitive fields are written only when their setFields bit is on, whatever their current
        // value. For example, a spaceId of 0 with bit 2 set is written, while a spaceId of 7 with
        // the bit clear is not.
        if (isPushSdkVersionCodeSet()) {
            oprot.writeFieldBegin(pushSdkVersionCodeField);
            oprot.writeI32(pushSdkVersionCode);
            oprot.writeFieldEnd();
        }
        if (isAppVersionCodeSet()) {
            oprot.writeFieldBegin(appVersionCodeField);
            oprot.writeI32(appVersionCode);
            oprot.writeFieldEnd();
        }
        if (androidId != null && isAndroidIdSet()) {
            oprot.writeFieldBegin(androidIdField);
            oprot.writeString(androidId);
            oprot.writeFieldEnd();
        }
        if (imei != null && isImeiSet()) {
            oprot.writeFieldBegin(imeiField);
            oprot.writeString(imei);
            oprot.writeFieldEnd();
        }
        if (serial != null && isSerialSet()) {
            oprot.writeFieldBegin(serialField);
            oprot.writeString(serial);
            oprot.writeFieldEnd();
        }
        if (imeiMd5 != null && isImeiMd5Set()) {
            oprot.writeFieldBegin(imeiMd5Field);
            oprot.writeString(imeiMd5);
            oprot.writeFieldEnd();
        }
        if (isSpaceIdSet()) {
            oprot.writeFieldBegin(spaceIdField);
            oprot.writeI32(spaceId);
            oprot.writeFieldEnd();
        }
        // The stored 1 to 3 is converted back for the wire by ReasonEnum.toValue. A reason of 0 is
        // never written because isReasonSet is false.
        if (isReasonSet()) {
            oprot.writeFieldBegin(reasonField);
            oprot.writeI32(ReasonEnum.toValue(reason));
            oprot.writeFieldEnd();
        }
        if (isValidateTokenSet()) {
            oprot.writeFieldBegin(validateTokenField);
            oprot.writeBool(validateToken);
            oprot.writeFieldEnd();
        }
        if (isMiidSet()) {
            oprot.writeFieldBegin(miidField);
            oprot.writeI64(miid);
            oprot.writeFieldEnd();
        }
        if (isCreatedTsSet()) {
            oprot.writeFieldBegin(createdTsField);
            oprot.writeI64(createdTs);
            oprot.writeFieldEnd();
        }
        if (subImei != null && isSubImeiSet()) {
            oprot.writeFieldBegin(subImeiField);
            oprot.writeString(subImei);
            oprot.writeFieldEnd();
        }
        if (subImeiMd5 != null && isSubImeiMd5Set()) {
            oprot.writeFieldBegin(subImeiMd5Field);
            oprot.writeString(subImeiMd5);
            oprot.writeFieldEnd();
        }
        if (isHybridFrameSet()) {
            oprot.writeFieldBegin(isHybridFrameField);
            oprot.writeBool(isHybridFrame);
            oprot.writeFieldEnd();
        }
        if (connectionAttrs != null && isConnectionAttrsSet()) {
            oprot.writeFieldBegin(connectionAttrsField);
            // The header states string key and value types, the same type codes read expects, and
            // carries the current entry count, so the map must not change while entries are being
            // written.
            oprot.writeMapBegin(new MapHeader((byte) 11, (byte) 11, connectionAttrs.size()));
            for (Map.Entry entry : (Set<Map.Entry>) connectionAttrs.entrySet()) {
                oprot.writeString((String) entry.getKey());
                oprot.writeString((String) entry.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (isCleanOldRegInfoSet()) {
            oprot.writeFieldBegin(cleanOldRegInfoField);
            oprot.writeBool(cleanOldRegInfo);
            oprot.writeFieldEnd();
        }
        if (oldRegId != null && isOldRegIdSet()) {
            oprot.writeFieldBegin(oldRegIdField);
            oprot.writeString(oldRegId);
            oprot.writeFieldEnd();
        }
        // The stop marker that read's type-0 check waits for; without it a reader would go on
        // reading into whatever follows.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public final int compareTo(Object a) {
        // The unchecked cast means passing an object of any other class throws ClassCastException.
        RegistrationCommand typedOther = (RegistrationCommand) a;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(getClass().getName());
        }
        // Boolean comparison puts an unset field before a set one. For example, if this has no
        // debug and the other has one, false compared to true gives a negative result, and that is
        // returned.
        int lastComparison = Boolean.valueOf(isDebugSet()).compareTo(typedOther.isDebugSet());
        // Each step assigns lastComparison and requires it to be 0 before moving to the next
        // field, so whatever nonzero value stops the chain is the one returned at the end. Values
        // are compared only when the field is present on this side, and since the presence
        // comparison already matched, it is present on the other side too.
        if (lastComparison == 0 && ((!isDebugSet() || (lastComparison = debug.compareTo(typedOther.debug)) == 0) && (lastComparison = Boolean.valueOf(isTargetSet()).compareTo(typedOther.isTargetSet())) == 0 && ((!isTargetSet() || (lastComparison = target.compareTo(typedOther.target)) == 0) && (lastComparison = Boolean.valueOf(id != null).compareTo(typedOther.id != null)) == 0 && ((id == null || (lastComparison = id.compareTo(typedOther.id)) == 0) && (lastComparison = Boolean.valueOf(appId != null).compareTo(typedOther.appId != null)) == 0 && ((appId == null || (lastComparison = appId.compareTo(typedOther.appId)) == 0) && (lastComparison = Boolean.valueOf(isAppVersionSet()).compareTo(typedOther.isAppVersionSet())) == 0 && ((!isAppVersionSet() || (lastComparison = appVersion.compareTo(typedOther.appVersion)) == 0) && (lastComparison = Boolean.valueOf(isPackageNameSet()).compareTo(typedOther.isPackageNameSet())) == 0 && ((!isPackageNameSet() || (lastComparison = packageName.compareTo(typedOther.packageName)) == 0) && (lastComparison = Boolean.valueOf(token != null).compareTo(typedOther.token != null)) == 0 && ((token == null || (lastComparison = token.compareTo(typedOther.token)) == 0) && (lastComparison = Boolean.valueOf(isDeviceIdSet()).compareTo(typedOther.isDeviceIdSet())) == 0 && ((!isDeviceIdSet() || (lastComparison = deviceId.compareTo(typedOther.deviceId)) == 0) && (lastComparison = Boolean.valueOf(isAliasNameSet()).compareTo(typedOther.isAliasNameSet())) == 0 && ((!isAliasNameSet() || (lastComparison = aliasName.compareTo(typedOther.aliasName)) == 0) && (lastComparison = Boolean.valueOf(isSdkVersionSet()).compareTo(typedOther.isSdkVersionSet())) == 0 && ((!isSdkVersionSet() || (lastComparison = sdkVersion.compareTo(typedOther.sdkVersion)) == 0) && (lastComparison = Boolean.valueOf(isRegIdSet()).compareTo(typedOther.isRegIdSet())) == 0 && ((!isRegIdSet() || (lastComparison = regId.compareTo(typedOther.regId)) == 0) && (lastComparison = Boolean.valueOf(isPushSdkVersionNameSet()).compareTo(typedOther.isPushSdkVersionNameSet())) == 0 && ((!isPushSdkVersionNameSet() || (lastComparison = pushSdkVersionName.compareTo(typedOther.pushSdkVersionName)) == 0) && (lastComparison = Boolean.valueOf(isPushSdkVersionCodeSet()).compareTo(typedOther.isPushSdkVersionCodeSet())) == 0 && ((!isPushSdkVersionCodeSet() || (lastComparison = CompareUtils.compare(pushSdkVersionCode, typedOther.pushSdkVersionCode)) == 0) && (lastComparison = Boolean.valueOf(isAppVersionCodeSet()).compareTo(typedOther.isAppVersionCodeSet())) == 0 && ((!isAppVersionCodeSet() || (lastComparison = CompareUtils.compare(appVersionCode, typedOther.appVersionCode)) == 0) && (lastComparison = Boolean.valueOf(isAndroidIdSet()).compareTo(typedOther.isAndroidIdSet())) == 0 && ((!isAndroidIdSet() || (lastComparison = androidId.compareTo(typedOther.androidId)) == 0) && (lastComparison = Boolean.valueOf(isImeiSet()).compareTo(typedOther.isImeiSet())) == 0 && ((!isImeiSet() || (lastComparison = imei.compareTo(typedOther.imei)) == 0) && (lastComparison = Boolean.valueOf(isSerialSet()).compareTo(typedOther.isSerialSet())) == 0 && ((!isSerialSet() || (lastComparison = serial.compareTo(typedOther.serial)) == 0) && (lastComparison = Boolean.valueOf(isImeiMd5Set()).compareTo(typedOther.isImeiMd5Set())) == 0 && ((!isImeiMd5Set() || (lastComparison = imeiMd5.compareTo(typedOther.imeiMd5)) == 0) && (lastComparison = Boolean.valueOf(isSpaceIdSet()).compareTo(typedOther.isSpaceIdSet())) == 0 && ((!isSpaceIdSet() || (lastComparison = CompareUtils.compare(spaceId, typedOther.spaceId)) == 0) && (lastComparison = Boolean.valueOf(isReasonSet()).compareTo(typedOther.isReasonSet())) == 0 && ((!isReasonSet() || (lastComparison = ReasonEnum.compare(reason, typedOther.reason)) == 0) && (lastComparison = Boolean.valueOf(isValidateTokenSet()).compareTo(typedOther.isValidateTokenSet())) == 0 && ((!isValidateTokenSet() || (lastComparison = CompareUtils.compare(validateToken, typedOther.validateToken)) == 0) && (lastComparison = Boolean.valueOf(isMiidSet()).compareTo(typedOther.isMiidSet())) == 0 && ((!isMiidSet() || (lastComparison = CompareUtils.compare(miid, typedOther.miid)) == 0) && (lastComparison = Boolean.valueOf(isCreatedTsSet()).compareTo(typedOther.isCreatedTsSet())) == 0 && ((!isCreatedTsSet() || (lastComparison = CompareUtils.compare(createdTs, typedOther.createdTs)) == 0) && (lastComparison = Boolean.valueOf(isSubImeiSet()).compareTo(typedOther.isSubImeiSet())) == 0 && ((!isSubImeiSet() || (lastComparison = subImei.compareTo(typedOther.subImei)) == 0) && (lastComparison = Boolean.valueOf(isSubImeiMd5Set()).compareTo(typedOther.isSubImeiMd5Set())) == 0 && ((!isSubImeiMd5Set() || (lastComparison = subImeiMd5.compareTo(typedOther.subImeiMd5)) == 0) && (lastComparison = Boolean.valueOf(isHybridFrameSet()).compareTo(typedOther.isHybridFrameSet())) == 0 && ((!isHybridFrameSet() || (lastComparison = CompareUtils.compare(isHybridFrame, typedOther.isHybridFrame)) == 0) && (lastComparison = Boolean.valueOf(isConnectionAttrsSet()).compareTo(typedOther.isConnectionAttrsSet())) == 0 && ((!isConnectionAttrsSet() || (lastComparison = CompareUtils.compare(connectionAttrs, typedOther.connectionAttrs)) == 0) && (lastComparison = Boolean.valueOf(isCleanOldRegInfoSet()).compareTo(typedOther.isCleanOldRegInfoSet())) == 0 && ((!isCleanOldRegInfoSet() || (lastComparison = CompareUtils.compare(cleanOldRegInfo, typedOther.cleanOldRegInfo)) == 0) && (lastComparison = Boolean.valueOf(isOldRegIdSet()).compareTo(typedOther.isOldRegIdSet())) == 0))))))))))))))))))))))))))))) {
            // Reached only when every earlier field compared equal and the presence of oldRegId
            // matches. The result then comes from comparing the two oldRegId strings, or is 0 when
            // neither command has one.
            return isOldRegIdSet() ? oldRegId.compareTo(typedOther.oldRegId) : 0;
        }
        // Holds the first nonzero presence or value comparison met in the chain above.
        return lastComparison;
    }

    @Override
    public final boolean equals(Object that) {
        // A null argument and any object that is not a RegistrationCommand both give false.
        // Otherwise the comparison is handed to isSameAs.
        if (that == null) {
            return false;
        }
        if (that instanceof RegistrationCommand) {
            return isSameAs((RegistrationCommand) that);
        }
        return false;
    }

    /**
     * Checks fields in write order, and each field must be either absent on both sides or present
     * on both sides with equal values. The nested ifs return false at the first field that breaks
     * this rule.
     */
    private boolean isSameAs(RegistrationCommand that) {
        if (that == null) {
            return false;
        }
        boolean this_present_debug = isDebugSet();
        boolean that_present_debug = that.isDebugSet();
        // Values are compared only when both sides are present, so two commands that both lack
        // debug count as equal here whatever else they hold.
        if ((!this_present_debug && !that_present_debug) || (this_present_debug && that_present_debug && debug.equals(that.debug))) {
            boolean this_present_target = isTargetSet();
            boolean that_present_target = that.isTargetSet();
            // Targets are compared through Target.isSameAs, not equals.
            if ((!this_present_target && !that_present_target) || (this_present_target && that_present_target && target.isSameAs(that.target))) {
                boolean this_present_id = id != null;
                boolean that_present_id = that.id != null;
                if ((!this_present_id && !that_present_id) || (this_present_id && that_present_id && id.equals(that.id))) {
                    boolean this_present_appId = appId != null;
                    boolean that_present_appId = that.appId != null;
                    if ((!this_present_appId && !that_present_appId) || (this_present_appId && that_present_appId && appId.equals(that.appId))) {
                        boolean this_present_appVersion = isAppVersionSet();
                        boolean that_present_appVersion = that.isAppVersionSet();
                        if ((!this_present_appVersion && !that_present_appVersion) || (this_present_appVersion && that_present_appVersion && appVersion.equals(that.appVersion))) {
                            boolean this_present_packageName = isPackageNameSet();
                            boolean that_present_packageName = that.isPackageNameSet();
                            if ((!this_present_packageName && !that_present_packageName) || (this_present_packageName && that_present_packageName && packageName.equals(that.packageName))) {
                                boolean this_present_token = token != null;
                                boolean that_present_token = that.token != null;
                                if ((!this_present_token && !that_present_token) || (this_present_token && that_present_token && token.equals(that.token))) {
                                    boolean this_present_deviceId = isDeviceIdSet();
                                    boolean that_present_deviceId = that.isDeviceIdSet();
                                    if ((!this_present_deviceId && !that_present_deviceId) || (this_present_deviceId && that_present_deviceId && deviceId.equals(that.deviceId))) {
                                        boolean this_present_aliasName = isAliasNameSet();
                                        boolean that_present_aliasName = that.isAliasNameSet();
                                        if ((!this_present_aliasName && !that_present_aliasName) || (this_present_aliasName && that_present_aliasName && aliasName.equals(that.aliasName))) {
                                            boolean this_present_sdkVersion = isSdkVersionSet();
                                            boolean that_present_sdkVersion = that.isSdkVersionSet();
                                            if ((!this_present_sdkVersion && !that_present_sdkVersion) || (this_present_sdkVersion && that_present_sdkVersion && sdkVersion.equals(that.sdkVersion))) {
                                                boolean this_present_regId = isRegIdSet();
                                                boolean that_present_regId = that.isRegIdSet();
                                                if ((!this_present_regId && !that_present_regId) || (this_present_regId && that_present_regId && regId.equals(that.regId))) {
                                                    boolean this_present_pushSdkVersionName = isPushSdkVersionNameSet();
                                                    boolean that_present_pushSdkVersionName = that.isPushSdkVersionNameSet();
                                                    if ((!this_present_pushSdkVersionName && !that_present_pushSdkVersionName) || (this_present_pushSdkVersionName && that_present_pushSdkVersionName && pushSdkVersionName.equals(that.pushSdkVersionName))) {
                                                        boolean this_present_pushSdkVersionCode = isPushSdkVersionCodeSet();
                                                        boolean that_present_pushSdkVersionCode = that.isPushSdkVersionCodeSet();
                                                        // Primitive values take part only when both
                                                        // setFields bits are on. Two commands that both have
                                                        // bit 0 clear match on pushSdkVersionCode even if
                                                        // their stored ints differ.
                                                        if ((!this_present_pushSdkVersionCode && !that_present_pushSdkVersionCode) || (this_present_pushSdkVersionCode && that_present_pushSdkVersionCode && pushSdkVersionCode == that.pushSdkVersionCode)) {
                                                            boolean this_present_appVersionCode = isAppVersionCodeSet();
                                                            boolean that_present_appVersionCode = that.isAppVersionCodeSet();
                                                            if ((!this_present_appVersionCode && !that_present_appVersionCode) || (this_present_appVersionCode && that_present_appVersionCode && appVersionCode == that.appVersionCode)) {
                                                                boolean this_present_androidId = isAndroidIdSet();
                                                                boolean that_present_androidId = that.isAndroidIdSet();
                                                                if ((!this_present_androidId && !that_present_androidId) || (this_present_androidId && that_present_androidId && androidId.equals(that.androidId))) {
                                                                    boolean this_present_imei = isImeiSet();
                                                                    boolean that_present_imei = that.isImeiSet();
                                                                    if ((!this_present_imei && !that_present_imei) || (this_present_imei && that_present_imei && imei.equals(that.imei))) {
                                                                        boolean this_present_serial = isSerialSet();
                                                                        boolean that_present_serial = that.isSerialSet();
                                                                        if ((!this_present_serial && !that_present_serial) || (this_present_serial && that_present_serial && serial.equals(that.serial))) {
                                                                            boolean this_present_imeiMd5 = isImeiMd5Set();
                                                                            boolean that_present_imeiMd5 = that.isImeiMd5Set();
                                                                            if ((!this_present_imeiMd5 && !that_present_imeiMd5) || (this_present_imeiMd5 && that_present_imeiMd5 && imeiMd5.equals(that.imeiMd5))) {
                                                                                boolean this_present_spaceId = isSpaceIdSet();
                                                                                boolean that_present_spaceId = that.isSpaceIdSet();
                                                                                if ((!this_present_spaceId && !that_present_spaceId) || (this_present_spaceId && that_present_spaceId && spaceId == that.spaceId)) {
                                                                                    boolean this_present_Reason = isReasonSet();
                                                                                    boolean that_present_Reason = that.isReasonSet();
                                                                                    // From reason onward the remaining fields are joined
                                                                                    // into one expression. reason is compared through
                                                                                    // ReasonEnum.equal, connectionAttrs through the
                                                                                    // map's equals, and the other fields as in the
                                                                                    // nested checks above.
                                                                                    if (((!this_present_Reason && !that_present_Reason) || (this_present_Reason && that_present_Reason && ReasonEnum.equal(reason, that.reason))) && (((!isValidateTokenSet() && !that.isValidateTokenSet()) || (isValidateTokenSet() && that.isValidateTokenSet() && validateToken == that.validateToken)) && (((!isMiidSet() && !that.isMiidSet()) || (isMiidSet() && that.isMiidSet() && miid == that.miid)) && (((!isCreatedTsSet() && !that.isCreatedTsSet()) || (isCreatedTsSet() && that.isCreatedTsSet() && createdTs == that.createdTs)) && (((!isSubImeiSet() && !that.isSubImeiSet()) || (isSubImeiSet() && that.isSubImeiSet() && subImei.equals(that.subImei))) && (((!isSubImeiMd5Set() && !that.isSubImeiMd5Set()) || (isSubImeiMd5Set() && that.isSubImeiMd5Set() && subImeiMd5.equals(that.subImeiMd5))) && (((!isHybridFrameSet() && !that.isHybridFrameSet()) || (isHybridFrameSet() && that.isHybridFrameSet() && isHybridFrame == that.isHybridFrame)) && (((!isConnectionAttrsSet() && !that.isConnectionAttrsSet()) || (isConnectionAttrsSet() && that.isConnectionAttrsSet() && connectionAttrs.equals(that.connectionAttrs))) && (((!isCleanOldRegInfoSet() && !that.isCleanOldRegInfoSet()) || (isCleanOldRegInfoSet() && that.isCleanOldRegInfoSet() && cleanOldRegInfo == that.cleanOldRegInfo)) && ((!isOldRegIdSet() && !that.isOldRegIdSet()) || (isOldRegIdSet() && that.isOldRegIdSet() && oldRegId.equals(that.oldRegId)))))))))))) {
                                                                                        return true;
                                                                                    }
                                                                                    return false;
                                                                                }
                                                                                return false;
                                                                            }
                                                                            return false;
                                                                        }
                                                                        return false;
                                                                    }
                                                                    return false;
                                                                }
                                                                return false;
                                                            }
                                                            return false;
                                                        }
                                                        return false;
                                                    }
                                                    return false;
                                                }
                                                return false;
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionRegistration(");
        // Only debug and target can come before id, so only they need this flag to decide whether
        // a ", " separator goes in front. Every field after id starts with its own separator.
        boolean first = true;
        if (isDebugSet()) {
            sb.append("debug:");
            if (debug == null) {
                sb.append("null");
            } else {
                sb.append(debug);
            }
            first = false;
        }
        if (isTargetSet()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("target:");
            if (target == null) {
                sb.append("null");
            } else {
                sb.append(target);
            }
            first = false;
        }
        if (!first) {
            sb.append(", ");
        }
        sb.append("id:");
        if (id == null) {
            sb.append("null");
        } else {
            // The id is passed through SecurityHelper.shortenPacketId rather than printed in full.
            sb.append(SecurityHelper.shortenPacketId(id));
        }
        // appId and token are printed even when null, because validate builds its error message
        // from this method exactly when one of them is missing.
        sb.append(", appId:");
        if (appId == null) {
            sb.append("null");
        } else {
            sb.append(appId);
        }
        if (isAppVersionSet()) {
            sb.append(", appVersion:");
            if (appVersion == null) {
                sb.append("null");
            } else {
                sb.append(appVersion);
            }
        }
        if (isPackageNameSet()) {
            sb.append(", packageName:");
            if (packageName == null) {
                sb.append("null");
            } else {
                sb.append(packageName);
            }
        }
        sb.append(", token:");
        if (token == null) {
            sb.append("null");
        } else {
            sb.append(token);
        }
        if (isDeviceIdSet()) {
            sb.append(", deviceId:");
            if (deviceId == null) {
                sb.append("null");
            } else {
                sb.append(deviceId);
            }
        }
        if (isAliasNameSet()) {
            sb.append(", aliasName:");
            if (aliasName == null) {
                sb.append("null");
            } else {
                sb.append(aliasName);
            }
        }
        if (isSdkVersionSet()) {
            sb.append(", sdkVersion:");
            if (sdkVersion == null) {
                sb.append("null");
            } else {
                sb.append(sdkVersion);
            }
        }
        if (isRegIdSet()) {
            sb.append(", regId:");
            if (regId == null) {
                sb.append("null");
            } else {
                sb.append(regId);
            }
        }
        if (isPushSdkVersionNameSet()) {
            sb.append(", pushSdkVersionName:");
            if (pushSdkVersionName == null) {
                sb.append("null");
            } else {
                sb.append(pushSdkVersionName);
            }
        }
        // Primitive fields print their raw value, but only when their bit in setFields is set.
        if (isPushSdkVersionCodeSet()) {
            sb.append(", pushSdkVersionCode:");
            sb.append(pushSdkVersionCode);
        }
        if (isAppVersionCodeSet()) {
            sb.append(", appVersionCode:");
            sb.append(appVersionCode);
        }
        if (isAndroidIdSet()) {
            sb.append(", androidId:");
            if (androidId == null) {
                sb.append("null");
            } else {
                sb.append(androidId);
            }
        }
        if (isImeiSet()) {
            sb.append(", imei:");
            if (imei == null) {
                sb.append("null");
            } else {
                sb.append(imei);
            }
        }
        if (isSerialSet()) {
            sb.append(", serial:");
            if (serial == null) {
                sb.append("null");
            } else {
                sb.append(serial);
            }
        }
        if (isImeiMd5Set()) {
            sb.append(", imeiMd5:");
            if (imeiMd5 == null) {
                sb.append("null");
            } else {
                sb.append(imeiMd5);
            }
        }
        if (isSpaceIdSet()) {
            sb.append(", spaceId:");
            sb.append(spaceId);
        }
        if (isReasonSet()) {
            sb.append(", reason:");
            if (reason == 0) {
                sb.append("null");
            } else {
                // The stored 1 to 3 is turned into a name by ToolHelper.stateName rather than
                // printed as a number.
                sb.append(ToolHelper.stateName(reason));
            }
        }
        if (isValidateTokenSet()) {
            sb.append(", validateToken:");
            sb.append(validateToken);
        }
        if (isMiidSet()) {
            sb.append(", miid:");
            sb.append(miid);
        }
        if (isCreatedTsSet()) {
            sb.append(", createdTs:");
            sb.append(createdTs);
        }
        if (isSubImeiSet()) {
            sb.append(", subImei:");
            if (subImei == null) {
                sb.append("null");
            } else {
                sb.append(subImei);
            }
        }
        if (isSubImeiMd5Set()) {
            sb.append(", subImeiMd5:");
            if (subImeiMd5 == null) {
                sb.append("null");
            } else {
                sb.append(subImeiMd5);
            }
        }
        if (isHybridFrameSet()) {
            sb.append(", isHybridFrame:");
            sb.append(isHybridFrame);
        }
        // The map is appended through its own toString, so the entries appear in HashMap iteration
        // order.
        if (isConnectionAttrsSet()) {
            sb.append(", connectionAttrs:");
            if (connectionAttrs == null) {
                sb.append("null");
            } else {
                sb.append(connectionAttrs);
            }
        }
        if (isCleanOldRegInfoSet()) {
            sb.append(", cleanOldRegInfo:");
            sb.append(cleanOldRegInfo);
        }
        if (isOldRegIdSet()) {
            sb.append(", oldRegId:");
            if (oldRegId == null) {
                sb.append("null");
            } else {
                sb.append(oldRegId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * For every object field, presence simply means non-null; there is no separate flag to clear,
     * so setting the field to null unsets it.
     */
    public final boolean isPackageNameSet() {
        return packageName != null;
    }

    public final boolean isDebugSet() {
        return debug != null;
    }

    public final boolean isTargetSet() {
        return target != null;
    }

    public final boolean isAppVersionSet() {
        return appVersion != null;
    }

    public final boolean isDeviceIdSet() {
        return deviceId != null;
    }

    public final boolean isAliasNameSet() {
        return aliasName != null;
    }

    public final boolean isSdkVersionSet() {
        return sdkVersion != null;
    }

    public final boolean isRegIdSet() {
        return regId != null;
    }

    public final boolean isPushSdkVersionNameSet() {
        return pushSdkVersionName != null;
    }

    /**
     * Reads bit 0 of setFields; read sets this bit, and assigning pushSdkVersionCode directly does
     * not.
     */
    public final boolean isPushSdkVersionCodeSet() {
        return setFields.get(0);
    }

    /**
     * Reads bit 1 of setFields, which read sets when it reads appVersionCode.
     */
    public final boolean isAppVersionCodeSet() {
        return setFields.get(1);
    }

    public final boolean isAndroidIdSet() {
        return androidId != null;
    }

    public final boolean isImeiSet() {
        return imei != null;
    }

    public final boolean isSerialSet() {
        return serial != null;
    }

    public final boolean isImeiMd5Set() {
        return imeiMd5 != null;
    }

    /**
     * Reads bit 2 of setFields, which read sets when it reads spaceId.
     */
    public final boolean isSpaceIdSet() {
        return setFields.get(2);
    }

    // A reason of 0 means unset.
    public final boolean isReasonSet() {
        return reason != 0;
    }

    /**
     * Reads bit 3 of setFields. It is false after the constructor even though validateToken
     * already holds true.
     */
    public final boolean isValidateTokenSet() {
        return setFields.get(3);
    }

    /**
     * Reads bit 4 of setFields, which read sets when it reads miid.
     */
    public final boolean isMiidSet() {
        return setFields.get(4);
    }

    /**
     * Reads bit 5 of setFields, which read sets when it reads createdTs.
     */
    public final boolean isCreatedTsSet() {
        return setFields.get(5);
    }

    public final boolean isSubImeiSet() {
        return subImei != null;
    }

    public final boolean isSubImeiMd5Set() {
        return subImeiMd5 != null;
    }

    /**
     * Reads bit 6 of setFields; the false default alone does not make isHybridFrame present.
     */
    public final boolean isHybridFrameSet() {
        return setFields.get(6);
    }

    /**
     * An empty map counts as present, so it is written, compared and printed.
     */
    public final boolean isConnectionAttrsSet() {
        return connectionAttrs != null;
    }

    /**
     * Reads bit 7 of setFields, the highest bit the constructor's BitSet size allows for.
     */
    public final boolean isCleanOldRegInfoSet() {
        return setFields.get(7);
    }

    public final boolean isOldRegIdSet() {
        return oldRegId != null;
    }

    static {
        new CrashReporter("XmPushActionRegistration");
        // Each header pairs a type code with a field id: 11 goes with the string reads and writes,
        // 12 with target, 8 with the int fields, 2 with the booleans, 10 with the long fields and
        // 13 with connectionAttrs. write sends fields in the order these ids ascend.
        debugField = new FieldHeader((byte) 11, (short) 1);
        targetField = new FieldHeader((byte) 12, (short) 2);
        idField = new FieldHeader((byte) 11, (short) 3);
        appIdField = new FieldHeader((byte) 11, (short) 4);
        appVersionField = new FieldHeader((byte) 11, (short) 5);
        packageNameField = new FieldHeader((byte) 11, (short) 6);
        tokenField = new FieldHeader((byte) 11, (short) 7);
        deviceIdField = new FieldHeader((byte) 11, (short) 8);
        aliasNameField = new FieldHeader((byte) 11, (short) 9);
        sdkVersionField = new FieldHeader((byte) 11, (short) 10);
        regIdField = new FieldHeader((byte) 11, (short) 11);
        pushSdkVersionNameField = new FieldHeader((byte) 11, (short) 12);
        pushSdkVersionCodeField = new FieldHeader((byte) 8, (short) 13);
        appVersionCodeField = new FieldHeader((byte) 8, (short) 14);
        androidIdField = new FieldHeader((byte) 11, (short) 15);
        imeiField = new FieldHeader((byte) 11, (short) 16);
        serialField = new FieldHeader((byte) 11, (short) 17);
        imeiMd5Field = new FieldHeader((byte) 11, (short) 18);
        spaceIdField = new FieldHeader((byte) 8, (short) 19);
        reasonField = new FieldHeader((byte) 8, (short) 20);
        validateTokenField = new FieldHeader((byte) 2, (short) 21);
        miidField = new FieldHeader((byte) 10, (short) 22);
        createdTsField = new FieldHeader((byte) 10, (short) 23);
        subImeiField = new FieldHeader((byte) 11, (short) 24);
        subImeiMd5Field = new FieldHeader((byte) 11, (short) 25);
        isHybridFrameField = new FieldHeader((byte) 2, (short) 26);
        connectionAttrsField = new FieldHeader((byte) 13, (short) 100);
        cleanOldRegInfoField = new FieldHeader((byte) 2, (short) 101);
        oldRegIdField = new FieldHeader((byte) 11, (short) 102);
    }
}
