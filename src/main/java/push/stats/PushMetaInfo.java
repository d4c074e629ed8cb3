/*
 * Holds a push message's metadata as thirteen numbered fields and moves it to and from a TProtocol
 * stream. A reference field counts as present when it is non-null. Presence of the five primitive
 * fields is kept in the setFields bits, which read sets and which write, toString, fieldsEqual,
 * compareTo and the has methods check. read fills fields from the stream and then requires
 * messageTs and id, while write checks id before it emits anything. equals goes through
 * fieldsEqual, compareTo orders field by field in id order, and the copy constructor duplicates
 * the bits and rebuilds the maps.
 */
package push.stats;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import protocol.TProtocol;

import protocolutil.ProtocolUtils;

import push.stats.StructDesc;

import secure.storage.SecurityHelper;

public final class PushMetaInfo implements SerializableStruct, Serializable, Cloneable {

    static {
        new StructDesc("PushMetaInfo");
    }

    /**
     * Each descriptor pairs a wire type code with a field id and is handed to writeFieldBegin;
     * read expects the same codes, for example id 1 with code 11, which is the type read by
     * readString.
     */
    public static final TField ID_FIELD = new TField((byte) 11, (short) 1);
    /**
     * Code 10 is the type read by readI64, matching the long messageTs.
     */
    public static final TField MESSAGE_TS_FIELD = new TField((byte) 10, (short) 2);
    public static final TField TOPIC_FIELD = new TField((byte) 11, (short) 3);
    public static final TField TITLE_FIELD = new TField((byte) 11, (short) 4);
    public static final TField DESCRIPTION_FIELD = new TField((byte) 11, (short) 5);
    /**
     * Code 8 is the type read by readI32; notifyType, passThrough and notifyId all use it.
     */
    public static final TField NOTIFY_TYPE_FIELD = new TField((byte) 8, (short) 6);
    public static final TField URL_FIELD = new TField((byte) 11, (short) 7);
    public static final TField PASS_THROUGH_FIELD = new TField((byte) 8, (short) 8);
    public static final TField NOTIFY_ID_FIELD = new TField((byte) 8, (short) 9);
    /**
     * The three map fields share code 13, and both read and write treat each of them as string
     * keys mapped to string values.
     */
    public static final TField EXTRA_FIELD = new TField((byte) 13, (short) 10);
    public static final TField INTERNAL_FIELD = new TField((byte) 13, (short) 11);
    /**
     * Code 2 is the type read by readBool.
     */
    public static final TField IGNORE_REG_INFO_FIELD = new TField((byte) 2, (short) 12);
    public static final TField APS_PROPER_FIELDS_FIELD = new TField((byte) 13, (short) 13);
    // Set flags: 0 messageTs, 1 notifyType, 2 passThrough, 3 notifyId, 4 ignoreRegInfo
    public final BitSet setFields = new BitSet(5);
    public String id;
    /**
     * read requires this field, and write emits it unconditionally, so an instance whose bit 0 was
     * never set still writes its default value of 0.
     */
    public long messageTs;
    public String topic;
    public String title;
    public String description;
    /**
     * Primitive fields cannot be null, so their presence lives only in setFields; assigning one
     * directly without setting its bit leaves its has method false, and write skips it.
     */
    public int notifyType;
    public String url;
    public int passThrough;
    public int notifyId;
    public Map<String, String> extra;
    public boolean ignoreRegInfo;
    /**
     * This map and internal are raw types, so they must hold only String keys and values, because
     * write and the copy constructor cast each entry to String.
     */
    public HashMap apsProperFields;
    public HashMap internal;

    /**
     * ignoreRegInfo starts as false, but bit 4 stays clear, so hasIgnoreRegInfo reports false
     * until read sets the bit.
     */
    public PushMetaInfo() {
        this.ignoreRegInfo = false;
    }

    /**
     * Creates the map on first use, which turns hasExtra true; putting an existing key replaces
     * its earlier value.
     */
    public final void putExtra(String str, String str2) {
        if (this.extra == null) {
            this.extra = new HashMap<>();
        }
        this.extra.put(str, str2);
    }

