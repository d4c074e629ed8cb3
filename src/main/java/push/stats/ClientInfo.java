/*
 * Holds two 32-bit config version numbers and moves them through a TProtocol as a struct with
 * field ids 1 and 2. A two-bit BitSet records which fields read() has seen. read() fails unless
 * both ids arrive with the expected type code. write() emits both values unconditionally, and the
 * set bits affect only compareTo. equals and hashCode ignore the set bits entirely.
 */
package push.stats;

import app.ad.report.StringHelper;

import apm.insight.util.ApmInsightHelper;

import java.io.Serializable;
import java.util.BitSet;

import protocol.TProtocol;

import app.crash2.CrashReporter;

public final class ClientInfo implements SerializableStruct, Serializable, Cloneable {
    public static final TField MISC_CONFIG_DESC;
    public static final TField PLUGIN_CONFIG_DESC;
    public int miscConfigVersion;
    public int pluginConfigVersion;
    /**
     * Bit 0 marks miscConfigVersion and bit 1 marks pluginConfigVersion as present. Only read()
     * sets these bits.
     */
    public final BitSet setFields = new BitSet(2);

    static {
        new CrashReporter("XmPushActionCheckClientInfo");
        // Type code 8 is the one read() checks before calling readI32, so written fields use the
        // same code that reading accepts.
        MISC_CONFIG_DESC = new TField((byte) 8, (short) 1);
        PLUGIN_CONFIG_DESC = new TField((byte) 8, (short) 2);
    }

    /**
     * Orders by class name when the classes differ. For each field in id order, an unset field
     * sorts before a set one (Boolean false < true), and values are compared only when both sides
     * have the field set. For example, if this lacks bit 0 and the other has it, the result is -1
     * before any value is looked at.
     */
    @Override
    public final int compareTo(Object obj) {
        // Any argument that is not a ClientInfo throws ClassCastException here, before the
        // class-name check runs.
        ClientInfo clientInfo = (ClientInfo) obj;
        if (!getClass().equals(clientInfo.getClass())) {
            return getClass().getName().compareTo(clientInfo.getClass().getName());
        }
        int compareTo = Boolean.valueOf(setFields.get(0)).compareTo(Boolean.valueOf(clientInfo.setFields.get(0)));
        if (compareTo != 0) {
            return compareTo;
        }
        // By this point both objects agree on bit 0, so testing only this object's bit is enough.
        if (setFields.get(0) && (compareTo = CompareUtils.compare(this.miscConfigVersion, clientInfo.miscConfigVersion)) != 0) {
            return compareTo;
        }
        int compareTo2 = Boolean.valueOf(setFields.get(1)).compareTo(Boolean.valueOf(clientInfo.setFields.get(1)));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (setFields.get(1) && (compareTo2 = CompareUtils.compare(this.pluginConfigVersion, clientInfo.pluginConfigVersion)) != 0) {
            return compareTo2;
        }
        return 0;
    }

    /**
     * Compares only the two int values and ignores the set bits, so an unread instance equals one
     * that read zeros. The instanceof check already rejects null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo clientInfo = (ClientInfo) obj;
        if (this.miscConfigVersion != clientInfo.miscConfigVersion || this.pluginConfigVersion != clientInfo.pluginConfigVersion) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash agrees with equals for any field values, but it puts every instance in the
     * same hash bucket.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * Reads fields until a field with type 0 marks the end. An unknown id, or a known id with a
     * type other than 8, is skipped through skipValue. A repeated id overwrites the earlier value.
     */
    @Override
    public final void read(TProtocol tProtocol) throws ProtocolException2 {
        tProtocol.readStructBegin();
        while (true) {
            TField field = tProtocol.readFieldBegin();
            byte b = field.type;
            if (b == 0) {
                tProtocol.readStructEnd();
                // When both fields are missing, the miscConfigVersion error is the one thrown.
                if (this.setFields.get(0)) {
                    if (this.setFields.get(1)) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder("Required field 'pluginConfigVersion' was not found in serialized data! Struct: ");
                    sb.append(toString());
                    throw new ValidationException(sb.toString());
                }
                StringBuilder sb2 = new StringBuilder("Required field 'miscConfigVersion' was not found in serialized data! Struct: ");
                sb2.append(toString());
                throw new ValidationException(sb2.toString());
            }
            short s = field.id;
            if (s != 1) {
                if (s != 2) {
                    ApmInsightHelper.skipValue(tProtocol, b);
                } else if (b == 8) {
                    this.pluginConfigVersion = tProtocol.readI32();
                    this.setFields.set(1, true);
                } else {
                    ApmInsightHelper.skipValue(tProtocol, b);
                }
            } else if (b == 8) {
                this.miscConfigVersion = tProtocol.readI32();
                this.setFields.set(0, true);
            } else {
                ApmInsightHelper.skipValue(tProtocol, b);
            }
            tProtocol.readFieldEnd();
        }
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndToString(new StringBuilder("XmPushActionCheckClientInfo(miscConfigVersion:")
                .append(this.miscConfigVersion).append(", ").append("pluginConfigVersion:"), this.pluginConfigVersion, ")");
    }

    /**
     * Writes both fields even if read() never set them, then the stop marker that read() looks for
     * as type 0.
     */
    @Override
    public final void write(TProtocol tProtocol) {
        tProtocol.writeStructBegin();
        tProtocol.writeFieldBegin(MISC_CONFIG_DESC);
        tProtocol.writeI32(this.miscConfigVersion);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldBegin(PLUGIN_CONFIG_DESC);
        tProtocol.writeI32(this.pluginConfigVersion);
        tProtocol.writeFieldEnd();
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }
}
