/*
 * Wraps a batch of StatsEvent records together with a uuid and an optional operator, and
 * serializes the batch over the same field-tagged protocol. read decodes field 3 as a list by
 * calling StatsEvent.read once per element, so any element failing its own required checks aborts
 * the whole batch. write mirrors this by calling each event's write inside the list. Both paths
 * run validate, which requires uuid and events.
 */
package push.stats;

import apm.insight.util.ApmInsightHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import protocol.TProtocol;

import app.crash2.CrashReporter;

public final class StatsEvents implements SerializableStruct, Serializable, Cloneable {
    public String uuid;
    public String operator;
    /**
     * Required. read replaces it with a new ArrayList sized from the list header, so an empty list
     * is accepted and still counts as present.
     */
    public List<StatsEvent> events;

    public static final TField UUID_FIELD_DESC;
    public static final TField OPERATOR_FIELD_DESC;
    public static final TField EVENTS_FIELD_DESC;
    static {
        new CrashReporter("StatsEvents");
        UUID_FIELD_DESC = new TField((byte) 11, (short) 1);
        OPERATOR_FIELD_DESC = new TField((byte) 11, (short) 2);
        // Type code 15 is the one read expects for field 3 before calling readListBegin.
        EVENTS_FIELD_DESC = new TField((byte) 15, (short) 3);
    }

    public StatsEvents() {
    }

    /**
     * uuid is checked before events, so when both are null the message names uuid.
     */
    public final void validate() throws ValidationException {
        if (this.uuid == null) {
            throw new ValidationException("Required field 'uuid' was not present! Struct: " + toString());
        } else if (this.events == null) {
            throw new ValidationException("Required field 'events' was not present! Struct: " + toString());
        }
    }

    /**
     * Fields may arrive in any order, and an unknown id or mismatched type is skipped. Unlike
     * StatsEvent.read, there are no bit checks here; validate alone decides completeness once the
     * type-0 header ends the struct. A repeated field 3 replaces the earlier list rather than
     * appending to it.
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
                this.validate();
                _returning = true;
            } else {
                switch (field.id) {
                    case 1: {
                        if (fieldType == 11) {
                            this.uuid = iprot.readString();
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 2: {
                        if (fieldType == 11) {
                            this.operator = iprot.readString();
                            break;
                        } else {
                            ApmInsightHelper.skipValue(iprot, fieldType);
                            break;
                        }
                    }
                    case 3: {
                        if (fieldType == 15) {
                            ListHeader list = iprot.readListBegin();
                            this.events = new ArrayList<>(list.size);
                            // Each iteration consumes one whole nested struct, including its own
                            // stop marker, before the next element begins.
                            for (int i = 0; i < list.size; i++) {
                                StatsEvent event = new StatsEvent();
                                event.read(iprot);
                                this.events.add(event);
                            }
                            iprot.readListEnd();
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
                iprot.readFieldEnd();
            }
        }
    }

    /**
     * Validates first, so a null uuid or events throws before any output. The optional operator is
     * written only when non-null.
     */
    @Override
    public final void write(TProtocol oprot) throws ProtocolException2 {
        this.validate();
        oprot.writeStructBegin();
        if (this.uuid != null) {
            oprot.writeFieldBegin(UUID_FIELD_DESC);
            oprot.writeString(this.uuid);
            oprot.writeFieldEnd();
        }
        if (this.operator != null && this.isSetOperator()) {
            oprot.writeFieldBegin(OPERATOR_FIELD_DESC);
            oprot.writeString(this.operator);
            oprot.writeFieldEnd();
        }
        if (this.events != null) {
            oprot.writeFieldBegin(EVENTS_FIELD_DESC);
            // The header declares element type 12 and a count taken from size() before iterating.
            // The list therefore must not change while it is written, or the count would not match
            // the structs that follow.
            oprot.writeListBegin(new ListHeader((byte) 12, this.events.size()));
            for (StatsEvent event : this.events) {
                event.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Compares uuid, operator and events in that order, with absent sorting before present. The
     * first nonzero result is returned, and the events lists are compared through
     * CompareUtils.compare.
     */
    @Override
    public final int compareTo(Object thatA) {
        int lastComparison = 0;
        StatsEvents that = (StatsEvents) thatA;
        if (!StatsEvents.class.equals(that.getClass())) {
            return StatsEvents.class.getName().compareTo(StatsEvents.class.getName());
        }
        lastComparison = Boolean.valueOf(this.uuid != null).compareTo(Boolean.valueOf(that.uuid != null));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.uuid != null && (lastComparison = this.uuid.compareTo(that.uuid)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.isSetOperator()).compareTo(Boolean.valueOf(that.isSetOperator()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetOperator() && (lastComparison = this.operator.compareTo(that.operator)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(this.events != null).compareTo(Boolean.valueOf(that.events != null));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.events != null && (lastComparison = CompareUtils.compare(this.events, that.events)) != 0) {
            return lastComparison;
        }
        return lastComparison;
    }

    /**
     * Each field must agree on presence and, when present, on value. events uses List.equals,
     * which compares the StatsEvent elements pairwise in order with StatsEvent.equals.
     */
    @Override
    public final boolean equals(Object thatA) {
        boolean booleanTemp;
        if (thatA == null) {
            return false;
        } else if (!(thatA instanceof StatsEvents)) {
            return false;
        } else {
            StatsEvents that = (StatsEvents) thatA;
            return (booleanTemp = this.uuid != null) == (that.uuid != null) && (!booleanTemp || this.uuid.equals(that.uuid)) && (booleanTemp = this.isSetOperator()) == that.isSetOperator() && (!booleanTemp || this.operator.equals(that.operator)) && (booleanTemp = this.events != null) == (that.events != null) && (!booleanTemp || this.events.equals(that.events));
        }
    }

    /**
     * Every batch hashes to 0, which keeps equal batches hashing alike at the cost of sharing one
     * bucket.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * uuid and events are always printed, and operator only when non-null; events prints through
     * the list's own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StatsEvents(");
        sb.append("uuid:");
        if (this.uuid == null) {
            sb.append("null");
        } else {
            sb.append(this.uuid);
        }
        if (this.isSetOperator()) {
            sb.append(", ");
            sb.append("operator:");
            if (this.operator == null) {
                sb.append("null");
            } else {
                sb.append(this.operator);
            }
        }
        sb.append(", ");
        sb.append("events:");
        if (this.events == null) {
            sb.append("null");
        } else {
            sb.append(this.events);
        }
        sb.append(")");
        return sb.toString();
    }

    public final boolean isSetOperator() {
        return this.operator != null;
    }
}
