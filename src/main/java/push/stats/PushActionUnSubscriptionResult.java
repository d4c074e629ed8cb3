/*
 * Decodes, encodes, validates, orders and prints the result record of an unsubscribe action, whose
 * only required member is id. read walks field headers until a type-0 stop, stores each known id
 * in its member when the wire type matches, skips anything else, and then calls validate. write
 * calls validate first and emits the set members in ascending field-id order, followed by a stop
 * marker. Presence is shared state: object members count as set when non-null, while the primitive
 * errorCode relies on bit 0 of __isset_bit_vector. equals, compareTo and toString all consult the
 * same presence checks, so they agree on which members count.
 */
package push.stats;

import util.ProtocolUtils;

import java.io.Serializable;
import java.util.BitSet;

import protocol.PushProtocol;

import meta.StructDescriptor;

public final class PushActionUnSubscriptionResult implements SerializableStruct, Serializable, Cloneable {

    static {
        new StructDescriptor("XmPushActionUnSubscriptionResult");
    }

    /**
     * These write-side headers pair a wire type code with a field id. String members use type 11,
     * target uses 12 and errorCode uses 10, matching the types read accepts, and id 5 is not used.
     */
    public static final StructField DEBUG_FIELD = new StructField((byte) 11, (short) 1);

    public static final StructField TARGET_FIELD = new StructField((byte) 12, (short) 2);

    public static final StructField ID_FIELD = new StructField((byte) 11, (short) 3);

    public static final StructField APP_ID_FIELD = new StructField((byte) 11, (short) 4);

    public static final StructField ERROR_CODE_FIELD = new StructField((byte) 10, (short) 6);

    public static final StructField REASON_FIELD = new StructField((byte) 11, (short) 7);

    public static final StructField TOPIC_FIELD = new StructField((byte) 11, (short) 8);

    public static final StructField PACKAGE_NAME_FIELD = new StructField((byte) 11, (short) 9);

    public static final StructField CATEGORY_FIELD = new StructField((byte) 11, (short) 10);

    public String packageName;

    public String debug;

    public Target target;

    public String id;

    public String appId;

    /**
     * A long cannot be null, so its value alone cannot show whether the field was received. read
     * sets bit 0 of the vector below when it decodes field 6, and write, equals, compareTo and
     * toString test that bit instead of the value.
     */
    public long errorCode;

    public String reason;

    public String topic;

    public String category;

    // bit 0: errorCode has been set
    public final BitSet __isset_bit_vector = new BitSet(1);

    /**
     * Only id is required. read runs this after the stop marker and write runs it before any
     * output, so a record without an id is neither accepted nor emitted.
     */
    public final void validate() throws ValidationException {
        if (this.id != null) {
            return;
        }
        throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
    }

    @Override
    public final void read(PushProtocol tProtocol) throws ProtocolException2 {
        // Members that do not appear on the wire keep whatever value the object already held,
        // because nothing is cleared first. A field that appears twice ends with its later value.
        tProtocol.readStructBegin();
        while (true) {
            StructField tField = tProtocol.readFieldBegin();
            byte b2 = tField.type;
            // type 0 marks the end of the struct
            if (b2 == 0) {
                tProtocol.readStructEnd();
                validate();
                return;
            }
            // A recognised id that arrives with the wrong wire type is skipped like an unknown id,
            // leaving the member unchanged. For example, field 6 arriving as type 11 is skipped,
            // so errorCode keeps its value and its presence bit is not set by this read.
            switch (tField.id) {
                case 1:
                    if (b2 == 11) {
                        this.debug = tProtocol.readString();
                        break;
                    } else {
                        ProtocolUtils.skip(tProtocol, b2);
                        break;
                    }
                case 2:
                    if (b2 == 12) {
                        // A fresh Target is built for every occurrence, so a repeated field 2
                        // replaces the earlier target instead of merging into it.
                        this.target = new Target();
                        this.target.read(tProtocol);
                        break;
                    } else {
                        ProtocolUtils.skip(tProtocol, b2);
                        break;
                    }
                case 3:
                    if (b2 == 11) {
                        this.id = tProtocol.readString();
                        break;
                    } else {
                        ProtocolUtils.skip(tProtocol, b2);
                        break;
                    }
                case 4:
                    if (b2 == 11) {
                        this.appId = tProtocol.readString();
                        break;
                    } else {
                        ProtocolUtils.skip(tProtocol, b2);
                        break;
                    }
                case 6:
                    if (b2 == 10) {
                        this.errorCode = tProtocol.readI64();
                        // Marking the bit lets a received 0 still count as present, so it is
                        // written back and compared.
                        this.__isset_bit_vector.set(0, true);
                        break;
                    } else {
                        ProtocolUtils.skip(tProtocol, b2);
                        break;
                    }
                case 7:
                    if (b2 == 11) {
                        this.reason = tProtocol.readString();
                        break;
                    } else {
                        ProtocolUtils.skip(tProtocol, b2);
                        break;
                    }
                case 8:
                    if (b2 == 11) {
                        this.topic = tProtocol.readString();
                        break;
                    } else {
                        ProtocolUtils.skip(tProtocol, b2);
                        break;
                    }
                case 9:
                    if (b2 == 11) {
                        this.packageName = tProtocol.readString();
                        break;
                    } else {
                        ProtocolUtils.skip(tProtocol, b2);
                        break;
                    }
                case 10:
                    if (b2 == 11) {
                        this.category = tProtocol.readString();
                        break;
                    } else {
                        ProtocolUtils.skip(tProtocol, b2);
                        break;
                    }
                default:
                    ProtocolUtils.skip(tProtocol, b2);
                    break;
            }
            // readFieldEnd runs after every field, including skipped ones, so each header is
            // closed before the next one is read.
            tProtocol.readFieldEnd();
        }
    }

