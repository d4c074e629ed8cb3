/*
 * Holds a target record (a channel id, a required user id, and an optional server, resource,
 * preview flag and token) and serializes it field by field through a TProtocol. read walks tagged
 * fields until a stop marker. It keeps each value whose wire type matches, skips the rest, and
 * then insists that channelId appeared and that userId is non-null. write checks userId first,
 * then emits channelId and each present optional field in id order. String fields count as present
 * when non-null, the two primitives through fieldsSet bits, and isSameAs, compareTo, write and
 * toString all share these presence rules.
 */
package push.stats;

import util.ProtocolUtils;

import java.io.Serializable;
import java.util.BitSet;

import protocol.TProtocol;

import meta.TStruct;

public final class Target implements SerializableStruct, Serializable, Cloneable {
    static {
        new TStruct("Target");
    }

    /**
     * Each descriptor pairs a wire type code with a field id, and write emits it as the field
     * header. The codes match the types read checks for: 10 for the long, 11 for strings and 2 for
     * the boolean.
     */
    public static final TField CHANNEL_ID_FIELD_DESC = new TField((byte) 10, (short) 1);
    public static final TField USER_ID_FIELD_DESC = new TField((byte) 11, (short) 2);
    public static final TField SERVER_FIELD_DESC = new TField((byte) 11, (short) 3);
    public static final TField RESOURCE_FIELD_DESC = new TField((byte) 11, (short) 4);
    public static final TField IS_PREVIEW_FIELD_DESC = new TField((byte) 2, (short) 5);
    public static final TField TOKEN_FIELD_DESC = new TField((byte) 11, (short) 7);

    /**
     * Bit 0 records that channelId came from serialized data and bit 1 that isPreview is set. Both
     * start clear, so the defaults below do not count as set.
     */
    public final BitSet fieldsSet = new BitSet(2);
    /**
     * Called at the end of read and at the start of write, so an object without a userId can be
     * neither decoded nor encoded.
     */
    public final void validate() throws ValidationException {
        if (this.userId == null) {
            throw new ValidationException("Required field 'userId' was not present! Struct: ".concat(toString()));
        }
    }

