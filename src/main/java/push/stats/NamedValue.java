/*
 * Parses and writes a message of three optional strings: name as field 1, value as field 2 and tag
 * as field 3. writeTo and getSerializedSize test the same has-flags and use the same field
 * numbers, so the computed size matches the bytes written.
 */
package push.stats;

import java.io.IOException;

public final class NamedValue extends ProtoMessage {
    public boolean hasName;
    public boolean hasTag;
    public boolean hasValue;
    public String name = "";
    public String value = "";
    public String tag = "";

    public NamedValue() {
        super(0);
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) {
        while (true) {
            // This local tag shadows the tag field, so the field has to be reached as this.tag
            // inside this method.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, from field << 3 | 2. A
            // repeated field overwrites the earlier value.
            if (tag == 10) {
                String value = input.readString();
                this.hasName = true;
                this.name = value;
            } else if (tag == 18) {
                String value2 = input.readString();
                this.hasValue = true;
                this.value = value2;
            } else if (tag == 26) {
                String value3 = input.readString();
                this.hasTag = true;
                this.tag = value3;
            } else if (!input.skipField(tag)) {
                // Taken when skipField reports false for an unknown tag, which ends parsing early
                // with what was read.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        if (this.hasName) {
            output.writeString(1, this.name);
        }
        if (this.hasValue) {
            output.writeString(2, this.value);
        }
        if (this.hasTag) {
            output.writeString(3, this.tag);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasName) {
            size = 0 + CodedOutput.computeStringSize(1, this.name);
        }
        if (this.hasValue) {
            size += CodedOutput.computeStringSize(2, this.value);
        }
        if (this.hasTag) {
            return size + CodedOutput.computeStringSize(3, this.tag);
        }
        return size;
    }
}
