/*
 * Two-field status message: an optional network state (field 1, int) and host (field 2, string).
 * Each field has a has-flag, so getSerializedSize and writeTo count and emit only the fields that
 * were set, in field order. mergeFrom reads tagged values into the fields and sets the flags. It
 * stops at tag 0 or at an unknown tag that cannot be skipped.
 */
package push.stats;

import java.io.IOException;

public final class StatusMessage extends AbstractMessage {
    public boolean hasNetState;
    public boolean hasHost;
    public int netState = 0;
    public String host = "";

    public StatusMessage() {
        super(0);
    }

    @Override
    public final int getSerializedSize() {
        boolean z = this.hasNetState;
        int i = 0;
        if (z) {
            // If neither flag is set the size stays 0.
            i = 0 + CodedOutput.computeIntSize(1, this.netState);
        }
        return this.hasHost ? i + CodedOutput.computeStringSize(2, this.host) : i;
    }

    @Override
    public final AbstractMessage mergeFrom(CodedInput input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                int value = input.readInt();
                this.hasNetState = true;
                this.netState = value;
            } else if (tag == 18) {
                String readString = input.readString();
                this.hasHost = true;
                this.host = readString;
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        if (this.hasNetState) {
            output.writeInt(1, this.netState);
        }
        if (this.hasHost) {
            output.writeString(2, this.host);
        }
    }
}
