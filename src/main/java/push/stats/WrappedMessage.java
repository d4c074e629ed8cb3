/*
 * A protobuf-style message with field 1 as a byte string token and field 2 as a nested
 * RetryPolicy. The has flags decide which fields getSerializedSize counts and writeTo writes, and
 * mergeFrom sets them as it reads, so a parsed message re-serializes only what was present.
 */
package push.stats;

import java.io.IOException;

public final class WrappedMessage extends AbstractMessage {
    public boolean hasToken;
    public ByteKey token = ByteKey.EMPTY;
    public boolean hasPayload;
    public RetryPolicy payload = null;

    public WrappedMessage() {
        super(0);
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasToken) {
            size = 0 + CodedOutputStream.computeBytesSize(1, this.token);
        }
        if (this.hasPayload) {
            return size + CodedOutputStream.computeMessageSize(2, this.payload);
        }
        return size;
    }

    @Override
    public final AbstractMessage mergeFrom(CodedInputStream cis) {
        while (true) {
            int tag = cis.readTag();
            // Tag 0 means the input has no more fields.
            if (tag == 0) {
                return this;
            }
            ByteKey value = null;
            // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2, because a tag is
            // field << 3 | wire type.
            if (tag == 10) {
                value = cis.readBytes();
                this.hasToken = true;
                this.token = value;
            } else if (tag != 18) {
                // Unknown fields are skipped; when skipField returns false, parsing stops and
                // keeps what was read so far.
                if (!cis.skipField(tag)) {
                    return this;
                }
            } else {
                RetryPolicy value2 = new RetryPolicy();
                cis.readMessage(value2);
                this.hasPayload = true;
                this.payload = value2;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream env) throws IOException {
        if (this.hasToken) {
            env.writeBytes(1, this.token);
        }
        if (this.hasPayload) {
            env.writeMessage(2, this.payload);
        }
    }
}
