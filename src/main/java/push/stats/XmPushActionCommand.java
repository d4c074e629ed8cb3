/*
 * Holds one push action command record and converts it to and from a field-tagged stream through
 * TProtocol. read walks tagged fields until a stop marker, filling matching members and skipping
 * unknown or mistyped ones, then validate demands id, appId and cmdName. write validates first,
 * then emits only present fields in ascending id order, followed by a stop marker. Object members
 * count as present when non-null; the two booleans and createdTs count as present only when their
 * fieldsSet bits are set. compareTo, equals and toString all use these same presence tests.
 */
package push.stats;

import protocol.TProtocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

import push.stats.StructDesc;
import util.SchemeUtil;

/**
 * Each public member maps to the tagged field id noted beside its declaration, and the static
 * descriptors carry the same ids for writing. Callers may assign members directly, but a boolean
 * or createdTs assigned that way is not written, compared or printed unless its fieldsSet bit is
 * also set.
 */
public final class XmPushActionCommand implements SerializableStruct, Serializable, Cloneable {

    // 2
    public static final TField targetField;

    // 3
    public static final TField idField;

    // 4
    public static final TField appIdField;

    // 5
    public static final TField cmdNameField;

    // 6
    public static final TField cmdArgsField;

    // 7
    public static final TField packageNameField;

    // 9
    public static final TField categoryField;

    // 10
    public static final TField updateCacheField;

    // 11
    public static final TField response2ClientField;

    // 12
    public static final TField createdTsField;

    // 2
    public Target target;

    // 3
    public String id;

    // 4
    public String appId;

    // 5
    public String cmdName;

    // 6
    public ArrayList cmdArgs;

    // 7
    public String packageName;

    // 9
    public String category;

    // 10
    public boolean updateCache;

    // 11
    public boolean response2Client;

    // 12
    public long createdTs;

    // Bit 0: updateCache set, bit 1: response2Client set, bit 2: createdTs set.
    public final BitSet fieldsSet = new BitSet(3);

    /**
     * response2Client starts true and updateCache false, yet neither presence bit is set. A
     * freshly built object therefore writes neither boolean, and the defaults are seen only by
     * code reading the fields directly.
     */
    public XmPushActionCommand() {
        this.updateCache = false;

        this.response2Client = true;
    }

