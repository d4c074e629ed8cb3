/*
 * Holds four optional retry settings: an enabled flag at field 1 and three ints at fields 3, 4 and
 * 5, with no field 2. It reads and writes them in the tagged wire format. getSerializedSize stores
 * its total in cachedSize for getCachedSize, so the cached value is current only if no field has
 * changed since that call.
 */
package push.stats;

import java.io.IOException;

public final class RetryPolicy extends ProtoMessage {
    public boolean hasEnabled;
    public boolean hasInterval;
    public boolean hasRetries;
    public boolean hasTimeout;
    public boolean enabled = false;
    public int interval = 0;
    public int retries = 0;
    public int timeout = 0;
    // -1 until getSerializedSize() has run
    public int cachedSize = -1;

    public RetryPolicy() {
        super(0);
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint, and any nonzero int32 counts as true. Tags 24, 32 and
            // 40 are fields 3, 4 and 5 (n << 3). A field-2 tag such as 16 falls through to
            // skipField.
            if (tag == 8) {
                boolean value = false;
                if (input.readInt32() != 0) {
                    value = true;
                }
                this.hasEnabled = true;
                this.enabled = value;
            } else if (tag == 24) {
                int value = input.readInt32();
                this.hasInterval = true;
                this.interval = value;
            } else if (tag == 32) {
                int value2 = input.readInt32();
                this.hasRetries = true;
                this.retries = value2;
            } else if (tag == 40) {
                int value3 = input.readInt32();
                this.hasTimeout = true;
                this.timeout = value3;
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        if (this.hasEnabled) {
            // The boolean goes out as one raw byte, 1 or 0, which is why getSerializedSize counts
            // the tag size plus exactly 1.
            int value = 0;
            if (this.enabled) {
                value = 1;
            }
            // bool field: varint tag followed by a single byte
            output.writeTag(1, 0);
            output.writeRawByte(value);
        }
        if (this.hasInterval) {
            output.writeInt32(3, this.interval);
        }
        if (this.hasRetries) {
            output.writeInt32(4, this.retries);
        }
        if (this.hasTimeout) {
            output.writeInt32(5, this.timeout);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasEnabled) {
            size = 0 + (CodedOutput.computeTagSize(1) + 1);
        }
        if (this.hasInterval) {
            size += CodedOutput.computeInt32Size(3, this.interval);
        }
        if (this.hasRetries) {
            size += CodedOutput.computeInt32Size(4, this.retries);
        }
        if (this.hasTimeout) {
            size += CodedOutput.computeInt32Size(5, this.timeout);
        }
        this.cachedSize = size;
        return size;
    }

    /**
     * Computes the size only while cachedSize is negative, so it keeps returning the first
     * computed value until getSerializedSize runs again.
     */
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
}
