package push.stats;

import codec.ProtocolUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

import protocol.TProtocol;

import meta.StructDescriptor;

/**
 * Struct with a required version (field 1), a required list of items (field 2) and an optional
 * type (field 3). Bit 0 of setFlags records that version was read from the wire.
 */
public final class NormalConfig implements SerializableStruct, Serializable, Cloneable {
    
    public ConfigType type;
    
    public final BitSet setFlags;
    public static final TField versionDesc;
    public ArrayList configItems;
    public static final TField configItemsDesc;
    public int version;
    public static final TField typeDesc;
    
    /**
     * Only configItems is checked here; the presence of version is enforced in read.
     */
    public void validate() throws ValidationException {
        if (configItems == null) {
            throw new ValidationException("Required field 'configItems' was not present! Struct: " + this.toString());
        }
    }
    
    @Override
    public void read(TProtocol tProtocol) throws ProtocolException2 {
        tProtocol.readStructBegin();
        while (true) {
            TField tField = tProtocol.readFieldBegin();
            if (tField.type == 0) {
                break;
            }
            switch (tField.id) {
                case 1: {
                    if (tField.type == 8) {
                        this.version = tProtocol.readI32();
                        this.setFlags.set(0, true);
                        break;
                    }
                    // A known field id with an unexpected wire type is skipped rather than
                    // rejected, which keeps the reader aligned on the next field header.
                    ProtocolUtil.skipValue(tProtocol, tField.type);
                    break;
                }
                case 2: {
                    if (tField.type == 15) {
                        ListHeader listHeader = tProtocol.readListBegin();
                        // A negative count from the wire is rejected before any list is built. A
                        // count of zero gives an empty list, which is still present and passes
                        // validate.
                        if (listHeader.size < 0) {
                            throw new ValidationException("Negative list size for field 'configItems': " + listHeader.size);
                        }
                        this.configItems = new ArrayList();
                        for (int i = 0; i < listHeader.size; ++i) {
                            final OnlineConfigItem elem2 = new OnlineConfigItem();
                            elem2.read(tProtocol);
                            this.configItems.add(elem2);
                        }
                        tProtocol.readListEnd();
                        break;
                    }
                    ProtocolUtil.skipValue(tProtocol, tField.type);
                    break;
                }
                case 3: {
                    if (tField.type == 8) {
                        final int i = tProtocol.readI32();
                        ConfigType type;
                        switch (i) {
                            case 1: {
                                type = ConfigType.MISC_CONFIG;
                                break;
                            }
                            case 2: {
                                type = ConfigType.PLUGIN_CONFIG;
                                break;
                            }
                            // Wire values other than 1 and 2 leave type null, which counts as
                            // unset, so write omits it. For example, a 3 read here is dropped on
                            // the next write.
                            default: {
                                type = null;
                                break;
                            }
                        }
                        this.type = type;
                        break;
                    }
                    ProtocolUtil.skipValue(tProtocol, tField.type);
                    break;
                }
                // Unknown field ids are skipped, so data with extra fields still reads.
                default: {
                    ProtocolUtil.skipValue(tProtocol, tField.type);
                    break;
                }
            }
            tProtocol.readFieldEnd();
        }
        tProtocol.readStructEnd();
        // Version is checked only after the whole struct has been read, so the stream is already
        // past the stop field when this throws. Assigning version directly never sets bit 0; only
        // read does.
        if (!this.setFlags.get(0)) {
            throw new ValidationException("Required field 'version' was not found in serialized data! Struct: " + this.toString());
        }
        this.validate();
    }
    
