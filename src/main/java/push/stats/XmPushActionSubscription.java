/*
 * Holds one subscription message and moves it to and from a field-tagged Protocol stream. It
 * carries three required strings (id, appId, topic), optional debug, target, packageName and
 * category values, and an optional list of alias strings. read walks the stream field by field,
 * keeps each value whose id and wire type match, skips the rest, then calls validate. write calls
 * validate first and emits only non-null fields, each under its static TField descriptor. An
 * optional field counts as present exactly when it is non-null, as the is* methods test, and
 * equals, compareTo and toString use the same presence rule.
 */
package push.stats;

import apm.insight.util.ApmInsightHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import protocol.Protocol;

import app.crash2.CrashReporter;

/**
 * Fields are public and mutable, so callers set them directly, and nothing checks them until
 * validate runs inside read or write.
 */
public final class XmPushActionSubscription implements SerializableStruct, Serializable, Cloneable {
    public String debug;
    /**
     * Nested struct that reads and writes itself through the same Protocol. equals compares it
     * with isSameAs and compareTo with its own compareTo.
     */
    public Target target;
    public String id;
    public String appId;
    public String topic;
    public String packageName;
    public String category;
    /**
     * Raw list: read fills it only with Strings and write takes each element as a String, so any
     * other element type fails with a ClassCastException when written.
     */
    public ArrayList aliases;
    // Field descriptors: wire type and field id
    public static final TField debugField;
    public static final TField targetField;
    public static final TField idField;
    public static final TField appIdField;
    public static final TField topicField;
    public static final TField packageNameField;
    public static final TField categoryField;
    public static final TField aliasesField;
    
    /**
     * Checks the required fields in the order id, appId, topic, so the exception names the first
     * one missing. toString prints nulls as the word null, so building the message does not itself
     * fail on the missing field.
     */
    public final void validate() throws ValidationException {
        if (this.id == null)
            throw new ValidationException("Required field 'id' was not present! Struct: " + this.toString());
        if (this.appId == null)
            throw new ValidationException("Required field 'appId' was not present! Struct: " + this.toString());
        if (this.topic == null)
            throw new ValidationException("Required field 'topic' was not present! Struct: " + this.toString());
    }

    /**
     * Overwrites only the fields that appear in the input; absent fields keep their earlier
     * values, so reusing an instance can mix old and new data. validate runs only after the whole
     * struct has been consumed, so a stream lacking id, appId or topic throws after its bytes are
     * read.
     */
    @Override
    public final void read(final Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            final TField tfield = protocol.readFieldBegin();
            // b is the wire type. Each case accepts a field only when both its id and this type
            // match what write uses for it; for example, field 3 arriving as type 12 is skipped
            // and id stays unset.
            final byte b = tfield.type;
            // type 0 marks the end of the struct
            if (b == 0) {
                break;
            }
            // fields with an unexpected type are skipped
            switch (tfield.id) {
                case 1: {
                    // Type 11 is read as a string throughout this method.
                    if (b == 11) {
                        this.debug = protocol.readString();
                        break;
                    }
                    ApmInsightHelper.skipValue(protocol, b);
                    break;
                }
                case 2: {
                    // A fresh Target replaces any earlier one and reads its own fields from the
                    // same stream, up to its own end.
                    if (b == 12) {
                        (this.target = new Target()).read(protocol);
                        break;
                    }
                    ApmInsightHelper.skipValue(protocol, b);
                    break;
                }
                case 3: {
                    if (b == 11) {
                        this.id = protocol.readString();
                        break;
                    }
                    ApmInsightHelper.skipValue(protocol, b);
                    break;
                }
                case 4: {
                    if (b == 11) {
                        this.appId = protocol.readString();
                        break;
                    }
                    ApmInsightHelper.skipValue(protocol, b);
                    break;
                }
                case 5: {
                    if (b == 11) {
                        this.topic = protocol.readString();
                        break;
                    }
                    ApmInsightHelper.skipValue(protocol, b);
                    break;
                }
                case 6: {
                    if (b == 11) {
                        this.packageName = protocol.readString();
                        break;
                    }
                    ApmInsightHelper.skipValue(protocol, b);
                    break;
                }
                case 7: {
                    if (b == 11) {
                        this.category = protocol.readString();
                        break;
                    }
                    ApmInsightHelper.skipValue(protocol, b);
                    break;
                }
                case 8: {
                    // Type 15 is a list: its header gives the element count, and each element is
                    // read as a string. A new list replaces any earlier aliases, and a zero-size
                    // header yields an empty list, which isAliases still reports as present.
                    if (b == 15) {
                        final ListHeader listHeader = protocol.readListBegin();
                        this.aliases = new ArrayList();
                        for (int i = 0; i < listHeader.size; ++i) {
                            final String alias = protocol.readString();
                            this.aliases.add(alias);
                        }
                        protocol.readListEnd();
                        break;
                    }
                    ApmInsightHelper.skipValue(protocol, b);
                    break;
                }
                // Unknown field ids are skipped the same way, so input carrying extra field ids
                // still parses.
                default: {
                    ApmInsightHelper.skipValue(protocol, b);
                    break;
                }
            }
            // Runs for every field, matched or skipped, so each readFieldBegin has a matching end.
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        this.validate();
    }

