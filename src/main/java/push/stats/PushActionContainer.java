/*
 * Holds one push action message and converts it to and from a field-tagged wire format through
 * WireProtocol. read walks tagged fields until a stop marker and fills the matching members. It
 * records in setFields which of the two boolean flags arrived, then requires both flags and calls
 * validate. write calls validate first, then emits fields in ascending id order using the
 * FieldHeader constants. compareTo, equals and toString treat appid, packageName and metaInfo as
 * present only when non-null, through the has methods.
 */
package push.stats;

import apm.insight.util.ApmInsightHelper;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;

import protocol.WireProtocol;

import app.crash2.CrashReporter;

/**
 * All data members are public and mutable, so callers can fill them directly; validate is what
 * enforces the required fields, on both read and write.
 */
public final class PushActionContainer implements SerializableStruct, Serializable, Cloneable {
    static {
        new CrashReporter("XmPushActionContainer");
    }

    /**
     * Each descriptor pairs a wire type code with a field id. read checks incoming headers against
     * the same pairs: type 8 is read with readI32, 2 with readBool, 11 with readBinary or
     * readString, and 12 as a nested struct.
     */
    public static final FieldHeader ACTION_DESC = new FieldHeader((byte) 8, (short)  1);
    public static final FieldHeader ENCRYPT_ACTION_DESC = new FieldHeader((byte) 2, (short) 2);
    public static final FieldHeader IS_REQUEST_DESC = new FieldHeader((byte) 2, (short) 3);
    public static final FieldHeader PUSH_ACTION_DESC = new FieldHeader((byte) 11, (short) 4);
    public static final FieldHeader APPID_DESC = new FieldHeader((byte) 11, (short) 5);
    public static final FieldHeader PACKAGE_NAME_DESC = new FieldHeader((byte) 11, (short) 6);
    public static final FieldHeader TARGET_DESC = new FieldHeader((byte) 12, (short) 7);
    public static final FieldHeader META_INFO_DESC = new FieldHeader((byte) 12, (short) 8);

    /**
     * Optional; counted as present only when non-null, so write omits it and equals, compareTo and
     * toString skip it while it is null.
     */
    public String appid;
    /**
     * Required; read leaves it null when the wire value has no mapping, which makes the closing
     * validate call throw.
     */
    public ActionType action;
    public Target target;
    /**
     * Required payload; written with writeBinary and compared byte-wise in compareTo.
     */
    public ByteBuffer pushAction;
    public PushMetaInfo metaInfo;
    /**
     * Defaults to true; read still fails unless field 3 arrives and sets bit 1 of setFields, so
     * the default alone never satisfies deserialization.
     */
    public boolean isRequest = true;
    /**
     * Bit 0 records that encryptAction and bit 1 that isRequest came from the wire. Only read sets
     * them, and compareTo orders on them before comparing the flag values.
     */
    public final BitSet setFields = new BitSet(2);
    public String packageName;
    /**
     * Defaults to true; bit 0 of setFields records whether read received it.
     */
    public boolean encryptAction = true;

    /**
     * Reassigns pushAction to the result of CompareUtils.normalizeBuffer before handing out its
     * backing array, so calling this getter also changes the field.
     */
    public final byte[] getPushActionBytes() {
        this.pushAction = CompareUtils.normalizeBuffer(this.pushAction);
        return this.pushAction.array();
    }

