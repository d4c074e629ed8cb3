/*
 * Holds thirteen optional int, long and string fields, numbered 1 to 13, and moves them to and
 * from the tagged wire format. mergeFrom switches on each raw tag to set a value and its has-flag,
 * and writeTo emits the flagged fields. getSerializedSize adds the matching sizes and stores the
 * total in cachedSize, which getCachedSize reuses. Changing a field after a size has been cached
 * leaves cachedSize stale until getSerializedSize is called again.
 */
package push.stats;

import java.io.IOException;

public final class PushMessage extends ProtoMessage {
    public boolean hasBatchSize;
    public boolean hasDescription;
    public boolean hasEndTime;
    public boolean hasLabel;
    public boolean hasPayload;
    public boolean hasPriority;
    public boolean hasRetryCount;
    public boolean hasSessionId;
    public boolean hasStartTime;
    public boolean hasTimestamp;
    public boolean hasTitle;
    public boolean hasTopic;
    public boolean hasUrl;
    public int sessionId = 0;
    public long timestamp = 0;
    public String topic = "";
    public String payload = "";
    public String title = "";
    public String description = "";
    public String url = "";
    /**
     * priority starts at 1, but this default exists only in the object: while hasPriority is unset
     * nothing is written, so a parsed copy holds 1 only through its own initializer.
     */
    public int priority = 1;
    public int retryCount = 0;
    public int batchSize = 0;
    public String label = "";
    public long startTime = 0;
    public long endTime = 0;
    // -1 until getSerializedSize() has run
    public int cachedSize = -1;

    public PushMessage() {
        super(0);
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) {
        while (true) {
            int tag = input.readTag();
            // Each case is a raw tag, field << 3 | wire type. For example, 8 is field 1 as a
            // varint (1<<3|0), 26 is field 3 length-delimited (3<<3|2), and 104 is field 13 as a
            // varint (13<<3|0).
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Each decoded value goes straight into its field, so a field repeated in the
                    // input keeps its last value.
                    int value = input.readInt32();
                    this.hasSessionId = true;
                    this.sessionId = value;
                    break;
                case 16:
                    long value2 = input.readInt64();
                    this.hasTimestamp = true;
                    this.timestamp = value2;
                    break;
                case 26:
                    String value3 = input.readString();
                    this.hasTopic = true;
                    this.topic = value3;
                    break;
                case 34:
                    String value4 = input.readString();
                    this.hasPayload = true;
                    this.payload = value4;
                    break;
                case 42:
                    String value5 = input.readString();
                    this.hasTitle = true;
                    this.title = value5;
                    break;
                case 50:
                    String value6 = input.readString();
                    this.hasDescription = true;
                    this.description = value6;
                    break;
                case 58:
                    String value7 = input.readString();
                    this.hasUrl = true;
                    this.url = value7;
                    break;
                case 64:
                    int value8 = input.readInt32();
                    this.hasPriority = true;
                    this.priority = value8;
                    break;
                case 72:
                    int value9 = input.readInt32();
                    this.hasRetryCount = true;
                    this.retryCount = value9;
                    break;
                case 80:
                    int value10 = input.readInt32();
                    this.hasBatchSize = true;
                    this.batchSize = value10;
                    break;
                case 90:
                    String value11 = input.readString();
                    this.hasLabel = true;
                    this.label = value11;
                    break;
                case 96:
                    long value12 = input.readInt64();
                    this.hasStartTime = true;
                    this.startTime = value12;
                    break;
                case 104:
                    long value13 = input.readInt64();
                    this.hasEndTime = true;
                    this.endTime = value13;
                    break;
                // Other tags reach skipField, including known fields sent with an unexpected wire
                // type, such as 9 for field 1. A false result ends parsing with the fields read so
                // far.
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
        // Fields are written in ascending field number, 1 through 13, each only when its has-flag
        // is set.
        if (this.hasSessionId) {
            output.writeInt32(1, this.sessionId);
        }
        if (this.hasTimestamp) {
            // The long fields 2, 12 and 13 are written by hand as a wire-type 0 tag followed by a
            // raw 64-bit varint. getSerializedSize counts them with computeTagSize plus
            // computeRawVarint64Size, so both methods must be changed together.
            output.writeTag(2, 0);
            output.writeRawVarint64(this.timestamp);
        }
        if (this.hasTopic) {
            output.writeString(3, this.topic);
        }
        if (this.hasPayload) {
            output.writeString(4, this.payload);
        }
        if (this.hasTitle) {
            output.writeString(5, this.title);
        }
        if (this.hasDescription) {
            output.writeString(6, this.description);
        }
        if (this.hasUrl) {
            output.writeString(7, this.url);
        }
        if (this.hasPriority) {
            output.writeInt32(8, this.priority);
        }
        if (this.hasRetryCount) {
            output.writeInt32(9, this.retryCount);
        }
        if (this.hasBatchSize) {
            output.writeInt32(10, this.batchSize);
        }
        if (this.hasLabel) {
            output.writeString(11, this.label);
        }
        if (this.hasStartTime) {
            output.writeTag(12, 0);
            output.writeRawVarint64(this.startTime);
        }
        if (this.hasEndTime) {
            output.writeTag(13, 0);
            output.writeRawVarint64(this.endTime);
        }
    }

    @Override
    public final int getSerializedSize() {
        // Adds the size of each flagged field in the same order as writeTo. Unlike the branches in
        // the other messages, none returns early, because the total must be stored in cachedSize
        // before returning.
        int size = 0;
        if (this.hasSessionId) {
            size = 0 + CodedOutput.computeInt32Size(1, this.sessionId);
        }
        if (this.hasTimestamp) {
            size += CodedOutput.computeTagSize(2) + CodedOutput.computeRawVarint64Size(this.timestamp);
        }
        if (this.hasTopic) {
            size += CodedOutput.computeStringSize(3, this.topic);
        }
        if (this.hasPayload) {
            size += CodedOutput.computeStringSize(4, this.payload);
        }
        if (this.hasTitle) {
            size += CodedOutput.computeStringSize(5, this.title);
        }
        if (this.hasDescription) {
            size += CodedOutput.computeStringSize(6, this.description);
        }
        if (this.hasUrl) {
            size += CodedOutput.computeStringSize(7, this.url);
        }
        if (this.hasPriority) {
            size += CodedOutput.computeInt32Size(8, this.priority);
        }
        if (this.hasRetryCount) {
            size += CodedOutput.computeInt32Size(9, this.retryCount);
        }
        if (this.hasBatchSize) {
            size += CodedOutput.computeInt32Size(10, this.batchSize);
        }
        if (this.hasLabel) {
            size += CodedOutput.computeStringSize(11, this.label);
        }
        if (this.hasStartTime) {
            size += CodedOutput.computeTagSize(12) + CodedOutput.computeRawVarint64Size(this.startTime);
        }
        if (this.hasEndTime) {
            size += CodedOutput.computeTagSize(13) + CodedOutput.computeRawVarint64Size(this.endTime);
        }
        // The cache is stored on every call, so calling this method after a field change refreshes
        // it.
        this.cachedSize = size;
        return size;
    }

    /**
     * Computes the size first only while cachedSize is negative, as it is at -1 initially. After
     * that it returns the stored value and does not notice later field changes.
     */
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
}
