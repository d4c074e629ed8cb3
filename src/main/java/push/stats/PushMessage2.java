/*
 * Holds one push message record and moves it field by field through a Protocol. Each field is
 * identified by a numeric id and a one-byte type code. Object and string fields count as present
 * when they are non-null. The four primitive fields (createAt, ttl, isOnline, miid) count as
 * present only when their bit in setFields is on. read fills fields from the stream and write
 * emits only present fields; both end with validate, which requires id, appId and payload.
 * equalsFields, compareTo and toString all look at present fields only, using the same presence
 * tests as serialization.
 */
package push.stats;

import codec.SchemeUtil;

import java.io.Serializable;
import java.util.BitSet;

import protocol.Protocol;

import app.crash2.CrashReporter;

/**
 * Message record whose fields are public and mutable, so callers can assign them directly.
 * Assigning createAt, ttl, isOnline or miid this way does not mark them present: write,
 * equalsFields, compareTo and toString ignore such a value until the matching setFields bit is
 * set. Nothing here clears a bit once it is set.
 */
public final class PushMessage2 implements SerializableStruct, Serializable, Cloneable {
    static {
        new CrashReporter("PushMessage");
    }

    /**
     * Each header pairs a type code with a field id, and write passes it to writeFieldBegin. read
     * checks the same pairs: id 1 and id 12 carry type 12, which read decodes as a nested object.
     * Changing either number here without changing the matching case in read makes the two sides
     * disagree.
     */
    public static final FieldHeader TO_FIELD    = new FieldHeader((byte) 12, (short) 1);
    /**
     * Type 11 is the code read decodes with readString, so every string field uses it.
     */
    public static final FieldHeader ID_FIELD  = new FieldHeader((byte) 11, (short) 2);
    public static final FieldHeader APP_ID_FIELD  = new FieldHeader((byte) 11, (short) 3);
    public static final FieldHeader PAYLOAD_FIELD  = new FieldHeader((byte) 11, (short) 4);
    /**
     * Type 10 is the code read decodes with readI64, and it is shared by createAt, ttl and miid.
     */
    public static final FieldHeader CREATE_AT_FIELD  = new FieldHeader((byte) 10, (short) 5);
    public static final FieldHeader TTL_FIELD  = new FieldHeader((byte) 10, (short) 6);

    public static final FieldHeader COLLAPSE_KEY_FIELD    = new FieldHeader((byte) 11, (short) 7);
    public static final FieldHeader PACKAGE_NAME_FIELD  = new FieldHeader((byte) 11, (short) 8);
    public static final FieldHeader REG_ID_FIELD    = new FieldHeader((byte) 11, (short) 9);
    public static final FieldHeader CATEGORY_FIELD  = new FieldHeader((byte) 11, (short) 10);
    public static final FieldHeader TOPIC_FIELD  = new FieldHeader((byte) 11, (short) 11);
    public static final FieldHeader META_INFO_FIELD = new FieldHeader((byte) 12, (short) 12);
    public static final FieldHeader ALIAS_NAME_FIELD = new FieldHeader((byte) 11, (short) 13);

    /**
     * Type 2 is the code read decodes with readBool. It is used only by isOnline.
     */
    public static final FieldHeader IS_ONLINE_FIELD = new FieldHeader((byte) 2, (short) 14);
    public static final FieldHeader USER_ACCOUNT_FIELD = new FieldHeader((byte) 11, (short) 15);
    public static final FieldHeader MIID_FIELD = new FieldHeader((byte) 10, (short) 16);

    /**
     * The field ids jump from 16 to 20, so ids 17 to 19 carry no field here. Incoming fields with
     * those ids fall to the default branch in read and are skipped.
     */
    public static final FieldHeader IMEI_MD5_FIELD = new FieldHeader((byte) 11, (short) 20);
    public static final FieldHeader DEVICE_ID_FIELD = new FieldHeader((byte) 11, (short) 21);

