/*
 * Holds one notification message as a set of optional fields plus a required id and requireAck,
 * and converts it to and from a stream of tagged fields through a TProtocol. read walks the tagged
 * fields until a type-0 field, stores the ids it knows and skips the rest, then demands that
 * requireAck and id are present. write validates first and then emits the fields in ascending id
 * order, leaving out null ones. Reference fields count as present when they are non-null. The
 * primitive createdTs and alreadyLogClickInXmq count as present only when their setFields bit is
 * on, and only read sets those bits, so write, toString, equals and compareTo ignore either value
 * when it is assigned directly.
 */
package push.stats;

import apm.insight.util.ProtocolUtils;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import protocol.TProtocol;

import app.crash2.CrashReporter;

/**
 * All fields are public and mutable, and no method takes a lock, so callers must coordinate any
 * sharing of an instance between threads.
 */
public final class XmPushActionNotification implements SerializableStruct, Serializable, Cloneable {

    // bit 0: requireAck, bit 1: createdTs, bit 2: alreadyLogClickInXmq
    public final BitSet setFields = new BitSet(3);

    static {
        // the instance is not kept
        new CrashReporter("XmPushActionNotification");
    }

    /**
     * Each descriptor pairs the wire type code that write emits with the field id that read
     * switches on. The type code must match the one read checks for that id; if it does not, a
     * field this class writes is skipped when read back instead of being stored.
     */
    public static final TField debugFieldDesc = new TField((byte) 11, (short) 1);
    public static final TField targetFieldDesc = new TField((byte) 12, (short) 2);
    public static final TField idFieldDesc = new TField((byte) 11, (short) 3);
    public static final TField appIdFieldDesc = new TField((byte) 11, (short) 4);
    public static final TField typeFieldDesc = new TField((byte) 11, (short) 5);
    public static final TField requireAckFieldDesc = new TField((byte) 2, (short) 6);
    public static final TField payloadFieldDesc = new TField((byte) 11, (short) 7);
    public static final TField extraFieldDesc = new TField((byte) 13, (short) 8);
    public static final TField packageNameFieldDesc = new TField((byte) 11, (short) 9);
    public static final TField categoryFieldDesc = new TField((byte) 11, (short) 10);
    /**
     * No descriptor and no read case exist for id 11, so a field tagged 11 falls to read's default
     * branch and is skipped.
     */
    public static final TField regIdFieldDesc = new TField((byte) 11, (short) 12);
    public static final TField aliasNameFieldDesc = new TField((byte) 11, (short) 13);
    public static final TField binaryExtraFieldDesc = new TField((byte) 11, (short) 14);
    public static final TField createdTsFieldDesc = new TField((byte) 10, (short) 15);
    public static final TField alreadyLogClickInXmqFieldDesc = new TField((byte) 2, (short) 20);
    public String debug;
    public Target target;

    public String id;
    public String appId;
    public String type;
    /**
     * Defaults to true even though the no-argument constructor leaves bit 0 clear; write emits it
     * in either case.
     */
    public boolean requireAck = true;
    public String payload;
    /**
     * Stays null until putToExtra or read creates it. Null and empty differ on the wire: write
     * skips a null map but emits an empty one with a zero-size header.
     */
    public Map<String, String> extra;
    public String packageName;
    public String category;
    public String regId;
    public String aliasName;
    /**
     * write passes the buffer to writeBinary as it is. equals and compareTo look only at the bytes
     * between position and limit, so buffers with different capacities or offsets can still match.
     */
    public ByteBuffer binaryExtra;
    /**
     * Counts as present only while bit 1 is on. Assigning it directly leaves the bit clear, so
     * write, toString, equals and compareTo all skip the value.
     */
    public long createdTs;
    /**
     * Counts as present only while bit 2 is on, which only read sets; a directly assigned true is
     * neither written nor compared.
     */
    public boolean alreadyLogClickInXmq = false;

    /**
     * Leaves every reference null, requireAck true and all three setFields bits clear, so id must
     * be assigned before validate or write succeeds.
     */
    public XmPushActionNotification() {
    }

    /**
     * Turns on bit 0 along with the value. With a non-null id, the result already passes validate
     * and write.
     */
    public XmPushActionNotification(String id, boolean requireAck) {
        this();
        this.id = id;
        this.requireAck = requireAck;
        setFields.set(0, true);
    }

    /**
     * Returns the live map or null, so edits made through it change what write later emits.
     */
    public final Map<String, String> getExtra() {
        return extra;
    }

