package push.stats;

import codec.ProtocolUtil;

import java.io.Serializable;
import java.util.BitSet;

import protocol.TProtocol;

import meta.StructDescriptor;

/**
 * Struct whose seven fields are all optional. Six of them track presence in setFlags, while
 * stringValue counts as present whenever it is non-null.
 */
public final class OnlineConfigItem implements SerializableStruct, Serializable, Cloneable {
    
    public String stringValue;
    
    public final BitSet setFlags;
    public static final TField keyDesc;
    public static final TField boolValueDesc;
    public static final TField intValueDesc;
    public static final TField clearDesc;
    public static final TField typeDesc;
    public static final TField longValueDesc;
    public static final TField stringValueDesc;
    
    public int key;
    
    public long longValue;
    
    public boolean clear;
    
    public boolean boolValue;
    
    public int type;
    
    public int intValue;
    
    /**
     * Six presence bits, at indexes 0 to 5, for key, type, clear, intValue, longValue and
     * boolValue.
     */
    public OnlineConfigItem() {
        this.setFlags = new BitSet(6);
    }
    
    @Override
    public void read(final TProtocol tProtocol) throws ProtocolException2 {
        tProtocol.readStructBegin();
        while (true) {
            final TField tField = tProtocol.readFieldBegin();
            // A field header of type 0 marks the end of the struct.
            if (tField.type == 0) {
                break;
            }
            final short id = tField.id;
            // 1-based index of the presence flag to set, 0 for none
            int n = 0;
            switch (id) {
                case 1: {
                    // A mismatched wire type skips the value and leaves the flag untouched, so the
                    // field stays unset instead of holding a misread value.
                    if (tField.type == 8) {
                        this.key = tProtocol.readI32();
                        n = 1;
                    }
                    else {
                        ProtocolUtil.skipValue(tProtocol, tField.type);
                    }
                    break;
                }
                case 2: {
                    if (tField.type == 8) {
                        this.type = tProtocol.readI32();
                        n = 2;
                    }
                    else {
                        ProtocolUtil.skipValue(tProtocol, tField.type);
                    }
                    break;
                }
                case 3: {
                    if (tField.type == 2) {
                        this.clear = tProtocol.readBool();
                        n = 3;
                    }
                    else {
                        ProtocolUtil.skipValue(tProtocol, tField.type);
                    }
                    break;
                }
                case 4: {
                    if (tField.type == 8) {
                        this.intValue = tProtocol.readI32();
                        n = 4;
                    }
                    else {
                        ProtocolUtil.skipValue(tProtocol, tField.type);
                    }
                    break;
                }
                case 5: {
                    if (tField.type == 10) {
                        this.longValue = tProtocol.readI64();
                        n = 5;
                    }
                    else {
                        ProtocolUtil.skipValue(tProtocol, tField.type);
                    }
                    break;
                }
                case 6: {
                    if (tField.type == 11) {
                        // No flag is set here; presence follows from the string being non-null.
                        this.stringValue = tProtocol.readString();
                    }
                    else {
                        ProtocolUtil.skipValue(tProtocol, tField.type);
                    }
                    break;
                }
                case 7: {
                    if (tField.type == 2) {
                        this.boolValue = tProtocol.readBool();
                        // Field id 7 maps to flag 6, which is index 5, because id 6 (stringValue)
                        // has no flag. Ids 1 to 5 map to indexes 0 to 4.
                        n = 6;
                    }
                    else {
                        ProtocolUtil.skipValue(tProtocol, tField.type);
                    }
                    break;
                }
                default: {
                    ProtocolUtil.skipValue(tProtocol, tField.type);
                    break;
                }
            }
            // A flag is set only after its field has been read, and read never clears one. Reading
            // into a reused instance therefore keeps presence from earlier data.
            if (n != 0) {
                this.setFlags.set(n - 1, true);
            }
            tProtocol.readFieldEnd();
        }
        tProtocol.readStructEnd();
    }
    
