/*
 * Holds the fields of an ack notification and moves them to and from a TProtocol stream. read
 * walks field headers by numeric id and type tag until a header of type 0, stores the fields it
 * knows, skips the rest, then validates. write validates first and emits only present fields in
 * ascending id order. Reference fields count as present when non-null; the primitive errorCode
 * counts as present only through bit 0 of isSetFlags. compareTo, equals and toString all rely on
 * these same presence checks and follow the same field order.
 */
package push.stats;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import protocol.TProtocol;

import struct.TStruct;

import util.TProtocolUtil;

public final class XmPushActionAckNotification implements SerializableStruct, Serializable, Cloneable {
   static {
      // struct descriptor is built but not kept
      new TStruct("XmPushActionAckNotification");
   }

   /**
    * Each descriptor pairs a wire type tag with a field id; read matches the same pairs, so 11
    * goes with readString, 12 with the nested Target, 10 with the 64-bit errorCode and 13 with the
    * string map.
    */
   public static final TField DEBUG_FIELD_DESC = new TField((byte)11, (short)1);
   public static final TField TARGET_FIELD_DESC = new TField((byte)12, (short)2);
   public static final TField ID_FIELD_DESC = new TField((byte)11, (short)3);
   public static final TField APP_ID_FIELD_DESC = new TField((byte)11, (short)4);
   public static final TField TYPE_FIELD_DESC = new TField((byte)11, (short)5);
   public static final TField ERROR_CODE_FIELD_DESC = new TField((byte)10, (short)7);
   public static final TField REASON_FIELD_DESC = new TField((byte)11, (short)8);
   public static final TField EXTRA_FIELD_DESC = new TField((byte)13, (short)9);
   public static final TField PACKAGE_NAME_FIELD_DESC = new TField((byte)11, (short)10);
   public static final TField CATEGORY_FIELD_DESC = new TField((byte)11, (short)11);
   /**
    * A null reference field counts as unset everywhere: in the isSet methods, write, compareTo,
    * equals and toString.
    */
   public String debug;
   public String id;
   public Target target;
   public String appId;
   public String type;
   public String reason;
   /**
    * Raw map; read fills it with String keys and values, and write casts each key and value back
    * to String, so any other type stored here throws ClassCastException on write.
    */
   public HashMap extra;
   public String packageName;
   public String category;
   // bit 0 marks whether errorCode has been set
   public final BitSet isSetFlags = new BitSet(1);
   /**
    * A zero here does not mean the value arrived; only bit 0 of isSetFlags does, and assigning
    * this field directly leaves that bit clear, so write would omit it.
    */
   public long errorCode = 0L;

   /**
    * Only a null id fails; the message embeds toString, so building it runs the whole toString
    * path.
    */
   public final void validate() throws ValidationException {
      if (this.id == null) {
         throw new ValidationException("Required field 'id' was not present! Struct: " + this.toString());
      }
   }

