/*
 * Carries a key string, a value string and an optional nested RetryPolicy, and converts them to
 * and from the tagged wire format of CodedInput and CodedOutput. mergeFrom sets each field
 * together with its has-flag. writeTo and getSerializedSize include only flagged fields, in field
 * order 1 to 3, so those two methods must stay in step.
 */
package push.stats;

import java.io.IOException;

public final class ConfigEntry extends ProtoMessage {
    public boolean hasKey;
    public boolean hasPolicy;
    public boolean hasValue;
    public RetryPolicy policy = null;
    public String key = "";
    public String value = "";

    public ConfigEntry() {
        super(0);
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are field << 3 | wire type, so 10, 18 and 26 are fields 1, 2 and 3 with wire
            // type 2 (length-delimited). A field that appears twice keeps its last value.
            if (tag == 10) {
                String value = input.readString();
                this.hasKey = true;
                this.key = value;
            } else if (tag == 18) {
                String value2 = input.readString();
                this.hasValue = true;
                this.value = value2;
            } else if (tag == 26) {
                // A repeated field 3 builds a fresh RetryPolicy that replaces the previous one
                // instead of merging into it.
                RetryPolicy policy = new RetryPolicy();
                input.readMessage(policy);
                this.hasPolicy = true;
                this.policy = policy;
            } else if (!input.skipField(tag)) {
                // Reached when skipField reports false for an unrecognised tag; the fields read so
                // far stay set.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        if (this.hasKey) {
            output.writeString(1, this.key);
        }
        if (this.hasValue) {
            output.writeString(2, this.value);
        }
        if (this.hasPolicy) {
            output.writeMessage(3, this.policy);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasKey) {
            size = 0 + CodedOutput.computeStringSize(1, this.key);
        }
        if (this.hasValue) {
            size += CodedOutput.computeStringSize(2, this.value);
        }
        if (this.hasPolicy) {
            return size + CodedOutput.computeMessageSize(3, this.policy);
        }
        return size;
    }
}