    @Override
    public final void write(PushProtocol tProtocol) throws ProtocolException2 {
        // Validating first means a missing id throws before any write call reaches the protocol.
        validate();
        tProtocol.writeStructBegin();
        // Each optional guard repeats the null test that its has* method already makes, so the two
        // conditions always agree. Members go out in id order 1, 2, 3, 4 and then 6 through 10.
        if (this.debug != null && hasDebug()) {
            tProtocol.writeFieldBegin(DEBUG_FIELD);
            tProtocol.writeString(this.debug);
            tProtocol.writeFieldEnd();
        }
        if (this.target != null && hasTarget()) {
            tProtocol.writeFieldBegin(TARGET_FIELD);
            this.target.write(tProtocol);
            tProtocol.writeFieldEnd();
        }
        // After validate this test always passes, so id is always written.
        if (this.id != null) {
            tProtocol.writeFieldBegin(ID_FIELD);
            tProtocol.writeString(this.id);
            tProtocol.writeFieldEnd();
        }
        if (this.appId != null && hasAppId()) {
            tProtocol.writeFieldBegin(APP_ID_FIELD);
            tProtocol.writeString(this.appId);
            tProtocol.writeFieldEnd();
        }
        // Only the presence bit decides here. An errorCode assigned without bit 0 set is not
        // written, whatever its value.
        if (hasErrorCode()) {
            tProtocol.writeFieldBegin(ERROR_CODE_FIELD);
            tProtocol.writeI64(this.errorCode);
            tProtocol.writeFieldEnd();
        }
        if (this.reason != null && hasReason()) {
            tProtocol.writeFieldBegin(REASON_FIELD);
            tProtocol.writeString(this.reason);
            tProtocol.writeFieldEnd();
        }
        if (this.topic != null && hasTopic()) {
            tProtocol.writeFieldBegin(TOPIC_FIELD);
            tProtocol.writeString(this.topic);
            tProtocol.writeFieldEnd();
        }
        if (this.packageName != null && hasPackageName()) {
            tProtocol.writeFieldBegin(PACKAGE_NAME_FIELD);
            tProtocol.writeString(this.packageName);
            tProtocol.writeFieldEnd();
        }
        if (this.category != null && hasCategory()) {
            tProtocol.writeFieldBegin(CATEGORY_FIELD);
            tProtocol.writeString(this.category);
            tProtocol.writeFieldEnd();
        }
        // This stop marker is what read detects as type 0 to end its loop.
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    @Override
    public final int compareTo(Object obj) {
        // Members are compared in field-id order. For each member, presence is compared first, so
        // an absent member orders before a present one because false sorts before true. Values are
        // compared only when both sides are present, and the first nonzero result is returned.
        PushActionUnSubscriptionResult pushActionUnSubscriptionResult = (PushActionUnSubscriptionResult) obj;
        if (!PushActionUnSubscriptionResult.class.equals(pushActionUnSubscriptionResult.getClass())) {
            return PushActionUnSubscriptionResult.class.getName().compareTo(PushActionUnSubscriptionResult.class.getName());
        }
        int compareTo11 = Boolean.valueOf(hasDebug()).compareTo(Boolean.valueOf(pushActionUnSubscriptionResult.hasDebug()));
        // The short-circuit chain assigns compareTo11 as it goes, so the value returned is
        // whichever step first differed. Example: debug "a" against "b", both present, gives
        // presence 0 and then "a".compareTo("b") = -1, which is returned without looking at target
        // or id.
        if (compareTo11 != 0 || ((hasDebug() && (compareTo11 = this.debug.compareTo(pushActionUnSubscriptionResult.debug)) != 0) || (compareTo11 = Boolean.valueOf(hasTarget()).compareTo(Boolean.valueOf(pushActionUnSubscriptionResult.hasTarget()))) != 0 || ((hasTarget() && (compareTo11 = this.target.compareTo(pushActionUnSubscriptionResult.target)) != 0) || (compareTo11 = Boolean.valueOf(this.id != null).compareTo(Boolean.valueOf(pushActionUnSubscriptionResult.id != null))) != 0 || ((this.id != null) && (compareTo11 = this.id.compareTo(pushActionUnSubscriptionResult.id)) != 0)))) {
            return compareTo11;
        }
        int compareTo12 = Boolean.valueOf(hasAppId()).compareTo(Boolean.valueOf(pushActionUnSubscriptionResult.hasAppId()));
        // The same pattern continues from appId through category, with errorCode going through
        // CompareUtils.compareLong. The trailing false only closes the chain, so a full match
        // falls through to return 0.
        if (compareTo12 != 0 || ((hasAppId() && (compareTo12 = this.appId.compareTo(pushActionUnSubscriptionResult.appId)) != 0) || (compareTo12 = Boolean.valueOf(hasErrorCode()).compareTo(Boolean.valueOf(pushActionUnSubscriptionResult.hasErrorCode()))) != 0 || ((hasErrorCode() && (compareTo12 = CompareUtils.compareLong(this.errorCode, pushActionUnSubscriptionResult.errorCode)) != 0) || (compareTo12 = Boolean.valueOf(hasReason()).compareTo(Boolean.valueOf(pushActionUnSubscriptionResult.hasReason()))) != 0 || ((hasReason() && (compareTo12 = this.reason.compareTo(pushActionUnSubscriptionResult.reason)) != 0) || (compareTo12 = Boolean.valueOf(hasTopic()).compareTo(Boolean.valueOf(pushActionUnSubscriptionResult.hasTopic()))) != 0 || ((hasTopic() && (compareTo12 = this.topic.compareTo(pushActionUnSubscriptionResult.topic)) != 0) || (compareTo12 = Boolean.valueOf(hasPackageName()).compareTo(Boolean.valueOf(pushActionUnSubscriptionResult.hasPackageName()))) != 0 || ((hasPackageName() && (compareTo12 = this.packageName.compareTo(pushActionUnSubscriptionResult.packageName)) != 0) || (compareTo12 = Boolean.valueOf(hasCategory()).compareTo(Boolean.valueOf(pushActionUnSubscriptionResult.hasCategory()))) != 0 || ((hasCategory() && (compareTo12 = this.category.compareTo(pushActionUnSubscriptionResult.category)) != 0) || false))))))) {
            return compareTo12;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Each member must be absent on both sides, or present on both with equal values. The
        // first mismatch returns false.
        if (obj == null || !(obj instanceof PushActionUnSubscriptionResult)) {
            return false;
        }
        PushActionUnSubscriptionResult pushActionUnSubscriptionResult = (PushActionUnSubscriptionResult) obj;
        boolean hasDebug = hasDebug();
        boolean hasDebug2 = pushActionUnSubscriptionResult.hasDebug();
        if ((hasDebug || hasDebug2) && (!hasDebug || !hasDebug2 || !this.debug.equals(pushActionUnSubscriptionResult.debug))) {
            return false;
        }
        boolean hasTarget = hasTarget();
        boolean hasTarget2 = pushActionUnSubscriptionResult.hasTarget();
        // target is matched with isSameAs rather than equals.
        if ((hasTarget || hasTarget2) && (!hasTarget || !hasTarget2 || !this.target.isSameAs(pushActionUnSubscriptionResult.target))) {
            return false;
        }
        boolean z = this.id != null;
        boolean z2 = pushActionUnSubscriptionResult.id != null;
        if ((z || z2) && (!z || !z2 || !this.id.equals(pushActionUnSubscriptionResult.id))) {
            return false;
        }
        boolean hasAppId = hasAppId();
        boolean hasAppId2 = pushActionUnSubscriptionResult.hasAppId();
        if ((hasAppId || hasAppId2) && (!hasAppId || !hasAppId2 || !this.appId.equals(pushActionUnSubscriptionResult.appId))) {
            return false;
        }
        boolean hasErrorCode = hasErrorCode();
        boolean hasErrorCode2 = pushActionUnSubscriptionResult.hasErrorCode();
        // errorCode values are compared only when both presence bits are set. Two records whose
        // bits are both clear therefore match even if their stored errorCode values differ.
        if ((hasErrorCode || hasErrorCode2) && (!hasErrorCode || !hasErrorCode2 || this.errorCode != pushActionUnSubscriptionResult.errorCode)) {
            return false;
        }
        boolean hasReason = hasReason();
        boolean hasReason2 = pushActionUnSubscriptionResult.hasReason();
        if ((hasReason || hasReason2) && (!hasReason || !hasReason2 || !this.reason.equals(pushActionUnSubscriptionResult.reason))) {
            return false;
        }
        boolean hasTopic = hasTopic();
        boolean hasTopic2 = pushActionUnSubscriptionResult.hasTopic();
        if ((hasTopic || hasTopic2) && (!hasTopic || !hasTopic2 || !this.topic.equals(pushActionUnSubscriptionResult.topic))) {
            return false;
        }
        boolean hasPackageName = hasPackageName();
        boolean hasPackageName2 = pushActionUnSubscriptionResult.hasPackageName();
        if ((hasPackageName || hasPackageName2) && (!hasPackageName || !hasPackageName2 || !this.packageName.equals(pushActionUnSubscriptionResult.packageName))) {
            return false;
        }
        boolean hasCategory = hasCategory();
        boolean hasCategory2 = pushActionUnSubscriptionResult.hasCategory();
        return !(hasCategory || hasCategory2) || (hasCategory && hasCategory2 && this.category.equals(pushActionUnSubscriptionResult.category));
    }

    @Override
    public final int hashCode() {
        // Returns the same value for every instance, so equal instances always have equal hash
        // codes.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionUnSubscriptionResult(");
        // z stays true until a member has been printed and decides whether id needs a leading
        // separator. id is always printed, so every later member is preceded by ", "
        // unconditionally. Example: with only id "x" set and errorCode 0 marked present, the
        // output is XmPushActionUnSubscriptionResult(id:x, errorCode:0).
        boolean z = true;
        if (hasDebug()) {
            sb.append("debug:");
            String str = this.debug;
            if (str == null) {
                sb.append("null");
            } else {
                sb.append(str);
            }
            z = false;
        }
        if (hasTarget()) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("target:");
            Target oo = this.target;
            if (oo == null) {
                sb.append("null");
            } else {
                sb.append(oo);
            }
            z = false;
        }
        if (!z) {
            sb.append(", ");
        }
        sb.append("id:");
        String str2 = this.id;
        if (str2 == null) {
            sb.append("null");
        } else {
            sb.append(str2);
        }
        if (hasAppId()) {
            sb.append(", ");
            sb.append("appId:");
            String str3 = this.appId;
            if (str3 == null) {
                sb.append("null");
            } else {
                sb.append(str3);
            }
        }
        if (hasErrorCode()) {
            sb.append(", ");
            sb.append("errorCode:");
            sb.append(this.errorCode);
        }
        if (hasReason()) {
            sb.append(", ");
            sb.append("reason:");
            String str4 = this.reason;
            if (str4 == null) {
                sb.append("null");
            } else {
                sb.append(str4);
            }
        }
        if (hasTopic()) {
            sb.append(", ");
            sb.append("topic:");
            String str5 = this.topic;
            if (str5 == null) {
                sb.append("null");
            } else {
                sb.append(str5);
            }
        }
        if (hasPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            String str6 = this.packageName;
            if (str6 == null) {
                sb.append("null");
            } else {
                sb.append(str6);
            }
        }
        if (hasCategory()) {
            sb.append(", ");
            sb.append("category:");
            String str7 = this.category;
            if (str7 == null) {
                sb.append("null");
            } else {
                sb.append(str7);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Presence for object members is simply non-null, which is the same test write applies before
     * emitting them.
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

    /**
     * Reads the bit that read sets, not the stored value, so an errorCode of 0 can still count as
     * present.
     */
    public final boolean hasErrorCode() {
        return this.__isset_bit_vector.get(0);
    }

    public final boolean hasReason() {
        return this.reason != null;
    }

    public final boolean hasTopic() {
        return this.topic != null;
    }

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    public final boolean hasCategory() {
        return this.category != null;
    }
}
