/*
 * Holds one statistics record and converts it to and from a field-tagged binary protocol through
 * read and write, both of which run validate, so connpt must be non-null on either path. The six
 * numeric fields track presence in issetBits (bit 0 chid, 1 type, 2 value, 3 subvalue, 4 time, 5
 * clientIp), because a primitive 0 cannot be told apart from "not set". The four string fields
 * count as present whenever they are non-null. write, compareTo, equals and toString all use the
 * same presence tests for optional fields. So an optional number assigned straight to its public
 * field, without its bit, is neither written, compared nor printed.
 */
package push.stats;

import apm.insight.util.ApmInsightHelper;

import java.io.Serializable;
import java.util.BitSet;

import protocol.TProtocol;

import app.crash2.CrashReporter;

public final class StatsEvent implements SerializableStruct, Serializable, Cloneable {
    /**
     * Wire field 1 and required: read fails unless it arrived, and write always sends it, so a
     * value never assigned goes out as 0.
     */
    public byte chid;
    /**
     * type and value are likewise required (fields 2 and 3, bits 1 and 2); write sends both
     * whether or not their bits are set.
     */
    public int type;
    public int value;
    /**
     * Required: validate rejects null, so read and write both throw without it; its presence is
     * judged only by nullness, with no bit.
     */
    public String connpt;
    public String host;
    /**
     * Optional numeric fields: subvalue, time and clientIp are written, compared and printed only
     * while their bits 3, 4 and 5 are set.
     */
    public int subvalue;
    public String annotation;
    public String user;
    public int time;
    public int clientIp;
    /**
     * Sized for the six numeric fields; the string fields use null for absence instead of a bit.
     */
    public final BitSet issetBits;

    /**
     * Each descriptor pairs a wire type code with a field id; ids 1 to 10 match the case labels in
     * read, and write emits the fields in that ascending id order.
     */
    public static final TField CHID_FIELD_DESC;
    public static final TField TYPE_FIELD_DESC;
    public static final TField VALUE_FIELD_DESC;
    public static final TField CONNPT_FIELD_DESC;
    public static final TField HOST_FIELD_DESC;
    public static final TField SUBVALUE_FIELD_DESC;
    public static final TField ANNOTATION_FIELD_DESC;
    public static final TField USER_FIELD_DESC;
    public static final TField TIME_FIELD_DESC;
    public static final TField CLIENT_IP_FIELD_DESC;

    static {
        new CrashReporter("StatsEvent");
        // The type codes match what read expects for each id: 3 goes with readByte, 8 with readI32
        // and 11 with readString.
        CHID_FIELD_DESC = new TField((byte) 3, (short) 1);
        TYPE_FIELD_DESC = new TField((byte) 8, (short) 2);
        VALUE_FIELD_DESC = new TField((byte) 8, (short) 3);
        CONNPT_FIELD_DESC = new TField((byte) 11, (short) 4);
        HOST_FIELD_DESC = new TField((byte) 11, (short) 5);
        SUBVALUE_FIELD_DESC = new TField((byte) 8, (short) 6);
        ANNOTATION_FIELD_DESC = new TField((byte) 11, (short) 7);
        USER_FIELD_DESC = new TField((byte) 11, (short) 8);
        TIME_FIELD_DESC = new TField((byte) 8, (short) 9);
        CLIENT_IP_FIELD_DESC = new TField((byte) 8, (short) 10);
    }

    public StatsEvent() {
        // All bits start clear, so a new instance reports every optional number absent and would
        // fail read's required checks until chid, type and value are decoded.
        issetBits = new BitSet(6);
    }

    /**
     * Setting bit 1 along with the value makes compareTo take type into account; assigning the
     * public field directly does not.
     */
    public final void setType(int type) {
        this.type = type;
        issetBits.set(1, true);
    }

