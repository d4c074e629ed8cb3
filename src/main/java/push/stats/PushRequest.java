/*
 * Holds thirteen optional request fields, numbered 1 to 13, including a nested RetryPolicy at 9
 * and two ByteKey fields at 11 and 12, and converts them to and from the tagged wire format.
 * mergeFrom maps each raw tag to a field and sets its has-flag, and writeTo emits the flagged
 * fields in number order. getSerializedSize recomputes the matching byte count on every call,
 * since no size is cached here.
 */
package push.stats;

import java.io.IOException;

public final class PushRequest extends ProtoMessage {
    public boolean hasAlias;
    public boolean hasClientId;
    public boolean hasContent;
    public boolean hasLevel;
    public boolean hasMode;
    public boolean hasPolicy;
    public boolean hasPriority;
    public boolean hasRegion;
    public boolean hasSequence;
    public boolean hasToken;
    public boolean hasTopic;
    public boolean hasTtl;
    public boolean hasType;
    public int type = 0;
    public String clientId = "";
    public String token = "";
    public String region = "";
    public int sequence = 0;
    public String alias = "";
    public String topic = "";
    public String content = "";
    /**
     * policy stays null until a field 9 is parsed or a caller assigns one. hasPolicy is what makes
     * writeTo and getSerializedSize include it.
     */
    public RetryPolicy policy = null;
    public int priority = 0;
    /**
     * level and mode start as ByteKey.EMPTY and are replaced wholesale by the ByteKey that
     * readBytes returns.
     */
    public ByteKey level = ByteKey.EMPTY;
    public ByteKey mode = ByteKey.EMPTY;
    public int ttl = 0;

    public PushRequest() {
        super(0);
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) {
        while (true) {
            int tag = input.readTag();
            // Cases are raw tags, field << 3 | wire type. For example, 40 is field 5 as a varint
            // (5<<3|0), 74 is field 9 length-delimited (9<<3|2), and 98 is field 12
            // length-delimited (12<<3|2).
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The locals named output hold decoded values; none of them is a CodedOutput.
                    int output = input.readInt32();
                    this.hasType = true;
                    this.type = output;
                    break;
                case 18:
                    String output2 = input.readString();
                    this.hasClientId = true;
                    this.clientId = output2;
                    break;
                case 26:
                    String output3 = input.readString();
                    this.hasToken = true;
                    this.token = output3;
                    break;
                case 34:
                    String output4 = input.readString();
                    this.hasRegion = true;
                    this.region = output4;
                    break;
                case 40:
                    int output5 = input.readInt32();
                    this.hasSequence = true;
                    this.sequence = output5;
                    break;
                case 50:
                    String output6 = input.readString();
                    this.hasAlias = true;
                    this.alias = output6;
                    break;
                case 58:
                    String output7 = input.readString();
                    this.hasTopic = true;
                    this.topic = output7;
                    break;
                case 66:
                    String output8 = input.readString();
                    this.hasContent = true;
                    this.content = output8;
                    break;
                case 74:
                    // A repeated field 9 parses into a new RetryPolicy that replaces the previous
                    // one instead of merging into it.
                    RetryPolicy policy = new RetryPolicy();
                    input.readMessage(policy);
                    this.hasPolicy = true;
                    this.policy = policy;
                    break;
                case 80:
                    int output9 = input.readInt32();
                    this.hasPriority = true;
                    this.priority = output9;
                    break;
                case 90:
                    ByteKey output10 = input.readBytes();
                    this.hasLevel = true;
                    this.level = output10;
                    break;
                case 98:
                    ByteKey output11 = input.readBytes();
                    this.hasMode = true;
                    this.mode = output11;
                    break;
                case 104:
                    int output12 = input.readInt32();
                    this.hasTtl = true;
                    this.ttl = output12;
                    break;
                // Unknown tags, and known fields sent with another wire type, go to skipField.
                // When it returns false, parsing stops and the fields read so far remain set.
                default:
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        // type is written as a varint tag plus a raw varint32 rather than through writeInt32, and
        // getSerializedSize mirrors this with computeTagSize plus computeRawVarint32Size, so both
        // sides must change together. mergeFrom still reads it back with readInt32.
        if (this.hasType) {
            output.writeTag(1, 0);
            output.writeRawVarint32(this.type);
        }
        if (this.hasClientId) {
            output.writeString(2, this.clientId);
        }
        if (this.hasToken) {
            output.writeString(3, this.token);
        }
        if (this.hasRegion) {
            output.writeString(4, this.region);
        }
        if (this.hasSequence) {
            output.writeInt32(5, this.sequence);
        }
        if (this.hasAlias) {
            output.writeString(6, this.alias);
        }
        if (this.hasTopic) {
            output.writeString(7, this.topic);
        }
        if (this.hasContent) {
            output.writeString(8, this.content);
        }
        // The nested policy goes out under field 9, whose tag 74 marks it as length-delimited;
        // computeMessageSize counts it in getSerializedSize.
        if (this.hasPolicy) {
            output.writeMessage(9, this.policy);
        }
        if (this.hasPriority) {
            output.writeInt32(10, this.priority);
        }
        if (this.hasLevel) {
            output.writeBytes(11, this.level);
        }
        if (this.hasMode) {
            output.writeBytes(12, this.mode);
        }
        if (this.hasTtl) {
            output.writeInt32(13, this.ttl);
        }
    }

    /**
     * Must produce the same number of bytes writeTo emits for the same flags, field by field and
     * in the same order.
     */
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasType) {
            size = 0 + (CodedOutput.computeTagSize(1) + CodedOutput.computeRawVarint32Size(this.type));
        }
        if (this.hasClientId) {
            size += CodedOutput.computeStringSize(2, this.clientId);
        }
        if (this.hasToken) {
            size += CodedOutput.computeStringSize(3, this.token);
        }
        if (this.hasRegion) {
            size += CodedOutput.computeStringSize(4, this.region);
        }
        if (this.hasSequence) {
            size += CodedOutput.computeInt32Size(5, this.sequence);
        }
        if (this.hasAlias) {
            size += CodedOutput.computeStringSize(6, this.alias);
        }
        if (this.hasTopic) {
            size += CodedOutput.computeStringSize(7, this.topic);
        }
        if (this.hasContent) {
            size += CodedOutput.computeStringSize(8, this.content);
        }
        if (this.hasPolicy) {
            size += CodedOutput.computeMessageSize(9, this.policy);
        }
        if (this.hasPriority) {
            size += CodedOutput.computeInt32Size(10, this.priority);
        }
        if (this.hasLevel) {
            size += CodedOutput.computeBytesSize(11, this.level);
        }
        if (this.hasMode) {
            size += CodedOutput.computeBytesSize(12, this.mode);
        }
        // ttl is the last field, so its branch returns directly. A field added after it needs this
        // return moved.
        if (this.hasTtl) {
            return size + CodedOutput.computeInt32Size(13, this.ttl);
        }
        return size;
    }
}
