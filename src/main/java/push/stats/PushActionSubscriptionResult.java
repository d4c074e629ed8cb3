/*
 * Holds the result of a push subscription action as eight optional fields plus a required id, and
 * moves it to and from a Protocol stream. read fills fields by numeric field id and write emits
 * the present ones in ascending id order. Both call validate, so an object without an id is
 * neither accepted nor sent. Presence is tracked by null for object fields and by bit 0 of
 * setFlags for the primitive errorCode. equals, compareTo and toString read presence through those
 * same checks.
 */
package push.stats;

import apm.insight.util.ApmInsightHelper;

import java.io.Serializable;
import java.util.BitSet;

import protocol.Protocol;

import app.crash2.CrashReporter;

/**
 * Plain mutable record with public fields; callers may assign fields directly, but errorCode only
 * counts once its flag in setFlags is also set.
 */
public final class PushActionSubscriptionResult implements SerializableStruct, Serializable, Cloneable{
    // bit 0 marks errorCode as set
    public final BitSet setFlags;
    public String debug;
    public Target target;
    /**
     * The only required field: validate rejects the object when it is null, and toString prints it
     * even then.
     */
    public String id;
    public String appId;
    /**
     * A long cannot be null, so its presence lives in setFlags; a value assigned here directly
     * stays invisible to write, equals, compareTo and toString until bit 0 is set.
     */
    public long errorCode;
    public String reason;
    public String topic;
    public String packageName;
    public String category;
    /**
     * Each descriptor pairs a wire type code with a field id and is filled in the static block;
     * write uses them as field headers, while read checks the same numbers as literals, so the two
     * must be changed together.
     */
    public static final TField DEBUG_FIELD;
    public static final TField TARGET_FIELD;
    public static final TField ID_FIELD;
    public static final TField APP_ID_FIELD;
    public static final TField ERROR_CODE_FIELD;
    public static final TField REASON_FIELD;
    public static final TField TOPIC_FIELD;
    public static final TField PACKAGE_NAME_FIELD;
    public static final TField CATEGORY_FIELD;

    public PushActionSubscriptionResult() {
        // Bit 0 starts clear, so a new object reports no errorCode even though the field already
        // holds 0.
        this.setFlags = new BitSet(1);
    }


    public final boolean hasPackageName() {
        return packageName != null;
    }

    public final boolean hasDebug() {
        return debug != null;
    }

    public final boolean hasTarget() {
        return target != null;
    }

    public final boolean hasAppId() {
        return appId != null;
    }

    /**
     * Reports whether errorCode was set, not whether it is non-zero; a code of 0 read from the
     * stream still returns true.
     */
    public final boolean hasErrorCode() {
        return setFlags.get(0);
    }

    public final boolean hasReason() {
        return reason != null;
    }

    public final boolean hasTopic() {
        return topic != null;
    }

    public final boolean hasCategory() {
        return category != null;
    }

