/*
 * Base for a message packet that holds addressing fields, a list of extensions, a property map and
 * an optional error, and converts them to an Android Bundle or to an XML string. The Bundle
 * constructor reads the same ext_ keys that toBundle writes, so ids, addresses, channel,
 * extensions and error round-trip, while properties appear only in the XML. Ids come from a
 * process-wide counter behind a random prefix and are assigned lazily by getPacketId. toXml,
 * equals and hashCode read the same fields, and toXml builds its output under the instance lock.
 */
package push.stats;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Packet2
{
    /**
     * Random string plus a hyphen, set once in the static block and placed before every counter
     * value that nextId hands out.
     */
    public static final String idPrefix;
    /**
     * Shared by all packets and incremented by nextId under the class lock.
     */
    public static long idCounter;
    public String packetId;
    public String to;
    public String from;
    public String channelId;
    public String namespace;
    /**
     * Starts as a CopyOnWriteArrayList, but the Bundle constructor replaces it with a plain
     * ArrayList when the bundle carries extensions.
     */
    public List<PacketExtension> extensions;
    /**
     * Raw map from property name to value; toXml emits it and equals and hashCode include it, but
     * toBundle never writes it.
     */
    public final HashMap properties;
    public PacketError error;
    public long timestamp;
    
    public Packet2() {
        this.packetId = null;
        this.to = null;
        this.from = null;
        this.channelId = null;
        this.namespace = null;
        this.extensions = new CopyOnWriteArrayList<PacketExtension>();
        this.properties = new HashMap();
        this.error = null;
    }
    
    /**
     * The class-level lock keeps concurrent callers from getting the same counter value; e.g. with
     * prefix "P-" and counter 0 this returns "P-0" and leaves the counter at 1.
     */
    public static synchronized String nextId() {
        return Packet2.idPrefix + Long.toString(Packet2.idCounter++);
    }
    
    public abstract String getElement();
    
    /**
     * Field defaults are set first; any key missing from the bundle leaves its field null, because
     * Bundle.getString returns null for absent keys.
     */
    public Packet2(final Bundle bundle) {
        this.packetId = null;
        this.to = null;
        this.from = null;
        this.channelId = null;
        this.namespace = null;
        this.extensions = new CopyOnWriteArrayList<PacketExtension>();
        this.properties = new HashMap();
        this.error = null;
        this.to = bundle.getString("ext_to");
        this.from = bundle.getString("ext_from");
        this.channelId = bundle.getString("ext_chid");
        this.packetId = bundle.getString("ext_pkt_id");
        // Each element is cast to Bundle before PacketExtension.fromBundle, so the array must hold
        // bundles; when the key is missing the empty default list is kept.
        final Parcelable[] parcelableArray = bundle.getParcelableArray("ext_exts");
        if (parcelableArray != null) {
            this.extensions = new ArrayList<PacketExtension>(parcelableArray.length);
            for (int length = parcelableArray.length, i = 0; i < length; ++i) {
                this.extensions.add(PacketExtension.fromBundle((Bundle)parcelableArray[i]));
            }
        }
        final Bundle bundle2 = bundle.getBundle("ext_ERROR");
        if (bundle2 != null) {
            this.error = new PacketError(bundle2);
        }
    }
    
    /**
     * Writes only the non-empty string fields, so a null or empty address, id or channel is left
     * out and reads back as null.
     */
    public Bundle toBundle() {
        final Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty((CharSequence)null)) {
            bundle.putString("ext_ns", null);
        }
        if (!TextUtils.isEmpty((CharSequence)this.from)) {
            bundle.putString("ext_from", this.from);
        }
        if (!TextUtils.isEmpty((CharSequence)this.to)) {
            bundle.putString("ext_to", this.to);
        }
        if (!TextUtils.isEmpty((CharSequence)this.packetId)) {
            bundle.putString("ext_pkt_id", this.packetId);
        }
        if (!TextUtils.isEmpty((CharSequence)this.channelId)) {
            bundle.putString("ext_chid", this.channelId);
        }
        // The error is flattened into a nested bundle under ext_ERROR; its code is always written,
        // while the type, reason, condition and message are written only when not null.
        if (this.error != null) {
            final PacketError error = this.error;
            final Bundle bundle2 = new Bundle();
            if (error.type != null) {
                bundle2.putString("ext_err_type", error.type);
            }
            bundle2.putInt("ext_err_code", error.code);
            if (error.reason != null) {
                bundle2.putString("ext_err_reason", error.reason);
            }
            if (error.condition != null) {
                bundle2.putString("ext_err_cond", error.condition);
            }
            if (error.message != null) {
                bundle2.putString("ext_err_msg", error.message);
            }
            // Each error extension becomes its own Bundle, in iteration order, stored under the
            // same ext_exts key the top level uses.
            if (error.extensions != null) {
                final Bundle[] array = new Bundle[error.extensions.size()];
                int index = 0;
                final Iterator<PacketExtension> iterator = error.extensions.iterator();
                while (iterator.hasNext()) {
                    array[index] = iterator.next().toBundle();
                    ++index;
                }
                bundle2.putParcelableArray("ext_exts", (Parcelable[])array);
            }
            bundle.putBundle("ext_ERROR", bundle2);
        }
        // The extension array is written even when empty, so a packet rebuilt from this bundle
        // gets an empty ArrayList rather than the default list.
        if (this.extensions != null) {
            final Bundle[] array2 = new Bundle[this.extensions.size()];
            int index2 = 0;
            final Iterator<PacketExtension> iterator2 = this.extensions.iterator();
            while (iterator2.hasNext()) {
                array2[index2] = iterator2.next().toBundle();
                ++index2;
            }
            bundle.putParcelableArray("ext_exts", (Parcelable[])array2);
        }
        return bundle;
    }
    
    /**
     * Linear search that returns the first extension whose element name equals s, or null; s must
     * be non-null because equals is called on it.
     */
    public final PacketExtension getExtension(final String s) {
        final Iterator<PacketExtension> iterator = this.extensions.iterator();
        while (iterator.hasNext()) {
            final PacketExtension packetExtension = iterator.next();
            if (s.equals(packetExtension.eleName)) {
                return packetExtension;
            }
        }
        return null;
    }
    
    /**
     * Holds the instance lock for the whole build; the inner synchronized blocks re-enter the same
     * lock and take copies of the extension list and the property keys, so the loops below walk
     * snapshots.
     */
    public final String toXml() {
        synchronized (this) {
            final StringBuilder sb = new StringBuilder();
            final List<PacketExtension> list;
            synchronized (this) {
                List<PacketExtension> unmodifiableList;
                if (this.extensions == null) {
                    unmodifiableList = Collections.emptyList();
                }
                else {
                    unmodifiableList = Collections.unmodifiableList((List<? extends PacketExtension>)new ArrayList<PacketExtension>((Collection<? extends PacketExtension>)this.extensions));
                }
                list = unmodifiableList;
            }
            final Iterator<PacketExtension> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Each extension is cast to XmlElement, so an extension of another type throws
                // ClassCastException here.
                sb.append(((XmlElement)iterator.next()).toXml());
            }
            // The properties block is emitted only when the map has at least one entry; an empty
            // map adds nothing to the output.
            if (this.properties != null && !this.properties.isEmpty()) {
                sb.append(new String(Base64Codec.decode("PHByb3BlcnRpZXMgeG1sbnM9Imh0dHA6Ly93d3cuaml2ZXNvZnR3YXJlLmNvbS94bWxucy94bXBwL3Byb3BlcnRpZXMiPg==")));
                final Collection<String> list2;
                synchronized (this) {
                    Collection<String> unmodifiableList2;
                    if (this.properties == null) {
                        unmodifiableList2 = Collections.emptySet();
                    }
                    else {
                        unmodifiableList2 = Collections.unmodifiableSet(new HashSet<String>(this.properties.keySet()));
                    }
                    list2 = unmodifiableList2;
                }
                for (final String s : list2) {
                    final Object value;
                    synchronized (this) {
                        Object value2;
                        if (this.properties == null) {
                            value2 = null;
                        }
                        else {
                            value2 = this.properties.get(s);
                        }
                        value = value2;
                    }
                    sb.append("<property>");
                    sb.append("<name>").append(XmlEscape.escapeXml(s)).append("</name>");
                    sb.append("<value type=\"");
                    // The value type is chosen by runtime class in this order, e.g. Integer 5
                    // yields integer">5</value>; among values only strings are XML-escaped, and
                    // property names are always escaped.
                    if (value instanceof Integer) {
                        sb.append("integer\">").append(value).append("</value>");
                    }
                    else if (value instanceof Long) {
                        sb.append("long\">").append(value).append("</value>");
                    }
                    else if (value instanceof Float) {
                        sb.append("float\">").append(value).append("</value>");
                    }
                    else if (value instanceof Double) {
                        sb.append("double\">").append(value).append("</value>");
                    }
                    else if (value instanceof Boolean) {
                        sb.append("boolean\">").append(value).append("</value>");
                    }
                    else if (value instanceof String) {
                        sb.append("string\">").append(XmlEscape.escapeXml((String)value)).append("</value>");
                    }
                    else {
                        // Any other value, null included, is written with Java serialization and
                        // then Base64; if serialization throws, for example for a non-Serializable
                        // object, an empty java-object value is still emitted so the property
                        // element stays complete.
                        ByteArrayOutputStream byteArrayOutputStream = null;
                        ObjectOutputStream objectOutputStream = null;
                        try {
                            byteArrayOutputStream = new ByteArrayOutputStream();
                            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                            objectOutputStream.writeObject(value);
                            sb.append("java-object\">").append(Base64Codec.encode(byteArrayOutputStream.toByteArray())).append("</value>");
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            sb.append("java-object\"></value>");
                        }
                        finally {
                            // Each stream is closed on its own and close errors are ignored, so a
                            // failed close cannot stop the build.
                            if (objectOutputStream != null) {
                                try {
                                    objectOutputStream.close();
                                }
                                catch (Exception ex5) {}
                            }
                            if (byteArrayOutputStream != null) {
                                try {
                                    byteArrayOutputStream.close();
                                }
                                catch (Exception ex6) {}
                            }
                        }
                    }
                    sb.append("</property>");
                }
                sb.append("</properties>");
            }
            return sb.toString();
        }
    }
    
    /**
     * The marker ID_NOT_AVAILABLE makes this return null without assigning an id; otherwise a null
     * id is filled once from nextId and then kept, so repeat calls return the same value.
     */
    public final String getPacketId() {
        if ("ID_NOT_AVAILABLE".equals(this.packetId)) {
            return null;
        }
        if (this.packetId == null) {
            this.packetId = nextId();
        }
        return this.packetId;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final Packet2 packet2 = (Packet2)o;
        if (this.error != null ? !this.error.equals(packet2.error) : packet2.error != null) {
            return false;
        }
        if (this.from != null ? !this.from.equals(packet2.from) : packet2.from != null) {
            return false;
        }
        if (!this.extensions.equals(packet2.extensions)) {
            return false;
        }
        if (this.packetId != null ? !this.packetId.equals(packet2.packetId) : packet2.packetId != null) {
            return false;
        }
        if (this.channelId != null ? !this.channelId.equals(packet2.channelId) : packet2.channelId != null) {
            return false;
        }
        if (this.properties != null ? !this.properties.equals(packet2.properties) : packet2.properties != null) {
            return false;
        }
        if (this.to != null ? !this.to.equals(packet2.to) : packet2.to != null) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = 0;
        final int n = (this.packetId != null) ? this.packetId.hashCode() : 0;
        final int n2 = (this.to != null) ? this.to.hashCode() : 0;
        final int n3 = (this.from != null) ? this.from.hashCode() : 0;
        final int n4 = (this.channelId != null) ? this.channelId.hashCode() : 0;
        final int hashCode2 = this.extensions.hashCode();
        final int hashCode3 = this.properties.hashCode();
        if (this.error != null) {
            hashCode = this.error.hashCode();
        }
        return (((((n * 31 + n2) * 31 + n3) * 31 + n4) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode;
    }
    
    static {
        Locale.getDefault().getLanguage().toLowerCase();
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").setTimeZone(TimeZone.getTimeZone("UTC"));
        // The counter restarts at 0 each time the class loads, so the random prefix is what tells
        // apart ids from separate loads.
        idPrefix = XmlEscape.randomString().concat("-");
        Packet2.idCounter = 0L;
    }
}