    /**
     * Validates before writeStructBegin, so a missing required field throws before anything is
     * written. Fields go out in id order 1 to 8, and absent optional fields are left out entirely
     * rather than written as empty values.
     */
    @Override
    public final void write(final Protocol TProtocol) throws ProtocolException {
        this.validate();
        TProtocol.writeStructBegin();
        // The null test and isDebug check the same condition, so either one alone decides whether
        // field 1 is written; the optional fields below follow the same pattern.
        if (this.debug != null && this.isDebug()) {
            TProtocol.writeFieldBegin(debugField);
            TProtocol.writeString(this.debug);
            TProtocol.writeFieldEnd();
        }
        if (this.target != null && this.isTarget()) {
            TProtocol.writeFieldBegin(targetField);
            this.target.write(TProtocol);
            TProtocol.writeFieldEnd();
        }
        if (this.id != null) {
            TProtocol.writeFieldBegin(idField);
            TProtocol.writeString(this.id);
            TProtocol.writeFieldEnd();
        }
        if (this.appId != null) {
            TProtocol.writeFieldBegin(appIdField);
            TProtocol.writeString(this.appId);
            TProtocol.writeFieldEnd();
        }
        if (this.topic != null) {
            TProtocol.writeFieldBegin(topicField);
            TProtocol.writeString(this.topic);
            TProtocol.writeFieldEnd();
        }
        if (this.packageName != null && this.isPackageName()) {
            TProtocol.writeFieldBegin(packageNameField);
            TProtocol.writeString(this.packageName);
            TProtocol.writeFieldEnd();
        }
        if (this.category != null && this.isCategory()) {
            TProtocol.writeFieldBegin(categoryField);
            TProtocol.writeString(this.category);
            TProtocol.writeFieldEnd();
        }
        if (this.aliases != null && this.isAliases()) {
            TProtocol.writeFieldBegin(aliasesField);
            // The header records element type 11 and the current size, telling the reader how many
            // strings follow; for example, aliases [a, b] writes a header of (11, 2) and then two
            // strings.
            TProtocol.writeListBegin(new ListHeader((byte)11, this.aliases.size()));
            final Iterator<String> iterator =this.aliases.iterator();
            while (iterator.hasNext()) {
                final String s = iterator.next();{
                    TProtocol.writeString(s);
                }
            }
            TProtocol.writeListEnd();
            TProtocol.writeFieldEnd();
        }
        // Closes the field sequence before ending the struct.
        TProtocol.writeFieldStop();
        TProtocol.writeStructEnd();
    }