    /**
     * Checks the three required strings in the order id, appId, cmdName and throws on the first
     * null one, putting toString in the message. target and the optional members are never
     * checked. read calls this after the stop marker, and write calls it before any output.
     */
    public final void validate() throws ValidationException {
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        } else if (this.appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        } else if (this.cmdName == null) {
            throw new ValidationException("Required field 'cmdName' was not present! Struct: " + toString());
        }
    }

    /**
     * Consumes one struct from the protocol, reading one field header per loop pass. A known id
     * whose type code differs from the one its branch expects is skipped through SchemeUtil, and
     * the member keeps its prior value. Any id without a case, such as 8, goes to default and is
     * skipped. A repeated id overwrites the earlier value.
     */
    @Override
    public final void read(TProtocol tProtocol) throws ProtocolException2 {
        String cmdArg;
        tProtocol.readStructBegin();
        while (true) {
            TField tField = tProtocol.readFieldBegin();
            // b holds the wire type code. It is tested before the id, so a code of 0 ends the loop
            // whatever id comes with it.
            byte b = tField.type;
            if (b != 0) {
                switch (tField.id) {
                    case 2:
                        // Code 12 is the one whose branch reads a nested Target. The new Target is
                        // stored before its own read runs, so if that read throws, target is left
                        // partly filled.
                        if (b != 12) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            Target target = new Target();
                            this.target = target;
                            target.read(tProtocol);
                            break;
                        }
                    case 3:
                        // Code 11 pairs with readString in all five string fields: ids 3, 4, 5, 7
                        // and 9.
                        if (b != 11) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            this.id = tProtocol.readString();
                            break;
                        }
                    case 4:
                        if (b != 11) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            this.appId = tProtocol.readString();
                            break;
                        }
                    case 5:
                        if (b != 11) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            this.cmdName = tProtocol.readString();
                            break;
                        }
                    case 6:
                        // Code 15 introduces a list whose header supplies the element count, and
                        // each element is then read as a string. A count of 0 yields an empty but
                        // non-null list, so hasCmdArgs reports true afterwards.
                        if (b != 15) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            ListHeader listHeader = tProtocol.readListBegin();
                            // The list is pre-sized to the header count and replaces any previous
                            // list. A negative count makes the ArrayList constructor throw
                            // IllegalArgumentException.
                            this.cmdArgs = new ArrayList(listHeader.size);
                            for (int i = 0; i < listHeader.size; i++) {
                                cmdArg = tProtocol.readString();
                                this.cmdArgs.add(cmdArg);
                            }
                            tProtocol.readListEnd();
                            break;
                        }
                    case 7:
                        if (b != 11) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            this.packageName = tProtocol.readString();
                            break;
                        }
                    case 9:
                        if (b != 11) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            this.category = tProtocol.readString();
                            break;
                        }
                    case 10:
                        if (b != 2) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            // Setting bit 0 records presence. Without it, write, equals, compareTo
                            // and toString would treat the value as absent even though it came
                            // from the stream.
                            this.updateCache = tProtocol.readBool();
                            this.fieldsSet.set(0, true);
                            break;
                        }
                    case 11:
                        if (b != 2) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            // Bit 1 marks response2Client as present. A stream value of false
                            // therefore replaces the constructor's true and is written back by
                            // write.
                            this.response2Client = tProtocol.readBool();
                            this.fieldsSet.set(1, true);
                            break;
                        }
                    case 12:
                        if (b != 10) {
                            SchemeUtil.skipValue(tProtocol, b);
                            break;
                        } else {
                            // Code 10 pairs with the 64-bit read. Bit 2 records that createdTs
                            // arrived, since a primitive long has no null to signal absence.
                            this.createdTs = tProtocol.readI64();
                            this.fieldsSet.set(2, true);
                            break;
                        }
                    default:
                        SchemeUtil.skipValue(tProtocol, b);
                        break;
                }
                // readFieldEnd runs after every handled or skipped field, keeping the protocol's
                // per-field framing balanced.
                tProtocol.readFieldEnd();
            } else {
                // Stop marker reached: the struct is closed before validate runs. A stream missing
                // id, appId or cmdName therefore throws only after all its fields were consumed.
                tProtocol.readStructEnd();
                validate();
                return;
            }
        }
    }

    /**
     * Emits fields in ascending id order, each wrapped in begin and end calls, then a stop marker.
     * validate runs before writeStructBegin, so a missing required field throws before anything is
     * output. hasTarget, hasCmdArgs, hasPackageName and hasCategory are themselves null tests.
     */
    @Override
    public final void write(TProtocol tProtocol) throws ProtocolException2 {
        validate();
        tProtocol.writeStructBegin();
        if (this.target != null && hasTarget()) {
            tProtocol.writeFieldBegin(targetField);
            this.target.write(tProtocol);
            tProtocol.writeFieldEnd();
        }
        if (this.id != null) {
            tProtocol.writeFieldBegin(idField);
            tProtocol.writeString(this.id);
            tProtocol.writeFieldEnd();
        }
        if (this.appId != null) {
            tProtocol.writeFieldBegin(appIdField);
            tProtocol.writeString(this.appId);
            tProtocol.writeFieldEnd();
        }
        if (this.cmdName != null) {
            tProtocol.writeFieldBegin(cmdNameField);
            tProtocol.writeString(this.cmdName);
            tProtocol.writeFieldEnd();
        }
        if (this.cmdArgs != null && hasCmdArgs()) {
            tProtocol.writeFieldBegin(cmdArgsField);
            // The list header declares code 11 elements and the current size. Each element is cast
            // to String, so a non-String placed in cmdArgs raises ClassCastException mid-write,
            // after earlier fields were already emitted.
            tProtocol.writeListBegin(new ListHeader((byte) 11, this.cmdArgs.size()));
            Iterator it = this.cmdArgs.iterator();
            while (it.hasNext()) {
                tProtocol.writeString((String) it.next());
            }
            tProtocol.writeListEnd();
            tProtocol.writeFieldEnd();
        }
        if (this.packageName != null && hasPackageName()) {
            tProtocol.writeFieldBegin(packageNameField);
            tProtocol.writeString(this.packageName);
            tProtocol.writeFieldEnd();
        }
        if (this.category != null && hasCategory()) {
            tProtocol.writeFieldBegin(categoryField);
            tProtocol.writeString(this.category);
            tProtocol.writeFieldEnd();
        }
        // isUpdateCache tests the presence bit, not the value. A set bit with updateCache false
        // still writes false, while a clear bit writes nothing even if the field was assigned
        // true.
        if (isUpdateCache()) {
            tProtocol.writeFieldBegin(updateCacheField);
            tProtocol.writeBool(this.updateCache);
            tProtocol.writeFieldEnd();
        }
        if (isResponse2Client()) {
            tProtocol.writeFieldBegin(response2ClientField);
            tProtocol.writeBool(this.response2Client);
            tProtocol.writeFieldEnd();
        }
        if (hasCreatedTs()) {
            tProtocol.writeFieldBegin(createdTsField);
            tProtocol.writeI64(this.createdTs);
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    /**
     * Compares field by field in id order, returning at the first difference. For each field,
     * presence is compared first with Boolean ordering, so absent sorts before present, and values
     * are compared only when both sides have the field. Example: this has a target and the other
     * does not, so TRUE.compareTo(FALSE) gives 1 and the method returns 1. A null obj throws
     * NullPointerException at getClass.
     */
    @Override
    public final int compareTo(Object obj) {
        XmPushActionCommand xmPushActionCommand = (XmPushActionCommand) obj;
        if (!XmPushActionCommand.class.equals(xmPushActionCommand.getClass())) {
            return XmPushActionCommand.class.getName().compareTo(XmPushActionCommand.class.getName());
        }
        int compareTarget = Boolean.valueOf(hasTarget()).compareTo(Boolean.valueOf(xmPushActionCommand.hasTarget()));
        if (compareTarget != 0) {
            return compareTarget;
        }
        if (hasTarget() && (compareTarget = this.target.compareTo(xmPushActionCommand.target)) != 0) {
            return compareTarget;
        }
        int compareId = Boolean.valueOf(this.id != null).compareTo(Boolean.valueOf(xmPushActionCommand.id != null));
        if (compareId != 0) {
            return compareId;
        }
        if ((this.id != null) && (compareId = this.id.compareTo(xmPushActionCommand.id)) != 0) {
            return compareId;
        }
        int compareAppId = Boolean.valueOf(this.appId != null).compareTo(Boolean.valueOf(xmPushActionCommand.appId != null));
        if (compareAppId != 0) {
            return compareAppId;
        }
        if ((this.appId != null) && (compareAppId = this.appId.compareTo(xmPushActionCommand.appId)) != 0) {
            return compareAppId;
        }
        int compareCmdName = Boolean.valueOf(this.cmdName != null).compareTo(Boolean.valueOf(xmPushActionCommand.cmdName != null));
        if (compareCmdName != 0) {
            return compareCmdName;
        }
        if ((this.cmdName != null) && (compareCmdName = this.cmdName.compareTo(xmPushActionCommand.cmdName)) != 0) {
            return compareCmdName;
        }
        int compareCmdArgs = Boolean.valueOf(hasCmdArgs()).compareTo(Boolean.valueOf(xmPushActionCommand.hasCmdArgs()));
        if (compareCmdArgs != 0) {
            return compareCmdArgs;
        }
        // cmdArgs lists go through CompareUtils.compareLists. updateCache, response2Client and
        // createdTs use the CompareUtils helper for their primitive type.
        if (hasCmdArgs() && (compareCmdArgs = CompareUtils.compareLists(this.cmdArgs, xmPushActionCommand.cmdArgs)) != 0) {
            return compareCmdArgs;
        }
        int comparePackageName = Boolean.valueOf(hasPackageName()).compareTo(Boolean.valueOf(xmPushActionCommand.hasPackageName()));
        if (comparePackageName != 0) {
            return comparePackageName;
        }
        if (hasPackageName() && (comparePackageName = this.packageName.compareTo(xmPushActionCommand.packageName)) != 0) {
            return comparePackageName;
        }
        int compareCategory = Boolean.valueOf(hasCategory()).compareTo(Boolean.valueOf(xmPushActionCommand.hasCategory()));
        if (compareCategory != 0) {
            return compareCategory;
        }
        if (hasCategory() && (compareCategory = this.category.compareTo(xmPushActionCommand.category)) != 0) {
            return compareCategory;
        }
        int compareUpdateCache = Boolean.valueOf(isUpdateCache()).compareTo(Boolean.valueOf(xmPushActionCommand.isUpdateCache()));
        if (compareUpdateCache != 0) {
            return compareUpdateCache;
        }
        if (isUpdateCache() && (compareUpdateCache = CompareUtils.compareBooleans(this.updateCache, xmPushActionCommand.updateCache)) != 0) {
            return compareUpdateCache;
        }
        int compareResponse2Client = Boolean.valueOf(isResponse2Client()).compareTo(Boolean.valueOf(xmPushActionCommand.isResponse2Client()));
        if (compareResponse2Client != 0) {
            return compareResponse2Client;
        }
        if (isResponse2Client() && (compareResponse2Client = CompareUtils.compareBooleans(this.response2Client, xmPushActionCommand.response2Client)) != 0) {
            return compareResponse2Client;
        }
        int compareCreatedTs = Boolean.valueOf(hasCreatedTs()).compareTo(Boolean.valueOf(xmPushActionCommand.hasCreatedTs()));
        if (compareCreatedTs != 0) {
            return compareCreatedTs;
        }
        // The last field's test is inverted. It returns 0 when createdTs is absent on both sides
        // or the values are equal, and otherwise returns the long comparison result.
        if (!hasCreatedTs() || (compareCreatedTs = CompareUtils.compareLongs(this.createdTs, xmPushActionCommand.createdTs)) == 0) {
            return 0;
        }
        return compareCreatedTs;
    }

    /**
     * For each field, both absent counts as a match, both present requires equal values, and
     * one-sided presence fails. Booleans and createdTs rely on the fieldsSet bits, so two objects
     * whose updateCache values differ but whose bit 0 is clear in both are still equal. target
     * uses Target.equalsTarget, and cmdArgs uses ArrayList.equals, which compares elements in
     * order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof XmPushActionCommand)) {
            return false;
        }
        XmPushActionCommand xmPushActionCommand = (XmPushActionCommand) obj;
        boolean hasTarget = hasTarget();
        boolean hasTarget2 = xmPushActionCommand.hasTarget();
        if ((hasTarget || hasTarget2) && !(hasTarget && hasTarget2 && this.target.equalsTarget(xmPushActionCommand.target))) {
            return false;
        }
        boolean hasId = this.id != null;
        boolean hasId2 = xmPushActionCommand.id != null;
        if ((hasId || hasId2) && !(hasId && hasId2 && this.id.equals(xmPushActionCommand.id))) {
            return false;
        }
        boolean hasAppId = this.appId != null;
        boolean hasAppId2 = xmPushActionCommand.appId != null;
        boolean hasCmdName = this.cmdName != null;
        boolean hasCmdName2 = xmPushActionCommand.cmdName != null;
        // The same rule continues in nested form. appId and cmdName must both match before cmdArgs
        // and later fields are examined, and every failing branch returns false.
        if ((!(hasAppId || hasAppId2) || (hasAppId && hasAppId2 && this.appId.equals(xmPushActionCommand.appId))) && (!(hasCmdName || hasCmdName2) || (hasCmdName && hasCmdName2 && this.cmdName.equals(xmPushActionCommand.cmdName)))) {
            boolean hasCmdArgs = hasCmdArgs();
            boolean hasCmdArgs2 = xmPushActionCommand.hasCmdArgs();
            boolean hasPackageName = hasPackageName();
            boolean hasPackageName2 = xmPushActionCommand.hasPackageName();
            if (!(!(hasCmdArgs || hasCmdArgs2) || (hasCmdArgs && hasCmdArgs2 && this.cmdArgs.equals(xmPushActionCommand.cmdArgs))) || !(!(hasPackageName || hasPackageName2) || (hasPackageName && hasPackageName2 && this.packageName.equals(xmPushActionCommand.packageName)))) {
                return false;
            }
            boolean hasCategory = this.category != null;
            boolean hasCategory2 = xmPushActionCommand.category != null;
            if (!(hasCategory || hasCategory2) || (hasCategory && hasCategory2 && this.category.equals(xmPushActionCommand.category))) {
                boolean isUpdateCache = isUpdateCache();
                boolean isUpdateCache2 = xmPushActionCommand.isUpdateCache();
                if (!(isUpdateCache || isUpdateCache2) || (isUpdateCache && isUpdateCache2 && this.updateCache == xmPushActionCommand.updateCache)) {
                    boolean isResponse2Client = isResponse2Client();
                    boolean isResponse2Client2 = xmPushActionCommand.isResponse2Client();
                    if (!(isResponse2Client || isResponse2Client2) || (isResponse2Client && isResponse2Client2 && this.response2Client == xmPushActionCommand.response2Client)) {
                        boolean hasCreatedTs = hasCreatedTs();
                        boolean hasCreatedTs2 = xmPushActionCommand.hasCreatedTs();
                        if (!(hasCreatedTs || hasCreatedTs2) || (hasCreatedTs && hasCreatedTs2 && this.createdTs == xmPushActionCommand.createdTs)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the constant 0 for every instance, which keeps it consistent with equals whatever
     * the fields hold.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    /**
     * id, appId and cmdName always appear, shown as null when unset; target and the optional
     * fields appear only when present. Example: with only id "a", appId "b" and cmdName "c" set,
     * the result is XmPushActionCommand(id:a, appId:b, cmdName:c).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionCommand(");
        boolean noTarget = !hasTarget();
        if (!noTarget) {
            sb.append("target:");
            Target target = this.target;
            if (target == null) {
                sb.append("null");
            } else {
                sb.append(target);
            }
        }
        // The separator after target is added only when target was printed, so otherwise the text
        // continues straight into id:.
        if (!noTarget) {
            sb.append(", ");
        }
        sb.append("id:");
        String idValue = this.id;
        if (idValue == null) {
            sb.append("null");
        } else {
            sb.append(idValue);
        }
        sb.append(", ");
        sb.append("appId:");
        String appIdValue = this.appId;
        if (appIdValue == null) {
            sb.append("null");
        } else {
            sb.append(appIdValue);
        }
        sb.append(", ");
        sb.append("cmdName:");
        String cmdNameValue = this.cmdName;
        if (cmdNameValue == null) {
            sb.append("null");
        } else {
            sb.append(cmdNameValue);
        }
        if (hasCmdArgs()) {
            sb.append(", ");
            sb.append("cmdArgs:");
            ArrayList arrayList = this.cmdArgs;
            if (arrayList == null) {
                sb.append("null");
            } else {
                sb.append(arrayList);
            }
        }
        if (hasPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            String packageNameValue = this.packageName;
            if (packageNameValue == null) {
                sb.append("null");
            } else {
                sb.append(packageNameValue);
            }
        }
        if (hasCategory()) {
            sb.append(", ");
            sb.append("category:");
            String categoryValue = this.category;
            if (categoryValue == null) {
                sb.append("null");
            } else {
                sb.append(categoryValue);
            }
        }
        if (isUpdateCache()) {
            sb.append(", ");
            sb.append("updateCache:");
            sb.append(this.updateCache);
        }
        if (isResponse2Client()) {
            sb.append(", ");
            sb.append("response2Client:");
            sb.append(this.response2Client);
        }
        if (hasCreatedTs()) {
            sb.append(", ");
            sb.append("createdTs:");
            sb.append(this.createdTs);
        }
        sb.append(")");
        return sb.toString();
    }

    // Whether updateCache was set, not its value.
    public final boolean isUpdateCache() {
        return this.fieldsSet.get(0);
    }

    /**
     * In this class only read sets bit 2. Assigning createdTs alone leaves it clear, so write and
     * equals ignore the value.
     */
    public final boolean hasCreatedTs() {
        return this.fieldsSet.get(2);
    }

    // Whether response2Client was set, not its value.
    public final boolean isResponse2Client() {
        return this.fieldsSet.get(1);
    }

    /**
     * Presence for object members means non-null. An empty cmdArgs list or an empty string still
     * counts as present and is written.
     */
    public final boolean hasCmdArgs() {
        return this.cmdArgs != null;
    }

    public final boolean hasPackageName() {
        return this.packageName != null;
    }

    public final boolean hasCategory() {
        return this.category != null;
    }

    public final boolean hasTarget() {
        return this.target != null;
    }

    static {
        // Each descriptor pairs a wire type code with a field id, matching the code read expects
        // for that id; for example, code 15 goes with id 6 for the string list.
        new StructDesc("XmPushActionCommand");
        // 2
        targetField = new TField((byte) 12, (short) 2);
        // 3
        idField = new TField((byte) 11, (short) 3);
        // 4
        appIdField = new TField((byte) 11, (short) 4);
        // 5
        cmdNameField = new TField((byte) 11, (short) 5);
        // 6
        cmdArgsField = new TField((byte) 15, (short) 6);
        // 7
        packageNameField = new TField((byte) 11, (short) 7);
        // 9
        categoryField = new TField((byte) 11, (short) 9);
        // 10
        updateCacheField = new TField((byte) 2, (short) 10);
        // 11
        response2ClientField = new TField((byte) 2, (short) 11);
        // 12
        createdTsField = new TField((byte) 10, (short) 12);
    }

}