    /**
     * server and resource start non-null, so hasServer and hasResource are true and write emits
     * them even if they were never assigned, until they are set to null.
     */
    public long channelId = 5L;
    public String server = "xiaomi.com";
    public String resource = "";
    public boolean isPreview = false;
    public String token;
    public String userId;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Target) {
            return isSameAs((Target) obj);
        }
        return false;
    }

    /**
     * Each optional field passes when neither side has it and fails when only one side has it or
     * both have different values. For example, server null on one side and non-null on the other
     * returns false. channelId is compared by value alone, ignoring its fieldsSet bit.
     */
    public final boolean isSameAs(Target target) {
        if (target == null || this.channelId != target.channelId) {
            return false;
        }
        boolean z = this.userId != null;
        boolean z2 = target.userId != null;
        if ((z || z2) && (!z || !z2 || !this.userId.equals(target.userId))) {
            return false;
        }
        boolean hasServer = hasServer();
        boolean hasServer2 = target.hasServer();
        if ((hasServer || hasServer2) && (!hasServer || !hasServer2 || !this.server.equals(target.server))) {
            return false;
        }
        boolean hasResource = hasResource();
        boolean hasResource2 = target.hasResource();
        if ((hasResource || hasResource2) && (!hasResource || !hasResource2 || !this.resource.equals(target.resource))) {
            return false;
        }
        boolean isPreviewSet = isPreviewSet();
        boolean isPreviewSet2 = target.isPreviewSet();
        if ((isPreviewSet || isPreviewSet2) && (!isPreviewSet || !isPreviewSet2 || this.isPreview != target.isPreview)) {
            return false;
        }
        boolean hasToken = hasToken();
        boolean hasToken2 = target.hasToken();
        if (hasToken || hasToken2) {
            if (!hasToken || !hasToken2 || !this.token.equals(target.token)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final void read(TProtocol tProtocol) throws IProtocolException {
        tProtocol.readStructBegin();
        // Loops over field headers until one has type 0, the stop marker. A known id arriving with
        // an unexpected type is skipped rather than failing, so that field keeps its current
        // value.
        while (true) {
            TField readFieldBegin = tProtocol.readFieldBegin();
            byte b = readFieldBegin.type;
            if (b != 0) {
                switch (readFieldBegin.id) {
                    case 1:
                        if (b == 10) {
                            this.channelId = tProtocol.readI64();
                            // Only channelId and isPreview set bits; the string fields show
                            // presence by being non-null.
                            this.fieldsSet.set(0, true);
                            break;
                        } else {
                            ProtocolUtils.skipValue(tProtocol, b);
                            break;
                        }
                    case 2:
                        if (b == 11) {
                            this.userId = tProtocol.readString();
                            break;
                        } else {
                            ProtocolUtils.skipValue(tProtocol, b);
                            break;
                        }
                    case 3:
                        if (b == 11) {
                            this.server = tProtocol.readString();
                            break;
                        } else {
                            ProtocolUtils.skipValue(tProtocol, b);
                            break;
                        }
                    case 4:
                        if (b == 11) {
                            this.resource = tProtocol.readString();
                            break;
                        } else {
                            ProtocolUtils.skipValue(tProtocol, b);
                            break;
                        }
                    case 5:
                        if (b == 2) {
                            this.isPreview = tProtocol.readBool();
                            this.fieldsSet.set(1, true);
                            break;
                        } else {
                            ProtocolUtils.skipValue(tProtocol, b);
                            break;
                        }
                    // Id 6 and any unknown id are skipped, so data carrying extra fields still
                    // decodes.
                    case 6:
                    default:
                        ProtocolUtils.skipValue(tProtocol, b);
                        break;
                    case 7:
                        if (b == 11) {
                            this.token = tProtocol.readString();
                            break;
                        } else {
                            ProtocolUtils.skipValue(tProtocol, b);
                            break;
                        }
                }
                tProtocol.readFieldEnd();
            } else {
                tProtocol.readStructEnd();
                // channelId must have appeared in the data even though the field has a default;
                // after that, validate still rejects a missing userId.
                if (this.fieldsSet.get(0)) {
                    validate();
                    return;
                }
                throw new ValidationException("Required field 'channelId' was not found in serialized data! Struct: ".concat(toString()));
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        int channelIdCompare;
        int compareTo;
        // The cast throws ClassCastException for an argument that is not a Target. Fields are
        // taken in id order. For each, an absent value sorts before a present one (Boolean false
        // before true), and the values are compared only when both are present. For example, an
        // object whose channelId came from read sorts after a freshly built one, whatever the ids.
        Target target = (Target) obj;
        if (!getClass().equals(target.getClass())) {
            return getClass().getName().compareTo(target.getClass().getName());
        }
        int compareTo2 = Boolean.valueOf(this.fieldsSet.get(0)).compareTo(Boolean.valueOf(target.fieldsSet.get(0)));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (this.fieldsSet.get(0) && (channelIdCompare = CompareUtils.compareLongs(this.channelId, target.channelId)) != 0) {
            return channelIdCompare;
        }
        // userId and the other strings use String.compareTo, so their order is lexicographic by
        // UTF-16 code unit.
        int compareTo3 = Boolean.valueOf(this.userId != null).compareTo(Boolean.valueOf(target.userId != null));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (this.userId != null && (compareTo = this.userId.compareTo(target.userId)) != 0) {
            return compareTo;
        }
        int compareTo4 = Boolean.valueOf(hasServer()).compareTo(Boolean.valueOf(target.hasServer()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (hasServer() && (compareTo4 = this.server.compareTo(target.server)) != 0) {
            return compareTo4;
        }
        int compareTo5 = Boolean.valueOf(hasResource()).compareTo(Boolean.valueOf(target.hasResource()));
        if (compareTo5 != 0) {
            return compareTo5;
        }
        if (hasResource() && (compareTo5 = this.resource.compareTo(target.resource)) != 0) {
            return compareTo5;
        }
        int compareTo6 = Boolean.valueOf(isPreviewSet()).compareTo(Boolean.valueOf(target.isPreviewSet()));
        if (compareTo6 != 0) {
            return compareTo6;
        }
        if (isPreviewSet() && (compareTo6 = CompareUtils.compareBooleans(this.isPreview, target.isPreview)) != 0) {
            return compareTo6;
        }
        int compareTo7 = Boolean.valueOf(hasToken()).compareTo(Boolean.valueOf(target.hasToken()));
        if (compareTo7 != 0) {
            return compareTo7;
        }
        if (hasToken() && (compareTo7 = this.token.compareTo(target.token)) != 0) {
            return compareTo7;
        }
        return 0;
    }

    public final boolean hasServer() {
        return this.server != null;
    }

    public final boolean hasResource() {
        return this.resource != null;
    }

    /**
     * Unlike the string fields, presence here comes from bit 1, so assigning isPreview directly
     * does not make it count as set.
     */
    public final boolean isPreviewSet() {
        return this.fieldsSet.get(1);
    }

    public final boolean hasToken() {
        return this.token != null;
    }

    @Override
    public final void write(TProtocol tProtocol) throws IProtocolException {
        // validate runs before anything is written, so a missing userId fails without emitting a
        // partial struct.
        validate();
        tProtocol.writeStructBegin();
        // channelId is written whether or not bit 0 is set, so every written struct carries it and
        // passes the check read makes.
        tProtocol.writeFieldBegin(CHANNEL_ID_FIELD_DESC);
        tProtocol.writeI64(this.channelId);
        tProtocol.writeFieldEnd();
        if (this.userId != null) {
            tProtocol.writeFieldBegin(USER_ID_FIELD_DESC);
            tProtocol.writeString(this.userId);
            tProtocol.writeFieldEnd();
        }
        if (this.server != null && hasServer()) {
            tProtocol.writeFieldBegin(SERVER_FIELD_DESC);
            tProtocol.writeString(this.server);
            tProtocol.writeFieldEnd();
        }
        if (this.resource != null && hasResource()) {
            tProtocol.writeFieldBegin(RESOURCE_FIELD_DESC);
            tProtocol.writeString(this.resource);
            tProtocol.writeFieldEnd();
        }
        // isPreview is written only when bit 1 is set. A value never marked set is left out, and a
        // reader then keeps its default of false.
        if (isPreviewSet()) {
            tProtocol.writeFieldBegin(IS_PREVIEW_FIELD_DESC);
            tProtocol.writeBool(this.isPreview);
            tProtocol.writeFieldEnd();
        }
        if (this.token != null && hasToken()) {
            tProtocol.writeFieldBegin(TOKEN_FIELD_DESC);
            tProtocol.writeString(this.token);
            tProtocol.writeFieldEnd();
        }
        // This stop marker is what ends the read loop on the receiving side.
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Target(");
        sb.append("channelId:");
        sb.append(this.channelId);
        sb.append(", ");
        sb.append("userId:");
        String str = this.userId;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        if (hasServer()) {
            sb.append(", ");
            sb.append("server:");
            String str2 = this.server;
            if (str2 == null) {
                sb.append("null");
            } else {
                sb.append(str2);
            }
        }
        if (hasResource()) {
            sb.append(", ");
            sb.append("resource:");
            String str3 = this.resource;
            if (str3 == null) {
                sb.append("null");
            } else {
                sb.append(str3);
            }
        }
        if (isPreviewSet()) {
            sb.append(", ");
            sb.append("isPreview:");
            sb.append(this.isPreview);
        }
        if (hasToken()) {
            sb.append(", ");
            sb.append("token:");
            String str4 = this.token;
            if (str4 == null) {
                sb.append("null");
            } else {
                sb.append(str4);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