    /**
     * Orders by the fields in id order. For each field, an instance lacking it sorts before one
     * having it (Boolean false before true); when both have it, their values decide. The first
     * non-zero result is returned. A null argument throws NullPointerException at getClass, and a
     * non-matching type throws ClassCastException at the cast. Example: two objects equal through
     * topic, where only the second has a packageName, compare as negative.
     */
    @Override
    public final int compareTo(final Object o) {
        final XmPushActionSubscription xmPushActionSubscription = (XmPushActionSubscription)o;
        int compareTo;
        if (!XmPushActionSubscription.class.equals(xmPushActionSubscription.getClass())) {
            compareTo = XmPushActionSubscription.class.getName().compareTo(XmPushActionSubscription.class.getName());
        }
        else if ((compareTo = Boolean.valueOf(this.isDebug()).compareTo(Boolean.valueOf(xmPushActionSubscription.isDebug()))) == 0) {
            if (this.isDebug() && (compareTo = this.debug.compareTo(xmPushActionSubscription.debug)) != 0) {
                return compareTo;
            }
            if ((compareTo = Boolean.valueOf(this.isTarget()).compareTo(Boolean.valueOf(xmPushActionSubscription.isTarget()))) == 0) {
                if (this.isTarget() && (compareTo = this.target.compareTo(xmPushActionSubscription.target)) != 0) {
                    return compareTo;
                }
                // The required fields use direct null tests instead of is* methods but follow the
                // same rule, so an unvalidated object with a null id sorts before one that has it.
                if ((compareTo = Boolean.valueOf(this.id != null).compareTo(Boolean.valueOf(xmPushActionSubscription.id != null))) == 0) {
                    if (this.id != null && (compareTo = this.id.compareTo(xmPushActionSubscription.id)) != 0) {
                        return compareTo;
                    }
                    if ((compareTo = Boolean.valueOf(this.appId != null).compareTo(Boolean.valueOf(xmPushActionSubscription.appId != null))) == 0) {
                        if (this.appId != null && (compareTo = this.appId.compareTo(xmPushActionSubscription.appId)) != 0) {
                            return compareTo;
                        }
                        if ((compareTo = Boolean.valueOf(this.topic != null).compareTo(Boolean.valueOf(xmPushActionSubscription.topic != null))) == 0) {
                            if (this.topic != null && (compareTo = this.topic.compareTo(xmPushActionSubscription.topic)) != 0) {
                                return compareTo;
                            }
                            if ((compareTo = Boolean.valueOf(this.isPackageName()).compareTo(Boolean.valueOf(xmPushActionSubscription.isPackageName()))) == 0) {
                                if (this.isPackageName() && (compareTo = this.packageName.compareTo(xmPushActionSubscription.packageName)) != 0) {
                                    return compareTo;
                                }
                                if ((compareTo = Boolean.valueOf(this.isCategory()).compareTo(Boolean.valueOf(xmPushActionSubscription.isCategory()))) == 0) {
                                    if (this.isCategory() && (compareTo = this.category.compareTo(xmPushActionSubscription.category)) != 0) {
                                        return compareTo;
                                    }
                                    if ((compareTo = Boolean.valueOf(this.isAliases()).compareTo(Boolean.valueOf(xmPushActionSubscription.isAliases()))) == 0) {
                                        // Presence is compared before contents, so an empty alias
                                        // list and a missing one never compare as equal here.
                                        if (this.isAliases() && (compareTo = CompareUtils.compareLists(this.aliases, xmPushActionSubscription.aliases)) != 0) {
                                            return compareTo;
                                        }
                                        // Every field matched, so the two objects are equal in
                                        // this ordering.
                                        return 0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return compareTo;
    }

    /**
     * Walks the same eight fields in the same order as compareTo: two absent values match, one
     * absent value fails, and two present values must be equal. Target uses isSameAs, and aliases
     * use List.equals, so both lists must hold equal strings in the same order.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        // The class is final, so instanceof matches only this exact type.
        if (o instanceof XmPushActionSubscription) {
            final XmPushActionSubscription xmPushActionSubscription = (XmPushActionSubscription)o;
            final boolean debug = this.isDebug();
            final boolean debug2 = xmPushActionSubscription.isDebug();
            if ((!debug && !debug2) || (debug && debug2 && this.debug.equals(xmPushActionSubscription.debug))) {
                final boolean target = this.isTarget();
                final boolean target2 = xmPushActionSubscription.isTarget();
                if ((!target && !target2) || (target && target2 && this.target.isSameAs(xmPushActionSubscription.target))) {
                    final boolean b = this.id != null;
                    final boolean b2 = xmPushActionSubscription.id != null;
                    if ((!b && !b2) || (b && b2 && this.id.equals(xmPushActionSubscription.id))) {
                        final boolean b3 = this.appId != null;
                        final boolean b4 = xmPushActionSubscription.appId != null;
                        if ((!b3 && !b4) || (b3 && b4 && this.appId.equals(xmPushActionSubscription.appId))) {
                            final boolean b5 = this.topic != null;
                            final boolean b6 = xmPushActionSubscription.topic != null;
                            if ((!b5 && !b6) || (b5 && b6 && this.topic.equals(xmPushActionSubscription.topic))) {
                                final boolean packageName = this.isPackageName();
                                final boolean packageName2 = xmPushActionSubscription.isPackageName();
                                if ((!packageName && !packageName2) || (packageName && packageName2 && this.packageName.equals(xmPushActionSubscription.packageName))) {
                                    final boolean category = this.isCategory();
                                    final boolean category2 = xmPushActionSubscription.isCategory();
                                    if ((!category && !category2) || (category && category2 && this.category.equals(xmPushActionSubscription.category))) {
                                        final boolean aliases = this.isAliases();
                                        final boolean aliases2 = xmPushActionSubscription.isAliases();
                                        return (!aliases && !aliases2) || (aliases && aliases2 && this.aliases.equals(xmPushActionSubscription.aliases));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Prints fields as name:value in id order, separated by commas. Optional fields appear only
     * when present, while id, appId and topic always appear and print null when unset. For
     * example, with only id 1, appId a and topic t the result is XmPushActionSubscription(id:1,
     * appId:a, topic:t).
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("XmPushActionSubscription(");
        // 1 while nothing has been appended yet, so no separator is needed
        int n3 = 1;
        if (this.isDebug()) {
            sb.append("debug:");
            if (this.debug == null) {
                sb.append("null");
            }
            else {
                sb.append(this.debug);
            }
            n3 = 0;
        }
        // n4 carries the flag past target: it is 0 when debug or target was printed, which decides
        // whether id gets a leading separator.
        int n4 = n3;
        if (this.isTarget()) {
            if (n4 == 0) {
                sb.append(", ");
            }
            sb.append("target:");
            if (this.target == null) {
                sb.append("null");
            }
            else {
                sb.append(this.target);
            }
            n4 = 0;
        }
        if (n4 == 0) {
            sb.append(", ");
        }
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        }
        else {
            sb.append(this.id);
        }
        // id has now been printed, so every later field is preceded by a separator.
        sb.append(", ");
        sb.append("appId:");
        if (this.appId == null) {
            sb.append("null");
        }
        else {
            sb.append(this.appId);
        }
        sb.append(", ");
        sb.append("topic:");
        if (this.topic == null) {
            sb.append("null");
        }
        else {
            sb.append(this.topic);
        }
        if (this.isPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            if (this.packageName == null) {
                sb.append("null");
            }
            else {
                sb.append(this.packageName);
            }
        }
        if (this.isCategory()) {
            sb.append(", ");
            sb.append("category:");
            if (this.category == null) {
                sb.append("null");
            }
            else {
                sb.append(this.category);
            }
        }
        if (this.isAliases()) {
            sb.append(", ");
            sb.append("aliases:");
            if (this.aliases == null) {
                sb.append("null");
            }
            else {
                sb.append(this.aliases);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * A non-null empty string still counts as present, so it is written, compared and printed like
     * any other value.
     */
    public final boolean isDebug() {
        return this.debug != null;
    }

    public final boolean isTarget() {
        return this.target != null;
    }

    public final boolean isPackageName() {
        return this.packageName != null;
    }

    public final boolean isCategory() {
        return this.category != null;
    }

    /**
     * An empty list counts as present: it is written as a zero-length list and differs from a null
     * list in equals and compareTo.
     */
    public final boolean isAliases() {
        return this.aliases != null;
    }

    /**
     * Returns the same value for every instance, which is consistent with equals whatever fields
     * are set.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    static {
        // Constructs a CrashReporter with the class name and discards the instance, before the
        // field descriptors below are created.
        new CrashReporter("XmPushActionSubscription");
        // Each descriptor pairs a wire type with a field id, and the switch in read checks the
        // same pairs, so changing one here means changing the matching case in read.
        debugField = new TField((byte)11, (short)1);
        targetField = new TField((byte)12, (short)2);
        idField = new TField((byte)11, (short)3);
        appIdField = new TField((byte)11, (short)4);
        topicField = new TField((byte)11, (short)5);
        packageNameField = new TField((byte)11, (short)6);
        categoryField = new TField((byte)11, (short)7);
        aliasesField = new TField((byte)15, (short)8);
    }
}
