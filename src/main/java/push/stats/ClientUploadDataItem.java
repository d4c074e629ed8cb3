/*
 * Holds one upload record of string, long, boolean and map fields, serialized to and from a
 * Protocol stream by numeric field id. Object fields count as present when they are non-null,
 * while counter, timestamp and fromSdk use bits 0, 1 and 2 of __isset_bit_vector, because a
 * primitive cannot be null. Those bits are set by read, and for timestamp also by setTimestamp.
 * write, compareTo, equals and toString all consult the same presence checks, so an absent field
 * is skipped on the wire, sorts before a present one, is ignored by equality and is left out of
 * the text. Unlike ClientUploadData, nothing is validated: every field is optional.
 */
package push.stats;

import util.SchemeUtil;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import protocol.Protocol;

import push.stats.StructDesc;

public final class ClientUploadDataItem implements SerializableStruct, Serializable, Cloneable
{
    static
    {
        new StructDesc("ClientUploadDataItem");
    }

    /**
     * Each descriptor pairs a wire type with a field id, and read's switch tests the same pairs:
     * 11 for strings, 10 for longs, 2 for the boolean and 13 for the map.
     */
    public static final FieldDesc CHANNEL_DESC = new FieldDesc((byte) 11, (short) 1);
    public static final FieldDesc DATA_DESC = new FieldDesc((byte) 11, (short) 2);
    public static final FieldDesc NAME_DESC = new FieldDesc((byte) 11, (short) 3);
    public static final FieldDesc COUNTER_DESC = new FieldDesc((byte) 10, (short) 4);
    public static final FieldDesc TIMESTAMP_DESC = new FieldDesc((byte) 10, (short) 5);
    public static final FieldDesc FROM_SDK_DESC = new FieldDesc((byte) 2, (short) 6);
    public static final FieldDesc CATEGORY_DESC = new FieldDesc((byte) 11, (short) 7);
    public static final FieldDesc SOURCE_PACKAGE_DESC = new FieldDesc((byte) 11, (short) 8);
    public static final FieldDesc ID_DESC = new FieldDesc((byte) 11, (short) 9);
    /**
     * Field 10 is the map; write declares both its key type and its value type as 11, and read
     * decodes both as strings.
     */
    public static final FieldDesc EXTRA_DESC = new FieldDesc((byte) 13, (short) 10);
    public static final FieldDesc PKG_NAME_DESC = new FieldDesc((byte) 11, (short) 11);
    public String category;
    public String channel;
    public String data;
    /**
     * Present when non-null; read replaces it with a fresh HashMap rather than merging into an
     * existing one.
     */
    public Map<String, String> extra;
    /**
     * Presence is bit 2, and only read sets that bit, so assigning this field directly leaves it
     * absent for write, equals, compareTo and toString.
     */
    public boolean fromSdk;
    public String id;
    public String name;
    public String pkgName;
    public String sourcePackage;
    // Presence flags for primitives: 0 = counter, 1 = timestamp, 2 = fromSdk
    public final BitSet __isset_bit_vector = new BitSet(3);
    /**
     * Presence is bit 0, and only read sets it; assigning counter directly leaves it absent, so
     * write skips it and equals ignores its value.
     */
    public long counter;
    /**
     * Presence is bit 1, set by read or setTimestamp; a direct assignment alone leaves it absent.
     */
    public long timestamp;

    public ClientUploadDataItem()
    {
    }

    /**
     * Stores the value and marks bit 1, so write emits field 5; for example, setTimestamp(0) still
     * makes a zero timestamp present and written.
     */
    public final void setTimestamp(long l)
    {
        timestamp = l;
        __isset_bit_vector.set(1, true);
    }

