/*
 * Holds an optional boolean (field 1) and three optional strings (fields 2 to 4), each paired with
 * a has-flag. getSerializedSize, writeTo and mergeFrom all use the same field numbers. Only fields
 * whose has-flag is true are sized or written, and parsing sets the flag of each field it reads.
 */
package push.stats;

import java.io.IOException;

public final class HostConfigMessage extends AbstractMessage {
    public boolean flag = false;
    public boolean hasFlag;
    public boolean hasHost;
    public boolean hasName;
    public boolean hasToken;
    public String host = "";
    public String name = "";
    public String token = "";

    public HostConfigMessage() {
        super(0);
    }

    @Override
    public final int getSerializedSize() {
        boolean z = this.hasFlag;
        int i = 0;
        if (z) {
            // tag plus one byte for the boolean value
            i = 0 + 1 + CodedOutputStream.computeTagSize(1);
        }
        if (this.hasHost) {
            i += CodedOutputStream.computeStringSize(2, this.host);
        }
        if (this.hasName) {
            i += CodedOutputStream.computeStringSize(3, this.name);
        }
        return this.hasToken ? i + CodedOutputStream.computeStringSize(4, this.token) : i;
    }

    @Override
    public final AbstractMessage mergeFrom(CodedInputStream codedInputStream) {
        while (true) {
            // A tag of 0 means the input is exhausted and ends parsing. A tag is the field number
            // shifted left by 3, ORed with the wire type, so 18 = (2<<3)|2 is field 2,
            // length-delimited.
            int tag = codedInputStream.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // Any nonzero varint counts as true.
                    boolean z = codedInputStream.readRawVarint32() != 0;
                    this.hasFlag = true;
                    this.flag = z;
                } else if (tag == 18) {
                    String hostValue = codedInputStream.readString();
                    this.hasHost = true;
                    this.host = hostValue;
                } else if (tag == 26) {
                    String nameValue = codedInputStream.readString();
                    this.hasName = true;
                    this.name = nameValue;
                } else if (tag == 34) {
                    String tokenValue = codedInputStream.readString();
                    this.hasToken = true;
                    this.token = tokenValue;
                } else if (!codedInputStream.skipField(tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.hasFlag) {
            // Field 1 with wire type 0 produces tag 8, which mergeFrom matches.
            codedOutputStream.writeTag(1, 0);
            codedOutputStream.writeRawVarint32(this.flag ? 1 : 0);
        }
        if (this.hasHost) {
            codedOutputStream.writeString(2, this.host);
        }
        if (this.hasName) {
            codedOutputStream.writeString(3, this.name);
        }
        if (this.hasToken) {
            codedOutputStream.writeString(4, this.token);
        }
    }
}