    @Override
    public void write(TProtocol tProtocol) throws ProtocolException2 {
        // Validating before writeStructBegin means a null configItems throws before any bytes
        // reach the protocol.
        this.validate();
        tProtocol.writeStructBegin();
        // Version is always written, even when it was never read or assigned, so a default of 0
        // goes out.
        tProtocol.writeFieldBegin(NormalConfig.versionDesc);
        tProtocol.writeI32(this.version);
        tProtocol.writeFieldEnd();
        if (this.configItems != null) {
            tProtocol.writeFieldBegin(NormalConfig.configItemsDesc);
            // Element type 12 is the struct code, and each element writes itself as a nested
            // struct.
            tProtocol.writeListBegin(new ListHeader((byte) 12, this.configItems.size()));
            final Iterator<OnlineConfigItem> iterator = this.configItems.iterator();
            while (iterator.hasNext()) {
                iterator.next().write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        if (this.type != null && this.isSetType()) {
            tProtocol.writeFieldBegin(NormalConfig.typeDesc);
            tProtocol.writeI32(this.type.value);
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }
    
    @Override
    public int compareTo(final Object o) {
        final NormalConfig normalConfig = (NormalConfig) o;
        int result_Boolean;
        if (!NormalConfig.class.equals(normalConfig.getClass())) {
            result_Boolean = NormalConfig.class.getName().compareTo(NormalConfig.class.getName());
        }
        else {
            // Fields are compared in id order: version, then configItems, then type. An absent
            // field sorts before a present one because false compares below true.
            result_Boolean = Boolean.valueOf(this.setFlags.get(0)).compareTo(normalConfig.setFlags.get(0));
            if (result_Boolean == 0) {
                if (!this.setFlags.get(0) || (result_Boolean = CompareUtils.compareInt(this.version, normalConfig.version)) == 0) {
                    result_Boolean = Boolean.valueOf(this.configItems != null).compareTo(normalConfig.configItems != null);
                    if (result_Boolean == 0) {
                        if (this.configItems == null || (result_Boolean = CompareUtils.compareList(this.configItems, normalConfig.configItems)) == 0) {
                            result_Boolean = Boolean.valueOf(this.isSetType()).compareTo(normalConfig.isSetType());
                            if (result_Boolean == 0) {
                                if (this.isSetType() && (result_Boolean = this.type.compareTo(normalConfig.type)) != 0) {
                                    return result_Boolean;
                                }
                                result_Boolean = 0;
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
        if (o instanceof NormalConfig) {
            final NormalConfig normalConfig = (NormalConfig) o;
            // Version is compared by value only, ignoring whether bit 0 is set. The lists must be
            // both null, or both non-null and equal element by element.
            if (this.version == normalConfig.version && ((this.configItems != null) ? 1 : 0) == ((normalConfig.configItems != null) ? 1 : 0) && (this.configItems == null || normalConfig.configItems == null || this.configItems.equals(normalConfig.configItems))) {
                b = true;
                final boolean setType = this.isSetType();
                final boolean setType2 = normalConfig.isSetType();
                // Type matters only when present on either side. Both absent is equal, and one
                // absent is unequal.
                if (setType || setType2) {
                    b = (setType && setType2 && this.type.equals(normalConfig.type) && b);
                }
            }
        }
        return b;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NormalConfig(");
        sb.append("version:");
        sb.append(this.version);
        sb.append(", ");
        sb.append("configItems:");
        if (this.configItems == null) {
            sb.append("null");
        }
        else {
            sb.append(this.configItems);
        }
        if (this.isSetType()) {
            sb.append(", ");
            sb.append("type:");
            if (this.type == null) {
                sb.append("null");
            }
            else {
                sb.append(this.type);
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    public boolean isSetType() {
        return this.type != null;
    }
    
    @Override
    public int hashCode() {
        return 0;
    }
    
    static {
        new StructDescriptor("NormalConfig");
        // Each descriptor pairs a wire type code with a field id. These must agree with the type
        // checks and ids in read.
        versionDesc = new TField((byte) 8, (short) 1);
        configItemsDesc = new TField((byte) 15, (short) 2);
        typeDesc = new TField((byte) 8, (short) 3);
    }
    
    public NormalConfig() {
        this.setFlags = new BitSet(1);
    }
}