    /**
     * Checks action, then pushAction, then target, and throws for the first one that is null. The
     * message embeds toString, which omits pushAction's contents.
     */
    public final void validate() throws ValidationException {
        if (this.action == null) {
            throw new ValidationException("Required field 'action' was not present! Struct: " + this.toString());
        } else if (this.pushAction == null) {
            throw new ValidationException("Required field 'pushAction' was not present! Struct: " + this.toString());
        } else if (this.target == null) {
            throw new ValidationException("Required field 'target' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Fills this instance from the protocol, one field header at a time, until a header of type 0
     * ends the struct. For a duplicated id the later value replaces the earlier one.
     */
    @Override
    public final void read(WireProtocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            byte type = field.type;
            // Type 0 is the stop marker that write emits through writeFieldStop; only here does
            // the loop end, after the struct end is consumed.
            if (type == (byte) 0) {
                protocol.readStructEnd();
                // Both flags must have appeared in the stream even though they have defaults. For
                // example, a stream that carries fields 1, 2, 4 and 7 but not 3 leaves bit 1 clear
                // and fails here, before validate runs.
                if (!this.setFields.get(0)) {
                    throw new ValidationException("Required field 'encryptAction' was not found in serialized data! Struct: " + this.toString());
                } else if (!this.setFields.get(1)) {
                    throw new ValidationException("Required field 'isRequest' was not found in serialized data! Struct: " + this.toString());
                } else {
                    this.validate();
                    return;
                }
            } else {
                switch (field.id) {
                    case (short) 1:
                        // The type must match ACTION_DESC; an id-1 field with any other type is
                        // skipped and action keeps its previous value.
                        if (type == (byte) 8) {
                            int value = protocol.readI32();
                            ActionType actionType;
                            // maps the wire value to its action; unknown values give null
                            switch (value) {
                                case 1:
                                    actionType = ActionType.Registration;
                                    break;
                                case 2:
                                    actionType = ActionType.UnRegistration;
                                    break;
                                case 3:
                                    actionType = ActionType.Subscription;
                                    break;
                                case 4:
                                    actionType = ActionType.UnSubscription;
                                    break;
                                case 5:
                                    actionType = ActionType.SendMessage;
                                    break;
                                case 6:
                                    actionType = ActionType.AckMessage;
                                    break;
                                case 7:
                                    actionType = ActionType.SetConfig;
                                    break;
                                case 8:
                                    actionType = ActionType.ReportFeedback;
                                    break;
                                case 9:
                                    actionType = ActionType.Notification;
                                    break;
                                case 10:
                                    actionType = ActionType.Command;
                                    break;
                                case 11:
                                    actionType = ActionType.MultiConnectionBroadcast;
                                    break;
                                case 12:
                                    actionType = ActionType.MultiConnectionResult;
                                    break;
                                case 13:
                                    actionType = ActionType.ConnectionKick;
                                    break;
                                case 14:
                                    actionType = ActionType.ApnsMessage;
                                    break;
                                case 15:
                                    actionType = ActionType.IOSDeviceTokenWrite;
                                    break;
                                case 16:
                                    actionType = ActionType.SaveInvalidRegId;
                                    break;
                                case 17:
                                    actionType = ActionType.ApnsCertChanged;
                                    break;
                                case 18:
                                    actionType = ActionType.RegisterDevice;
                                    break;
                                case 19:
                                    actionType = ActionType.ExpandTopicInXmq;
                                    break;
                                case 22:
                                    actionType = ActionType.SendMessageNew;
                                    break;
                                case 23:
                                    actionType = ActionType.ExpandTopicInXmqNew;
                                    break;
                                case 24:
                                    actionType = ActionType.DeleteInvalidMessage;
                                    break;
                                case 99:
                                    actionType = ActionType.BadAction;
                                    break;
                                case 100:
                                    actionType = ActionType.Presence;
                                    break;
                                case 101:
                                    actionType = ActionType.FetchOfflineMessage;
                                    break;
                                case 102:
                                    actionType = ActionType.SaveJob;
                                    break;
                                case 103:
                                    actionType = ActionType.Broadcast;
                                    break;
                                case 104:
                                    actionType = ActionType.BatchPresence;
                                    break;
                                case 105:
                                    actionType = ActionType.BatchMessage;
                                    break;
                                case 107:
                                    actionType = ActionType.StatCounter;
                                    break;
                                case 108:
                                    actionType = ActionType.FetchTopicMessage;
                                    break;
                                case 109:
                                    actionType = ActionType.DeleteAliasCache;
                                    break;
                                case 110:
                                    actionType = ActionType.UpdateRegistration;
                                    break;
                                case 112:
                                    actionType = ActionType.BatchMessageNew;
                                    break;
                                case 113:
                                    actionType = ActionType.PublicWelfareMessage;
                                    break;
                                case 114:
                                    actionType = ActionType.RevokeMessage;
                                    break;
                                case 200:
                                    actionType = ActionType.SimulatorJob;
                                    break;
                                // Unlisted values such as 20, 21 or 106 reach this branch; action
                                // becomes null and validate then throws at the end of the stream.
                                default:
                                    actionType = null;
                                    break;
                            }
                            this.action = actionType;
                            break;
                        } else {
                            ApmInsightHelper.skipValue(protocol, type);
                            break;
                        }
                    case (short) 2:
                        if (type == (byte) 2) {
                            this.encryptAction = protocol.readBool();
                            // Marks the flag as received so the end-of-struct check passes;
                            // skipping a mismatched type leaves the bit clear.
                            this.setFields.set(0, true);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(protocol, type);
                            break;
                        }
                    case (short) 3:
                        if (type == (byte) 2) {
                            this.isRequest = protocol.readBool();
                            this.setFields.set(1, true);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(protocol, type);
                            break;
                        }
                    case (short) 4:
                        if (type == (byte) 11) {
                            this.pushAction = protocol.readBinary();
                            break;
                        } else {
                            ApmInsightHelper.skipValue(protocol, type);
                            break;
                        }
                    case (short) 5:
                        if (type == (byte) 11) {
                            this.appid = protocol.readString();
                            break;
                        } else {
                            ApmInsightHelper.skipValue(protocol, type);
                            break;
                        }
                    case (short) 6:
                        if (type == (byte) 11) {
                            this.packageName = protocol.readString();
                            break;
                        } else {
                            ApmInsightHelper.skipValue(protocol, type);
                            break;
                        }
                    case (short) 7:
                        if (type == (byte) 12) {
                            // A fresh Target is created for each occurrence and reads its own
                            // nested fields from the same protocol, so a repeated field 7 replaces
                            // the earlier object.
                            this.target = new Target();
                            this.target.read(protocol);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(protocol, type);
                            break;
                        }
                    case (short) 8:
                        if (type == (byte) 12) {
                            // Same pattern as target: a new PushMetaInfo reads its nested struct,
                            // and leaving it unset keeps metaInfo null, which hasMetaInfo reports
                            // as absent.
                            this.metaInfo = new PushMetaInfo();
                            this.metaInfo.read(protocol);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(protocol, type);
                            break;
                        }
                    // Ids outside 1 to 8 go to ApmInsightHelper.skipValue with the received type,
                    // and the loop then continues with the next field header.
                    default:
                        ApmInsightHelper.skipValue(protocol, type);
                        break;
                }
                // Runs after every field, whether it was read or skipped, pairing with the
                // readFieldBegin at the top of the loop.
                protocol.readFieldEnd();
            }
        }
    }

    /**
     * Serializes in ascending field id order. Because validate runs first, a container without
     * action, pushAction or target throws before any bytes are written.
     */
    @Override
    public final void write(WireProtocol protocol) throws ProtocolException {
        this.validate();
        protocol.writeStructBegin();
        if (this.action != null) {
            protocol.writeFieldBegin(ACTION_DESC);
            protocol.writeI32(this.action.value);
            protocol.writeFieldEnd();
        }
        // Both flags are written unconditionally, so output from write always carries fields 2 and
        // 3 and satisfies read's setFields check.
        protocol.writeFieldBegin(ENCRYPT_ACTION_DESC);
        protocol.writeBool(this.encryptAction);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(IS_REQUEST_DESC);
        protocol.writeBool(this.isRequest);
        protocol.writeFieldEnd();
        if (this.pushAction != null) {
            protocol.writeFieldBegin(PUSH_ACTION_DESC);
            protocol.writeBinary(this.pushAction);
            protocol.writeFieldEnd();
        }
        // Optional field; when appid is null nothing is written and read leaves appid null on the
        // other side.
        if (this.appid != null && this.hasAppid()) {
            protocol.writeFieldBegin(APPID_DESC);
            protocol.writeString(this.appid);
            protocol.writeFieldEnd();
        }
        if (this.packageName != null && this.hasPackageName()) {
            protocol.writeFieldBegin(PACKAGE_NAME_DESC);
            protocol.writeString(this.packageName);
            protocol.writeFieldEnd();
        }
        if (this.target != null) {
            protocol.writeFieldBegin(TARGET_DESC);
            this.target.write(protocol);
            protocol.writeFieldEnd();
        }
        if (this.metaInfo != null && this.hasMetaInfo()) {
            protocol.writeFieldBegin(META_INFO_DESC);
            this.metaInfo.write(protocol);
            protocol.writeFieldEnd();
        }
        // The stop field is what ends read's loop on decoding; the struct end follows it.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Orders field by field in id order. For each field, presence is compared first and values
     * only when both sides have it. Absent sorts before present, since false compares below true.
     */
    @Override
    public final int compareTo(Object param) {
        // Any argument that is not a PushActionContainer makes this cast throw ClassCastException,
        // and null throws NullPointerException.
        PushActionContainer pushActionContainer = (PushActionContainer) param;
        int ret;
        if (!PushActionContainer.class.equals(pushActionContainer.getClass())) {
            return PushActionContainer.class.getName().compareTo(PushActionContainer.class.getName());
        } else {
            // Example: this.action null and the other set gives
            // Boolean.FALSE.compareTo(Boolean.TRUE), a negative result, and the comparison stops
            // here.
            ret = Boolean.valueOf(this.action != null).compareTo(Boolean.valueOf(pushActionContainer.action != null));
            if (ret != 0) {
                return ret;
            } else {
                if (this.action != null) {
                    ret = action.compareTo(pushActionContainer.action);
                    if (ret != 0) {
                        return ret;
                    }
                }
                // Presence for the flags means the setFields bit, not the value. A container built
                // in code has both bits clear, so it sorts before one produced by read, whatever
                // the flag values.
                ret = Boolean.valueOf(this.setFields.get(0)).compareTo(Boolean.valueOf(pushActionContainer.setFields.get(0)));
                if (ret != 0) {
                    return ret;
                } else {
                    if (this.setFields.get(0)) {
                        ret = CompareUtils.compareValues(this.encryptAction, pushActionContainer.encryptAction);
                        if (ret != 0) {
                            return ret;
                        }
                    }
                    ret = Boolean.valueOf(this.setFields.get(1)).compareTo(Boolean.valueOf(pushActionContainer.setFields.get(1)));
                    if (ret != 0) {
                        return ret;
                    } else {
                        if (this.setFields.get(1)) {
                            ret = CompareUtils.compareValues(this.isRequest, pushActionContainer.isRequest);
                            if (ret != 0) {
                                return ret;
                            }
                        }
                        ret = Boolean.valueOf(this.pushAction != null).compareTo(Boolean.valueOf(pushActionContainer.pushAction != null));
                        if (ret != 0) {
                            return ret;
                        } else {
                            if (this.pushAction != null) {
                                // ByteBuffer.compareTo compares the remaining bytes of both
                                // buffers in order, so the buffers' positions affect the result.
                                ret = this.pushAction.compareTo(pushActionContainer.pushAction);
                                if (ret != 0) {
                                    return ret;
                                }
                            }
                            // Presence here means non-null through hasAppid; equal non-null
                            // strings fall through to packageName.
                            ret = Boolean.valueOf(this.hasAppid()).compareTo(Boolean.valueOf(pushActionContainer.hasAppid()));
                            if (ret != 0) {
                                return ret;
                            } else {
                                if (this.hasAppid()) {
                                    ret = this.appid.compareTo(pushActionContainer.appid);
                                    if (ret != 0) {
                                        return ret;
                                    }
                                }
                                ret = Boolean.valueOf(this.hasPackageName()).compareTo(Boolean.valueOf(pushActionContainer.hasPackageName()));
                                if (ret != 0) {
                                    return ret;
                                } else {
                                    if (this.hasPackageName()) {
                                        ret = this.packageName.compareTo(pushActionContainer.packageName);
                                        if (ret != 0) {
                                            return ret;
                                        }
                                    }
                                    ret = Boolean.valueOf(this.target != null).compareTo(Boolean.valueOf(pushActionContainer.target != null));
                                    if (ret != 0) {
                                        return ret;
                                    } else {
                                        if (this.target != null) {
                                            ret = this.target.compareTo(pushActionContainer.target);
                                            if (ret != 0) {
                                                return ret;
                                            }
                                        }
                                        ret = Boolean.valueOf(this.hasMetaInfo()).compareTo(Boolean.valueOf(pushActionContainer.hasMetaInfo()));
                                        if (ret != 0) {
                                            return ret;
                                        } else {
                                            if (this.hasMetaInfo()) {
                                                ret = this.metaInfo.compareTo(pushActionContainer.metaInfo);
                                                if (ret != 0) {
                                                    return ret;
                                                }
                                            }
                                            // Reached only when every field matched in presence
                                            // and, where present, in value.
                                            return 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for every instance. Hash-based collections therefore put all containers in one
     * bucket and rely on equals, which stays consistent with this hash.
     */
    @Override
    public final int hashCode() {
        int ret = 0;
        return ret;
    }

    /**
     * Compares fields in the same order as write. Unlike compareTo, encryptAction and isRequest
     * are compared by value alone, and the setFields bits play no part.
     */
    @Override
    public final boolean equals(Object param) {
        boolean ret = false;
        if (param == null) {
            return ret;
        } else if (param instanceof PushActionContainer) {
            boolean key;
            key = true;
            PushActionContainer pushActionContainer = (PushActionContainer) param;
            boolean key1;
            boolean key2;
            key1 = this.action != null ? true : false;
            key2 = pushActionContainer.action != null ? true : false;
            // Passes when both actions are null, or when both are set and equal; one null and one
            // set returns false.
            if (!(!key1 && !key2 || key1 && key2 && this.action.equals(pushActionContainer.action))) {
                return false;
            } else if (this.encryptAction != pushActionContainer.encryptAction) {
                return false;
            } else if (this.isRequest != pushActionContainer.isRequest) {
                return false;
            } else {
                key1 = this.pushAction != null ? true : false;
                key2 = pushActionContainer.pushAction != null ? true : false;
                if (!(!key1 && !key2 || key1 && key2 && this.pushAction.equals(pushActionContainer.pushAction))) {
                    return false;
                } else {
                    key1 = this.hasAppid();
                    key2 = pushActionContainer.hasAppid();
                    // For optional fields: if either side has appid, both must have it and the
                    // strings must be equal.
                    if ((key1 || key2) && !(key1 && key2 && this.appid.equals(pushActionContainer.appid))) {
                        return false;
                    } else {
                        key1 = this.hasPackageName();
                        key2 = pushActionContainer.hasPackageName();
                        if ((key1 || key2) && !(key1 && key2 && this.packageName.equals(pushActionContainer.packageName))) {
                            return false;
                        } else {
                            key1 = this.target != null ? true : false;
                            key2 = pushActionContainer.target != null ? true : false;
                            // Targets are matched with Target.isSameAs, and metaInfo below with
                            // PushMetaInfo.fieldsEqual, not with their equals methods.
                            if (!(!key1 && !key2 || key1 && key2 && this.target.isSameAs(pushActionContainer.target))) {
                                return false;
                            } else {
                                key1 = this.hasMetaInfo();
                                key2 = pushActionContainer.hasMetaInfo();
                                if ((key1 || key2) && !(key1 && key2 && this.metaInfo.fieldsEqual(pushActionContainer.metaInfo))) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            return key;
        } else {
            return ret;
        }
    }

    /**
     * Always lists action, both flags and target; appid, packageName and metaInfo appear only when
     * non-null, and pushAction is never printed. The validation messages in validate and read
     * embed this string.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionContainer(");
        sb.append("action:");
        if (this.action == null) {
            sb.append("null");
        } else {
            sb.append(this.action);
        }
        sb.append(", ").append("encryptAction:").append(this.encryptAction);
        sb.append(", ").append("isRequest:").append(this.isRequest);
        if (this.hasAppid()) {
            sb.append(", ").append("appid:");
            if (this.appid == null) {
                sb.append("null");
            } else {
                sb.append(this.appid);
            }
        }
        if (this.hasPackageName()) {
            sb.append(", ").append("packageName:");
            if (this.packageName == null) {
                sb.append("null");
            } else {
                sb.append(this.packageName);
            }
        }
        sb.append(", ").append("target:");
        if (this.target == null) {
            sb.append("null");
        } else {
            sb.append(this.target);
        }
        if (this.hasMetaInfo()) {
            sb.append(", ").append("metaInfo:");
            if (this.metaInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.metaInfo);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public final PushMetaInfo getMetaInfo() {
        return this.metaInfo;
    }

    /**
     * Presence test shared by write, compareTo, equals and toString for the optional appid field.
     */
    public final boolean hasAppid() {
        return this.appid != null;
    }

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    public final boolean hasMetaInfo() {
        return this.metaInfo != null;
    }
}