    @Override
    public final void write(Protocol oprot) throws ProtocolException2 {
        // Runs first so a missing id throws before writeStructBegin, leaving nothing half-written
        // to the stream.
        this.validate();
        oprot.writeStructBegin();
        // Only present fields are written, each framed by writeFieldBegin and writeFieldEnd; ids
        // run 1 to 4 and then 6 to 10, and no id 5 is ever emitted.
        if(debug != null && hasDebug()) {
            oprot.writeFieldBegin(DEBUG_FIELD);
            oprot.writeString(this.debug);
            oprot.writeFieldEnd();
        }

        if(target != null && hasTarget()) {
            oprot.writeFieldBegin(TARGET_FIELD);
            // Target writes its own nested struct between this field's begin and end markers.
            target.write(oprot);
            oprot.writeFieldEnd();
        }

        // Tested only for null because validate has already thrown when id is null, so at this
        // point the field is always written.
        if(this.id != null) {
            oprot.writeFieldBegin(ID_FIELD);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }

        if(this.appId != null && hasAppId()) {
            oprot.writeFieldBegin(APP_ID_FIELD);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }

        // Written whenever the flag is set, so an explicit zero code is sent, while an unset code
        // is left out entirely.
        if(hasErrorCode()) {
            oprot.writeFieldBegin(ERROR_CODE_FIELD);
            oprot.writeI64(this.errorCode);
            oprot.writeFieldEnd();
        }

        if(this.reason != null && hasReason()) {
            oprot.writeFieldBegin(REASON_FIELD);
            oprot.writeString(this.reason);
            oprot.writeFieldEnd();
        }

        if(this.topic != null && hasTopic()) {
            oprot.writeFieldBegin(TOPIC_FIELD);
            oprot.writeString(this.topic);
            oprot.writeFieldEnd();
        }

        if(this.packageName != null && hasPackageName()) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD);
            oprot.writeString(this.packageName);
            oprot.writeFieldEnd();
        }

        if(this.category != null && hasCategory()) {
            oprot.writeFieldBegin(CATEGORY_FIELD);
            oprot.writeString(this.category);
            oprot.writeFieldEnd();
        }

        // Ends the field list so a reader knows no further fields follow, then closes the struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Only id is checked; the message embeds toString, which shows "id:null" for the failing
     * object.
     */
    public final void validate() throws ValidationException {
        if(this.id == null) {
            throw new ValidationException("Required field \'id\' was not present! Struct: " + this.toString());
        }
    }

    @Override
    public final boolean equals(Object that) {
        // Compares field by field and stops at the first mismatch, starting with debug.
        if(that == null) {
            return false;
        } else if(that instanceof PushActionSubscriptionResult) {
            PushActionSubscriptionResult that1 = (PushActionSubscriptionResult)that;
            boolean this_present_debug = this.hasDebug();
            boolean that_present_debug = that1.hasDebug();
            // A field matches when both sides lack it, or both have it with equal values; for
            // example, debug "x" against an absent debug returns false, while two absent debugs
            // move on to target.
            if((this_present_debug || that_present_debug) && (!this_present_debug || !that_present_debug || !this.debug.equals(that1.debug))) {
                return false;
            } else {
                boolean this_present_target = this.hasTarget();
                boolean that_present_target = that1.hasTarget();
                // Target is compared with its isSameAs method rather than equals.
                if((this_present_target || that_present_target) && (!this_present_target || !that_present_target || !this.target.isSameAs(that1.target))) {
                    return false;
                } else {
                    // Presence of id is taken from the null test directly, the same rule the other
                    // object fields use through their has methods.
                    boolean this_present_id = this.id != null;
                    boolean that_present_id = that1.id != null;
                    if((this_present_id || that_present_id) && (!this_present_id || !that_present_id || !this.id.equals(that1.id))) {
                        return false;
                    } else {
                        boolean this_present_appId = this.hasAppId();
                        boolean that_present_appId = that1.hasAppId();
                        if((this_present_appId || that_present_appId) && (!this_present_appId || !that_present_appId || !this.appId.equals(that1.appId))) {
                            return false;
                        } else {
                            boolean this_present_errorCode = this.hasErrorCode();
                            boolean that_present_errorCode = that1.hasErrorCode();
                            // Values are compared only when both flags are set; two objects with
                            // unset flags match even if their errorCode fields hold different
                            // numbers.
                            if((this_present_errorCode || that_present_errorCode) && (!this_present_errorCode || !that_present_errorCode || this.errorCode != that1.errorCode)) {
                                return false;
                            } else {
                                boolean this_present_reason = this.hasReason();
                                boolean that_present_reason = that1.hasReason();
                                if((this_present_reason || that_present_reason) && (!this_present_reason || !that_present_reason || !this.reason.equals(that1.reason))) {
                                    return false;
                                } else {
                                    boolean this_present_topic = this.hasTopic();
                                    boolean that_present_topic = that1.hasTopic();
                                    if((this_present_topic || that_present_topic) && (!this_present_topic || !that_present_topic || !this.topic.equals(that1.topic))) {
                                        return false;
                                    } else {
                                        boolean this_present_packageName = this.hasPackageName();
                                        boolean that_present_packageName = that1.hasPackageName();
                                        if((this_present_packageName || that_present_packageName) && (!this_present_packageName || !that_present_packageName || !this.packageName.equals(that1.packageName))) {
                                            return false;
                                        } else {
                                            boolean this_present_category = this.hasCategory();
                                            boolean that_present_category = that1.hasCategory();
                                            // Last field, so its result is returned directly
                                            // instead of leading to another check.
                                            return !this_present_category && !that_present_category || this_present_category && that_present_category && this.category.equals(that1.category);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Every instance yields 0, so any two objects that equals accepts also share a hash code.
        return 0;
    }

    @Override
    public final int compareTo(Object obj) {
        int lastComparison = 0;
        // An argument of another type fails at this cast with a ClassCastException.
        PushActionSubscriptionResult typedOther = (PushActionSubscriptionResult)obj;
        if(!PushActionSubscriptionResult.class.equals(typedOther.getClass())) {
            return PushActionSubscriptionResult.class.getName().compareTo(PushActionSubscriptionResult.class.getName());
        } else {
            // Sorts by presence first and then by value, field by field in id order; Boolean false
            // orders before true, so an object lacking debug compares as less than one that has
            // it, returning -1.
            lastComparison = Boolean.valueOf(this.hasDebug()).compareTo(Boolean.valueOf(typedOther.hasDebug()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                // Values are compared only when both have the field, since the presence check
                // above already returned for a mismatch.
                if(this.hasDebug()) {
                    lastComparison = this.debug.compareTo(typedOther.debug);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.hasTarget()).compareTo(Boolean.valueOf(typedOther.hasTarget()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.hasTarget()) {
                        // Delegates to Target's own ordering.
                        lastComparison = this.target.compareTo(typedOther.target);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.id != null).compareTo(Boolean.valueOf(typedOther.id != null));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.id != null) {
                            lastComparison = this.id.compareTo(typedOther.id);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.hasAppId()).compareTo(Boolean.valueOf(typedOther.hasAppId()));
                        if(lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if(this.hasAppId()) {
                                lastComparison = this.appId.compareTo(typedOther.appId);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.hasErrorCode()).compareTo(Boolean.valueOf(typedOther.hasErrorCode()));
                            if(lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if(this.hasErrorCode()) {
                                    // As in equals, errorCode values are consulted only when both
                                    // flags are set.
                                    lastComparison = CompareUtils.compare(this.errorCode, typedOther.errorCode);
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.hasReason()).compareTo(Boolean.valueOf(typedOther.hasReason()));
                                if(lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if(this.hasReason()) {
                                        lastComparison = this.reason.compareTo(typedOther.reason);
                                        if(lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.hasTopic()).compareTo(Boolean.valueOf(typedOther.hasTopic()));
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if(this.hasTopic()) {
                                            lastComparison = this.topic.compareTo(typedOther.topic);
                                            if(lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.hasPackageName()).compareTo(Boolean.valueOf(typedOther.hasPackageName()));
                                        if(lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if(this.hasPackageName()) {
                                                lastComparison = this.packageName.compareTo(typedOther.packageName);
                                                if(lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.hasCategory()).compareTo(Boolean.valueOf(typedOther.hasCategory()));
                                            if(lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if(this.hasCategory()) {
                                                    lastComparison = this.category.compareTo(typedOther.category);
                                                    if(lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                // Reaching here means every field matched in
                                                // presence and value, so the result is 0.
                                                return lastComparison;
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

    @Override
    public final void read(Protocol iprot) throws ProtocolException2 {
        iprot.readStructBegin();

        while(true) {
            // Each iteration reads one field header and dispatches on its id and type code.
            TField schemeField = iprot.readFieldBegin();
            // Type 0 ends the struct; validate runs only after readStructEnd, so input lacking
            // field 3 is fully consumed and then rejected.
            if(schemeField.type == 0) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            switch(schemeField.id) {
                case 1:
                    // A field whose type code differs from the expected one is skipped rather than
                    // read, which keeps the stream aligned on the next header.
                    if(schemeField.type == 11) {
                        this.debug = iprot.readString();
                    } else {
                        ApmInsightHelper.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if(schemeField.type == 12) {
                        // Builds a fresh Target and lets it read its nested struct, replacing any
                        // earlier target.
                        this.target = new Target();
                        this.target.read(iprot);
                    } else {
                        ApmInsightHelper.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 3:
                    if(schemeField.type == 11) {
                        this.id = iprot.readString();
                    } else {
                        ApmInsightHelper.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 4:
                    if(schemeField.type == 11) {
                        this.appId = iprot.readString();
                    } else {
                        ApmInsightHelper.skipValue(iprot, schemeField.type);
                    }
                    break;
                // Catches unknown ids, including 5, and skips their values; its place among the
                // cases does not change which ids it matches.
                default:
                    ApmInsightHelper.skipValue(iprot, schemeField.type);
                    break;
                case 6:
                    if(schemeField.type == 10) {
                        this.errorCode = iprot.readI64();
                        // The flag is set only after a successful readI64, so a wrong-typed field
                        // 6 leaves the previous flag state untouched.
                        this.setFlags.set(0, true);
                    } else {
                        ApmInsightHelper.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 7:
                    if(schemeField.type == 11) {
                        this.reason = iprot.readString();
                    } else {
                        ApmInsightHelper.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 8:
                    if(schemeField.type == 11) {
                        this.topic = iprot.readString();
                    } else {
                        ApmInsightHelper.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 9:
                    if(schemeField.type == 11) {
                        this.packageName = iprot.readString();
                    } else {
                        ApmInsightHelper.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 10:
                    // Last case, so falling out of the switch needs no break.
                    if(schemeField.type == 11) {
                        this.category = iprot.readString();
                    } else {
                        ApmInsightHelper.skipValue(iprot, schemeField.type);
                    }
            }

            // Closes every field, whether it was stored or skipped.
            iprot.readFieldEnd();
        }
    }

    @Override
    public final String toString() {
        // Produces the literal prefix followed by "name:value" pairs for present fields, joined by
        // ", ", and a closing parenthesis.
        StringBuilder sb = new StringBuilder("XmPushActionSubscriptionResult(");
        // Tracks whether a separator is needed before the next pair.
        boolean first = true;
        if(this.hasDebug()) {
            sb.append("debug:");
            if(this.debug == null) {
                sb.append("null");
            } else {
                sb.append(this.debug);
            }

            first = false;
        }

        if(this.hasTarget()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("target:");
            if(this.target == null) {
                sb.append("null");
            } else {
                sb.append(this.target);
            }

            first = false;
        }

        // id is printed unconditionally, even when null, so the separator logic after it always
        // adds ", " before later fields.
        if(!first) {
            sb.append(", ");
        }

        sb.append("id:");
        if(this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }

        // From here first is always false, so every later present field gets a leading separator;
        // for example, id "a" with errorCode 3 gives "XmPushActionSubscriptionResult(id:a,
        // errorCode:3)".
        first = false;
        if(this.hasAppId()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("appId:");
            if(this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }

            first = false;
        }

        // Appended as a number with no null branch, and shown only when the flag is set.
        if(this.hasErrorCode()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("errorCode:");
            sb.append(this.errorCode);
            first = false;
        }

        if(this.hasReason()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("reason:");
            if(this.reason == null) {
                sb.append("null");
            } else {
                sb.append(this.reason);
            }

            first = false;
        }

        if(this.hasTopic()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("topic:");
            if(this.topic == null) {
                sb.append("null");
            } else {
                sb.append(this.topic);
            }

            first = false;
        }

        if(this.hasPackageName()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("packageName:");
            if(this.packageName == null) {
                sb.append("null");
            } else {
                sb.append(this.packageName);
            }

            first = false;
        }

        if(this.hasCategory()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("category:");
            if(this.category == null) {
                sb.append("null");
            } else {
                sb.append(this.category);
            }

            first = false;
        }

        // Closes the list; an object with only a null id prints as the prefix followed by
        // "id:null)".
        sb.append(")");
        return sb.toString();
    }

    static {
        new CrashReporter("XmPushActionSubscriptionResult");
        // Type 11 marks fields that read handles as strings, 12 the nested Target and 10 the long
        // errorCode; the ids here match the case labels in read.
        DEBUG_FIELD = new TField((byte)11, (short)1);
        TARGET_FIELD = new TField((byte)12, (short)2);
        ID_FIELD = new TField((byte)11, (short)3);
        APP_ID_FIELD = new TField((byte)11, (short)4);
        ERROR_CODE_FIELD = new TField((byte)10, (short)6);
        REASON_FIELD = new TField((byte)11, (short)7);
        TOPIC_FIELD = new TField((byte)11, (short)8);
        PACKAGE_NAME_FIELD = new TField((byte)11, (short)9);
        CATEGORY_FIELD = new TField((byte)11, (short)10);
    }
}
