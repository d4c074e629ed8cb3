/*
 * An event message with six optional fields (name, value, timestamp, duration, flag, mode) in the
 * protocol buffer wire format. Each has* flag gates its field in both getSerializedSize and
 * writeTo, so the two must change together or the computed size will not match the bytes written.
 * mergeFrom sets the flag whenever it reads the field.
 */
package push.stats;

import java.io.IOException;

public final class ProtoEvent extends AbstractMessage {
    public boolean hasDuration;
    public boolean hasEventName;
    public boolean hasEventValue;
    public boolean hasFlag;
    public boolean hasMode;
    public boolean hasTimestamp;

    public boolean flag = false;

    public int mode = 0;

    public String eventName = "";

    public String eventValue = "";

    public long timestamp = 0L;

    public long duration = 0L;

    public ProtoEvent() {
        super(0);
    }

    @Override
    public final int getSerializedSize() {
        int cb = 0;
        if (this.hasEventName) {
            cb = 0 + CodedOutputStream.computeStringSize(1, this.eventName);
        }
        if (this.hasEventValue) {
            cb += CodedOutputStream.computeStringSize(2, this.eventValue);
        }
        // Field 3 is sized as its tag plus the raw varint of the long, so a negative timestamp
        // takes 10 bytes.
        if (this.hasTimestamp) {
            long timestamp = this.timestamp;
            cb += CodedOutputStream.computeRawVarint64Size(timestamp) + CodedOutputStream.computeTagSize(3);
        }
        if (this.hasDuration) {
            long duration = this.duration;
            cb += CodedOutputStream.computeRawVarint64Size(duration) + CodedOutputStream.computeTagSize(4);
        }
        if (this.hasFlag) {
            // A boolean takes one varint byte, 0 or 1, after its tag.
            cb += CodedOutputStream.computeTagSize(5) + 1;
        }
        if (this.hasMode) {
            cb += CodedOutputStream.computeInt32Size(6, this.mode);
        }
        return cb;
    }

    @Override
    public final AbstractMessage mergeFrom(CodedInputStream input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left 3 plus the wire type. So 10 and 18 are fields
            // 1 and 2 as strings, and 24, 32, 40 and 48 are fields 3 to 6 as varints.
            if (tag == 10) {
                String eventName = input.readString();
                this.hasEventName = true;
                this.eventName = eventName;
            } else if (tag == 18) {
                String eventValue = input.readString();
                this.hasEventValue = true;
                this.eventValue = eventValue;
            } else if (tag == 24) {
                long timestamp = input.readInt64();
                this.hasTimestamp = true;
                this.timestamp = timestamp;
            } else if (tag == 32) {
                long timeDen = input.readInt64();
                this.hasDuration = true;
                this.duration = timeDen;
            } else if (tag == 40) {
                // Any nonzero varint reads as true.
                boolean flag = input.readInt32() != 0;
                this.hasFlag = true;
                this.flag = flag;
            } else if (tag == 48) {
                int mode = input.readInt32();
                this.hasMode = true;
                this.mode = mode;
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream cb) throws IOException {
        if (this.hasEventName) {
            cb.writeString(1, this.eventName);
        }
        if (this.hasEventValue) {
            cb.writeString(2, this.eventValue);
        }
        if (this.hasTimestamp) {
            long timestamp = this.timestamp;
            // Wire type 0 marks a varint, matching tags 24, 32 and 40 that mergeFrom reads back.
            cb.writeTag(3, 0);
            cb.writeRawVarint64(timestamp);
        }
        if (this.hasDuration) {
            long duration = this.duration;
            cb.writeTag(4, 0);
            cb.writeRawVarint64(duration);
        }
        if (this.hasFlag) {
            boolean flag = this.flag;
            cb.writeTag(5, 0);
            cb.writeRawVarint32(flag ? 1 : 0);
        }
        if (this.hasMode) {
            cb.writeInt32(6, this.mode);
        }
    }
}
