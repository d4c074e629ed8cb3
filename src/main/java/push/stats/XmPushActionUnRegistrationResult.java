/*
 * Holds the result of a push unregistration and converts it to and from a TProtocol stream, field
 * by field under numeric ids. read() consumes field headers until a header of type 0, fills the
 * fields it recognises, skips unknown ids and mismatched types, then requires errorCode, id and
 * appId. write() validates first and then emits the fields in ascending id order. Strings and
 * target count as present when non-null, while the three long fields rely on bits in setFields,
 * which read() sets and write(), toString(), equals() and compareTo() consult.
 */
package push.stats;

import apm.insight.util.ApmInsightHelper;

import java.io.Serializable;
import java.util.BitSet;

import protocol.TProtocol;

import app.crash2.CrashReporter;

public final class XmPushActionUnRegistrationResult implements SerializableStruct, Serializable, Cloneable {
    /**
     * Header descriptors passed to writeFieldBegin; their ids and type codes must stay in step
     * with the cases in read().
     */
    public static final TField DEBUG_FIELD;

    public static final TField TARGET_FIELD;

    public static final TField ID_FIELD;

    public static final TField APP_ID_FIELD;

    public static final TField ERROR_CODE_FIELD;

    public static final TField REASON_FIELD;

    public static final TField UN_REGISTERED_AT_FIELD;

    public static final TField PACKAGE_NAME_FIELD;

    public static final TField COST_TIME_FIELD;

    /**
     * Optional; it is written and printed only when non-null.
     */
    public String debug;

    /**
     * Nested struct under field id 2; it reads and writes itself, and it is compared through
     * isSameAs in equals() and compareTo in compareTo().
     */
    public Target target;

    /**
     * Required: validate() rejects a null id, so both read() and write() fail without it.
     */
    public String id;

    /**
     * Required in the same way as id, and checked after it.
     */
    public String appId;

    /**
     * Required in serialized input, yet always written, even as 0 when never assigned.
     */
    public long errorCode;

    public String reason;

    /**
     * Written and printed only when bit 1 of setFields is on; assigning this field alone leaves it
     * unset.
     */
    public long unRegisteredAt;

    public String packageName;

    /**
     * Written and printed only when bit 2 of setFields is on.
     */
    public long costTime;

    // bits 0..2: errorCode, unRegisteredAt and costTime were set
    public final BitSet setFields;


    /**
     * Checks id before appId, so when both are missing the message names only id. It runs at the
     * end of read() and at the start of write(), and it does not look at errorCode's presence bit.
     */
    public final void validate() throws ValidationException {
        String ss = this.id;
        if (ss != null) {
            String ss2 = this.appId;
            if (ss2 != null) {
                return;
            }
            throw new ValidationException("Required field 'appId' was not present! Struct: " + this);
        }
        throw new ValidationException("Required field 'id' was not present! Struct: " + this.toString());
    }