    /**
     * Along with appId and payload, this is one of the three fields validate requires, so a
     * message without it can be neither read nor written.
     */
    public String id;
    public String appId;
    public String payload;
    /**
     * Presence of this field is tracked by bit 0 of setFields, not by the value itself. A createAt
     * of 0 that was read from the stream therefore still counts as present.
     */
    public long createAt;
    public long ttl;
    /**
     * Nested object that is read and written through its own read/write methods. It is compared
     * with isSameAs in equalsFields but with compareTo in compareTo.
     */
    public Target to;
    public String collapseKey;
    public String packageName;
    public String regId;
    public String category;
    public String topic;
    /**
     * Nested object that equalsFields compares with fieldsEqual and compareTo orders with its own
     * compareTo.
     */
    public PushMetaInfo metaInfo;
    public String aliasName;
    /**
     * Present only when bit 2 of setFields is on. The false set in the constructor is therefore
     * not written or compared until that bit is set.
     */
    public boolean isOnline;
    public String userAccount;
    public long miid;
    public String imeiMd5;
    public String deviceId;
    // presence bits: 0 createAt, 1 ttl, 2 isOnline, 3 miid
    public final BitSet setFields;

    /**
     * Starts with every field absent. References are null, the BitSet has no bits on, and validate
     * would reject the object until id, appId and payload are assigned.
     */
    public PushMessage2() {
        this.setFields = new BitSet(4);
        this.isOnline = false;
    }