   /**
    * Stops at the first header with type 0 and only then validates, so a stream lacking field 3
    * throws ValidationException after every other field has already been stored. Fields are
    * assigned as they arrive, so a repeated id keeps the last value.
    */
   @Override
   public final void read(TProtocol protocol) throws ProtocolException {
      protocol.readStructBegin();

      while (true) {
         TField field = protocol.readFieldBegin();
         byte fieldType = field.type;
         if (fieldType == 0) {
            protocol.readStructEnd();
            this.validate();
            return;
         }

         // Loop counter for the field 9 map entries; reset to 0 for each header.
         int index = 0;
         switch (field.id) {
            case 1:
               // A known id arriving with an unexpected type tag is skipped rather than rejected,
               // and the field keeps its previous value.
               if (fieldType == 11) {
                  this.debug = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            case 2:
               if (fieldType == 12) {
                  this.target = new Target();
                  this.target.read(protocol);
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            case 3:
               if (fieldType == 11) {
                  this.id = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            case 4:
               if (fieldType == 11) {
                  this.appId = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            case 5:
               if (fieldType == 11) {
                  this.type = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            case 7:
               if (fieldType == 10) {
                  this.errorCode = protocol.readI64();
                  // This read is the only place here that sets the errorCode presence bit.
                  this.isSetFlags.set(0, true);
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            case 8:
               if (fieldType == 11) {
                  this.reason = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            case 9:
               if (fieldType == 13) {
                  TMap map = protocol.readMapBegin();
                  // Capacity is twice the entry count: 3 entries give 6, which HashMap rounds up
                  // to 8, and 8 at load factor 0.75 holds 6 entries, so filling it never resizes.
                  this.extra = new HashMap<>(map.size * 2);

                  // Keys and values are both read as strings whatever type tags the map header
                  // carries; a repeated key keeps the later value.
                  while (index < map.size) {
                     String key = protocol.readString();
                     String value = protocol.readString();
                     this.extra.put(key, value);
                     ++index;
                  }

                  protocol.readMapEnd();
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            case 10:
               if (fieldType == 11) {
                  this.packageName = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            case 11:
               if (fieldType == 11) {
                  this.category = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, fieldType);
               }
               break;
            // Ids without a case are skipped, so a stream carrying extra fields still parses.
            default:
               TProtocolUtil.skip(protocol, fieldType);
               break;
         }

         // Runs after every field, skipped ones included, to close the header opened at the top of
         // the loop.
         protocol.readFieldEnd();
      }
   }

   /**
    * Validation runs before writeStructBegin, so a null id throws before anything reaches the
    * protocol. Each field is written only when present, in ascending id order, and the struct ends
    * with the stop marker that read's type-0 check looks for.
    */
   @Override
   public final void write(TProtocol protocol) throws ProtocolException {
      this.validate();
      protocol.writeStructBegin();
      if (this.debug != null && this.isSetDebug()) {
         protocol.writeFieldBegin(DEBUG_FIELD_DESC);
         protocol.writeString(this.debug);
         protocol.writeFieldEnd();
      }

      if (this.target != null && this.isSetTarget()) {
         protocol.writeFieldBegin(TARGET_FIELD_DESC);
         this.target.write(protocol);
         protocol.writeFieldEnd();
      }

      // Written whenever non-null; validate above has already ensured it is.
      if (this.id != null) {
         protocol.writeFieldBegin(ID_FIELD_DESC);
         protocol.writeString(this.id);
         protocol.writeFieldEnd();
      }

      if (this.appId != null && this.isSetAppId()) {
         protocol.writeFieldBegin(APP_ID_FIELD_DESC);
         protocol.writeString(this.appId);
         protocol.writeFieldEnd();
      }

      if (this.type != null && this.isSetType()) {
         protocol.writeFieldBegin(TYPE_FIELD_DESC);
         protocol.writeString(this.type);
         protocol.writeFieldEnd();
      }

      // Decided by the bit, not the value, so a received errorCode of 0 survives a read-then-write
      // round trip.
      if (this.isSetErrorCode()) {
         protocol.writeFieldBegin(ERROR_CODE_FIELD_DESC);
         protocol.writeI64(this.errorCode);
         protocol.writeFieldEnd();
      }

      if (this.reason != null && this.isSetReason()) {
         protocol.writeFieldBegin(REASON_FIELD_DESC);
         protocol.writeString(this.reason);
         protocol.writeFieldEnd();
      }

      if (this.extra != null && this.isSetExtra()) {
         protocol.writeFieldBegin(EXTRA_FIELD_DESC);
         // The header declares string keys and values and the entry count; entries then follow
         // HashMap iteration order, so two equal maps may produce differently ordered bytes.
         protocol.writeMapBegin(new TMap((byte)11, (byte)11, this.extra.size()));
         for (Map.Entry entry : (Set<Map.Entry>) this.extra.entrySet()) {
            protocol.writeString((String)entry.getKey());
            protocol.writeString((String)entry.getValue());
         }

         protocol.writeMapEnd();
         protocol.writeFieldEnd();
      }

      if (this.packageName != null && this.isSetPackageName()) {
         protocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
         protocol.writeString(this.packageName);
         protocol.writeFieldEnd();
      }

      if (this.category != null && this.isSetCategory()) {
         protocol.writeFieldBegin(CATEGORY_FIELD_DESC);
         protocol.writeString(this.category);
         protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
   }

   /**
    * Compares field by field in id order. For each field, unset sorts before set, because false
    * compares below true, and values are compared only when both sides are set; the first nonzero
    * result wins. Example: an instance with only id "a" against one with debug "x" and id "a"
    * returns -1 at the debug step. A null argument throws NullPointerException at the class check.
    */
   @Override
   public final int compareTo(Object other) {
      XmPushActionAckNotification that = (XmPushActionAckNotification)other;
      if (!XmPushActionAckNotification.class.equals(that.getClass())) {
         return XmPushActionAckNotification.class.getName().compareTo(XmPushActionAckNotification.class.getName());
      }

      int result = Boolean.valueOf(this.isSetDebug()).compareTo(Boolean.valueOf(that.isSetDebug()));
      if (result != 0) {
         return result;
      }
      if (this.isSetDebug()) {
         result = this.debug.compareTo(that.debug);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isSetTarget()).compareTo(Boolean.valueOf(that.isSetTarget()));
      if (result != 0) {
         return result;
      }
      if (this.isSetTarget()) {
         result = this.target.compareTo(that.target);
         if (result != 0) {
            return result;
         }
      }

      // id uses a direct null test, which matches the presence rule of the other reference fields.
      result = Boolean.valueOf(this.id != null).compareTo(Boolean.valueOf(that.id != null));
      if (result != 0) {
         return result;
      }
      if (this.id != null) {
         result = this.id.compareTo(that.id);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isSetAppId()).compareTo(Boolean.valueOf(that.isSetAppId()));
      if (result != 0) {
         return result;
      }
      if (this.isSetAppId()) {
         result = this.appId.compareTo(that.appId);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isSetType()).compareTo(Boolean.valueOf(that.isSetType()));
      if (result != 0) {
         return result;
      }
      if (this.isSetType()) {
         result = this.type.compareTo(that.type);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isSetErrorCode()).compareTo(Boolean.valueOf(that.isSetErrorCode()));
      if (result != 0) {
         return result;
      }
      if (this.isSetErrorCode()) {
         result = TBaseHelper.compareTo(this.errorCode, that.errorCode);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isSetReason()).compareTo(Boolean.valueOf(that.isSetReason()));
      if (result != 0) {
         return result;
      }
      if (this.isSetReason()) {
         result = this.reason.compareTo(that.reason);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isSetExtra()).compareTo(Boolean.valueOf(that.isSetExtra()));
      if (result != 0) {
         return result;
      }
      if (this.isSetExtra()) {
         result = TBaseHelper.compareTo(this.extra, that.extra);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isSetPackageName()).compareTo(Boolean.valueOf(that.isSetPackageName()));
      if (result != 0) {
         return result;
      }
      if (this.isSetPackageName()) {
         result = this.packageName.compareTo(that.packageName);
         if (result != 0) {
            return result;
         }
      }

      result = Boolean.valueOf(this.isSetCategory()).compareTo(Boolean.valueOf(that.isSetCategory()));
      if (result != 0) {
         return result;
      }
      if (this.isSetCategory()) {
         result = this.category.compareTo(that.category);
         if (result != 0) {
            return result;
         }
      }

      return 0;
   }

   /**
    * For every field, both sides must be unset, or both set with equal values, with Target
    * compared through isSameAs. errorCode takes part only through its bit, so two instances with
    * different errorCode values and both bits clear are equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (other instanceof XmPushActionAckNotification) {
         XmPushActionAckNotification that = (XmPushActionAckNotification)other;
         boolean thisSet = this.isSetDebug();
         boolean thatSet = that.isSetDebug();
         if (!thisSet && !thatSet || thisSet && thatSet && this.debug.equals(that.debug)) {
            thisSet = this.isSetTarget();
            thatSet = that.isSetTarget();
            if (!thisSet && !thatSet || thisSet && thatSet && this.target.isSameAs(that.target)) {
               boolean thisHasId = this.id != null;
               boolean thatHasId = that.id != null;
               if (!thisHasId && !thatHasId || thisHasId && thatHasId && this.id.equals(that.id)) {
                  thisSet = this.isSetAppId();
                  thatSet = that.isSetAppId();
                  if (!thisSet && !thatSet || thisSet && thatSet && this.appId.equals(that.appId)) {
                     thisSet = this.isSetType();
                     thatSet = that.isSetType();
                     if (!thisSet && !thatSet || thisSet && thatSet && this.type.equals(that.type)) {
                        thisSet = this.isSetErrorCode();
                        thatSet = that.isSetErrorCode();
                        if (!thisSet && !thatSet || thisSet && thatSet && this.errorCode == that.errorCode) {
                           thisSet = this.isSetReason();
                           thatSet = that.isSetReason();
                           if (!thisSet && !thatSet || thisSet && thatSet && this.reason.equals(that.reason)) {
                              thisSet = this.isSetExtra();
                              thatSet = that.isSetExtra();
                              if (!thisSet && !thatSet || thisSet && thatSet && this.extra.equals(that.extra)) {
                                 thisSet = this.isSetPackageName();
                                 thatSet = that.isSetPackageName();
                                 if (!thisSet && !thatSet
                                    || thisSet && thatSet && this.packageName.equals(that.packageName)) {
                                    thisSet = this.isSetCategory();
                                    thatSet = that.isSetCategory();
                                    if (!thisSet && !thatSet
                                       || thisSet && thatSet && this.category.equals(that.category)) {
                                       return true;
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

      return false;
   }

   /**
    * debug and target appear only when set, id always appears, even as "id:null", and later fields
    * are added with a leading comma only when set. Example: id "7" with errorCode 5 set gives
    * XmPushActionAckNotification(id:7, errorCode:5).
    */
   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("XmPushActionAckNotification(");
      boolean first = true;
      if (this.isSetDebug()) {
         builder.append("debug:");
         String debugValue = this.debug;
         if (debugValue == null) {
            builder.append("null");
         } else {
            builder.append(debugValue);
         }

         first = false;
      }

      if (this.isSetTarget()) {
         if (!first) {
            builder.append(", ");
         }

         builder.append("target:");
         Target targetValue = this.target;
         if (targetValue == null) {
            builder.append("null");
         } else {
            builder.append(targetValue);
         }

         first = false;
      }

      // first is true only when neither debug nor target was printed, which decides whether id
      // needs a separator; fields after id always follow it, so they add ", " unconditionally.
      if (!first) {
         builder.append(", ");
      }

      builder.append("id:");
      String idValue = this.id;
      if (idValue == null) {
         builder.append("null");
      } else {
         builder.append(idValue);
      }

      if (this.isSetAppId()) {
         builder.append(", appId:");
         String appIdValue = this.appId;
         if (appIdValue == null) {
            builder.append("null");
         } else {
            builder.append(appIdValue);
         }
      }

      if (this.isSetType()) {
         builder.append(", type:");
         String typeValue = this.type;
         if (typeValue == null) {
            builder.append("null");
         } else {
            builder.append(typeValue);
         }
      }

      if (this.isSetErrorCode()) {
         builder.append(", errorCode:");
         builder.append(this.errorCode);
      }

      if (this.isSetReason()) {
         builder.append(", reason:");
         String reasonValue = this.reason;
         if (reasonValue == null) {
            builder.append("null");
         } else {
            builder.append(reasonValue);
         }
      }

      if (this.isSetExtra()) {
         builder.append(", extra:");
         HashMap extraValue = this.extra;
         if (extraValue == null) {
            builder.append("null");
         } else {
            builder.append(extraValue);
         }
      }

      if (this.isSetPackageName()) {
         builder.append(", packageName:");
         String packageNameValue = this.packageName;
         if (packageNameValue == null) {
            builder.append("null");
         } else {
            builder.append(packageNameValue);
         }
      }

      if (this.isSetCategory()) {
         builder.append(", category:");
         String categoryValue = this.category;
         if (categoryValue == null) {
            builder.append("null");
         } else {
            builder.append(categoryValue);
         }
      }

      return builder.append(")").toString();
   }

   public final boolean isSetExtra() {
      return this.extra != null;
   }

   public final boolean isSetDebug() {
      return this.debug != null;
   }

   public final boolean isSetTarget() {
      return this.target != null;
   }

   public final boolean isSetAppId() {
      return this.appId != null;
   }

   public final boolean isSetType() {
      return this.type != null;
   }

   /**
    * Unlike the other checks here, this one reads the BitSet, because a long cannot be null.
    */
   public final boolean isSetErrorCode() {
      return this.isSetFlags.get(0);
   }

   public final boolean isSetReason() {
      return this.reason != null;
   }

   public final boolean isSetPackageName() {
      return this.packageName != null;
   }

   public final boolean isSetCategory() {
      return this.category != null;
   }

   /**
    * Every instance hashes to the same constant, which still satisfies the equals contract, since
    * equal objects always share a hash.
    */
   @Override
   public final int hashCode() {
      return 0;
   }
}