    /**
     * Decodes fields in whatever order they arrive, and a field repeated in the stream overwrites
     * the earlier value. Fields absent from the stream keep what this instance held before,
     * including presence bits, so reading into a reused object can mix old and new values.
     */
    @Override
    public final void read(TProtocol tProtocol0) throws ProtocolException2 {
        tProtocol0.readStructBegin();
        while (true) {
            TField tField0 = tProtocol0.readFieldBegin();
            // A header of type 0 ends the field loop.
            if (tField0.type == 0) {
                break;
            }
            switch (tField0.id) {
                case 1: {
                    // Each case keeps the value only when the wire type matches the expected one;
                    // otherwise the value is skipped so the stream stays aligned for the next
                    // header.
                    if (tField0.type == 11) {
                        this.debug = tProtocol0.readString();
                    } else {
                        ApmInsightHelper.skip(tProtocol0, tField0.type);
                    }
                    break;
                }
                case 2: {
                    if (tField0.type == 12) {
                        // A fresh Target replaces any previous one and reads its own nested fields
                        // from the same protocol.
                        this.target = new Target();
                        this.target.read(tProtocol0);
                    } else {
                        ApmInsightHelper.skip(tProtocol0, tField0.type);
                    }
                    break;
                }
                case 3: {
                    if (tField0.type == 11) {
                        this.id = tProtocol0.readString();
                    } else {
                        ApmInsightHelper.skip(tProtocol0, tField0.type);
                    }
                    break;
                }
                case 4: {
                    if (tField0.type == 11) {
                        this.appId = tProtocol0.readString();
                    } else {
                        ApmInsightHelper.skip(tProtocol0, tField0.type);
                    }
                    break;
                }
                // There is no case for id 5, so such a field falls to default and is skipped.
                case 6: {
                    if (tField0.type == 10) {
                        this.errorCode = tProtocol0.readI64();
                        // Marks errorCode as present; the check after the loop needs this bit
                        // because a value of 0 cannot be told apart from a value that was never
                        // read.
                        this.setFields.set(0, true);
                    } else {
                        ApmInsightHelper.skip(tProtocol0, tField0.type);
                    }
                    break;
                }
                case 7: {
                    if (tField0.type == 11) {
                        this.reason = tProtocol0.readString();
                    } else {
                        ApmInsightHelper.skip(tProtocol0, tField0.type);
                    }
                    break;
                }
                case 8: {
                    if (tField0.type == 11) {
                        this.packageName = tProtocol0.readString();
                    } else {
                        ApmInsightHelper.skip(tProtocol0, tField0.type);
                    }
                    break;
                }
                case 9: {
                    if (tField0.type == 10) {
                        this.unRegisteredAt = tProtocol0.readI64();
                        this.setFields.set(1, true);
                    } else {
                        ApmInsightHelper.skip(tProtocol0, tField0.type);
                    }
                    break;
                }
                case 10: {
                    if (tField0.type == 10) {
                        this.costTime = tProtocol0.readI64();
                        this.setFields.set(2, true);
                    } else {
                        ApmInsightHelper.skip(tProtocol0, tField0.type);
                    }
                    break;
                }
                // Unknown ids are skipped rather than rejected, so streams carrying extra fields
                // still decode.
                default: {
                    ApmInsightHelper.skip(tProtocol0, tField0.type);
                    break;
                }
            }
            tProtocol0.readFieldEnd();
        }
        tProtocol0.readStructEnd();
        // errorCode is checked here rather than in validate(), so write() accepts an object whose
        // errorCode was never set and sends 0.
        if (!this.setFields.get(0)) {
            throw new ValidationException("Required field \'errorCode\' was not found in serialized data! Struct: " + this);
        }
        this.validate();
    }

    /**
     * Example: with id "a", appId "b", errorCode 3 and nothing else set, write() emits headers for
     * ids 3, 4 and 6 and then a stop. unRegisteredAt is written only if setFields bit 1 is on,
     * even when the long itself is nonzero.
     */
    @Override
    public final void write(TProtocol tProtocol0) throws ProtocolException2 {
        // Validation runs before writeStructBegin, so a missing id or appId throws before anything
        // reaches the protocol.
        this.validate();
        tProtocol0.writeStructBegin();
        if (this.debug != null && this.hasDebug()) {
            tProtocol0.writeFieldBegin(DEBUG_FIELD);
            tProtocol0.writeString(this.debug);
            tProtocol0.writeFieldEnd();
        }
        if (this.target != null && this.hasTarget()) {
            tProtocol0.writeFieldBegin(TARGET_FIELD);
            this.target.write(tProtocol0);
            tProtocol0.writeFieldEnd();
        }
        if (this.id != null) {
            tProtocol0.writeFieldBegin(ID_FIELD);
            tProtocol0.writeString(this.id);
            tProtocol0.writeFieldEnd();
        }
        if (this.appId != null) {
            tProtocol0.writeFieldBegin(APP_ID_FIELD);
            tProtocol0.writeString(this.appId);
            tProtocol0.writeFieldEnd();
        }
        // errorCode has no presence guard and is always written.
        tProtocol0.writeFieldBegin(ERROR_CODE_FIELD);
        tProtocol0.writeI64(this.errorCode);
        tProtocol0.writeFieldEnd();
        if (this.reason != null && this.hasReason()) {
            tProtocol0.writeFieldBegin(REASON_FIELD);
            tProtocol0.writeString(this.reason);
            tProtocol0.writeFieldEnd();
        }
        if (this.packageName != null && this.hasPackageName()) {
            tProtocol0.writeFieldBegin(PACKAGE_NAME_FIELD);
            tProtocol0.writeString(this.packageName);
            tProtocol0.writeFieldEnd();
        }
        // Presence of the long fields comes from setFields, not from their values. Code that
        // assigns unRegisteredAt or costTime directly must also set bit 1 or 2, or the value is
        // dropped here.
        if (this.isSetUnRegisteredAt()) {
            tProtocol0.writeFieldBegin(UN_REGISTERED_AT_FIELD);
            tProtocol0.writeI64(this.unRegisteredAt);
            tProtocol0.writeFieldEnd();
        }
        if (this.isSetCostTime()) {
            tProtocol0.writeFieldBegin(COST_TIME_FIELD);
            tProtocol0.writeI64(this.costTime);
            tProtocol0.writeFieldEnd();
        }
        // The stop header lets read() find the end of this struct, including when it is nested
        // inside another.
        tProtocol0.writeFieldStop();
        tProtocol0.writeStructEnd();
    }