    /**
     * Field-by-field equality that uses the same presence rules as write. For each field: if both
     * sides lack it, the check moves on; if only one side has it, the result is false; if both
     * have it, the values must match. For example, two messages that both have createAt 0 are
     * equal on that field only if both have bit 0 set, and unequal if just one does.
     */
    public final boolean equalsFields(PushMessage2 other) {
        if (other == null) {
            return false;
        }

        // Nested objects are compared with isSameAs rather than equals, so Target decides its own
        // notion of sameness.
        boolean this_present_to = hasTo();
        boolean other_present_to = other.hasTo();
        if (this_present_to || other_present_to) {
            if (this_present_to && other_present_to) {
                if (!this.to.isSameAs(other.to)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // The String fields are compared with String.equals. These direct checks match hasX, which
        // also tests for non-null.
        boolean this_present_id = this.id != null;
        boolean other_present_id = other.id != null;
        if (this_present_id || other_present_id) {
            if (this_present_id && other_present_id) {
                if (!this.id.equals(other.id)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_appId = this.appId != null;
        boolean other_present_appId = other.appId != null;
        if (this_present_appId || other_present_appId) {
            if (this_present_appId && other_present_appId) {
                if (!this.appId.equals(other.appId)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_payload = this.payload != null;
        boolean other_present_payload = other.payload != null;
        if (this_present_payload || other_present_payload) {
            if (this_present_payload && other_present_payload) {
                if (!this.payload.equals(other.payload)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // Primitive fields rely on the setFields bits. Two unset createAt values count as equal
        // even if the raw longs differ, because the values are never compared.
        boolean this_present_createAt = this.isCreateAtSet();
        boolean other_present_createAt = other.isCreateAtSet();
        if (this_present_createAt || other_present_createAt) {
            if (this_present_createAt && other_present_createAt) {
                if (this.createAt != other.createAt) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_ttl = this.isTtlSet();
        boolean other_present_ttl = other.isTtlSet();
        if (this_present_ttl || other_present_ttl) {
            if (this_present_ttl && other_present_ttl) {
                if (this.ttl != other.ttl) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_collapseKey = hasCollapseKey();
        boolean other_present_collapseKey = other.hasCollapseKey();
        if (this_present_collapseKey || other_present_collapseKey) {
            if (this_present_collapseKey && other_present_collapseKey) {
                if (!this.collapseKey.equals(other.collapseKey)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_packageName = hasPackageName();
        boolean other_present_packageName = other.hasPackageName();
        if (this_present_packageName || other_present_packageName) {
            if (this_present_packageName && other_present_packageName) {
                if (!this.packageName.equals(other.packageName)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_regId = hasRegId();
        boolean other_present_regId = other.hasRegId();
        if (this_present_regId || other_present_regId) {
            if (this_present_regId && other_present_regId) {
                if (!this.regId.equals(other.regId)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_category = hasCategory();
        boolean other_present_category = other.hasCategory();
        if (this_present_category || other_present_category) {
            if (this_present_category && other_present_category) {
                if (!this.category.equals(other.category)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_topic = hasTopic();
        boolean other_present_topic = other.hasTopic();
        if (this_present_topic || other_present_topic) {
            if (this_present_topic && other_present_topic) {
                if (!this.topic.equals(other.topic)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // The nested meta info is compared through fieldsEqual rather than equals.
        boolean this_present_metaInfo = hasMetaInfo();
        boolean other_present_metaInfo = other.hasMetaInfo();
        if (this_present_metaInfo || other_present_metaInfo) {
            if (this_present_metaInfo && other_present_metaInfo) {
                if (!this.metaInfo.fieldsEqual(other.metaInfo)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_aliasName = hasAliasName();
        boolean other_present_aliasName = other.hasAliasName();
        if (this_present_aliasName || other_present_aliasName) {
            if (this_present_aliasName && other_present_aliasName) {
                if (!this.aliasName.equals(other.aliasName)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // A boolean that was never set matches any other unset boolean, whatever its stored value.
        // Once both sides have it set, true and false differ.
        boolean this_present_isOnline = isOnlineSet();
        boolean other_present_isOnline = other.isOnlineSet();
        if (this_present_isOnline || other_present_isOnline) {
            if (this_present_isOnline && other_present_isOnline) {
                if (this.isOnline != other.isOnline) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_userAccount = hasUserAccount();
        boolean other_present_userAccount = other.hasUserAccount();
        if (this_present_userAccount || other_present_userAccount) {
            if (this_present_userAccount && other_present_userAccount) {
                if (!this.userAccount.equals(other.userAccount)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_miid = isMiidSet();
        boolean other_present_miid = other.isMiidSet();
        if (this_present_miid || other_present_miid) {
            if (this_present_miid && other_present_miid) {
                if (this.miid != other.miid) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_imeiMd5 = hasImeiMd5();
        boolean other_present_imeiMd5 = other.hasImeiMd5();
        if (this_present_imeiMd5 || other_present_imeiMd5) {
            if (this_present_imeiMd5 && other_present_imeiMd5) {
                if (!this.imeiMd5.equals(other.imeiMd5)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        boolean this_present_deviceId = hasDeviceId();
        boolean other_present_deviceId = other.hasDeviceId();
        if (this_present_deviceId || other_present_deviceId) {
            if (this_present_deviceId && other_present_deviceId) {
                if (!this.deviceId.equals(other.deviceId)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // Reached only when every field passed its presence and value checks. A null argument
        // returns false at the top instead.
        return true;
    }

    /**
     * Returns the same value for every instance. Any two objects that equals accepts therefore
     * share a hash code, as the equals contract requires.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * Accepts only PushMessage2 instances and hands the field comparison to equalsFields. A null
     * argument or any other type gives false.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PushMessage2) {
            return this.equalsFields((PushMessage2) that);
        }
        return false;
    }

    /**
     * Orders messages field by field in the order of their field ids: to, id, appId, payload,
     * createAt, ttl, collapseKey, packageName, regId, category, topic, metaInfo, aliasName,
     * isOnline, userAccount, miid, imeiMd5, deviceId. The first field that differs decides the
     * result. An argument that is not a PushMessage2 fails with ClassCastException at the cast.
     */
    @Override
    public final int compareTo(Object o) {
        PushMessage2 typedOther = (PushMessage2) o;

        int lastComparison = 0;

        if (!getClass().equals(typedOther.getClass()))
            return getClass().getName().compareTo(PushMessage2.class.getName());

        // Presence is compared before the value, using Boolean ordering where false sorts before
        // true. A message without `to` therefore sorts ahead of one that has it:
        // false.compareTo(true) returns a negative number.
        lastComparison = Boolean.valueOf(hasTo()).compareTo(typedOther.hasTo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The value is compared only when this side has the field. Since presence already matched
        // on the line above, the other side has it too, and the nested compareTo never sees null.
        if (this.hasTo()) {
            lastComparison = to.compareTo(typedOther.to);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(id != null).compareTo(typedOther.id != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.id != null) {
            // Strings are ordered with String.compareTo, which is case-sensitive and compares char
            // by char. For example, "B" sorts before "a".
            lastComparison = this.id.compareTo(typedOther.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(appId != null).compareTo(typedOther.appId != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.appId != null) {
            lastComparison = this.appId.compareTo(typedOther.appId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(payload != null).compareTo(typedOther.payload != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.payload != null) {
            lastComparison = this.payload.compareTo(typedOther.payload);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isCreateAtSet()).compareTo(typedOther.isCreateAtSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isCreateAtSet()) {
            // Long values go through CompareUtils.compareLong. They are reached only after both
            // createAt presence bits were found equal and on.
            lastComparison = CompareUtils.compareLong(createAt, typedOther.createAt);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isTtlSet()).compareTo(typedOther.isTtlSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isTtlSet()) {
            lastComparison = CompareUtils.compareLong(ttl, typedOther.ttl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasCollapseKey()).compareTo(typedOther.hasCollapseKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasCollapseKey()) {
            lastComparison = this.collapseKey.compareTo(typedOther.collapseKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasPackageName()).compareTo(typedOther.hasPackageName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasPackageName()) {
            lastComparison = this.packageName.compareTo(typedOther.packageName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }


        lastComparison = Boolean.valueOf(hasRegId()).compareTo(typedOther.hasRegId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasRegId()) {
            lastComparison = this.regId.compareTo(typedOther.regId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasCategory()).compareTo(typedOther.hasCategory());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasCategory()) {
            lastComparison = this.category.compareTo(typedOther.category);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasTopic()).compareTo(typedOther.hasTopic());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasTopic()) {
            lastComparison = this.topic.compareTo(typedOther.topic);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasMetaInfo()).compareTo(typedOther.hasMetaInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasMetaInfo()) {
            lastComparison = this.metaInfo.compareTo(typedOther.metaInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasAliasName()).compareTo(typedOther.hasAliasName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasAliasName()) {
            lastComparison = this.aliasName.compareTo(typedOther.aliasName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }


        lastComparison = Boolean.valueOf(isOnlineSet()).compareTo(typedOther.isOnlineSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isOnlineSet()) {
            // Booleans go through CompareUtils.compareBoolean, and only when both sides have bit 2
            // set.
            lastComparison = CompareUtils.compareBoolean(isOnline, typedOther.isOnline);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasUserAccount()).compareTo(typedOther.hasUserAccount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasUserAccount()) {
            lastComparison = this.userAccount.compareTo(typedOther.userAccount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isMiidSet()).compareTo(typedOther.isMiidSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isMiidSet()) {
            lastComparison = CompareUtils.compareLong(miid, typedOther.miid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasImeiMd5()).compareTo(typedOther.hasImeiMd5());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasImeiMd5()) {
            lastComparison = this.imeiMd5.compareTo(typedOther.imeiMd5);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(hasDeviceId()).compareTo(typedOther.hasDeviceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasDeviceId()) {
            lastComparison = this.deviceId.compareTo(typedOther.deviceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field matched in presence and in value under the comparisons above.
        return 0;
    }


    /**
     * Decodes a struct from the protocol into this object. Fields that do not appear in the input
     * keep whatever values and presence bits they had before, so reading into a used instance can
     * mix old and new data. After the closing readStructEnd, validate throws if id, appId or
     * payload is still null.
     */
    @Override
    public final void read(Protocol iprot) throws ProtocolException2 {
        iprot.readStructBegin();

        // Reads one field header per pass. Input order does not matter, and if an id appears twice
        // the later value overwrites the earlier one.
        while (true) {
            FieldHeader schemeField = iprot.readFieldBegin();
            // A header whose type is 0 ends the field list. The loop stops without calling
            // readFieldEnd for it.
            if (schemeField.type == 0) {
                break;
            }
            // Dispatch is by field id. A field is accepted only when its type code matches the
            // expected one; otherwise its value is skipped and the field stays as it was.
            switch (schemeField.id) {
                case 1: // TO
                    if (schemeField.type == 12) {
                        // A new Target is created before reading, so a previous `to` object is
                        // replaced rather than updated in place.
                        this.to = new Target();
                        this.to.read(iprot);
                    } else {
                        // SchemeUtil.skipValue consumes the value by its declared type. This keeps
                        // the stream aligned for the next header even when the type does not
                        // match.
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 2: // ID
                    if (schemeField.type == 11) {
                        this.id = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 3: // APPID
                    if (schemeField.type == 11) {
                        this.appId = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 4: // PAYLOAD
                    if (schemeField.type == 11) {
                        this.payload = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 5: // CREATEAT
                    if (schemeField.type == 10) {
                        this.createAt = iprot.readI64();
                        // The presence bit is set only after a successful readI64. A createAt
                        // field with the wrong type leaves bit 0 as it was.
                        this.setFields.set(0, true);
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 6: // TTL
                    if (schemeField.type == 10) {
                        this.ttl = iprot.readI64();
                        this.setFields.set(1, true);
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 7: // COLLAPSEKEY
                    if (schemeField.type == 11) {
                        this.collapseKey = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 8: // PACKAGENAME
                    if (schemeField.type == 11) {
                        this.packageName = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 9: // REGID
                    if (schemeField.type == 11) {
                        this.regId = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 10: // CATEGORY
                    if (schemeField.type == 11) {
                        this.category = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 11: // TOPIC
                    if (schemeField.type == 11) {
                        this.topic = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 12: // META_INFO
                    if (schemeField.type == 12) {
                        // As with `to`, the nested object is freshly created and fills itself by
                        // reading from the same protocol.
                        this.metaInfo = new PushMetaInfo();
                        this.metaInfo.read(iprot);
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;

                case 13: // ALIAS_NAME
                    if (schemeField.type == 11) {
                        this.aliasName = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;

                case 14: // IS_ONLINE
                    if (schemeField.type == 2) {
                        this.isOnline = iprot.readBool();
                        // Marks isOnline present so that write, equalsFields, compareTo and
                        // toString take it into account.
                        this.setFields.set(2, true);
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;
                case 15: // USER_ACCOUNT
                    if (schemeField.type == 11) {
                        this.userAccount = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;

                case 16: // MIID
                    if (schemeField.type == 10) {
                        this.miid = iprot.readI64();
                        // Bit 3 tracks miid. It is the last of the four bits the BitSet was sized
                        // for in the constructor.
                        this.setFields.set(3, true);
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;

               case 20: // IMEI_MD5
                    if (schemeField.type == 11) {
                        this.imeiMd5 = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;

               case 21: // DEVICE_ID
                    if (schemeField.type == 11) {
                        this.deviceId = iprot.readString();
                    } else {
                        SchemeUtil.skipValue(iprot, schemeField.type);
                    }
                    break;

                // Unknown ids, including 17 to 19 and anything above 21, are skipped, so input
                // with extra fields still decodes.
                default:
                    SchemeUtil.skipValue(iprot, schemeField.type);

            }
            // Called once for every header except the terminating type 0, which pairs each
            // readFieldBegin with a readFieldEnd.
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();

        // required fields must be present after reading
        validate();
    }

    /**
     * Encodes this object onto the protocol. Present fields are written in ascending id order,
     * each wrapped in writeFieldBegin and writeFieldEnd, and absent ones are omitted entirely.
     */
    @Override
    public final void write(Protocol oprot) throws ProtocolException2 {
        // Runs before writeStructBegin. A message missing id, appId or payload throws without any
        // bytes being written.
        validate();

        oprot.writeStructBegin();

        // Presence here is the same non-null test hasTo uses. A null `to` is simply left out of
        // the output.
        if (to != null && hasTo()) {
            oprot.writeFieldBegin(TO_FIELD);
            this.to.write(oprot);
            oprot.writeFieldEnd();
        }

        // The three required strings use bare null checks. validate has already guaranteed they
        // are non-null, so these three fields are always written.
        if (id != null) {
            oprot.writeFieldBegin(ID_FIELD);
            oprot.writeString(id);
            oprot.writeFieldEnd();
        }

        if (appId != null) {
            oprot.writeFieldBegin(APP_ID_FIELD);
            oprot.writeString(appId);
            oprot.writeFieldEnd();
        }

        if (payload != null) {
            oprot.writeFieldBegin(PAYLOAD_FIELD);
            oprot.writeString(payload);
            oprot.writeFieldEnd();
        }

        // The primitive fields are written only when their setFields bit is on. A createAt
        // assigned without setting bit 0 is never sent.
        if (isCreateAtSet()) {
            oprot.writeFieldBegin(CREATE_AT_FIELD);
            oprot.writeI64(this.createAt);
            oprot.writeFieldEnd();
        }

        if (isTtlSet()) {
            oprot.writeFieldBegin(TTL_FIELD);
            oprot.writeI64(this.ttl);
            oprot.writeFieldEnd();
        }

        if (collapseKey != null && hasCollapseKey()) {
            oprot.writeFieldBegin(COLLAPSE_KEY_FIELD);
            oprot.writeString(collapseKey);
            oprot.writeFieldEnd();
        }

        if (packageName != null && hasPackageName()) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD);
            oprot.writeString(packageName);
            oprot.writeFieldEnd();
        }

        if (regId != null && hasRegId()) {
            oprot.writeFieldBegin(REG_ID_FIELD);
            oprot.writeString(regId);
            oprot.writeFieldEnd();
        }

        if (category != null && hasCategory()) {
            oprot.writeFieldBegin(CATEGORY_FIELD);
            oprot.writeString(category);
            oprot.writeFieldEnd();
        }

        if (topic != null && hasTopic()) {
            oprot.writeFieldBegin(TOPIC_FIELD);
            oprot.writeString(topic);
            oprot.writeFieldEnd();
        }

        if (metaInfo != null && hasMetaInfo()) {
            oprot.writeFieldBegin(META_INFO_FIELD);
            metaInfo.write(oprot);
            oprot.writeFieldEnd();
        }

        if (aliasName != null && hasAliasName()) {
            oprot.writeFieldBegin(ALIAS_NAME_FIELD);
            oprot.writeString(aliasName);
            oprot.writeFieldEnd();
        }

        if (isOnlineSet()) {
            oprot.writeFieldBegin(IS_ONLINE_FIELD);
            oprot.writeBool(isOnline);
            oprot.writeFieldEnd();
        }

        if (userAccount != null && hasUserAccount()) {
            oprot.writeFieldBegin(USER_ACCOUNT_FIELD);
            oprot.writeString(userAccount);
            oprot.writeFieldEnd();
        }

        if (isMiidSet()) {
            oprot.writeFieldBegin(MIID_FIELD);
            oprot.writeI64(miid);
            oprot.writeFieldEnd();
        }

        if (imeiMd5 != null && hasImeiMd5()) {
            oprot.writeFieldBegin(IMEI_MD5_FIELD);
            oprot.writeString(imeiMd5);
            oprot.writeFieldEnd();
        }

        if (deviceId != null && hasDeviceId()) {
            oprot.writeFieldBegin(DEVICE_ID_FIELD);
            oprot.writeString(deviceId);
            oprot.writeFieldEnd();
        }

        // The stop marker closes the field list that read's loop watches for, followed by the
        // struct end.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Checks only the three required strings: id, appId and payload, in that order. The first one
     * found missing throws. The message embeds toString output, so it includes the payload and any
     * other present field values.
     */
    public final void validate() throws ValidationException {
        if (id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        }
        if (appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }
        if (payload == null) {
            throw new ValidationException("Required field 'payload' was not present! Struct: " + toString());
        }
    }

    /**
     * Builds a text form like PushMessage(id:a, appId:b, payload:c, ttl:60). `to` and each
     * optional field appear only when present. id, appId and payload always appear, printed as
     * "null" when missing.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PushMessage(");
        boolean first = true;

        // When `to` is printed, first becomes false so that a separator is added before id.
        // Without `to` the text starts directly with "id:".
        if (hasTo()==true) {
            sb.append("to:");
            if (this.to == null) {
                sb.append("null");
            } else {
                sb.append(this.to);
            }
            first = false;
        }
        if (!first) sb.append(", ");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        // The separators after id and appId are unconditional because id, appId and payload are
        // printed in every case.
        sb.append(", ");
        sb.append("appId:");
        if (this.appId == null) {
            sb.append("null");
        } else {
            sb.append(this.appId);
        }
        sb.append(", ");
        sb.append("payload:");
        if (this.payload == null) {
            sb.append("null");
        } else {
            sb.append(this.payload);
        }

        // Optional fields add their own leading ", ", so the output never gets a trailing
        // separator.
        if (isCreateAtSet()) {
            sb.append(", ");
            sb.append("createAt:");
            sb.append(this.createAt);
        }

        if (isTtlSet()) {
            sb.append(", ");
            sb.append("ttl:");
            sb.append(this.ttl);
        }

        if (hasCollapseKey()) {
            sb.append(", ");
            sb.append("collapseKey:");
            if (this.collapseKey == null) {
                sb.append("null");
            } else {
                sb.append(this.collapseKey);
            }
        }

        if (hasPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            if (this.packageName == null) {
                sb.append("null");
            } else {
                sb.append(this.packageName);
            }
        }

        if (hasRegId()) {
            sb.append(", ");
            sb.append("regId:");
            if (this.regId == null) {
                sb.append("null");
            } else {
                sb.append(this.regId);
            }
        }

        if (hasCategory()) {
            sb.append(", ");
            sb.append("category:");
            if (this.category == null) {
                sb.append("null");
            } else {
                sb.append(this.category);
            }
        }

        if (hasTopic()) {
            sb.append(", ");
            sb.append("topic:");
            if (this.topic == null) {
                sb.append("null");
            } else {
                sb.append(this.topic);
            }
        }

        if (hasMetaInfo()) {
            sb.append(", ");
            sb.append("metaInfo:");
            if (this.metaInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.metaInfo);
            }
        }

        if (hasAliasName()) {
            sb.append(", ");
            sb.append("aliasName:");
            if (this.aliasName == null) {
                sb.append("null");
            } else {
                sb.append(this.aliasName);
            }
        }

        if (isOnlineSet()) {
            sb.append(", ");
            sb.append("isOnline:");
            sb.append(this.isOnline);
        }

        if (hasUserAccount()) {
            sb.append(", ");
            sb.append("userAccount:");
            if (this.userAccount == null) {
                sb.append("null");
            } else {
                sb.append(this.userAccount);
            }
        }

        if (isMiidSet()) {
            sb.append(", ");
            sb.append("miid:");
            sb.append(this.miid);
        }

        if (hasImeiMd5()) {
            sb.append(", ");
            sb.append("imeiMd5:");
            if (this.imeiMd5 == null) {
                sb.append("null");
            } else {
                sb.append(this.imeiMd5);
            }
        }

        if (hasDeviceId()) {
            sb.append(", ");
            sb.append("deviceId:");
            if (this.deviceId == null) {
                sb.append("null");
            } else {
                sb.append(this.deviceId);
            }
        }

        // The closing parenthesis is always appended, even when only the three required fields
        // were printed.
        sb.append(")");
        return sb.toString();
    }

    /**
     * The has* methods define presence of reference fields as non-null. write, equalsFields,
     * compareTo and toString all rely on them, so an empty string counts as present.
     */
    public final boolean hasCollapseKey() {
        return this.collapseKey != null;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean hasTo() {
        return this.to != null;
    }

    public final String getPayload() {
        return this.payload;
    }

    /**
     * The is*Set methods read the presence bits that read sets for primitive fields; the existing
     * comment on setFields gives the bit index for each field.
     */
    public final boolean isCreateAtSet() {
        return this.setFields.get(0);
    }

    public final boolean isTtlSet() {
        return this.setFields.get(1);
    }

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    public final boolean hasRegId() {
        return this.regId != null;
    }

    public final boolean hasCategory() {
        return this.category != null;
    }

    public final boolean hasTopic() {
        return this.topic != null;
    }

    public final boolean hasMetaInfo() {
        return this.metaInfo != null;
    }

    /**
     * Reports bit 2 of setFields, not the isOnline value. The method can return true while
     * isOnline is false.
     */
    public final boolean isOnlineSet() {
        return this.setFields.get(2);
    }

    public final boolean hasAliasName() {
        return this.aliasName != null;
    }

    public final boolean hasUserAccount() {
        return this.userAccount != null;
    }

    /**
     * Reports whether miid was set (bit 3), which lets a miid of 0 be told apart from one that was
     * never given.
     */
    public final boolean isMiidSet() {
        return this.setFields.get(3);
    }

    public final boolean hasImeiMd5() {
        return this.imeiMd5 != null;
    }

    public final boolean hasDeviceId() {
        return this.deviceId != null;
    }

}
