/*
 * Models a result record with two required strings (id, appId), a required long errorCode and four
 * optional fields, and moves it to and from a StructProtocol stream. read() consumes tagged fields
 * until the stop header and skips any field whose id or type it does not expect. It then checks
 * that errorCode arrived and that id and appId are set. write() calls validate() first, so an
 * incomplete record fails before anything is written. The single bit in __isset_bit_vector is
 * shared state: only read() sets it, and compareTo() consults it for errorCode.
 */
package push.stats;

import apm.insight.util.ApmInsightHelper;

import java.io.Serializable;
import java.util.BitSet;

import protocol.StructProtocol;

import app.crash2.CrashReporter;

public final class PushActionFeedbackResult
    implements SerializableStruct, Serializable, Cloneable
{
    /**
     * Each header pairs a type code with a field id. All of them are built once in the static
     * block and passed to writeFieldBegin by write().
     */
    public static final FieldHeader debug_field_desc;
    public static final FieldHeader target_field_desc;
    public static final FieldHeader id_field_desc;
    public static final FieldHeader app_id_field_desc;
    public static final FieldHeader error_code_field_desc;
    public static final FieldHeader reason_field_desc;
    public static final FieldHeader category_field_desc;
    public String debug;
    public Target target;
    public String id;
    public String appId;
    /**
     * A primitive can't be null, so whether a value was actually received is tracked by bit 0 of
     * __isset_bit_vector rather than by the value itself.
     */
    public long errorCode;
    public String reason;
    public String category;
    /**
     * Bit 0 records that errorCode was decoded. One bit is enough because errorCode is the only
     * primitive field; the object fields use null for absence.
     */
    public final BitSet __isset_bit_vector;

    /**
     * Checks only id and then appId, so a record missing both reports only id. errorCode is not
     * checked here; read() tests its presence bit separately.
     */
    public final void validate()
        throws ValidationException
    {
        if(id == null)
            throw new ValidationException((new StringBuilder()).append("Required field 'id' was not present! Struct: ").append(toString()).toString());
        if(appId == null)
            throw new ValidationException((new StringBuilder()).append("Required field 'appId' was not present! Struct: ").append(toString()).toString());
        else
            return;
    }

    /**
     * Leaves every object field null and the errorCode bit clear, so a new instance fails
     * validate() until id and appId are assigned.
     */
    public PushActionFeedbackResult()
    {
        __isset_bit_vector = new BitSet(1);
    }

    @Override
    public final void read(StructProtocol iprot)
        throws ProtocolException2
    {
        FieldHeader field;
        iprot.readStructBegin();
        do
        {
            // A header whose type is 0 marks the end of the struct and leaves the loop before
            // readFieldEnd() is called.
            field = iprot.readFieldBegin();
            if(field.type == 0)
                break;
            switch(field.id)
            {
            // Ids with no case, such as 5, are skipped whole so that later fields still decode
            // from the right stream position.
            default:
                ApmInsightHelper.skipValue(iprot, field.type);
                break;
                
            case 1:
                // The type code must be the one this case expects. On a mismatch the value is
                // skipped rather than read, and debug keeps its previous value.
                if(field.type == 11)
                {
                    debug = iprot.readString();
                    break;
                }
                ApmInsightHelper.skipValue(iprot, field.type);
                break;
                
            case 2:
                if(field.type == 12)
                {
                    // A new Target is created for each occurrence, so a repeated field 2 replaces
                    // the earlier one.
                    target = new Target();
                    target.read(iprot);
                    break;
                }
                ApmInsightHelper.skipValue(iprot, field.type);
                break;
                
            case 3:
                if(field.type == 11)
                {
                    id = iprot.readString();
                    break;
                }
                ApmInsightHelper.skipValue(iprot, field.type);
                break;
                
            case 4:
                if(field.type == 11)
                {
                    appId = iprot.readString();
                    break;
                }
                ApmInsightHelper.skipValue(iprot, field.type);
                break;
                
            case 6:
                if(field.type == 10)
                {
                    errorCode = iprot.readI64();
                    // This is the only line that sets the bit. A value assigned directly to
                    // errorCode therefore does not count as present for compareTo().
                    __isset_bit_vector.set(0, true);
                    break;
                }
                ApmInsightHelper.skipValue(iprot, field.type);
                break;
                
            case 7:
                if(field.type == 11)
                {
                    reason = iprot.readString();
                    break;
                }
                ApmInsightHelper.skipValue(iprot, field.type);
                break;
                
            case 8:
                if(field.type == 11)
                {
                    category = iprot.readString();
                    break;
                }
                ApmInsightHelper.skipValue(iprot, field.type);
                break;
            }
            iprot.readFieldEnd();
        } while(true);
        iprot.readStructEnd();
        // Checked after the whole struct has been consumed. For example, a stream carrying only
        // fields 3 and 4 passes the loop, fails here, and never reaches validate().
        if(!__isset_bit_vector.get(0))
            throw new ValidationException((new StringBuilder()).append("Required field 'errorCode' was not found in serialized data! Struct: ").append(toString()).toString());
        validate();
    }

    @Override
    public final void write(StructProtocol oprot)
        throws ProtocolException2
    {
        // Validating first means a missing id or appId throws before writeStructBegin, so no
        // partial struct reaches the stream.
        validate();
        oprot.writeStructBegin();
        // Null optional fields are omitted from the output, so after a round trip they come back
        // as null.
        if(debug != null && hasDebug())
        {
            oprot.writeFieldBegin(debug_field_desc);
            oprot.writeString(debug);
            oprot.writeFieldEnd();
        }
        if(target != null && hasTarget())
        {
            oprot.writeFieldBegin(target_field_desc);
            target.write(oprot);
            oprot.writeFieldEnd();
        }
        if(id != null)
        {
            oprot.writeFieldBegin(id_field_desc);
            oprot.writeString(id);
            oprot.writeFieldEnd();
        }
        if(appId != null)
        {
            oprot.writeFieldBegin(app_id_field_desc);
            oprot.writeString(appId);
            oprot.writeFieldEnd();
        }
        // Written unconditionally, whatever the presence bit says. A record whose errorCode was
        // never assigned goes out as 0, and a receiving read() accepts that as present.
        oprot.writeFieldBegin(error_code_field_desc);
        oprot.writeI64(errorCode);
        oprot.writeFieldEnd();
        if(reason != null && hasReason())
        {
            oprot.writeFieldBegin(reason_field_desc);
            oprot.writeString(reason);
            oprot.writeFieldEnd();
        }
        if(category != null && hasCategory())
        {
            oprot.writeFieldBegin(category_field_desc);
            oprot.writeString(category);
            oprot.writeFieldEnd();
        }
        // The stop header is the type-0 marker that read() waits for to end its loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public final boolean hasDebug()
    {
        return debug != null;
    }

    public final boolean hasTarget()
    {
        return target != null;
    }

    public final boolean hasReason()
    {
        return reason != null;
    }

    public final boolean hasCategory()
    {
        return category != null;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // A field absent on both sides counts as equal. A field present on only one side, or with
        // differing values, makes the records unequal. errorCode is compared by value alone,
        // ignoring the presence bit. target is compared with isSameAs rather than equals.
        if(obj == null)
            return false;
        if(obj instanceof PushActionFeedbackResult)
        {
            PushActionFeedbackResult other = (PushActionFeedbackResult)obj;
            boolean thisHasDebug = hasDebug();
            boolean thatHasDebug = other.hasDebug();
            if(thisHasDebug || thatHasDebug)
                if(!thisHasDebug || !thatHasDebug || !debug.equals(other.debug))
                    return false;
            boolean thisHasTarget = hasTarget();
            boolean thatHasTarget = other.hasTarget();
            if(thisHasTarget || thatHasTarget)
                if(!thisHasTarget || !thatHasTarget || !target.isSameAs(other.target))
                    return false;
            boolean thisHasId = id != null;
            boolean thatHasId = other.id != null;
            if(thisHasId || thatHasId)
                if(!thisHasId || !thatHasId || !id.equals(other.id))
                    return false;
            boolean thisHasAppId = appId != null;
            boolean thatHasAppId = other.appId != null;
            if(thisHasAppId || thatHasAppId)
                if(!thisHasAppId || !thatHasAppId || !appId.equals(other.appId))
                    return false;
            if(errorCode != other.errorCode)
                return false;
            boolean thisHasReason = hasReason();
            boolean thatHasReason = other.hasReason();
            if(thisHasReason || thatHasReason)
                if(!thisHasReason || !thatHasReason || !reason.equals(other.reason))
                    return false;
            boolean thisHasCategory = hasCategory();
            boolean thatHasCategory = other.hasCategory();
            if(thisHasCategory || thatHasCategory)
                if(!thisHasCategory || !thatHasCategory || !category.equals(other.category))
                    return false;
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final int compareTo(Object obj)
    {
        // Fields are compared in the order debug, target, id, appId, errorCode, reason, category.
        // For each field, an absent value sorts before a present one, because Boolean false <
        // true. Values are compared only when both sides have one. For example, a record without
        // debug sorts before one whose debug is "a", whatever the later fields hold.
        PushActionFeedbackResult other = (PushActionFeedbackResult)obj;
        if(!(PushActionFeedbackResult.class).equals(other.getClass()))
            return (PushActionFeedbackResult.class).getName().compareTo((PushActionFeedbackResult.class).getName());
        int i = java.lang.Boolean.valueOf(hasDebug()).compareTo(Boolean.valueOf(other.hasDebug()));
        if(i != 0)
            return i;
        if(hasDebug())
        {
            i = debug.compareTo(other.debug);
            if(i != 0)
                return i;
        }
        i = java.lang.Boolean.valueOf(hasTarget()).compareTo(Boolean.valueOf(other.hasTarget()));
        if(i != 0)
            return i;
        if(hasTarget())
        {
            i = target.compareTo(other.target);
            if(i != 0)
                return i;
        }
        i = java.lang.Boolean.valueOf(id != null).compareTo(Boolean.valueOf(other.id != null));
        if(i != 0)
            return i;
        if(id != null)
        {
            i = id.compareTo(other.id);
            if(i != 0)
                return i;
        }
        i = java.lang.Boolean.valueOf(appId != null).compareTo(Boolean.valueOf(other.appId != null));
        if(i != 0)
            return i;
        if(appId != null)
        {
            i = appId.compareTo(other.appId);
            if(i != 0)
                return i;
        }
        // For errorCode, presence comes from the bit, not from the value. Two records that both
        // hold 0, where only one was read from a stream, are ordered by the bit alone.
        i = java.lang.Boolean.valueOf(__isset_bit_vector.get(0)).compareTo(Boolean.valueOf(other.__isset_bit_vector.get(0)));
        if(i != 0)
            return i;
        if(__isset_bit_vector.get(0))
        {
            // The two longs are compared through CompareUtils, and only when both bits are set.
            i = CompareUtils.compare(errorCode, other.errorCode);
            if(i != 0)
                return i;
        }
        i = java.lang.Boolean.valueOf(hasReason()).compareTo(Boolean.valueOf(other.hasReason()));
        if(i != 0)
            return i;
        if(hasReason())
        {
            i = reason.compareTo(other.reason);
            if(i != 0)
                return i;
        }
        i = java.lang.Boolean.valueOf(hasCategory()).compareTo(Boolean.valueOf(other.hasCategory()));
        if(i != 0)
            return i;
        if(hasCategory())
        {
            i = category.compareTo(other.category);
            if(i != 0)
                return i;
        }
        i = 0;
        return i;
    }

    @Override
    public final int hashCode()
    {
        // Returning one constant keeps the contract with equals() for every pair of instances,
        // since equal records then always share a hash code.
        return 0;
    }

    @Override
    public final String toString()
    {
        // Optional fields appear only when set, while id, appId and errorCode always appear. The
        // first flag decides whether a separator goes before id, because debug and target may both
        // be absent.
        StringBuilder sb = new StringBuilder("XmPushActionSendFeedbackResult(");
        boolean first = true;
        if(hasDebug())
        {
            first = false;
            sb.append("debug:");
            if(debug == null)
                sb.append("null");
            else
                sb.append(debug);
        }
        if(hasTarget())
        {
            if(!first)
                sb.append(", ");
            first = false;
            sb.append("target:");
            if(target == null)
                sb.append("null");
            else
                sb.append(target);
        }
        if(!first)
            sb.append(", ");
        sb.append("id:");
        if(id == null)
            sb.append("null");
        else
            sb.append(id);
        // The separator after id is unconditional because id is always printed.
        sb.append(", ");
        sb.append("appId:");
        if(appId == null)
            sb.append("null");
        else
            sb.append(appId);
        sb.append(", ");
        sb.append("errorCode:");
        sb.append(errorCode);
        // Each optional field after errorCode adds its own leading separator, since errorCode
        // always precedes it.
        if(hasReason())
        {
            sb.append(", ");
            sb.append("reason:");
            if(reason == null)
                sb.append("null");
            else
                sb.append(reason);
        }
        if(hasCategory())
        {
            sb.append(", ");
            sb.append("category:");
            if(category == null)
                sb.append("null");
            else
                sb.append(category);
        }
        sb.append(")");
        return sb.toString();
    }


    static 
    {
        new CrashReporter("XmPushActionSendFeedbackResult");
        // The second argument is the field id that read() switches on. The byte is the type code
        // the matching case checks. Id 5 has no header, so write() never emits it and read() skips
        // it.
        debug_field_desc = new FieldHeader((byte)11, (short)1);
        target_field_desc = new FieldHeader((byte)12, (short)2);
        id_field_desc = new FieldHeader((byte)11, (short)3);
        app_id_field_desc = new FieldHeader((byte)11, (short)4);
        error_code_field_desc = new FieldHeader((byte)10, (short)6);
        reason_field_desc = new FieldHeader((byte)11, (short)7);
        category_field_desc = new FieldHeader((byte)11, (short)8);
    }
}