    /**
     * Creates the map on first use. A repeated key replaces the earlier value rather than adding a
     * second entry.
     */
    public final void putToExtra(String key, String val) {
        if (this.extra == null) {
            this.extra = new HashMap<String, String>();
        }
        this.extra.put(key, val);
    }

    /**
     * Returns null when binaryExtra is unset. Otherwise it first stores the result of
     * TypeUtils.copyByteBuffer back into the field and then returns that buffer's backing array,
     * so the field holds the new result after the call.
     */
    public final byte[] binaryExtraArray() {
        if (binaryExtra == null) {
            return null;
        }
        binaryExtra = TypeUtils.copyByteBuffer(binaryExtra);
        return binaryExtra.array();
    }

    /**
     * This and the other reference-field has methods test only for null; those fields have no set
     * bit.
     */
    public final boolean hasDebug() {
        return this.debug != null;
    }

    public final boolean hasTarget() {
        return this.target != null;
    }

    public final boolean hasAppId() {
        return this.appId != null;
    }

    public final boolean hasType() {
        return this.type != null;
    }

    /**
     * Turns bit 0 on; no shown method ever clears it.
     */
    public final void setRequireAck(boolean val) {
        this.requireAck = val;
        setFields.set(0, true);
    }

    public final boolean hasPayload() {
        return this.payload != null;
    }

    public final boolean hasExtra() {
        return this.extra != null;
    }

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    public final boolean hasCategory() {
        return this.category != null;
    }

    public final boolean hasAliasName() {
        return this.aliasName != null;
    }

    public final boolean hasRegId() {
        return this.regId != null;
    }

    public final boolean hasBinaryExtra() {
        return this.binaryExtra != null;
    }

    /**
     * Reports bit 1, not the value itself. A createdTs of 0 read from the stream counts as
     * present, while a nonzero value assigned directly does not.
     */
    public final boolean hasCreatedTs() {
        return setFields.get(1);
    }

    /**
     * Returns bit 2, meaning the field arrived through read, not the field's value; a false read
     * from the stream still makes this return true.
     */
    public final boolean isAlreadyLogClickInXmq() {
        return setFields.get(2);
    }

