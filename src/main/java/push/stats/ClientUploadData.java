/*
 * Holds the list of upload items and moves it to and from a Protocol stream as a tagged struct.
 * read walks field headers until a stop header of type 0, has each ClientUploadDataItem decode
 * itself into the list, and then validates. write validates first, then emits a list header with
 * element type 12, each item in turn, and a stop marker. The list is required: validate rejects a
 * null list both after reading and before writing, so callers must set uploadDataItems before
 * calling write. Ordering and equality look first at whether the list is present, then at its
 * contents.
 */
package push.stats;

import util.SchemeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import protocol.Protocol;

import push.stats.StructDesc;

public final class ClientUploadData implements SerializableStruct , Serializable, Cloneable {

    static {
        new StructDesc("ClientUploadData");
    }

    /**
     * Field id 1 with wire type 15; read tests for the same id and type pair, so changing either
     * here breaks round trips.
     */
    public static final FieldDesc UPLOAD_ITEMS_DESC = new FieldDesc((byte) 15, (short) 1);
    /**
     * Raw list: write casts every element to ClientUploadDataItem, so any other element type
     * throws ClassCastException there.
     */
    public ArrayList uploadDataItems;

    public ClientUploadData() {
    }

	/**
	 * Called at the end of read and at the start of write; only presence is checked, so an empty
	 * list passes.
	 */
	public final void validate() throws ValidationException {
        if (uploadDataItems == null) {
            throw new ValidationException("Required field 'uploadDataItems' was not present! Struct: " + toString());
        }
    }

    @Override
	public final void read(final Protocol iprot) throws ProtocolException2 {
        iprot.readStructBegin();
        FieldDesc field;
        // Each pass reads one field header; type 0 is the stop marker that writeFieldStop emits.
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == (byte) 0) {
                break;
            }
            switch (field.id) {
            case 1:
                // Field 1 is decoded only when its wire type is the list type; otherwise it is
                // skipped like an unknown id, so the stream position stays aligned.
                if (field.type == (byte) 15) {
                    ListHeader _list = iprot.readListBegin();
                    // Capacity comes from the header, and each element decodes itself from the
                    // stream in order; for example, a header size of 3 causes three item reads
                    // before readListEnd.
                    uploadDataItems = new ArrayList(_list.size);
                    for (int i = 0; i < _list.size; i++) {
                        ClientUploadDataItem _itemnew = new ClientUploadDataItem();
                        _itemnew.read(iprot);
                        uploadDataItems.add(_itemnew);
                    }
                    iprot.readListEnd();
                    break;
                } else {
                    SchemeUtil.skipValue(iprot, field.type);
                    break;
                }
            // Unknown ids are skipped, so a struct carrying extra fields still decodes.
            default:
                SchemeUtil.skipValue(iprot, field.type);
                break;
            }
            // readFieldEnd runs after every field, including the skipped ones.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // A stream without field 1 leaves the list as it was, which is null on a fresh object, so
        // validate then throws.
        validate();
    }

    @Override
	public final void write(final Protocol oprot) throws ProtocolException2 {
        // Validating before any output means a missing list throws without writing a partial
        // struct.
        validate();
        oprot.writeStructBegin();
        if (uploadDataItems != null) {
            oprot.writeFieldBegin(UPLOAD_ITEMS_DESC);
            // The element type 12 marks the elements as structs; the count is the list's current
            // size.
            oprot.writeListBegin(new ListHeader((byte) 12, uploadDataItems.size()));
            Iterator _iter = uploadDataItems.iterator();
            while (true) {
                if (!_iter.hasNext()) {
                    break;
                }
                ((ClientUploadDataItem) _iter.next()).write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // The stop marker is what ends the reader's loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Every instance hashes to 0, so equal objects share a hash regardless of their contents.
     */
    @Override
	public final int hashCode() {
        return 0;
    }

    @Override
	public final int compareTo(Object obj) {
        ClientUploadData typedOther;
        int lastComparison = 0;

        // A non-ClientUploadData argument throws ClassCastException here.
        typedOther = (ClientUploadData) obj;
        if (!ClientUploadData.class.equals(typedOther.getClass())) {
            return ClientUploadData.class.getName().compareTo(ClientUploadData.class.getName());
        }

        // Presence is compared first: false orders before true, so an object with a null list
        // sorts before one that has a list.
        lastComparison = Boolean.valueOf(uploadDataItems != null).compareTo(typedOther.uploadDataItems != null);
        if (lastComparison == 0) {
            if( uploadDataItems != null) {
                // The contents are compared only when both lists are present, using
                // CompareUtils.compareList.
                lastComparison = CompareUtils.compareList(uploadDataItems, typedOther.uploadDataItems);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
        } else {
            return lastComparison;
        }
		return lastComparison;
    }

    @Override
	public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof ClientUploadData) {
            final ClientUploadData other = (ClientUploadData) obj;
            final boolean this_present_upload_items = uploadDataItems != null;
            final boolean that_present_upload_items = other.uploadDataItems != null;
            // Two null lists count as equal and one null list makes the objects unequal; otherwise
            // ArrayList.equals compares the elements in order with ClientUploadDataItem.equals.
            if (this_present_upload_items || that_present_upload_items) {
                if (!(this_present_upload_items && that_present_upload_items)) {
                    return false;
                }
                if (!uploadDataItems.equals(other.uploadDataItems)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        // The result is "ClientUploadData(uploadDataItems:null)" or the list's own text; validate
        // embeds it in its error message.
        final StringBuilder ret = new StringBuilder("ClientUploadData(");
        ret.append("uploadDataItems:");
        if (uploadDataItems == null) {
            ret.append("null");
        } else {
            ret.append(uploadDataItems);
        }
        ret.append(")");
        return ret.toString();
    }

}