    @Override
    public void write(final TProtocol tProtocol) throws ProtocolException2 {
        tProtocol.writeStructBegin();
        // Only present fields are written. Assigning a public field such as key directly does not
        // set its flag, so write leaves it out. A value of 0 or false that was read from the wire
        // is still written back, because its flag is set.
        if (this.isSetKey()) {
            tProtocol.writeFieldBegin(OnlineConfigItem.keyDesc);
            tProtocol.writeI32(this.key);
            tProtocol.writeFieldEnd();
        }
        if (this.isSetType()) {
            tProtocol.writeFieldBegin(OnlineConfigItem.typeDesc);
            tProtocol.writeI32(this.type);
            tProtocol.writeFieldEnd();
        }
        if (this.isSetClear()) {
            tProtocol.writeFieldBegin(OnlineConfigItem.clearDesc);
            tProtocol.writeBool(this.clear);
            tProtocol.writeFieldEnd();
        }
        if (this.isSetIntValue()) {
            tProtocol.writeFieldBegin(OnlineConfigItem.intValueDesc);
            tProtocol.writeI32(this.intValue);
            tProtocol.writeFieldEnd();
        }
        if (this.isSetLongValue()) {
            tProtocol.writeFieldBegin(OnlineConfigItem.longValueDesc);
            tProtocol.writeI64(this.longValue);
            tProtocol.writeFieldEnd();
        }
        // A null string is never written.
        if (this.stringValue != null && this.isSetStringValue()) {
            tProtocol.writeFieldBegin(OnlineConfigItem.stringValueDesc);
            tProtocol.writeString(this.stringValue);
            tProtocol.writeFieldEnd();
        }
        if (this.isSetBoolValue()) {
            tProtocol.writeFieldBegin(OnlineConfigItem.boolValueDesc);
            tProtocol.writeBool(this.boolValue);
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }
    
    @Override
    public int compareTo(final Object o) {
        final OnlineConfigItem onlineConfigItem = (OnlineConfigItem) o;
        int result_Boolean;
        if (!OnlineConfigItem.class.equals(onlineConfigItem.getClass())) {
            result_Boolean = OnlineConfigItem.class.getName().compareTo(OnlineConfigItem.class.getName());
        }
        else {
            // Fields are compared in id order. For each field, an absent value sorts before a
            // present one, and values are compared only when both are present.
            result_Boolean = Boolean.valueOf(this.isSetKey()).compareTo(onlineConfigItem.isSetKey());
            if (result_Boolean == 0) {
                if (!this.isSetKey() || (result_Boolean = CompareUtils.compareInt(this.key, onlineConfigItem.key)) == 0) {
                    result_Boolean = Boolean.valueOf(this.isSetType()).compareTo(onlineConfigItem.isSetType());
                    if (result_Boolean == 0) {
                        if (!this.isSetType() || (result_Boolean = CompareUtils.compareInt(this.type, onlineConfigItem.type)) == 0) {
                            result_Boolean = Boolean.valueOf(this.isSetClear()).compareTo(onlineConfigItem.isSetClear());
                            if (result_Boolean == 0) {
                                if (!this.isSetClear() || (result_Boolean = CompareUtils.compareBool(this.clear, onlineConfigItem.clear)) == 0) {
                                    result_Boolean = Boolean.valueOf(this.isSetIntValue()).compareTo(onlineConfigItem.isSetIntValue());
                                    if (result_Boolean == 0) {
                                        if (!this.isSetIntValue() || (result_Boolean = CompareUtils.compareInt(this.intValue, onlineConfigItem.intValue)) == 0) {
                                            result_Boolean = Boolean.valueOf(this.isSetLongValue()).compareTo(onlineConfigItem.isSetLongValue());
                                            if (result_Boolean == 0) {
                                                if (!this.isSetLongValue() || (result_Boolean = CompareUtils.compareLong(this.longValue, onlineConfigItem.longValue)) == 0) {
                                                    result_Boolean = Boolean.valueOf(this.isSetStringValue()).compareTo(onlineConfigItem.isSetStringValue());
                                                    if (result_Boolean == 0) {
                                                        // Both strings are non-null here because their
                                                        // presence already matched. They compare
                                                        // lexicographically.
                                                        if (!this.isSetStringValue() || (result_Boolean = this.stringValue.compareTo(onlineConfigItem.stringValue)) == 0) {
                                                            result_Boolean = Boolean.valueOf(this.isSetBoolValue()).compareTo(onlineConfigItem.isSetBoolValue());
                                                            if (result_Boolean == 0) {
                                                                if (this.isSetBoolValue() && (result_Boolean = CompareUtils.compareBool(this.boolValue, onlineConfigItem.boolValue)) != 0) {
                                                                    return result_Boolean;
                                                                }
                                                                result_Boolean = 0;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result_Boolean;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = false;
        if (o == null) {
            return b;
        }
        if (o instanceof OnlineConfigItem) {
            final OnlineConfigItem onlineConfigItem = (OnlineConfigItem)o;
            // For each field, both absent counts as equal and exactly one absent counts as
            // unequal. b carries the result forward, so one mismatch makes the whole result false.
            final boolean setKey = this.isSetKey();
            final boolean setKey2 = onlineConfigItem.isSetKey();
            if (setKey || setKey2) {
                b = (setKey && setKey2 && this.key == onlineConfigItem.key);
            }
            else {
                b = true;
            }
            final boolean setType = this.isSetType();
            final boolean setType2 = onlineConfigItem.isSetType();
            if (setType || setType2) {
                b = (setType && setType2 && this.type == onlineConfigItem.type && b);
            }
            final boolean setClear = this.isSetClear();
            final boolean setClear2 = onlineConfigItem.isSetClear();
            if (setClear || setClear2) {
                b = (setClear && setClear2 && this.clear == onlineConfigItem.clear && b);
            }
            final boolean setIntValue = this.isSetIntValue();
            final boolean setIntValue2 = onlineConfigItem.isSetIntValue();
            if (setIntValue || setIntValue2) {
                b = (setIntValue && setIntValue2 && this.intValue == onlineConfigItem.intValue && b);
            }
            final boolean setLongValue = this.isSetLongValue();
            final boolean setLongValue2 = onlineConfigItem.isSetLongValue();
            if (setLongValue || setLongValue2) {
                b = (setLongValue && setLongValue2 && this.longValue == onlineConfigItem.longValue && b);
            }
            final boolean setStringValue = this.isSetStringValue();
            final boolean setStringValue2 = onlineConfigItem.isSetStringValue();
            if (setStringValue || setStringValue2) {
                // This is reached only when both strings are non-null.
                b = (setStringValue && setStringValue2 && this.stringValue.equals(onlineConfigItem.stringValue) && b);
            }
            final boolean setBoolValue = this.isSetBoolValue();
            final boolean setBoolValue2 = onlineConfigItem.isSetBoolValue();
            if (setBoolValue || setBoolValue2) {
                b = (setBoolValue && setBoolValue2 && this.boolValue == onlineConfigItem.boolValue && b);
            }
        }
        return b;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("OnlineConfigItem(");
        // b stays true until the first field is printed and decides whether a separator is needed.
        // For example, with only intValue 5 and boolValue true set, the output is
        // "OnlineConfigItem(intValue:5, boolValue:true)".
        boolean b = true;
        if (this.isSetKey()) {
            sb.append("key:");
            sb.append(this.key);
            b = false;
        }
        if (this.isSetType()) {
            if (!b) {
                sb.append(", ");
            }
            sb.append("type:");
            sb.append(this.type);
            b = false;
        }
        if (this.isSetClear()) {
            if (!b) {
                sb.append(", ");
            }
            sb.append("clear:");
            sb.append(this.clear);
            b = false;
        }
        if (this.isSetIntValue()) {
            if (!b) {
                sb.append(", ");
            }
            sb.append("intValue:");
            sb.append(this.intValue);
            b = false;
        }
        if (this.isSetLongValue()) {
            if (!b) {
                sb.append(", ");
            }
            sb.append("longValue:");
            sb.append(this.longValue);
            b = false;
        }
        if (this.isSetStringValue()) {
            if (!b) {
                sb.append(", ");
            }
            sb.append("stringValue:");
            if (this.stringValue == null) {
                sb.append("null");
            }
            else {
                sb.append(this.stringValue);
            }
            b = false;
        }
        if (this.isSetBoolValue()) {
            if (!b) {
                sb.append(", ");
            }
            sb.append("boolValue:");
            sb.append(this.boolValue);
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * The bit index is the field id minus one for ids 1 to 5, and 5 for id 7.
     */
    public boolean isSetBoolValue() {
        return this.setFlags.get(5);
    }
    
    public boolean isSetLongValue() {
        return this.setFlags.get(4);
    }
    
    public boolean isSetStringValue() {
        return this.stringValue != null;
    }
    
    public boolean isSetType() {
        return this.setFlags.get(1);
    }
    
    public boolean isSetKey() {
        return this.setFlags.get(0);
    }
    
    public boolean isSetClear() {
        return this.setFlags.get(2);
    }
    
    public boolean isSetIntValue() {
        return this.setFlags.get(3);
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    static {
        new StructDescriptor("OnlineConfigItem");
        // These type codes must match the checks in read: 8 with readI32, 2 with readBool, 10 with
        // readI64 and 11 with readString.
        keyDesc = new TField((byte) 8, (short) 1);
        typeDesc = new TField((byte) 8, (short) 2);
        clearDesc = new TField((byte) 2, (short) 3);
        intValueDesc = new TField((byte) 8, (short) 4);
        longValueDesc = new TField((byte) 10, (short) 5);
        stringValueDesc = new TField((byte) 11, (short) 6);
        boolValueDesc = new TField((byte) 2, (short) 7);
    }
}