    /**
     * Checks only id. requireAck is a primitive and cannot be null, so read checks for it through
     * bit 0 instead. toString prints a missing id as "id:null", so the message can be built even
     * in the failing case.
     */
    public final void validate() throws ValidationException {
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        }
    }

    /**
     * Fields may arrive in any order and may repeat; a later occurrence of an id overwrites the
     * earlier value. Nothing is reset before the loop, so fields absent from the stream keep the
     * values and set bits the instance already had.
     */
    @Override
    public final void read(TProtocol iprot) throws ProtocolException2 {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // A field of type 0 ends the struct; its id is never looked at.
            if (field.type == 0) {
                break;
            }
            // Each case stores the value only when the wire type matches the type declared for
            // that id. On a mismatch the value is skipped, which keeps the stream aligned for the
            // next field.
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        this.debug = iprot.readString();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 2:
                    if (field.type == 12) {
                        // A fresh Target is built for every occurrence, so a repeated id 2
                        // replaces the earlier target rather than merging into it.
                        this.target = new Target();
                        this.target.read(iprot);
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 3:
                    if (field.type == 11) {
                        this.id = iprot.readString();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 4:
                    if (field.type == 11) {
                        this.appId = iprot.readString();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 5:
                    if (field.type == 11) {
                        this.type = iprot.readString();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 6:
                    if (field.type == 2) {
                        this.requireAck = iprot.readBool();
                        // Bit 0 is set only when id 6 carries the expected type. A mismatched type
                        // leaves the bit as it was, which can make the check after the loop throw.
                        setFields.set(0, true);
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 7:
                    if (field.type == 11) {
                        this.payload = iprot.readString();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 8:
                    if (field.type == 13) {
                        MapHeader mapHeader = iprot.readMapBegin();
                        // Capacity is twice the announced entry count, so 3 entries give 6. A
                        // count of zero still yields a non-null empty map, so hasExtra becomes
                        // true. The header's key and value type codes are not checked; both are
                        // read as strings, and a duplicate key keeps the last value.
                        this.extra = new HashMap<String, String>(2 * mapHeader.size);
                        for (int i = 0; i < mapHeader.size; ++i) {
                            String key;
                            String value;
                            key = iprot.readString();
                            value = iprot.readString();
                            this.extra.put(key, value);
                        }
                        iprot.readMapEnd();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 9:
                    if (field.type == 11) {
                        this.packageName = iprot.readString();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 10:
                    if (field.type == 11) {
                        this.category = iprot.readString();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 12:
                    if (field.type == 11) {
                        this.regId = iprot.readString();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 13:
                    if (field.type == 11) {
                        this.aliasName = iprot.readString();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 14:
                    if (field.type == 11) {
                        // The buffer from readBinary is stored as it is, with its position and
                        // limit.
                        this.binaryExtra = iprot.readBinary();
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 15:
                    if (field.type == 10) {
                        this.createdTs = iprot.readI64();
                        // Bit 1 marks createdTs as present even when the value read is 0.
                        setFields.set(1, true);
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                case 20:
                    if (field.type == 2) {
                        this.alreadyLogClickInXmq = iprot.readBool();
                        setFields.set(2, true);
                        break;
                    } else
                        ProtocolUtils.skipValue(iprot, field.type);
                    break;
                default:
                    // Unrecognised ids, including 11 and every id above 20, are skipped, so data
                    // with extra fields still reads.
                    ProtocolUtils.skipValue(iprot, field.type);
            }
            // Called after every field, whether it was stored or skipped, so each readFieldBegin
            // has a matching end.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // Bit 0 may already be on from a constructor or setRequireAck. In that case, data lacking
        // id 6 does not throw here and requireAck keeps its earlier value.
        if (!setFields.get(0)) {
            throw new ValidationException("Required field 'requireAck' was not found in serialized data! Struct: " + toString());
        }
        // Runs last, so a missing id is reported only after the whole struct has been consumed
        // from the stream.
        validate();
    }

    @Override
    public final void write(TProtocol oprot) throws ProtocolException2 {
        // Runs before writeStructBegin, so a missing id throws before anything reaches oprot.
        validate();

        oprot.writeStructBegin();
        if (this.debug != null) {
            if (hasDebug()) {
                oprot.writeFieldBegin(debugFieldDesc);
                oprot.writeString(this.debug);
                oprot.writeFieldEnd();
            }
        }
        if (this.target != null) {
            if (hasTarget()) {
                oprot.writeFieldBegin(targetFieldDesc);
                this.target.write(oprot);
                oprot.writeFieldEnd();
            }
        }
        if (this.id != null) {
            oprot.writeFieldBegin(idFieldDesc);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }
        if (this.appId != null) {
            if (hasAppId()) {
                oprot.writeFieldBegin(appIdFieldDesc);
                oprot.writeString(this.appId);
                oprot.writeFieldEnd();
            }
        }
        if (this.type != null) {
            if (hasType()) {
                oprot.writeFieldBegin(typeFieldDesc);
                oprot.writeString(this.type);
                oprot.writeFieldEnd();
            }
        }
        // Written unconditionally, whatever bit 0 holds, so output from here always satisfies the
        // requireAck check in read.
        oprot.writeFieldBegin(requireAckFieldDesc);
        oprot.writeBool(this.requireAck);
        oprot.writeFieldEnd();
        if (this.payload != null) {
            if (hasPayload()) {
                oprot.writeFieldBegin(payloadFieldDesc);
                oprot.writeString(this.payload);
                oprot.writeFieldEnd();
            }
        }
        if (this.extra != null) {
            if (hasExtra()) {
                oprot.writeFieldBegin(extraFieldDesc);
                // Both key and value are declared with type code 11, the code read expects for map
                // entries. Entries go out in HashMap iteration order, which is not defined.
                oprot.writeMapBegin(new MapHeader((byte) 11, (byte) 11, this.extra.size()));
                for (Map.Entry<String, String> entry : this.extra.entrySet()) {
                    oprot.writeString(entry.getKey());
                    oprot.writeString(entry.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
        }
        if (this.packageName != null) {
            if (hasPackageName()) {
                oprot.writeFieldBegin(packageNameFieldDesc);
                oprot.writeString(this.packageName);
                oprot.writeFieldEnd();
            }
        }
        if (this.category != null) {
            if (hasCategory()) {
                oprot.writeFieldBegin(categoryFieldDesc);
                oprot.writeString(this.category);
                oprot.writeFieldEnd();
            }
        }
        if (this.regId != null) {
            if (hasRegId()) {
                oprot.writeFieldBegin(regIdFieldDesc);
                oprot.writeString(this.regId);
                oprot.writeFieldEnd();
            }
        }
        if (this.aliasName != null) {
            if (hasAliasName()) {
                oprot.writeFieldBegin(aliasNameFieldDesc);
                oprot.writeString(this.aliasName);
                oprot.writeFieldEnd();
            }
        }
        if (this.binaryExtra != null) {
            if (hasBinaryExtra()) {
                oprot.writeFieldBegin(binaryExtraFieldDesc);
                oprot.writeBinary(this.binaryExtra);
                oprot.writeFieldEnd();
            }
        }
        // Only bit 1 decides this, so a createdTs assigned without going through read is never
        // written.
        if (hasCreatedTs()) {
            oprot.writeFieldBegin(createdTsFieldDesc);
            oprot.writeI64(this.createdTs);
            oprot.writeFieldEnd();
        }
        // Controlled by bit 2, not by the value, so a read false is written back as false.
        if (isAlreadyLogClickInXmq()) {
            oprot.writeFieldBegin(alreadyLogClickInXmqFieldDesc);
            oprot.writeBool(this.alreadyLogClickInXmq);
            oprot.writeFieldEnd();
        }
        // Closes the field list; read's loop stops when readFieldBegin returns a type-0 field.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * id and requireAck are always printed, even when id is null or bit 0 is clear. The other
     * fields are printed only when their presence check passes. For an instance holding only id
     * "a", the result is "XmPushActionNotification(id:a, requireAck:true)".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionNotification(");
        // Tracks whether a separator is needed before the next field; from id onward it is always
        // false, so every later field gets ", ".
        boolean first = true;

        if (hasDebug()) {
            sb.append("debug:");
            if (this.debug == null) {
                sb.append("null");
            } else {
                sb.append(this.debug);
            }
            first = false;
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
        if (!first) {
            sb.append(", ");
        }
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        first = false;
        if (hasAppId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            first = false;
        }
        if (hasType()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("type:");
            if (this.type == null) {
                sb.append("null");
            } else {
                sb.append(this.type);
            }
            first = false;
        }
        if (!first) {
            sb.append(", ");
        }
        sb.append("requireAck:");
        sb.append(this.requireAck);
        first = false;
        if (hasPayload()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("payload:");
            if (this.payload == null) {
                sb.append("null");
            } else {
                sb.append(this.payload);
            }
            first = false;
        }
        if (hasExtra()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("extra:");
            if (this.extra == null) {
                sb.append("null");
            } else {
                sb.append(this.extra);
            }
            first = false;
        }
        if (hasPackageName()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("packageName:");
            if (this.packageName == null) {
                sb.append("null");
            } else {
                sb.append(this.packageName);
            }
            first = false;
        }
        if (hasCategory()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("category:");
            if (this.category == null) {
                sb.append("null");
            } else {
                sb.append(this.category);
            }
            first = false;
        }
        if (hasRegId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("regId:");
            if (this.regId == null) {
                sb.append("null");
            } else {
                sb.append(this.regId);
            }
            first = false;
        }
        if (hasAliasName()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("aliasName:");
            if (this.aliasName == null) {
                sb.append("null");
            } else {
                sb.append(this.aliasName);
            }
            first = false;
        }
        if (hasBinaryExtra()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("binaryExtra:");
            if (this.binaryExtra == null) {
                sb.append("null");
            } else {
                // This reads the backing array directly, so the dump starts at arrayOffset plus
                // the buffer's position. ByteBuffer.array() throws for a buffer without
                // an accessible array, such as a direct or read-only one.
                byte[] buf = this.binaryExtra.array();
                int arrayOffset = this.binaryExtra.arrayOffset() + this.binaryExtra.position();
                int offset = arrayOffset;
                int limit = this.binaryExtra.arrayOffset() + this.binaryExtra.limit();
                // at most 128 bytes are printed
                if (limit - arrayOffset > 128) {
                    limit = arrayOffset + 128;
                }
                while (offset < limit) {
                    // Puts a space before every byte except the first, giving output such as "0A
                    // FF 10".
                    if (offset > arrayOffset) {
                        sb.append(" ");
                    }
                    // Masking with 0xFF makes the byte unsigned, and OR-ing 0x100 forces three hex
                    // digits so that substring(1) keeps exactly two. For example, byte 0x0A
                    // becomes 0x10A, then "10A", then "0A"; byte -1 becomes 0x1FF, then "1FF",
                    // then "FF".
                    sb.append(Integer.toHexString(buf[offset] & 0xFF | 0x100).toUpperCase().substring(1));
                    ++offset;
                }
                // Appends "..." only when the cap moved limit, so a buffer with 200 remaining
                // bytes prints 128 pairs followed by "...".
                if (limit != this.binaryExtra.arrayOffset() + this.binaryExtra.limit()) {
                    sb.append("...");
                }
            }
            first = false;
        }
        if (hasCreatedTs()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("createdTs:");
            sb.append(this.createdTs);
            first = false;
        }
        // Printed only when bit 2 is on, so a directly assigned value never shows.
        if (isAlreadyLogClickInXmq()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("alreadyLogClickInXmq:");
            sb.append(this.alreadyLogClickInXmq);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Compares the fields in id order and returns false at the first difference; a field present
     * on one side and absent on the other counts as a difference. requireAck is compared by value
     * regardless of bit 0. createdTs and alreadyLogClickInXmq are compared only when a bit is on,
     * so two instances that differ only in an unset createdTs are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null)
            return false;

        if (!(other instanceof XmPushActionNotification))
            return false;
        XmPushActionNotification that = (XmPushActionNotification) other;
        boolean this_present_debug = true && this.hasDebug();
        boolean that_present_debug = true && that.hasDebug();
        if (this_present_debug || that_present_debug) {
            if (!(this_present_debug && that_present_debug))
                return false;
            if (!this.debug.equals(that.debug))
                return false;
        }
        boolean this_present_target = true && this.hasTarget();
        boolean that_present_target = true && that.hasTarget();
        if (this_present_target || that_present_target) {
            if (!(this_present_target && that_present_target))
                return false;
            // Target equality is decided by its isSameAs, not by equals.
            if (!this.target.isSameAs(that.target))
                return false;
        }
        boolean this_present_id = true && (this.id != null);
        boolean that_present_id = true && (that.id != null);
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (!this.id.equals(that.id))
                return false;
        }
        boolean this_present_appId = true && this.hasAppId();
        boolean that_present_appId = true && that.hasAppId();
        if (this_present_appId || that_present_appId) {
            if (!(this_present_appId && that_present_appId))
                return false;
            if (!this.appId.equals(that.appId))
                return false;
        }
        boolean this_present_type = true && this.hasType();
        boolean that_present_type = true && that.hasType();
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type))
                return false;
            if (!this.type.equals(that.type))
                return false;
        }
        // Compared by value alone, without looking at bit 0.
        if (this.requireAck != that.requireAck)
            return false;
        boolean this_present_payload = true && this.hasPayload();
        boolean that_present_payload = true && that.hasPayload();
        if (this_present_payload || that_present_payload) {
            if (!(this_present_payload && that_present_payload))
                return false;
            if (!this.payload.equals(that.payload))
                return false;
        }
        boolean this_present_extra = true && this.hasExtra();
        boolean that_present_extra = true && that.hasExtra();
        if (this_present_extra || that_present_extra) {
            if (!(this_present_extra && that_present_extra))
                return false;
            // Map equality ignores iteration order, so maps with the same entries match however
            // they were built.
            if (!this.extra.equals(that.extra))
                return false;
        }
        boolean this_present_packageName = true && this.hasPackageName();
        boolean that_present_packageName = true && that.hasPackageName();
        if (this_present_packageName || that_present_packageName) {
            if (!(this_present_packageName && that_present_packageName))
                return false;
            if (!this.packageName.equals(that.packageName))
                return false;
        }
        boolean this_present_category = true && this.hasCategory();
        boolean that_present_category = true && that.hasCategory();
        if (this_present_category || that_present_category) {
            if (!(this_present_category && that_present_category))
                return false;
            if (!this.category.equals(that.category))
                return false;
        }
        boolean this_present_regId = true && this.hasRegId();
        boolean that_present_regId = true && that.hasRegId();
        if (this_present_regId || that_present_regId) {
            if (!(this_present_regId && that_present_regId))
                return false;
            if (!this.regId.equals(that.regId))
                return false;
        }
        boolean this_present_aliasName = true && this.hasAliasName();
        boolean that_present_aliasName = true && that.hasAliasName();
        if (this_present_aliasName || that_present_aliasName) {
            if (!(this_present_aliasName && that_present_aliasName))
                return false;
            if (!this.aliasName.equals(that.aliasName))
                return false;
        }
        boolean this_present_binaryExtra = true && this.hasBinaryExtra();
        boolean that_present_binaryExtra = true && that.hasBinaryExtra();
        if (this_present_binaryExtra || that_present_binaryExtra) {
            if (!(this_present_binaryExtra && that_present_binaryExtra))
                return false;
            // ByteBuffer.equals compares only the remaining bytes, so two buffers with the same
            // bytes between position and limit match.
            if (!this.binaryExtra.equals(that.binaryExtra))
                return false;
        }
        boolean this_present_createdTs = true && this.hasCreatedTs();
        boolean that_present_createdTs = true && that.hasCreatedTs();
        if (this_present_createdTs || that_present_createdTs) {
            if (!(this_present_createdTs && that_present_createdTs))
                return false;
            if (this.createdTs != that.createdTs)
                return false;
        }
        boolean this_present_alreadyLogClickInXmq = true && this.isAlreadyLogClickInXmq();
        boolean that_present_alreadyLogClickInXmq = true && that.isAlreadyLogClickInXmq();
        if (this_present_alreadyLogClickInXmq || that_present_alreadyLogClickInXmq) {
            if (!(this_present_alreadyLogClickInXmq && that_present_alreadyLogClickInXmq))
                return false;
            if (this.alreadyLogClickInXmq != that.alreadyLogClickInXmq)
                return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance, which keeps equal instances hashing equal whatever fields they
     * hold.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * Orders the instances field by field in id order: first by presence, then by value when both
     * sides have the field. An absent field sorts before a present one because Boolean false
     * compares below true. An argument of another type makes the cast throw ClassCastException
     * before the class comparison runs. Strings compare lexicographically by char value.
     */
    @Override
    public final int compareTo(Object o) {
        XmPushActionNotification typedOther = (XmPushActionNotification) o;
        int lastComparison = 0;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        boolean lastComparison3 = hasDebug();
        // A negative result here means this instance lacks debug while the other has it; the
        // remaining fields are not consulted.
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasDebug());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasDebug()) {
            lastComparison = debug.compareTo(typedOther.debug);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasTarget();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasTarget());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasTarget()) {
            lastComparison = target.compareTo(typedOther.target);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = ((id != null));
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.id != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (id != null) {
            lastComparison = id.compareTo(typedOther.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasAppId();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasAppId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasAppId()) {
            lastComparison = appId.compareTo(typedOther.appId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasType();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasType()) {
            lastComparison = type.compareTo(typedOther.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Presence for requireAck is bit 0 here, so two instances that equals treats as equal
        // still compare nonzero when only one has bit 0 on.
        lastComparison3 = setFields.get(0);
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.setFields.get(0));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (setFields.get(0)) {
            lastComparison = TypeUtils.compareBoolean(requireAck, typedOther.requireAck);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasPayload();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasPayload());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasPayload()) {
            lastComparison = payload.compareTo(typedOther.payload);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasExtra();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasExtra());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasExtra()) {
            // Map ordering comes from TypeUtils.compareMap, and that ordering is consulted only
            // when both sides have a map.
            lastComparison = TypeUtils.compareMap(extra, typedOther.extra);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasPackageName();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasPackageName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasPackageName()) {
            lastComparison = packageName.compareTo(typedOther.packageName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasCategory();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasCategory());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasCategory()) {
            lastComparison = category.compareTo(typedOther.category);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasRegId();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasRegId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasRegId()) {
            lastComparison = regId.compareTo(typedOther.regId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasAliasName();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasAliasName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasAliasName()) {
            lastComparison = aliasName.compareTo(typedOther.aliasName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasBinaryExtra();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasBinaryExtra());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasBinaryExtra()) {
            // ByteBuffer.compareTo compares the remaining bytes as signed values, so 0x80 sorts
            // below 0x01.
            lastComparison = binaryExtra.compareTo(typedOther.binaryExtra);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = hasCreatedTs();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.hasCreatedTs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasCreatedTs()) {
            // Reached only when both sides have bit 1 on; an unset createdTs never has its value
            // compared.
            lastComparison = TypeUtils.compareLong(createdTs, typedOther.createdTs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison3 = isAlreadyLogClickInXmq();
        lastComparison = Boolean.valueOf(lastComparison3).compareTo(typedOther.isAlreadyLogClickInXmq());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isAlreadyLogClickInXmq()) {
            lastComparison = TypeUtils.compareBoolean(alreadyLogClickInXmq, typedOther.alreadyLogClickInXmq);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when every field compared equal, including presence; fields with clear bits
        // do not affect the result.
        return 0;
    }
}
