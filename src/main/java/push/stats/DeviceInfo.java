/*
 * Carries six optional device strings, numbered 1 to 6 on the wire: device id, model, OS version,
 * region, app version and channel. mergeFrom fills each field and its has-flag from a CodedInput,
 * and writeTo writes the flagged fields in number order. getSerializedSize adds the same per-field
 * sizes, so it matches what writeTo emits.
 */
package push.stats;

import java.io.IOException;

public final class DeviceInfo extends ProtoMessage {
    /**
     * The has-flag decides whether a field is written, not the string's content. A flagged empty
     * string is still emitted, and an unflagged field is skipped even if a value was assigned.
     */
    public boolean hasAppVersion;
    public boolean hasChannel;
    public boolean hasDeviceId;
    public boolean hasModel;
    public boolean hasOsVersion;
    public boolean hasRegion;
    public String deviceId = "";
    public String model = "";
    public String osVersion = "";
    public String region = "";
    public String appVersion = "";
    public String channel = "";

    public DeviceInfo() {
        super(0);
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // All six tags use wire type 2 (length-delimited), with tag = field << 3 | 2. Field 1
            // is therefore 10 and field 6 is 50, stepping by 8; a field seen twice keeps its last
            // value.
            if (tag == 10) {
                String value = input.readString();
                this.hasDeviceId = true;
                this.deviceId = value;
            } else if (tag == 18) {
                String value2 = input.readString();
                this.hasModel = true;
                this.model = value2;
            } else if (tag == 26) {
                String value3 = input.readString();
                this.hasOsVersion = true;
                this.osVersion = value3;
            } else if (tag == 34) {
                String value4 = input.readString();
                this.hasRegion = true;
                this.region = value4;
            } else if (tag == 42) {
                String value5 = input.readString();
                this.hasAppVersion = true;
                this.appVersion = value5;
            } else if (tag == 50) {
                String value6 = input.readString();
                this.hasChannel = true;
                this.channel = value6;
            } else if (!input.skipField(tag)) {
                // Any other tag goes to skipField; when that reports false, parsing stops and the
                // fields read so far are kept.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        if (this.hasDeviceId) {
            output.writeString(1, this.deviceId);
        }
        if (this.hasModel) {
            output.writeString(2, this.model);
        }
        if (this.hasOsVersion) {
            output.writeString(3, this.osVersion);
        }
        if (this.hasRegion) {
            output.writeString(4, this.region);
        }
        if (this.hasAppVersion) {
            output.writeString(5, this.appVersion);
        }
        if (this.hasChannel) {
            output.writeString(6, this.channel);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if (this.hasDeviceId) {
            size = 0 + CodedOutput.computeStringSize(1, this.deviceId);
        }
        if (this.hasModel) {
            size += CodedOutput.computeStringSize(2, this.model);
        }
        if (this.hasOsVersion) {
            size += CodedOutput.computeStringSize(3, this.osVersion);
        }
        if (this.hasRegion) {
            size += CodedOutput.computeStringSize(4, this.region);
        }
        if (this.hasAppVersion) {
            size += CodedOutput.computeStringSize(5, this.appVersion);
        }
        // channel is the last field, so its branch returns directly. Any field added after it
        // needs this return moved, or that field's size would be left out.
        if (this.hasChannel) {
            return size + CodedOutput.computeStringSize(6, this.channel);
        }
        return size;
    }
}