    /**
     * Optional fields appear only when present, while id, appId and errorCode always appear.
     * Example: id "a", appId "b", errorCode 3 and nothing else gives
     * XmPushActionUnRegistrationResult(id:a, appId:b, errorCode:3).
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder0 = new StringBuilder("XmPushActionUnRegistrationResult(");
        // True while nothing has been appended yet, so the separator before id is added only when
        // debug or target came first.
        boolean z = true;
        if (this.hasDebug()) {
            stringBuilder0.append("debug:");
            String s = this.debug;
            if (s == null) {
                stringBuilder0.append("null");
            } else {
                stringBuilder0.append(s);
            }
            z = false;
        }
        if (this.hasTarget()) {
            if (!z) {
                stringBuilder0.append(", ");
            }
            stringBuilder0.append("target:");
            Target target0 = this.target;
            if (target0 == null) {
                stringBuilder0.append("null");
            } else {
                stringBuilder0.append(target0);
            }
            z = false;
        }
        if (!z) {
            stringBuilder0.append(", ");
        }
        stringBuilder0.append("id:");
        String s1 = this.id;
        if (s1 == null) {
            stringBuilder0.append("null");
        } else {
            stringBuilder0.append(s1);
        }
        // From here on a separator always precedes each field, because id is always printed.
        stringBuilder0.append(", ");
        stringBuilder0.append("appId:");
        String s2 = this.appId;
        if (s2 == null) {
            stringBuilder0.append("null");
        } else {
            stringBuilder0.append(s2);
        }
        stringBuilder0.append(", ");
        stringBuilder0.append("errorCode:");
        stringBuilder0.append(this.errorCode);
        if (this.hasReason()) {
            stringBuilder0.append(", ");
            stringBuilder0.append("reason:");
            String s3 = this.reason;
            if (s3 == null) {
                stringBuilder0.append("null");
            } else {
                stringBuilder0.append(s3);
            }
        }
        if (this.hasPackageName()) {
            stringBuilder0.append(", ");
            stringBuilder0.append("packageName:");
            String s4 = this.packageName;
            if (s4 == null) {
                stringBuilder0.append("null");
            } else {
                stringBuilder0.append(s4);
            }
        }
        if (this.isSetUnRegisteredAt()) {
            stringBuilder0.append(", ");
            stringBuilder0.append("unRegisteredAt:");
            stringBuilder0.append(this.unRegisteredAt);
        }
        if (this.isSetCostTime()) {
            stringBuilder0.append(", ");
            stringBuilder0.append("costTime:");
            stringBuilder0.append(this.costTime);
        }
        stringBuilder0.append(")");
        return stringBuilder0.toString();
    }

    /**
     * Presence of the string and struct fields is plain non-null; setFields holds no bits for
     * them.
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

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    /**
     * Backed by the bitset rather than the value, so a stored 0 can still count as set.
     */
    public final boolean isSetUnRegisteredAt() {
        return this.setFields.get(1);
    }

    public final boolean isSetCostTime() {
        return this.setFields.get(2);
    }