    /**
     * For each optional field the rule is the same: both absent counts as equal, exactly one
     * present counts as unequal, and both present compares the values. Fields are checked in id
     * order, and the first difference returns false.
     */
    public final boolean fieldsEqual(PushMetaInfo pushMetaInfo) {
        if (pushMetaInfo == null) {
            return false;
        }
        boolean hasId = hasId();
        boolean hasId2 = pushMetaInfo.hasId();
        if ((hasId || hasId2) && !(hasId && hasId2 && this.id.equals(pushMetaInfo.id))) {
            return false;
        }
        // messageTs is compared even when bit 0 is clear on both sides, so two unread instances
        // with the default 0 match here.
        if (this.messageTs != pushMetaInfo.messageTs) {
            return false;
        }
        boolean hasTopic = hasTopic();
        boolean hasTopic2 = pushMetaInfo.hasTopic();
        if ((hasTopic || hasTopic2) && !(hasTopic && hasTopic2 && this.topic.equals(pushMetaInfo.topic))) {
            return false;
        }
        boolean hasTitle = hasTitle();
        boolean hasTitle2 = pushMetaInfo.hasTitle();
        if ((hasTitle || hasTitle2) && !(hasTitle && hasTitle2 && this.title.equals(pushMetaInfo.title))) {
            return false;
        }
        boolean hasDescription = hasDescription();
        boolean hasDescription2 = pushMetaInfo.hasDescription();
        if ((hasDescription || hasDescription2) && !(hasDescription && hasDescription2 && this.description.equals(pushMetaInfo.description))) {
            return false;
        }
        boolean hasNotifyType = hasNotifyType();
        boolean hasNotifyType2 = pushMetaInfo.hasNotifyType();
        if ((hasNotifyType || hasNotifyType2) && !(hasNotifyType && hasNotifyType2 && this.notifyType == pushMetaInfo.notifyType)) {
            return false;
        }
        boolean hasUrl = hasUrl();
        boolean hasUrl2 = pushMetaInfo.hasUrl();
        if ((hasUrl || hasUrl2) && !(hasUrl && hasUrl2 && this.url.equals(pushMetaInfo.url))) {
            return false;
        }
        boolean hasPassThrough = hasPassThrough();
        boolean hasPassThrough2 = pushMetaInfo.hasPassThrough();
        if ((hasPassThrough || hasPassThrough2) && !(hasPassThrough && hasPassThrough2 && this.passThrough == pushMetaInfo.passThrough)) {
            return false;
        }
        boolean hasNotifyId = hasNotifyId();
        boolean hasNotifyId2 = pushMetaInfo.hasNotifyId();
        if ((hasNotifyId || hasNotifyId2) && !(hasNotifyId && hasNotifyId2 && this.notifyId == pushMetaInfo.notifyId)) {
            return false;
        }
        boolean hasExtra = hasExtra();
        boolean hasExtra2 = pushMetaInfo.hasExtra();
        if ((hasExtra || hasExtra2) && !(hasExtra && hasExtra2 && this.extra.equals(pushMetaInfo.extra))) {
            return false;
        }
        boolean hasInternal = hasInternal();
        boolean hasInternal2 = pushMetaInfo.hasInternal();
        if ((hasInternal || hasInternal2) && !(hasInternal && hasInternal2 && this.internal.equals(pushMetaInfo.internal))) {
            return false;
        }
        boolean hasIgnoreRegInfo = hasIgnoreRegInfo();
        boolean hasIgnoreRegInfo2 = pushMetaInfo.hasIgnoreRegInfo();
        if ((hasIgnoreRegInfo || hasIgnoreRegInfo2) && !(hasIgnoreRegInfo && hasIgnoreRegInfo2 && this.ignoreRegInfo == pushMetaInfo.ignoreRegInfo)) {
            return false;
        }
        boolean hasApsProperFields = hasApsProperFields();
        boolean hasApsProperFields2 = pushMetaInfo.hasApsProperFields();
        // The last field's test is written the other way round: it returns true when both maps are
        // absent or both are present and equal.
        if ((!hasApsProperFields && !hasApsProperFields2) || (hasApsProperFields && hasApsProperFields2 && this.apsProperFields.equals(pushMetaInfo.apsProperFields))) {
            return true;
        }
        return false;
    }

