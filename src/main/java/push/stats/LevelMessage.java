/*
 * A one-field message that holds a bytes value at field 1 and is sized, parsed and written in the
 * protocol buffer wire format. hasValue decides whether the field is emitted at all.
 */
package push.stats;

import java.io.IOException;

public final class LevelMessage extends AbstractMessage {
    public boolean hasValue;
    public ByteKey value = ByteKey.EMPTY;

    public LevelMessage() {
        super(0);
    }

    @Override
    public final int getSerializedSize() {
        int cb = 0;
        if (this.hasValue) {
            cb = 0 + CodedOutputStream.computeBytesSize(1, this.value);
        }
        return cb;
    }

    @Override
    public final AbstractMessage mergeFrom(CodedInputStream input) {
        while (true) {
            // Tag 10 is field 1 with the length-delimited wire type, and tag 0 means end of input.
            // An unknown field that cannot be skipped stops parsing with what was read so far.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                ByteKey byteKey = input.readBytes();
                this.hasValue = true;
                this.value = byteKey;
            } else if (!input.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream cb) throws IOException {
        if (this.hasValue) {
            cb.writeBytes(1, this.value);
        }
    }
}