    /**
     * Two objects are equal when each field has the same presence on both sides and, where
     * present, the same value. errorCode is compared by value alone, ignoring its presence bit,
     * and target uses isSameAs rather than equals.
     */
    @Override
    public final boolean equals(Object object0) {
        if (object0 != null) {
            if (!(object0 instanceof XmPushActionUnRegistrationResult)) {
                return false;
            }
            XmPushActionUnRegistrationResult xmPushActionUnRegistrationResult0 = (XmPushActionUnRegistrationResult)object0;
            boolean z = this.hasDebug();
            boolean z1 = xmPushActionUnRegistrationResult0.hasDebug();
            if ((!z && !z1 || z && z1 && this.debug.equals(xmPushActionUnRegistrationResult0.debug)) && (!this.hasTarget() && !xmPushActionUnRegistrationResult0.hasTarget() || this.hasTarget() && xmPushActionUnRegistrationResult0.hasTarget() && this.target.isSameAs(xmPushActionUnRegistrationResult0.target))) {
                String s = this.id;
                boolean z2 = s != null;
                String s1 = xmPushActionUnRegistrationResult0.id;
                boolean z3 = s1 != null;
                if (!z2 && !z3 || z2 && z3 && s.equals(s1)) {
                    String s2 = this.appId;
                    boolean z4 = s2 != null;
                    String s3 = xmPushActionUnRegistrationResult0.appId;
                    boolean z5 = s3 != null;
                    if ((!z4 && !z5 || z4 && z5 && s2.equals(s3)) && this.errorCode == xmPushActionUnRegistrationResult0.errorCode) {
                        boolean z6 = this.hasReason();
                        boolean z7 = xmPushActionUnRegistrationResult0.hasReason();
                        if ((!z6 && !z7 || z6 && z7 && this.reason.equals(xmPushActionUnRegistrationResult0.reason)) && (!this.hasPackageName() && !xmPushActionUnRegistrationResult0.hasPackageName() || this.hasPackageName() && xmPushActionUnRegistrationResult0.hasPackageName() && this.packageName.equals(xmPushActionUnRegistrationResult0.packageName)) && (!this.isSetUnRegisteredAt() && !xmPushActionUnRegistrationResult0.isSetUnRegisteredAt() || this.isSetUnRegisteredAt() && xmPushActionUnRegistrationResult0.isSetUnRegisteredAt() && this.unRegisteredAt == xmPushActionUnRegistrationResult0.unRegisteredAt)) {
                            boolean z8 = this.isSetCostTime();
                            boolean z9 = xmPushActionUnRegistrationResult0.isSetCostTime();
                            // Trace: when neither side has costTime the result is true, and when
                            // both have it with equal values it is true. When only one side has
                            // it, or both have different values, the result is false.
                            return (z8 || z9) && (!z8 || !z9 || this.costTime != xmPushActionUnRegistrationResult0.costTime) ? false : true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns a constant, which meets the contract that equal objects share a hash, but it puts
     * every instance in the same hash bucket.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * Orders field by field in id order: for each field it compares presence first, then the value
     * when both sides have it, and the first difference decides. Boolean.compareTo puts false
     * before true, so an object lacking a field sorts before one that has it. Example: a without
     * debug against b with debug returns a negative value at the first step. An argument of
     * another type fails at the cast with ClassCastException.
     */
    @Override
    public final int compareTo(Object object0) {
        int v1_1;
        XmPushActionUnRegistrationResult xmPushActionUnRegistrationResult0 = (XmPushActionUnRegistrationResult)object0;
        if(!XmPushActionUnRegistrationResult.class.equals(xmPushActionUnRegistrationResult0.getClass())) {
            v1_1 = XmPushActionUnRegistrationResult.class.getName().compareTo(XmPushActionUnRegistrationResult.class.getName());
        }
        else {
            int v0_1 = Boolean.valueOf(this.hasDebug()).compareTo(Boolean.valueOf(xmPushActionUnRegistrationResult0.hasDebug()));
            if(v0_1 == 0) {
                if(!this.hasDebug() || (v0_1 = this.debug.compareTo(xmPushActionUnRegistrationResult0.debug)) == 0) {
                    v0_1 = Boolean.valueOf(this.hasTarget()).compareTo(Boolean.valueOf(xmPushActionUnRegistrationResult0.hasTarget()));
                    if(v0_1 == 0) {
                        if(!this.hasTarget() || (v0_1 = this.target.compareTo(xmPushActionUnRegistrationResult0.target)) == 0) {
                            v0_1 = Boolean.valueOf(this.id != null).compareTo(Boolean.valueOf(xmPushActionUnRegistrationResult0.id != null));
                            if(v0_1 == 0) {
                                if((this.id == null) || (v0_1 = this.id.compareTo(xmPushActionUnRegistrationResult0.id)) == 0) {
                                    v0_1 = Boolean.valueOf(this.appId != null).compareTo(Boolean.valueOf(xmPushActionUnRegistrationResult0.appId != null));
                                    if(v0_1 == 0) {
                                        if((this.appId == null) || (v0_1 = this.appId.compareTo(xmPushActionUnRegistrationResult0.appId)) == 0) {
                                            // Unlike equals(), the errorCode step compares
                                            // presence bit 0 before the value.
                                            v0_1 = Boolean.valueOf(this.setFields.get(0)).compareTo(Boolean.valueOf(xmPushActionUnRegistrationResult0.setFields.get(0)));
                                            if(v0_1 == 0) {
                                                // Each of the three longs is compared through
                                                // CompareUtil.compare once both sides have it set.
                                                if(!this.setFields.get(0) || (v0_1 = CompareUtil.compare(this.errorCode, xmPushActionUnRegistrationResult0.errorCode)) == 0) {
                                                    v0_1 = Boolean.valueOf(this.hasReason()).compareTo(Boolean.valueOf(xmPushActionUnRegistrationResult0.hasReason()));
                                                    if(v0_1 == 0) {
                                                        if(!this.hasReason() || (v0_1 = this.reason.compareTo(xmPushActionUnRegistrationResult0.reason)) == 0) {
                                                            v0_1 = Boolean.valueOf(this.hasPackageName()).compareTo(Boolean.valueOf(xmPushActionUnRegistrationResult0.hasPackageName()));
                                                            if(v0_1 == 0) {
                                                                if(!this.hasPackageName() || (v0_1 = this.packageName.compareTo(xmPushActionUnRegistrationResult0.packageName)) == 0) {
                                                                    v0_1 = Boolean.valueOf(this.isSetUnRegisteredAt()).compareTo(Boolean.valueOf(xmPushActionUnRegistrationResult0.isSetUnRegisteredAt()));
                                                                    if(v0_1 == 0) {
                                                                        if(!this.isSetUnRegisteredAt() || (v0_1 = CompareUtil.compare(this.unRegisteredAt, xmPushActionUnRegistrationResult0.unRegisteredAt)) == 0) {
                                                                            v0_1 = Boolean.valueOf(this.isSetCostTime()).compareTo(Boolean.valueOf(xmPushActionUnRegistrationResult0.isSetCostTime()));
                                                                            if(v0_1 == 0) {
                                                                                if(this.isSetCostTime()) {
                                                                                    v0_1 = CompareUtil.compare(this.costTime, xmPushActionUnRegistrationResult0.costTime);
                                                                                    if(v0_1 != 0) {
                                                                                        return v0_1;
                                                                                    }
                                                                                }

                                                                                // Reached only when every field matched in both
                                                                                // presence and value.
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
                                    }
                                }
                            }
                        }
                    }
                }

                return v0_1;
            }

            return v0_1;
        }

        return v1_1;
    }

    static {
        new CrashReporter("XmPushActionUnRegistrationResult");
        // Each descriptor pairs a field id with the type code that read() expects for it: 11 for
        // the strings, 12 for the nested target and 10 for the longs. The ids skip 5, as read()
        // does.
        DEBUG_FIELD = new TField(((byte)11), (short) 1);
        TARGET_FIELD = new TField(((byte)12), (short) 2);
        ID_FIELD = new TField(((byte)11), (short) 3);
        APP_ID_FIELD = new TField(((byte)11), (short) 4);
        ERROR_CODE_FIELD = new TField(((byte)10), (short) 6);
        REASON_FIELD = new TField(((byte)11), (short) 7);
        PACKAGE_NAME_FIELD = new TField(((byte)11), (short) 8);
        UN_REGISTERED_AT_FIELD = new TField(((byte)10), (short) 9);
        COST_TIME_FIELD = new TField(((byte)10), (short) 10);
    }

    /**
     * Starts with all three presence bits clear and every reference null, so a new instance fails
     * validate() until id and appId are assigned. read() also needs errorCode in the stream.
     */
    public XmPushActionUnRegistrationResult() {
        this.setFields = new BitSet(3);
    }
}
