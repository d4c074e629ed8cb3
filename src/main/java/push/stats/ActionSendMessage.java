/*
 * Holds one send-message request as a set of optional and required fields and converts it to and
 * from a field-tagged stream through a Protocol. read() walks tagged fields until a stop marker,
 * stores each recognised one, skips the rest, then calls validate(). write() calls validate()
 * first and emits present fields in ascending id order, ending with a stop marker. Presence is a
 * non-null reference for object fields and bit 0 of __isset_bit_vector for the needAck boolean,
 * and deepEquals, compareTo and toString all consult that same presence before touching a value.
 */
package push.stats;

import codec.ProtocolUtil;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import protocol.Protocol;

import app.crash2.CrashReporter;

/**
 * Each field has a wire id from 1 to 12; id and appId are the only ones validate() insists on, and
 * every other field may be absent.
 */
public final class ActionSendMessage
implements SerializableStruct, Serializable, Cloneable {
    /**
     * Each descriptor pairs a wire type code with a field id, and each pair matches the code
     * read() accepts for that id. For example, NEED_ACK_FIELD_DESC is code 2 with id 9, the same
     * code that case 9 reads as a boolean.
     */
    public static final FieldHeader APP_ID_FIELD_DESC;
    public static final FieldHeader TOPIC_FIELD_DESC;
    public static final FieldHeader PACKAGE_NAME_FIELD_DESC;
    public static final FieldHeader NEED_ACK_FIELD_DESC;
    public static final FieldHeader DEBUG_FIELD_DESC;
    public static final FieldHeader MESSAGE_FIELD_DESC;
    public static final FieldHeader TARGET_FIELD_DESC;
    public static final FieldHeader CATEGORY_FIELD_DESC;
    public static final FieldHeader PARAMS_FIELD_DESC;
    public static final FieldHeader ID_FIELD_DESC;
    public static final FieldHeader USER_ACCOUNT_FIELD_DESC;
    public static final FieldHeader ALIAS_NAME_FIELD_DESC;
    public String debug;
    public Target target;
    public String id;
    public String appId;
    public String packageName;
    public String topic;
    public String aliasName;
    public PushMessage2 message;
    /**
     * A primitive cannot be null, so presence is tracked apart from the value: the flag counts as
     * set only when bit 0 of __isset_bit_vector is on. The initial true is therefore not written
     * by write() until that bit is set, which in this class happens only in read().
     */
    public boolean needAck = true;
    /**
     * Keys and values are both strings on the wire; an empty map still counts as set, because
     * presence is a null test.
     */
    public HashMap<String, String> params;
    public String category;
    public String userAccount;
    /**
     * Only bit 0 is used, for needAck; read() sets it and nothing here clears it, so reading a
     * second stream into the same object keeps it set.
     */
    public final BitSet __isset_bit_vector = new BitSet(1);

    /**
     * Compares field by field, where an absent field equals only an absent field. If both sides
     * lack a field it is skipped, if only one side has it the result is false, and if both have it
     * the values are compared. Nested target and message use their own deepEquals, and the first
     * mismatch in field id order returns.
     */
    public final boolean deepEquals(ActionSendMessage action) {
        if (action == null) {
            return false;
        }
        boolean bl = this.isSetDebug();
        boolean bl2 = action.isSetDebug();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.debug.equals(action.debug)) {
                return false;
            }
        }
        bl = this.isSetTarget();
        bl2 = action.isSetTarget();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.target.deepEquals(action.target)) {
                return false;
            }
        }
        // id and appId have no isSet helper, so presence is tested directly against null, with the
        // same three-way rule as the other fields.
        bl = this.id != null;
        bl2 = action.id != null;
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.id.equals(action.id)) {
                return false;
            }
        }
        bl = this.appId != null;
        bl2 = action.appId != null;
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.appId.equals(action.appId)) {
                return false;
            }
        }
        bl = this.isSetPackageName();
        bl2 = action.isSetPackageName();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.packageName.equals(action.packageName)) {
                return false;
            }
        }
        bl = this.isSetTopic();
        bl2 = action.isSetTopic();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.topic.equals(action.topic)) {
                return false;
            }
        }
        bl = this.isSetAliasName();
        bl2 = action.isSetAliasName();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.aliasName.equals(action.aliasName)) {
                return false;
            }
        }
        bl = this.isSetMessage();
        bl2 = action.isSetMessage();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.message.deepEquals(action.message)) {
                return false;
            }
        }
        // needAck values are compared only when both sides have the bit set; two objects whose
        // flags differ but whose bits are both off count as equal here.
        bl = this.isSetNeedAck();
        bl2 = action.isSetNeedAck();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (this.needAck != action.needAck) {
                return false;
            }
        }
        bl = this.isSetParams();
        bl2 = action.isSetParams();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            // HashMap equality ignores insertion order, so maps whose entries were read in
            // different orders still match.
            if (!this.params.equals(action.params)) {
                return false;
            }
        }
        bl = this.isSetCategory();
        bl2 = action.isSetCategory();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.category.equals(action.category)) {
                return false;
            }
        }
        bl = this.isSetUserAccount();
        bl2 = action.isSetUserAccount();
        if (bl || bl2) {
            if (!bl || !bl2) {
                return false;
            }
            if (!this.userAccount.equals(action.userAccount)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Presence helpers for object fields are null tests, so assigning null to a field makes it
     * absent for writing, equality, ordering and printing.
     */
    public final boolean isSetMessage() {
        return this.message != null;
    }

    public final boolean isSetDebug() {
        return this.debug != null;
    }

    public final boolean isSetTarget() {
        return this.target != null;
    }

    public final boolean isSetPackageName() {
        return this.packageName != null;
    }

    public final boolean isSetTopic() {
        return this.topic != null;
    }

    public final boolean isSetAliasName() {
        return this.aliasName != null;
    }

    public final boolean isSetNeedAck() {
        return this.__isset_bit_vector.get(0);
    }

    public final boolean isSetParams() {
        return this.params != null;
    }

    public final boolean isSetCategory() {
        return this.category != null;
    }

    public final boolean isSetUserAccount() {
        return this.userAccount != null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * Only id and appId are required. The message embeds toString(), so the struct as it stands
     * appears in the exception text. Called at the end of read() and at the start of write().
     */
    public final void validate() throws ValidationException {
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + this.toString());
        }
        if (this.appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Fields may arrive in any order and are matched by id, not position. A field seen twice keeps
     * its last value, and fields absent from the stream keep whatever this object already held,
     * because nothing is reset before reading.
     */
    @Override
    public final void read(Protocol protocol) throws ProtocolException2 {
        protocol.readStructBegin();
        while (true) {
            FieldHeader field;
            // A type code of 0 is the stop marker that ends the struct. Only then are required
            // fields checked, so a stream missing appId is fully consumed before validate()
            // throws.
            if ((field = protocol.readFieldBegin()).type == 0) {
                protocol.readStructEnd();
                this.validate();
                return;
            }
            // Each case checks the type code before reading; on a mismatch the value is skipped
            // with ProtocolUtil.skipValue, so the stream stays aligned on the next field header.
            // For example, field 4 arriving with type 12 is skipped, appId stays null, and
            // validate() throws once the stop marker is reached.
            switch (field.id) {
                case 7: {
                    if (field.type == 11) {
                        this.aliasName = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 6: {
                    if (field.type == 11) {
                        this.topic = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 5: {
                    if (field.type == 11) {
                        this.packageName = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 4: {
                    if (field.type == 11) {
                        this.appId = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 3: {
                    if (field.type == 11) {
                        this.id = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 8: {
                    if (field.type == 12) {
                        // A fresh nested object is built for each occurrence and reads its own
                        // fields from the same protocol, leaving the stream just past its end.
                        this.message = new PushMessage2();
                        this.message.read(protocol);
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 2: {
                    if (field.type == 12) {
                        this.target = new Target();
                        this.target.read(protocol);
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 1: {
                    if (field.type == 11) {
                        this.debug = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 9: {
                    if (field.type == 2) {
                        this.needAck = protocol.readBool();
                        // The bit records that needAck came from the stream, which is what lets
                        // write(), deepEquals, compareTo and toString treat it as present.
                        this.__isset_bit_vector.set(0, true);
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 10: {
                    if (field.type == 13) {
                        // The header's size gives the number of key and value string pairs to
                        // read. A size of 0 yields an empty but present map, and a repeated key
                        // overwrites the earlier value in the HashMap.
                        MapHeader mapHeader = protocol.readMapBegin();
                        this.params = new HashMap<String, String>();
                        for (int i = 0; i < mapHeader.size; ++i) {
                            String s = protocol.readString();
                            String s2 = protocol.readString();
                            this.params.put(s, s2);
                        }
                        protocol.readMapEnd();
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 11: {
                    if (field.type == 11) {
                        this.category = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                case 12: {
                    if (field.type == 11) {
                        this.userAccount = protocol.readString();
                        break;
                    }
                    ProtocolUtil.skipValue(protocol, field.type);
                    break;
                }
                // Unknown ids are skipped the same way, so streams carrying extra fields still
                // read.
                default: {
                    ProtocolUtil.skipValue(protocol, field.type);
                }
            }
            // Every field, whether read or skipped, is closed with readFieldEnd before the next
            // header is read.
            protocol.readFieldEnd();
        }
    }

    @Override
    public final void write(Protocol protocol) throws ProtocolException2 {
        // Validating first means a struct without id or appId throws before any of it is written.
        this.validate();
        protocol.writeStructBegin();
        // Fields go out in ascending id order, 1 through 12, each only when present; absent
        // optional fields produce no header at all.
        if (this.debug != null && this.isSetDebug()) {
            protocol.writeFieldBegin(DEBUG_FIELD_DESC);
            protocol.writeString(this.debug);
            protocol.writeFieldEnd();
        }
        if (this.target != null && this.isSetTarget()) {
            protocol.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(protocol);
            protocol.writeFieldEnd();
        }
        if (this.id != null) {
            protocol.writeFieldBegin(ID_FIELD_DESC);
            protocol.writeString(this.id);
            protocol.writeFieldEnd();
        }
        if (this.appId != null) {
            protocol.writeFieldBegin(APP_ID_FIELD_DESC);
            protocol.writeString(this.appId);
            protocol.writeFieldEnd();
        }
        if (this.packageName != null && this.isSetPackageName()) {
            protocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            protocol.writeString(this.packageName);
            protocol.writeFieldEnd();
        }
        if (this.topic != null && this.isSetTopic()) {
            protocol.writeFieldBegin(TOPIC_FIELD_DESC);
            protocol.writeString(this.topic);
            protocol.writeFieldEnd();
        }
        if (this.aliasName != null && this.isSetAliasName()) {
            protocol.writeFieldBegin(ALIAS_NAME_FIELD_DESC);
            protocol.writeString(this.aliasName);
            protocol.writeFieldEnd();
        }
        if (this.message != null && this.isSetMessage()) {
            protocol.writeFieldBegin(MESSAGE_FIELD_DESC);
            this.message.write(protocol);
            protocol.writeFieldEnd();
        }
        // needAck is written only when its bit is set, whatever its current value.
        if (this.isSetNeedAck()) {
            protocol.writeFieldBegin(NEED_ACK_FIELD_DESC);
            protocol.writeBool(this.needAck);
            protocol.writeFieldEnd();
        }
        if (this.params != null && this.isSetParams()) {
            protocol.writeFieldBegin(PARAMS_FIELD_DESC);
            // Both the key and value type codes are 11, the code read() accepts for strings. The
            // count is the number of entries, which read() uses as its loop bound.
            protocol.writeMapBegin(new MapHeader((byte)11, (byte)11, this.params.size()));
            for (Map.Entry entry : this.params.entrySet()) {
                protocol.writeString((String)entry.getKey());
                protocol.writeString((String)entry.getValue());
            }
            protocol.writeMapEnd();
            protocol.writeFieldEnd();
        }
        if (this.category != null && this.isSetCategory()) {
            protocol.writeFieldBegin(CATEGORY_FIELD_DESC);
            protocol.writeString(this.category);
            protocol.writeFieldEnd();
        }
        if (this.userAccount != null && this.isSetUserAccount()) {
            protocol.writeFieldBegin(USER_ACCOUNT_FIELD_DESC);
            protocol.writeString(this.userAccount);
            protocol.writeFieldEnd();
        }
        // The stop marker produces the type 0 header that ends read()'s loop on the receiving
        // side.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    /**
     * Orders by each field in id order, first by presence, where an absent field sorts before a
     * present one, then by value when both are present; the first nonzero result decides. For
     * example, if this lacks debug and the other has it, Boolean.valueOf(false).compareTo(true)
     * returns a negative number and nothing else is examined.
     */
    @Override
    public final int compareTo(Object object) {
        int n = 0;
        ActionSendMessage action = (ActionSendMessage) object;
        // The argument is cast before this check, so it must already be an ActionSendMessage; the
        // class-name comparison only orders objects of different runtime classes.
        if (!this.getClass().equals(action.getClass())) {
            return this.getClass().getName().compareTo(action.getClass().getName());
        }
        if ((n = Boolean.valueOf(this.isSetDebug()).compareTo(action.isSetDebug())) != 0) {
            return n;
        }
        if (this.isSetDebug() && (n = this.debug.compareTo(action.debug)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.isSetTarget()).compareTo(action.isSetTarget())) != 0) {
            return n;
        }
        if (this.isSetTarget() && (n = this.target.compareTo(action.target)) != 0) {
            return n;
        }
        // As in deepEquals, presence of id and appId is a direct null test.
        if ((n = Boolean.valueOf(this.id != null).compareTo(action.id != null)) != 0) {
            return n;
        }
        if (this.id != null && (n = this.id.compareTo(action.id)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.appId != null).compareTo(action.appId != null)) != 0) {
            return n;
        }
        if (this.appId != null && (n = this.appId.compareTo(action.appId)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.isSetPackageName()).compareTo(action.isSetPackageName())) != 0) {
            return n;
        }
        if (this.isSetPackageName() && (n = this.packageName.compareTo(action.packageName)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.isSetTopic()).compareTo(action.isSetTopic())) != 0) {
            return n;
        }
        if (this.isSetTopic() && (n = this.topic.compareTo(action.topic)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.isSetAliasName()).compareTo(action.isSetAliasName())) != 0) {
            return n;
        }
        if (this.isSetAliasName() && (n = this.aliasName.compareTo(action.aliasName)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.isSetMessage()).compareTo(action.isSetMessage())) != 0) {
            return n;
        }
        if (this.isSetMessage() && (n = this.message.compareTo(action.message)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.isSetNeedAck()).compareTo(action.isSetNeedAck())) != 0) {
            return n;
        }
        // Boolean and map values go through CompareUtils rather than a compareTo on the field
        // itself.
        if (this.isSetNeedAck() && (n = CompareUtils.compareBoolean(this.needAck, action.needAck)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.isSetParams()).compareTo(action.isSetParams())) != 0) {
            return n;
        }
        if (this.isSetParams() && (n = CompareUtils.compareMap(this.params, action.params)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.isSetCategory()).compareTo(action.isSetCategory())) != 0) {
            return n;
        }
        if (this.isSetCategory() && (n = this.category.compareTo(action.category)) != 0) {
            return n;
        }
        if ((n = Boolean.valueOf(this.isSetUserAccount()).compareTo(action.isSetUserAccount())) != 0) {
            return n;
        }
        if (this.isSetUserAccount() && (n = this.userAccount.compareTo(action.userAccount)) != 0) {
            return n;
        }
        return 0;
    }

    /**
     * Delegates to deepEquals for any ActionSendMessage, so equality follows the same presence
     * rules.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof ActionSendMessage) {
            return this.deepEquals((ActionSendMessage)object);
        }
        return false;
    }

    /**
     * Lists only the optional fields that are present but always lists id and appId, even when
     * null, so a struct that fails validation still shows which required field is missing.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("XmPushActionSendMessage(");
        // Stays true until a field has been appended, so the separator before id is emitted only
        // when debug or target came first. For example, debug "d" with no target gives "debug:d,
        // id:...", while neither set gives "id:..." right after the opening parenthesis.
        boolean bl2 = true;
        if (this.isSetDebug()) {
            stringBuilder.append("debug:");
            if (this.debug == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.debug);
            }
            bl2 = false;
        }
        if (this.isSetTarget()) {
            if (!bl2) {
                stringBuilder.append(", ");
            }
            stringBuilder.append("target:");
            if (this.target == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append((Object)this.target);
            }
            bl2 = false;
        }
        if (!bl2) {
            stringBuilder.append(", ");
        }
        stringBuilder.append("id:");
        if (this.id == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.id);
        }
        // appId always follows id, so its separator is fixed; each later optional field brings its
        // own leading separator.
        stringBuilder.append(", appId:");
        if (this.appId == null) {
            stringBuilder.append("null");
        } else {
            stringBuilder.append(this.appId);
        }
        if (this.isSetPackageName()) {
            stringBuilder.append(", packageName:");
            if (this.packageName == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.packageName);
            }
        }
        if (this.isSetTopic()) {
            stringBuilder.append(", topic:");
            if (this.topic == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.topic);
            }
        }
        if (this.isSetAliasName()) {
            stringBuilder.append(", aliasName:");
            if (this.aliasName == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.aliasName);
            }
        }
        if (this.isSetMessage()) {
            stringBuilder.append(", message:");
            if (this.message == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append((Object)this.message);
            }
        }
        // needAck is printed only when its bit is set, matching what write() would send.
        if (this.isSetNeedAck()) {
            stringBuilder.append(", needAck:");
            stringBuilder.append(this.needAck);
        }
        if (this.isSetParams()) {
            stringBuilder.append(", params:");
            if (this.params == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.params);
            }
        }
        if (this.isSetCategory()) {
            stringBuilder.append(", category:");
            if (this.category == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.category);
            }
        }
        if (this.isSetUserAccount()) {
            stringBuilder.append(", userAccount:");
            if (this.userAccount == null) {
                stringBuilder.append("null");
            } else {
                stringBuilder.append(this.userAccount);
            }
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    static {
        new CrashReporter("XmPushActionSendMessage");
        // The descriptors are created once when the class loads. The type and id in each must stay
        // in step with the matching case in read(), or a written field would be skipped when read
        // back.
        DEBUG_FIELD_DESC = new FieldHeader((byte)11, (short)1);
        TARGET_FIELD_DESC = new FieldHeader((byte)12, (short)2);
        ID_FIELD_DESC = new FieldHeader((byte)11, (short)3);
        APP_ID_FIELD_DESC = new FieldHeader((byte)11, (short)4);
        PACKAGE_NAME_FIELD_DESC = new FieldHeader((byte)11, (short)5);
        TOPIC_FIELD_DESC = new FieldHeader((byte)11, (short)6);
        ALIAS_NAME_FIELD_DESC = new FieldHeader((byte)11, (short)7);
        MESSAGE_FIELD_DESC = new FieldHeader((byte)12, (short)8);
        NEED_ACK_FIELD_DESC = new FieldHeader((byte)2, (short)9);
        PARAMS_FIELD_DESC = new FieldHeader((byte)13, (short)10);
        CATEGORY_FIELD_DESC = new FieldHeader((byte)11, (short)11);
        USER_ACCOUNT_FIELD_DESC = new FieldHeader((byte)11, (short)12);
    }
}
