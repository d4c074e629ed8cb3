/*
 * Wraps a required list of PushMessage2 items and converts it to and from a PushProtocol stream.
 * read consumes field headers until a type-0 stop, fills the list from field 1 when it arrives as
 * a list, skips everything else, and then calls validate. write validates first and then emits the
 * list as field 1 followed by a stop marker. equals, compareTo and toString work only on that
 * list.
 */
package push.stats;

import util.ProtocolUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import protocol.PushProtocol;

import meta.StructDescriptor;

public final class PushActionCollectData implements SerializableStruct, Serializable, Cloneable {

    static {
        new StructDescriptor("XmPushActionCollectData");
    }

    public List<PushMessage2> dataCollectionItems;

    public static final StructField DATA_ITEMS_FIELD = new StructField((byte) 15, (short) 1);

    /**
     * The list is the only required member, and only null is rejected, so a list with zero items
     * passes.
     */
    public final void validate() throws ValidationException {
        if (this.dataCollectionItems != null) {
            return;
        }
        throw new ValidationException("Required field 'dataCollectionItems' was not present! Struct: " + toString());
    }

    @Override
    public final void read(PushProtocol tProtocol) throws ProtocolException2 {
        tProtocol.readStructBegin();
        while (true) {
            StructField readFieldBegin = tProtocol.readFieldBegin();
            byte b2 = readFieldBegin.type;
            // type 0 marks the end of the struct
            if (b2 == 0) {
                tProtocol.readStructEnd();
                validate();
                return;
            }
            // Field 1 is decoded only when it carries list type 15. Any other id or type is passed
            // to ProtocolUtils.skip, so fields this class does not know about do not stop
            // decoding.
            if (readFieldBegin.id == 1) {
                if (b2 == 15) {
                    ListHeader readListBegin = tProtocol.readListBegin();
                    // Each list occurrence allocates a new ArrayList sized from the header, so a
                    // repeated field 1 replaces the earlier items instead of appending to them.
                    // Each element is read as a nested PushMessage2 struct.
                    this.dataCollectionItems = new ArrayList(readListBegin.size);
                    for (int i = 0; i < readListBegin.size; i++) {
                        PushMessage2 pushMessage2 = new PushMessage2();
                        pushMessage2.read(tProtocol);
                        this.dataCollectionItems.add(pushMessage2);
                    }
                    tProtocol.readListEnd();
                } else {
                    ProtocolUtils.skip(tProtocol, b2);
                }
            } else {
                ProtocolUtils.skip(tProtocol, b2);
            }
            tProtocol.readFieldEnd();
        }
    }

    @Override
    public final void write(PushProtocol tProtocol) throws ProtocolException2 {
        validate();
        tProtocol.writeStructBegin();
        if (this.dataCollectionItems != null) {
            tProtocol.writeFieldBegin(DATA_ITEMS_FIELD);
            // Element type 12 is the struct code, which matches read decoding each element with
            // PushMessage2.read.
            tProtocol.writeListBegin(new ListHeader((byte) 12, this.dataCollectionItems.size()));
            Iterator<PushMessage2> it = this.dataCollectionItems.iterator();
            while (it.hasNext()) {
                it.next().write(tProtocol);
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        // This stop marker is what read recognises as type 0 to end its loop.
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    @Override
    public final int compareTo(Object obj) {
        PushActionCollectData pushActionCollectData = (PushActionCollectData) obj;
        if (!PushActionCollectData.class.equals(pushActionCollectData.getClass())) {
            return PushActionCollectData.class.getName().compareTo(PushActionCollectData.class.getName());
        }
        // An absent list orders before a present one because Boolean false sorts before true. When
        // both lists are present, CompareUtils.compareList decides.
        int compareTo3 = Boolean.valueOf(this.dataCollectionItems != null).compareTo(Boolean.valueOf(pushActionCollectData.dataCollectionItems != null));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (this.dataCollectionItems != null) {
            int compareTo2 = CompareUtils.compareList(this.dataCollectionItems, pushActionCollectData.dataCollectionItems);
            if (compareTo2 != 0) {
                return compareTo2;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PushActionCollectData)) {
            return false;
        }
        PushActionCollectData pushActionCollectData = (PushActionCollectData) obj;
        boolean z = this.dataCollectionItems != null;
        boolean z2 = pushActionCollectData.dataCollectionItems != null;
        // Two null lists count as equal. Otherwise List.equals compares the items pairwise in
        // order.
        return (!z && !z2) || (z && z2 && this.dataCollectionItems.equals(pushActionCollectData.dataCollectionItems));
    }

    @Override
    public final int hashCode() {
        // A constant gives equal instances equal hash codes whatever the list holds.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionCollectData(");
        sb.append("dataCollectionItems:");
        if (this.dataCollectionItems == null) {
            sb.append("null");
        } else {
            sb.append(this.dataCollectionItems);
        }
        sb.append(")");
        return sb.toString();
    }
}