    @Override
    public final void read(Protocol tprotocol)
        throws ProtocolException2
    {
        // Reads field headers until the stop header, then finishes the struct and returns from
        // inside the loop.
        tprotocol.readStructBegin();
        while (true)
        {
            FieldDesc tfield = tprotocol.readFieldBegin();
            // Type 0 is the stop marker; readStructEnd must come before returning.
            if (tfield.type == 0)
            {
                tprotocol.readStructEnd();
                return;
            }
            switch (tfield.id)
            {
            case 1:
                // Each case decodes only when the wire type matches its descriptor; otherwise
                // skipValue consumes the value so the next header is read from the right position.
                if (tfield.type == 11)
                {
                    channel = tprotocol.readString();
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 2:
                if (tfield.type == 11)
                {
                    data = tprotocol.readString();
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 3:
                if (tfield.type == 11)
                {
                    name = tprotocol.readString();
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 4:
                if (tfield.type == 10)
                {
                    counter = tprotocol.readLong();
                    // The presence bit is set only after the long has been read, so a failed read
                    // leaves the field absent.
                    __isset_bit_vector.set(0, true);
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 5:
                if (tfield.type == 10)
                {
                    timestamp = tprotocol.readLong();
                    // Marks timestamp present in the same way setTimestamp does.
                    __isset_bit_vector.set(1, true);
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 6:
                if (tfield.type == 2)
                {
                    fromSdk = tprotocol.readBool();
                    // Without this bit, write, equals, compareTo and toString would treat a
                    // decoded false as absent.
                    __isset_bit_vector.set(2, true);
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 7:
                if (tfield.type == 11)
                {
                    category = tprotocol.readString();
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 8:
                if (tfield.type == 11)
                {
                    sourcePackage = tprotocol.readString();
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 9:
                if (tfield.type == 11)
                {
                    id = tprotocol.readString();
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 10:
                if (tfield.type == 13)
                {
                    // The map header gives the entry count; keys and values then follow as
                    // alternating strings.
                    MapHeader mapheader = tprotocol.readMapBegin();
                    // Capacity is twice the count; for example, 2 entries give capacity 4, and
                    // four strings are read.
                    extra = new HashMap(mapheader.size * 2);
                    for (int i = 0; i < mapheader.size; i++)
                    {
                        String s = tprotocol.readString();
                        String s1 = tprotocol.readString();
                        // A key repeated in the stream keeps only its last value, because put
                        // replaces the earlier one.
                        extra.put(s, s1);
                    }

                    tprotocol.readMapEnd();
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            case 11:
                if (tfield.type == 11)
                {
                    pkgName = tprotocol.readString();
                } else
                {
                    SchemeUtil.skipValue(tprotocol, tfield.type);
                }
                break;
            // Unknown ids are skipped, so a newer field set still decodes.
            default:
                SchemeUtil.skipValue(tprotocol, tfield.type);
                break;
            }
            // Called after every field, whether it was decoded or skipped.
            tprotocol.readFieldEnd();
        }
    }

    @Override
    public final void write(Protocol tprotocol)
        throws ProtocolException2
    {
        // Fields are emitted in ascending id order from 1 to 11, each only when present; for
        // object fields, the null test and the isXSet check both reduce to a non-null test.
        tprotocol.writeStructBegin();
        if (channel != null && isChannelSet())
        {
            tprotocol.writeFieldBegin(CHANNEL_DESC);
            tprotocol.writeString(channel);
            tprotocol.writeFieldEnd();
        }
        if (data != null && isDataSet())
        {
            tprotocol.writeFieldBegin(DATA_DESC);
            tprotocol.writeString(data);
            tprotocol.writeFieldEnd();
        }
        if (name != null && isNameSet())
        {
            tprotocol.writeFieldBegin(NAME_DESC);
            tprotocol.writeString(name);
            tprotocol.writeFieldEnd();
        }
        // Primitives are written according to their presence bits, not their values, so a counter
        // of 0 with bit 0 set is still written.
        if (isCounterSet())
        {
            tprotocol.writeFieldBegin(COUNTER_DESC);
            tprotocol.writeLong(counter);
            tprotocol.writeFieldEnd();
        }
        if (isTimestampSet())
        {
            tprotocol.writeFieldBegin(TIMESTAMP_DESC);
            tprotocol.writeLong(timestamp);
            tprotocol.writeFieldEnd();
        }
        if (isFromSdkSet())
        {
            tprotocol.writeFieldBegin(FROM_SDK_DESC);
            tprotocol.writeBool(fromSdk);
            tprotocol.writeFieldEnd();
        }
        if (category != null && isCategorySet())
        {
            tprotocol.writeFieldBegin(CATEGORY_DESC);
            tprotocol.writeString(category);
            tprotocol.writeFieldEnd();
        }
        if (sourcePackage != null && isSourcePackageSet())
        {
            tprotocol.writeFieldBegin(SOURCE_PACKAGE_DESC);
            tprotocol.writeString(sourcePackage);
            tprotocol.writeFieldEnd();
        }
        if (id != null && isIdSet())
        {
            tprotocol.writeFieldBegin(ID_DESC);
            tprotocol.writeString(id);
            tprotocol.writeFieldEnd();
        }
        if (extra != null && isExtraSet())
        {
            tprotocol.writeFieldBegin(EXTRA_DESC);
            // The entries follow the map's entrySet iteration order; a HashMap does not define
            // that order, so the byte output can vary between maps with equal contents.
            tprotocol.writeMapBegin(new MapHeader((byte) 11, (byte) 11, extra.size()));
            for (Map.Entry<String, String> entry : extra.entrySet())
            {
                tprotocol.writeString(entry.getKey());
                tprotocol.writeString(entry.getValue());
            }

            tprotocol.writeMapEnd();
            tprotocol.writeFieldEnd();
        }
        if (pkgName != null && isPkgNameSet())
        {
            tprotocol.writeFieldBegin(PKG_NAME_DESC);
            tprotocol.writeString(pkgName);
            tprotocol.writeFieldEnd();
        }
        // The stop marker ends the reader's loop on the other side.
        tprotocol.writeFieldStop();
        tprotocol.writeStructEnd();
    }

    /**
     * Orders items field by field in id order: presence first, with absent before present, then
     * value, and the first nonzero result wins. For example, if this item has channel "a" and the
     * other has no channel, comparing true with false gives 1, so this item sorts after.
     */
    @Override
    public final int compareTo(Object obj)
    {
        // A non-item argument throws ClassCastException here.
        ClientUploadDataItem other = (ClientUploadDataItem) obj;
        if (!ClientUploadDataItem.class.equals(other.getClass()))
        {
            return ClientUploadDataItem.class.getName().compareTo(ClientUploadDataItem.class.getName());
        }
        int i = Boolean.valueOf(isChannelSet()).compareTo(Boolean.valueOf(other.isChannelSet()));
        if (i != 0)
        {
            return i;
        }
        // The value comparison runs only when the presence results were equal, so both sides hold
        // the field; the assignment inside the condition stores the result in i.
        if (isChannelSet() && (i = channel.compareTo(other.channel)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isDataSet()).compareTo(Boolean.valueOf(other.isDataSet()));
        if (i != 0)
        {
            return i;
        }
        if (isDataSet() && (i = data.compareTo(other.data)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isNameSet()).compareTo(Boolean.valueOf(other.isNameSet()));
        if (i != 0)
        {
            return i;
        }
        if (isNameSet() && (i = name.compareTo(other.name)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isCounterSet()).compareTo(Boolean.valueOf(other.isCounterSet()));
        if (i != 0)
        {
            return i;
        }
        // Primitive fields are compared through CompareUtils helpers instead of compareTo.
        if (isCounterSet() && (i = CompareUtils.compareLong(counter, other.counter)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isTimestampSet()).compareTo(Boolean.valueOf(other.isTimestampSet()));
        if (i != 0)
        {
            return i;
        }
        if (isTimestampSet() && (i = CompareUtils.compareLong(timestamp, other.timestamp)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isFromSdkSet()).compareTo(Boolean.valueOf(other.isFromSdkSet()));
        if (i != 0)
        {
            return i;
        }
        if (isFromSdkSet() && (i = CompareUtils.compareBoolean(fromSdk, other.fromSdk)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isCategorySet()).compareTo(Boolean.valueOf(other.isCategorySet()));
        if (i != 0)
        {
            return i;
        }
        if (isCategorySet() && (i = category.compareTo(other.category)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isSourcePackageSet()).compareTo(Boolean.valueOf(other.isSourcePackageSet()));
        if (i != 0)
        {
            return i;
        }
        if (isSourcePackageSet() && (i = sourcePackage.compareTo(other.sourcePackage)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isIdSet()).compareTo(Boolean.valueOf(other.isIdSet()));
        if (i != 0)
        {
            return i;
        }
        if (isIdSet() && (i = id.compareTo(other.id)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isExtraSet()).compareTo(Boolean.valueOf(other.isExtraSet()));
        if (i != 0)
        {
            return i;
        }
        // Maps are compared with CompareUtils.compareMap once both are present.
        if (isExtraSet() && (i = CompareUtils.compareMap(extra, other.extra)) != 0)
        {
            return i;
        }
        i = Boolean.valueOf(isPkgNameSet()).compareTo(Boolean.valueOf(other.isPkgNameSet()));
        if (i != 0)
        {
            return i;
        }
        if (isPkgNameSet())
        {
            i = pkgName.compareTo(other.pkgName);
            if (i != 0)
            {
                return i;
            }
        }
        // Reached only when every field matches in both presence and value.
        return 0;
    }

    /**
     * For each field, both absent counts as a match, only one present gives false, and otherwise
     * the values are compared. Because primitive presence comes from the bits, two items whose
     * counter bits are clear are equal even if one counter holds 5 and the other holds 7.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj != null)
        {
            if (obj instanceof ClientUploadDataItem)
            {
                ClientUploadDataItem other = (ClientUploadDataItem) obj;
                boolean flag;
                boolean flag1;
                if (isChannelSet() || other.isChannelSet())
                {
                    if (!isChannelSet() || !other.isChannelSet() || !channel.equals(other.channel))
                    {
                        return false;
                    }
                }
                if (isDataSet() || other.isDataSet())
                {
                    if (!isDataSet() || !other.isDataSet() || !data.equals(other.data))
                    {
                        return false;
                    }
                }
                if (isNameSet() || other.isNameSet())
                {
                    if (!isNameSet() || !other.isNameSet() || !name.equals(other.name))
                    {
                        return false;
                    }
                }
                if (isCounterSet() || other.isCounterSet())
                {
                    if (!isCounterSet() || !other.isCounterSet() || counter != other.counter)
                    {
                        return false;
                    }
                }
                if (isTimestampSet() || other.isTimestampSet())
                {
                    if (!isTimestampSet() || !other.isTimestampSet() || timestamp != other.timestamp)
                    {
                        return false;
                    }
                }
                if (isFromSdkSet() || other.isFromSdkSet())
                {
                    if (!isFromSdkSet() || !other.isFromSdkSet() || fromSdk != other.fromSdk)
                    {
                        return false;
                    }
                }
                if (isCategorySet() || other.isCategorySet())
                {
                    if (!isCategorySet() || !other.isCategorySet() || !category.equals(other.category))
                    {
                        return false;
                    }
                }
                if (isSourcePackageSet() || other.isSourcePackageSet())
                {
                    if (!isSourcePackageSet() || !other.isSourcePackageSet() || !sourcePackage.equals(other.sourcePackage))
                    {
                        return false;
                    }
                }
                if (isIdSet() || other.isIdSet())
                {
                    if (!isIdSet() || !other.isIdSet() || !id.equals(other.id))
                    {
                        return false;
                    }
                }
                if (isExtraSet() || other.isExtraSet())
                {
                    // Map.equals compares entries regardless of iteration order.
                    if (!isExtraSet() || !other.isExtraSet() || !extra.equals(other.extra))
                    {
                        return false;
                    }
                }
                // Caches pkgName's presence for both sides before the same three-way check.
                flag = isPkgNameSet();
                flag1 = other.isPkgNameSet();
                if (flag || flag1)
                {
                    if (!flag || !flag1 || !pkgName.equals(other.pkgName))
                    {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Builds "ClientUploadDataItem(" followed by only the present fields, as name:value pairs
     * separated by ", "; for example, with only name "x" and counter 3 set, the result is
     * "ClientUploadDataItem(name:x, counter:3)".
     */
    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("ClientUploadDataItem(");
        // Stays true until the first field is printed, so no separator precedes that field.
        boolean flag2 = true;
        if (isChannelSet())
        {
            stringbuilder.append("channel:");
            if (channel == null)
            {
                stringbuilder.append("null");
            } else
            {
                stringbuilder.append(channel);
            }
            flag2 = false;
        }
        if (isDataSet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("data:");
            if (data == null)
            {
                stringbuilder.append("null");
            } else
            {
                stringbuilder.append(data);
            }
            flag2 = false;
        }
        if (isNameSet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("name:");
            if (name == null)
            {
                stringbuilder.append("null");
            } else
            {
                stringbuilder.append(name);
            }
            flag2 = false;
        }
        if (isCounterSet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("counter:");
            stringbuilder.append(counter);
            flag2 = false;
        }
        if (isTimestampSet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("timestamp:");
            stringbuilder.append(timestamp);
            flag2 = false;
        }
        if (isFromSdkSet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("fromSdk:");
            stringbuilder.append(fromSdk);
            flag2 = false;
        }
        if (isCategorySet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("category:");
            if (category == null)
            {
                stringbuilder.append("null");
            } else
            {
                stringbuilder.append(category);
            }
            flag2 = false;
        }
        if (isSourcePackageSet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("sourcePackage:");
            if (sourcePackage == null)
            {
                stringbuilder.append("null");
            } else
            {
                stringbuilder.append(sourcePackage);
            }
            flag2 = false;
        }
        if (isIdSet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("id:");
            if (id == null)
            {
                stringbuilder.append("null");
            } else
            {
                stringbuilder.append(id);
            }
            flag2 = false;
        }
        if (isExtraSet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("extra:");
            if (extra == null)
            {
                stringbuilder.append("null");
            } else
            {
                stringbuilder.append(extra);
            }
            flag2 = false;
        }
        // The last field does not clear flag2, because nothing follows it.
        if (isPkgNameSet())
        {
            if (!flag2)
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append("pkgName:");
            if (pkgName == null)
            {
                stringbuilder.append("null");
            } else
            {
                stringbuilder.append(pkgName);
            }
        }
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    /**
     * For object fields, presence simply means non-null, so setting a field to null makes it
     * absent everywhere.
     */
    public final boolean isCategorySet()
    {
        return category != null;
    }

    public final boolean isChannelSet()
    {
        return channel != null;
    }

    public final boolean isDataSet()
    {
        return data != null;
    }

    public final boolean isNameSet()
    {
        return name != null;
    }

    /**
     * Bits 0, 1 and 2 record presence for counter, timestamp and fromSdk, matching the comment on
     * the BitSet.
     */
    public final boolean isCounterSet()
    {
        return __isset_bit_vector.get(0);
    }

    public final boolean isTimestampSet()
    {
        return __isset_bit_vector.get(1);
    }

    public final boolean isFromSdkSet()
    {
        return __isset_bit_vector.get(2);
    }

    public final boolean isSourcePackageSet()
    {
        return sourcePackage != null;
    }

    public final boolean isIdSet()
    {
        return id != null;
    }

    public final boolean isExtraSet()
    {
        return extra != null;
    }

    public final boolean isPkgNameSet()
    {
        return pkgName != null;
    }

    /**
     * Every instance hashes to 0, so equal items share a hash regardless of which fields are set.
     */
    @Override
    public final int hashCode()
    {
        return 0;
    }
}