    /**
     * Checks only connpt; the required numeric fields are enforced by read's bit checks, not here,
     * so write accepts an instance whose chid, type or value were never set.
     */
    public final void validate() throws ValidationException {
        if (connpt == null) {
            throw new ValidationException("Required field 'connpt' was not present! Struct: " + toString());
        }
    }

    /**
     * @param subvalue the subvalue to set
     */
    public final void setSubvalue(int subvalue) {
        this.subvalue = subvalue;
        // Without this bit, write would skip subvalue and compareTo, equals and toString would
        // treat it as absent.
        this.issetBits.set(3, true);
    }

    /**
     * Reads field headers until one with type 0 marks the end of the struct, then requires chid,
     * type and value and runs validate for connpt. Each known id is accepted only with its
     * expected type code. A mismatched type or an unknown id is passed to skipValue, which keeps
     * the stream aligned on the next header. A repeated id overwrites the earlier value. Fields
     * the stream omits keep whatever value and bit this object already had.
     */
    @Override
    public final void read(TProtocol iprot) throws ProtocolException2 {
        boolean _returning = false;
        iprot.readStructBegin();
        while (!_returning) {
            TField field = iprot.readFieldBegin();
            byte fieldType = field.type;
            if (fieldType == 0) {
                iprot.readStructEnd();
                _returning = true;
                // The checks run in id order, so when several are missing the message names the
                // lowest: a stream carrying only value reports chid.
                if (!this.issetBits.get(0)) {
                    throw new ValidationException("Required field 'chid' was not found in serialized data! Struct: " + toString());
                }
                if (!this.issetBits.get(1)) {
                    throw new ValidationException("Required field 'type' was not found in serialized data! Struct: " + toString());
                }
                if (!this.issetBits.get(2)) {
                    throw new ValidationException("Required field 'value' was not found in serialized data! Struct: " + toString());
                } else {
                    this.validate();
                }
            } else {
                switch (field.id) {
                    case 2: {
                        if (fieldType == 8) {
                            this.type = iprot.readI32();
                            this.issetBits.set(1, true);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 3: {
                        if (fieldType == 8) {
                            this.value = iprot.readI32();
                            this.issetBits.set(2, true);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 1: {
                        if (fieldType == 3) {
                            this.chid = iprot.readByte();
                            this.issetBits.set(0, true);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 4: {
                        if (fieldType == 11) {
                            // Strings set no bit; the non-null value itself marks them present,
                            // and a field the stream omits leaves the previous string in place.
                            this.connpt = iprot.readString();
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 5: {
                        if (fieldType == 11) {
                            this.host = iprot.readString();
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 6: {
                        if (fieldType == 8) {
                            this.subvalue = iprot.readI32();
                            this.issetBits.set(3, true);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 7: {
                        if (fieldType == 11) {
                            this.annotation = iprot.readString();
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 8: {
                        if (fieldType == 11) {
                            this.user = iprot.readString();
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 9: {
                        if (fieldType == 8) {
                            this.time = iprot.readI32();
                            this.issetBits.set(4, true);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 10: {
                        if (fieldType == 8) {
                            this.clientIp = iprot.readI32();
                            this.issetBits.set(5, true);
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    default: {
                        ApmInsightHelper.skipValue(iprot, fieldType);
                        break;
                    }
                }
                // Runs after every non-stop field, including skipped ones, to close the field
                // before the next header is read.
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Validates first, so a null connpt throws before any bytes are written. chid, type and value
     * are always written; every later field is written only when its presence test holds.
     * writeFieldStop emits the terminator that read's loop waits for, and it must come before
     * writeStructEnd.
     */
    @Override
    public final void write(TProtocol oprot) throws ProtocolException2 {
        this.validate();
        oprot.writeStructBegin();
        oprot.writeFieldBegin(CHID_FIELD_DESC);
        oprot.writeByte(this.chid);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(TYPE_FIELD_DESC);
        oprot.writeI32(this.type);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(VALUE_FIELD_DESC);
        oprot.writeI32(this.value);
        oprot.writeFieldEnd();
        if (this.connpt != null) {
            oprot.writeFieldBegin(CONNPT_FIELD_DESC);
            oprot.writeString(this.connpt);
            oprot.writeFieldEnd();
        }
        if (this.host != null && this.isSetHost()) {
            oprot.writeFieldBegin(HOST_FIELD_DESC);
            oprot.writeString(this.host);
            oprot.writeFieldEnd();
        }
        if (this.isSetSubvalue()) {
            oprot.writeFieldBegin(SUBVALUE_FIELD_DESC);
            oprot.writeI32(this.subvalue);
            oprot.writeFieldEnd();
        }
        if (this.annotation != null && this.isSetAnnotation()) {
            oprot.writeFieldBegin(ANNOTATION_FIELD_DESC);
            oprot.writeString(this.annotation);
            oprot.writeFieldEnd();
        }
        if (this.user != null && this.isSetUser()) {
            oprot.writeFieldBegin(USER_FIELD_DESC);
            oprot.writeString(this.user);
            oprot.writeFieldEnd();
        }
        if (this.isSetTime()) {
            oprot.writeFieldBegin(TIME_FIELD_DESC);
            oprot.writeI32(this.time);
            oprot.writeFieldEnd();
        }
        if (this.isSetClientIp()) {
            oprot.writeFieldBegin(CLIENT_IP_FIELD_DESC);
            oprot.writeI32(this.clientIp);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Orders the two events field by field in id order. For each field, an absent value sorts
     * before a present one, because Boolean false compares below true. Only when both are present
     * are the values themselves compared, and the first nonzero result is returned. Example: two
     * events that are identical except that only one has a host sort with the host-less one first.
     * Strings compare lexicographically through String.compareTo.
     */
    @Override
    public final int compareTo(Object thatA) {
        int lastComparison = 0;
        StatsEvent that = (StatsEvent) thatA;
        if (!StatsEvent.class.equals(that.getClass())) {
            return StatsEvent.class.getName().compareTo(StatsEvent.class.getName());
        }
        lastComparison = Boolean.valueOf(this.issetBits.get(0)).compareTo(Boolean.valueOf(that.issetBits.get(0)));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // chid is compared by hand as a signed byte, so for example -1 sorts before 1.
        if (this.issetBits.get(0)) {
            if (this.chid < that.chid) {
                lastComparison = -1;
            } else if (that.chid < this.chid) {
                lastComparison = 1;
            } else {
                lastComparison = 0;
            }
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.issetBits.get(1)).compareTo(Boolean.valueOf(that.issetBits.get(1)));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The assignment inside the condition stores the value comparison, so a nonzero result
        // returns at once and zero falls through to the next field.
        if (this.issetBits.get(1) && (lastComparison = CompareUtils.compare(this.type, that.type)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.issetBits.get(2)).compareTo(Boolean.valueOf(that.issetBits.get(2)));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.issetBits.get(2) && (lastComparison = CompareUtils.compare(this.value, that.value)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.connpt != null).compareTo(Boolean.valueOf(that.connpt != null));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.connpt != null && (lastComparison = this.connpt.compareTo(that.connpt)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetHost()).compareTo(Boolean.valueOf(that.isSetHost()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetHost() && (lastComparison = this.host.compareTo(that.host)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetSubvalue()).compareTo(Boolean.valueOf(that.isSetSubvalue()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetSubvalue() && (lastComparison = CompareUtils.compare(this.subvalue, that.subvalue)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetAnnotation()).compareTo(Boolean.valueOf(that.isSetAnnotation()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetAnnotation() && (lastComparison = this.annotation.compareTo(that.annotation)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetUser()).compareTo(Boolean.valueOf(that.isSetUser()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetUser() && (lastComparison = this.user.compareTo(that.user)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetTime()).compareTo(Boolean.valueOf(that.isSetTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetTime() && (lastComparison = CompareUtils.compare(this.time, that.time)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetClientIp()).compareTo(Boolean.valueOf(that.isSetClientIp()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetClientIp() && (lastComparison = CompareUtils.compare(this.clientIp, that.clientIp)) != 0) {
            return lastComparison;
        }
        return lastComparison;
    }

    /**
     * Unlike compareTo, chid, type and value are compared directly, without checking their bits.
     * Every other field must agree on presence and, when present on both sides, on value.
     * booleanTemp carries this side's presence into the value check that follows, so the
     * dereference only happens when both sides are present.
     */
    @Override
    public final boolean equals(Object thatA) {
        boolean booleanTemp;
        if (thatA == null) {
            return false;
        } else if (!(thatA instanceof StatsEvent)) {
            return false;
        } else {
            StatsEvent that = (StatsEvent) thatA;
            return this.chid == that.chid && this.type == that.type && this.value == that.value && (booleanTemp = this.connpt != null) == (that.connpt != null) && (!booleanTemp || this.connpt.equals(that.connpt)) && (booleanTemp = this.isSetHost()) == that.isSetHost() && (!booleanTemp || this.host.equals(that.host)) && (booleanTemp = this.isSetSubvalue()) == that.isSetSubvalue() && (!booleanTemp || this.subvalue == that.subvalue) && (booleanTemp = this.isSetAnnotation()) == that.isSetAnnotation() && (!booleanTemp || this.annotation.equals(that.annotation)) && (booleanTemp = this.isSetUser()) == that.isSetUser() && (!booleanTemp || this.user.equals(that.user)) && (booleanTemp = this.isSetTime()) == that.isSetTime() && (!booleanTemp || this.time == that.time) && (booleanTemp = this.isSetClientIp()) == that.isSetClientIp() && (!booleanTemp || this.clientIp == that.clientIp);
        }
    }

    /**
     * Every instance hashes to 0, which keeps equal events hashing alike but places them all in
     * the same hash bucket.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * chid, type, value and connpt are always printed, and each optional field is added only when
     * present. An event with chid 1, type 2, value 3 and nothing else prints as StatsEvent(chid:1,
     * type:2, value:3, connpt:null). The same text goes into the validation exception messages.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StatsEvent(");
        sb.append("chid:");
        sb.append(this.chid);
        sb.append(", ");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("value:");
        sb.append(this.value);
        sb.append(", ");
        sb.append("connpt:");
        if (this.connpt == null) {
            sb.append("null");
        } else {
            sb.append(this.connpt);
        }
        if (this.isSetHost()) {
            sb.append(", ");
            sb.append("host:");
            if (this.host == null) {
                sb.append("null");
            } else {
                sb.append(this.host);
            }
        }
        if (this.isSetSubvalue()) {
            sb.append(", ");
            sb.append("subvalue:");
            sb.append(this.subvalue);
        }
        if (this.isSetAnnotation()) {
            sb.append(", ");
            sb.append("annotation:");
            if (this.annotation == null) {
                sb.append("null");
            } else {
                sb.append(this.annotation);
            }
        }
        if (this.isSetUser()) {
            sb.append(", ");
            sb.append("user:");
            if (this.user == null) {
                sb.append("null");
            } else {
                sb.append(this.user);
            }
        }
        if (this.isSetTime()) {
            sb.append(", ");
            sb.append("time:");
            sb.append(this.time);
        }
        if (this.isSetClientIp()) {
            sb.append(", ");
            sb.append("clientIp:");
            sb.append(this.clientIp);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Numeric fields report presence from their bit in issetBits; host, annotation and user report
     * it from being non-null.
     */
    public final boolean isSetTime() {
        return this.issetBits.get(4);
    }

    public final boolean isSetHost() {
        return this.host != null;
    }

    public final boolean isSetSubvalue() {
        return this.issetBits.get(3);
    }

    public final boolean isSetAnnotation() {
        return this.annotation != null;
    }

    public final boolean isSetUser() {
        return this.user != null;
    }

    public final boolean isSetClientIp() {
        return this.issetBits.get(5);
    }
}