    /**
     * Only id is checked here; the messageTs requirement is enforced in read instead. The
     * exception message embeds toString, so id appears in its shortened form.
     */
    public final void validate() throws ValidationException {
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        }
    }

    @Override
    public final void read(TProtocol iprot) throws ProtocolException2 {
        iprot.readStructBegin();
        while (true) {
            TField readFieldBegin = iprot.readFieldBegin();
            if (readFieldBegin.type == 0) {
                iprot.readStructEnd();
                // Presence of messageTs is checked before validate. A stream holding only id
                // throws here; one with messageTs but no id passes this check and then fails in
                // validate. A bit 0 left over from an earlier read also satisfies the check.
                if (this.setFields.get(0)) {
                    validate();
                    return;
                }
                throw new ValidationException("Required field 'messageTs' was not found in serialized data! Struct: " + toString());
            }
            switch (readFieldBegin.id) {
                case 1:
                    // A known id arriving with an unexpected type is skipped, so the field keeps
                    // its old value and its bit is not set.
                    if (readFieldBegin.type != 11) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.id = iprot.readString();
                        break;
                    }
                case 2:
                    if (readFieldBegin.type != 10) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.messageTs = iprot.readI64();
                        // The bit is set only after the value is read, which is what makes the
                        // required check above pass.
                        this.setFields.set(0, true);
                        break;
                    }
                case 3:
                    if (readFieldBegin.type != 11) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.topic = iprot.readString();
                        break;
                    }
                case 4:
                    if (readFieldBegin.type != 11) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.title = iprot.readString();
                        break;
                    }
                case 5:
                    if (readFieldBegin.type != 11) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.description = iprot.readString();
                        break;
                    }
                case 6:
                    if (readFieldBegin.type != 8) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.notifyType = iprot.readI32();
                        this.setFields.set(1, true);
                        break;
                    }
                case 7:
                    if (readFieldBegin.type != 11) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.url = iprot.readString();
                        break;
                    }
                case 8:
                    if (readFieldBegin.type != 8) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.passThrough = iprot.readI32();
                        this.setFields.set(2, true);
                        break;
                    }
                case 9:
                    if (readFieldBegin.type != 8) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.notifyId = iprot.readI32();
                        this.setFields.set(3, true);
                        break;
                    }
                case 10:
                    if (readFieldBegin.type != 13) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        MapHeader readMapBegin = iprot.readMapBegin();
                        // Capacity is twice the entry count, for example 6 for a 3-entry map. Any
                        // earlier map is replaced rather than merged.
                        this.extra = new HashMap<>(readMapBegin.size * 2);
                        for (int i = 0; i < readMapBegin.size; i++) {
                            // Java evaluates arguments left to right, so the key is read before
                            // the value; a repeated key keeps the last value read.
                            this.extra.put(iprot.readString(), iprot.readString());
                        }
                        iprot.readMapEnd();
                        break;
                    }
                case 11:
                    if (readFieldBegin.type != 13) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        MapHeader readMapBegin2 = iprot.readMapBegin();
                        this.internal = new HashMap(readMapBegin2.size * 2);
                        for (int i2 = 0; i2 < readMapBegin2.size; i2++) {
                            this.internal.put(iprot.readString(), iprot.readString());
                        }
                        iprot.readMapEnd();
                        break;
                    }
                case 12:
                    if (readFieldBegin.type != 2) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        this.ignoreRegInfo = iprot.readBool();
                        this.setFields.set(4, true);
                        break;
                    }
                case 13:
                    if (readFieldBegin.type != 13) {
                        ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                        break;
                    } else {
                        MapHeader readMapBegin3 = iprot.readMapBegin();
                        this.apsProperFields = new HashMap(readMapBegin3.size * 2);
                        for (int i3 = 0; i3 < readMapBegin3.size; i3++) {
                            this.apsProperFields.put(iprot.readString(), iprot.readString());
                        }
                        iprot.readMapEnd();
                        break;
                    }
                // Unknown ids are skipped by type, so streams that carry extra fields still parse.
                default:
                    ProtocolUtils.skipValue(iprot, readFieldBegin.type);
                    break;
            }
            // Called after every field, including skipped ones, so the stream stays aligned for
            // the next readFieldBegin.
            iprot.readFieldEnd();
        }
    }

    @Override
    public final void write(TProtocol oprot) throws ProtocolException2 {
        // Validating first means a missing id throws before writeStructBegin, so nothing partial
        // reaches the stream.
        validate();
        oprot.writeStructBegin();
        if (this.id != null) {
            oprot.writeFieldBegin(ID_FIELD);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(MESSAGE_TS_FIELD);
        oprot.writeI64(this.messageTs);
        oprot.writeFieldEnd();
        // For reference fields the null test and the has method check the same thing, so a field
        // is written whenever it is non-null.
        if (this.topic != null && hasTopic()) {
            oprot.writeFieldBegin(TOPIC_FIELD);
            oprot.writeString(this.topic);
            oprot.writeFieldEnd();
        }
        if (this.title != null && hasTitle()) {
            oprot.writeFieldBegin(TITLE_FIELD);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        if (this.description != null && hasDescription()) {
            oprot.writeFieldBegin(DESCRIPTION_FIELD);
            oprot.writeString(this.description);
            oprot.writeFieldEnd();
        }
        // Numeric fields are written only when their bit is set, so a value assigned without its
        // bit is silently dropped.
        if (hasNotifyType()) {
            oprot.writeFieldBegin(NOTIFY_TYPE_FIELD);
            oprot.writeI32(this.notifyType);
            oprot.writeFieldEnd();
        }
        if (this.url != null && hasUrl()) {
            oprot.writeFieldBegin(URL_FIELD);
            oprot.writeString(this.url);
            oprot.writeFieldEnd();
        }
        if (hasPassThrough()) {
            oprot.writeFieldBegin(PASS_THROUGH_FIELD);
            oprot.writeI32(this.passThrough);
            oprot.writeFieldEnd();
        }
        if (hasNotifyId()) {
            oprot.writeFieldBegin(NOTIFY_ID_FIELD);
            oprot.writeI32(this.notifyId);
            oprot.writeFieldEnd();
        }
        if (this.extra != null && hasExtra()) {
            oprot.writeFieldBegin(EXTRA_FIELD);
            // The header declares code 11 for both keys and values, plus the entry count. Entries
            // then follow in HashMap iteration order, key before value.
            oprot.writeMapBegin(new MapHeader((byte) 11, (byte) 11, this.extra.size()));
            for (Map.Entry<String, String> entry : this.extra.entrySet()) {
                oprot.writeString(entry.getKey());
                oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        // internal (id 11) comes before ignoreRegInfo (id 12), which keeps fields in id order, the
        // same order read accepts them in any sequence.
        if (this.internal != null && hasInternal()) {
            oprot.writeFieldBegin(INTERNAL_FIELD);
            oprot.writeMapBegin(new MapHeader((byte) 11, (byte) 11, this.internal.size()));
            for (Map.Entry entry2 : (Set<Map.Entry>) this.internal.entrySet()) {
                oprot.writeString((String) entry2.getKey());
                oprot.writeString((String) entry2.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (hasIgnoreRegInfo()) {
            oprot.writeFieldBegin(IGNORE_REG_INFO_FIELD);
            oprot.writeBool(this.ignoreRegInfo);
            oprot.writeFieldEnd();
        }
        if (this.apsProperFields != null && hasApsProperFields()) {
            oprot.writeFieldBegin(APS_PROPER_FIELDS_FIELD);
            oprot.writeMapBegin(new MapHeader((byte) 11, (byte) 11, this.apsProperFields.size()));
            for (Map.Entry entry3 : (Set<Map.Entry>) this.apsProperFields.entrySet()) {
                oprot.writeString((String) entry3.getKey());
                oprot.writeString((String) entry3.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        // The stop marker ends the field list; on reading it shows up as a field of type 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public final int compareTo(Object other) {
        PushMetaInfo other2 = (PushMetaInfo) other;
        if (!getClass().equals(other2.getClass())) {
            return getClass().getName().compareTo(PushMetaInfo.class.getName());
        }
        int compareTo = Boolean.valueOf(hasId()).compareTo(other2.hasId());
        // For each field in id order, presence is compared first (absent sorts before present),
        // then the values if both are present; the first non-zero result is returned. For example,
        // if only this instance has a topic and every earlier field ties, the result is 1. Maps,
        // longs, ints and booleans go through CompareUtils, and strings use natural order.
        if (compareTo != 0 || ((hasId() && (compareTo = this.id.compareTo(other2.id)) != 0) || (compareTo = Boolean.valueOf(this.setFields.get(0)).compareTo(other2.setFields.get(0))) != 0 || ((this.setFields.get(0) && (compareTo = CompareUtils.compareLong(this.messageTs, other2.messageTs)) != 0) || (compareTo = Boolean.valueOf(hasTopic()).compareTo(other2.hasTopic())) != 0 || ((hasTopic() && (compareTo = this.topic.compareTo(other2.topic)) != 0) || (compareTo = Boolean.valueOf(hasTitle()).compareTo(other2.hasTitle())) != 0 || ((hasTitle() && (compareTo = this.title.compareTo(other2.title)) != 0) || (compareTo = Boolean.valueOf(hasDescription()).compareTo(other2.hasDescription())) != 0 || ((hasDescription() && (compareTo = this.description.compareTo(other2.description)) != 0) || (compareTo = Boolean.valueOf(hasNotifyType()).compareTo(other2.hasNotifyType())) != 0 || ((hasNotifyType() && (compareTo = CompareUtils.compareInt(this.notifyType, other2.notifyType)) != 0) || (compareTo = Boolean.valueOf(hasUrl()).compareTo(other2.hasUrl())) != 0 || ((hasUrl() && (compareTo = this.url.compareTo(other2.url)) != 0) || (compareTo = Boolean.valueOf(hasPassThrough()).compareTo(other2.hasPassThrough())) != 0 || ((hasPassThrough() && (compareTo = CompareUtils.compareInt(this.passThrough, other2.passThrough)) != 0) || (compareTo = Boolean.valueOf(hasNotifyId()).compareTo(other2.hasNotifyId())) != 0 || ((hasNotifyId() && (compareTo = CompareUtils.compareInt(this.notifyId, other2.notifyId)) != 0) || (compareTo = Boolean.valueOf(hasExtra()).compareTo(other2.hasExtra())) != 0 || ((hasExtra() && (compareTo = CompareUtils.compareMaps(this.extra, other2.extra)) != 0) || (compareTo = Boolean.valueOf(hasInternal()).compareTo(other2.hasInternal())) != 0 || ((hasInternal() && (compareTo = CompareUtils.compareMaps(this.internal, other2.internal)) != 0) || (compareTo = Boolean.valueOf(hasIgnoreRegInfo()).compareTo(other2.hasIgnoreRegInfo())) != 0 || ((hasIgnoreRegInfo() && (compareTo = CompareUtils.compareBooleans(this.ignoreRegInfo, other2.ignoreRegInfo)) != 0) || (compareTo = Boolean.valueOf(hasApsProperFields()).compareTo(other2.hasApsProperFields())) != 0 || (hasApsProperFields() && (compareTo = CompareUtils.compareMaps(this.apsProperFields, other2.apsProperFields)) != 0)))))))))))))) {
            return compareTo;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null || !(that instanceof PushMetaInfo)) {
            return false;
        }
        return fieldsEqual((PushMetaInfo) that);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PushMetaInfo");
        sb.append("(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            // A non-null id is printed through SecurityHelper.shortenPacketId rather than as is.
            sb.append(SecurityHelper.shortenPacketId(this.id));
        }
        sb.append(", ");
        sb.append("messageTs:");
        sb.append(this.messageTs);
        if (hasTopic()) {
            sb.append(", ");
            sb.append("topic:");
            if (this.topic == null) {
                sb.append("null");
            } else {
                sb.append(this.topic);
            }
        }
        if (hasTitle()) {
            sb.append(", ");
            sb.append("title:");
            if (this.title == null) {
                sb.append("null");
            } else {
                sb.append(this.title);
            }
        }
        if (hasDescription()) {
            sb.append(", ");
            sb.append("description:");
            if (this.description == null) {
                sb.append("null");
            } else {
                sb.append(this.description);
            }
        }
        if (hasNotifyType()) {
            sb.append(", ");
            sb.append("notifyType:");
            sb.append(this.notifyType);
        }
        if (hasUrl()) {
            sb.append(", ");
            sb.append("url:");
            if (this.url == null) {
                sb.append("null");
            } else {
                sb.append(this.url);
            }
        }
        if (hasPassThrough()) {
            sb.append(", ");
            sb.append("passThrough:");
            sb.append(this.passThrough);
        }
        if (hasNotifyId()) {
            sb.append(", ");
            sb.append("notifyId:");
            sb.append(this.notifyId);
        }
        if (hasExtra()) {
            sb.append(", ");
            sb.append("extra:");
            if (this.extra == null) {
                sb.append("null");
            } else {
                sb.append(this.extra);
            }
        }
        if (hasInternal()) {
            sb.append(", ");
            sb.append("internal:");
            if (this.internal == null) {
                sb.append("null");
            } else {
                sb.append(this.internal);
            }
        }
        if (hasIgnoreRegInfo()) {
            sb.append(", ");
            sb.append("ignoreRegInfo:");
            sb.append(this.ignoreRegInfo);
        }
        if (hasApsProperFields()) {
            sb.append(", ");
            sb.append("apsProperFields:");
            if (this.apsProperFields == null) {
                sb.append("null");
            } else {
                sb.append(this.apsProperFields);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public PushMetaInfo(PushMetaInfo other) {
        // The bits are copied by clearing and then OR-ing in the source bits, so this instance
        // reports exactly the same presence as the source.
        this.setFields.clear();
        this.setFields.or(other.setFields);
        if (other.hasId()) {
            this.id = other.id;
        }
        // Primitives are copied regardless of their bits; the copied bits decide whether they
        // count as present.
        this.messageTs = other.messageTs;
        if (other.hasTopic()) {
            this.topic = other.topic;
        }
        if (other.hasTitle()) {
            this.title = other.title;
        }
        if (other.hasDescription()) {
            this.description = other.description;
        }
        this.notifyType = other.notifyType;
        if (other.hasUrl()) {
            this.url = other.url;
        }
        this.passThrough = other.passThrough;
        this.notifyId = other.notifyId;
        if (other.hasExtra()) {
            // Each map is rebuilt as a new HashMap, so later puts on the copy do not reach the
            // source; the String keys and values themselves are shared.
            HashMap<String, String> hashMap = new HashMap<>();
            for (Map.Entry<String, String> entry : other.extra.entrySet()) {
                hashMap.put(entry.getKey(), entry.getValue());
            }
            this.extra = hashMap;
        }
        if (other.hasInternal()) {
            HashMap hashMap2 = new HashMap<>();
            for (Map.Entry entry2 : (Set<Map.Entry>) other.internal.entrySet()) {
                hashMap2.put((String) entry2.getKey(), (String) entry2.getValue());
            }
            this.internal = hashMap2;
        }
        this.ignoreRegInfo = other.ignoreRegInfo;
        if (other.hasApsProperFields()) {
            HashMap hashMap3 = new HashMap<>();
            for (Map.Entry entry3 : (Set<Map.Entry>) other.apsProperFields.entrySet()) {
                hashMap3.put((String) entry3.getKey(), (String) entry3.getValue());
            }
            this.apsProperFields = hashMap3;
        }
    }

    /**
     * Reference-field presence is simply non-null, so setting one of these fields to null makes it
     * absent for write, equality and ordering.
     */
    public final boolean hasId() {
        return this.id != null;
    }

    public final boolean hasTopic() {
        return this.topic != null;
    }

    public final boolean hasTitle() {
        return this.title != null;
    }

    public final boolean hasDescription() {
        return this.description != null;
    }

    /**
     * Bit-backed presence: 1 notifyType, 2 passThrough, 3 notifyId and 4 ignoreRegInfo; bit 0
     * (messageTs) has no has method and is read directly.
     */
    public final boolean hasNotifyType() {
        return this.setFields.get(1);
    }

    public final boolean hasUrl() {
        return this.url != null;
    }

    public final boolean hasPassThrough() {
        return this.setFields.get(2);
    }

    public final boolean hasNotifyId() {
        return this.setFields.get(3);
    }

    /**
     * Returns the stored value even when bit 3 is clear, in which case it is the default 0 or
     * whatever was last assigned.
     */
    public final int getNotifyId() {
        return this.notifyId;
    }

    public final boolean hasExtra() {
        return this.extra != null;
    }

    public final boolean hasInternal() {
        return this.internal != null;
    }

    public final boolean hasIgnoreRegInfo() {
        return this.setFields.get(4);
    }

    public final boolean hasApsProperFields() {
        return this.apsProperFields != null;
    }
}
