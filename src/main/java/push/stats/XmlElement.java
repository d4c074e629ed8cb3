/*
 * Represents one XML element with a name, an optional namespace, parallel attribute name and value
 * arrays, text and child elements. It converts the element to XML text and to and from an Android
 * Bundle. toBundle and fromBundle use the same keys and recurse through children, so a tree can be
 * stored in a Bundle and rebuilt. toXml also recurses, writing text in preference to children.
 */
package push.stats;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class XmlElement implements XmlSerializable {
    /**
     * attributeNames[i] pairs with attributeValues[i], and the loops index the values by the
     * names' length, so the two arrays must be equally long.
     */
    public String[] attributeNames = null;
    public String[] attributeValues = null;
    public List<XmlElement> children = null;
    public final String eleName;
    public final String namespace;
    public String text;

    /**
     * Builds an element named "s" with no namespace, attributes, text or children, which toXml
     * renders as <s/>.
     */
    public XmlElement() {
        this.eleName = "s";
        this.namespace = null;
        this.attributeNames = null;
        this.attributeValues = null;
    }

    /**
     * Reads the keys toBundle writes. Names and values come from one pass over the nested bundle's
     * key set, so their order follows that set's iteration order, not the original array order. A
     * missing "children" key gives null children, matching toBundle, which omits the key when
     * there are none.
     */
    public static XmlElement fromBundle(Bundle bundle) {
        String string = bundle.getString("ext_ele_name");
        String string2 = bundle.getString("ext_ns");
        String string3 = bundle.getString("ext_text");
        Bundle bundle2 = bundle.getBundle("attributes");
        Set<String> keySet = bundle2.keySet();
        String[] strArr = new String[keySet.size()];
        String[] strArr2 = new String[keySet.size()];
        int i = 0;
        for (String str : keySet) {
            strArr[i] = str;
            strArr2[i] = bundle2.getString(str);
            i++;
        }
        ArrayList listChildren = null;
        if (bundle.containsKey("children")) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("children");
            listChildren = new ArrayList(parcelableArray.length);
            for (Parcelable parcelable : parcelableArray) {
                listChildren.add(fromBundle((Bundle) parcelable));
            }
        }
        return new XmlElement(string, string2, strArr, strArr2, string3, listChildren);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ext_ele_name", this.eleName);
        bundle.putString("ext_ns", this.namespace);
        bundle.putString("ext_text", this.text);
        Bundle bundle2 = new Bundle();
        String[] strArr = this.attributeNames;
        int i = 0;
        if (strArr != null && strArr.length > 0) {
            int i2 = 0;
            while (i2 < strArr.length) {
                // Duplicate names collapse into one Bundle key, and the later value wins.
                bundle2.putString(strArr[i2], this.attributeValues[i2]);
                i2++;
            }
        }
        bundle.putBundle("attributes", bundle2);
        List list = this.children;
        if (list != null && list.size() > 0) {
            // i is reused here as the child index; it is still 0 because the attribute loop counts
            // with i2.
            XmlElement[] array = this.children.toArray(new XmlElement[this.children.size()]);
            Parcelable[] parcelableArr = null;
            if (array != null) {
                parcelableArr = new Parcelable[array.length];
                while (i < array.length) {
                    parcelableArr[i] = array[i].toBundle();
                    i++;
                }
            }
            bundle.putParcelableArray("children", parcelableArr);
        }
        return bundle;
    }

    /**
     * Linear search that returns the value of the first matching name, or null when there are no
     * attributes or no match. name must not be null, since it is the receiver of equals.
     */
    public final String getAttributeValue(String name) {
        String[] names = this.attributeNames;
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                if (name.equals(names[i])) {
                    return this.attributeValues[i];
                }
            }
        }
        return null;
    }

    @Override
    public final String toXml() {
        StringBuilder str = new StringBuilder();
        str.append("<");
        str.append(this.eleName);
        if (!TextUtils.isEmpty(this.namespace)) {
            str.append(" xmlns=\"");
            str.append(this.namespace);
            str.append("\"");
        }
        if (this.attributeNames != null) {
            for (int i = 0; i < this.attributeNames.length; i++) {
                // Attributes whose value is null or empty are left out entirely rather than
                // written as empty strings.
                if (!TextUtils.isEmpty(this.attributeValues[i])) {
                    str.append(" ");
                    str.append(this.attributeNames[i]);
                    str.append("=\"");
                    str.append(XmlEscape.escapeXml(this.attributeValues[i]));
                    str.append("\"");
                }
            }
        }
        // Non-empty text wins over children, which are then not written. For example, an element
        // "a" with no text and one childless child "b" renders as <a><b/></a>, and with neither it
        // renders as <a/>.
        if (!TextUtils.isEmpty(this.text)) {
            str.append(">");
            str.append(this.text);
            str.append("</");
            str.append(this.eleName);
            str.append(">");
        } else {
            List<XmlElement> list = this.children;
            if (list == null || list.size() <= 0) {
                str.append("/>");
            } else {
                str.append(">");
                for (XmlElement xmlElement : list) {
                    str.append(xmlElement.toXml());
                }
                str.append("</");
                str.append(this.eleName);
                str.append(">");
            }
        }
        return str.toString();
    }

    /**
     * Keeps the given arrays and list by reference, so later changes the caller makes to them show
     * through this element.
     */
    public XmlElement(String str, String str2, String[] strArr, String[] strArr2, String str3, ArrayList arrayList) {
        this.eleName = str;
        this.namespace = str2;
        this.attributeNames = strArr;
        this.attributeValues = strArr2;
        this.text = str3;
        this.children = arrayList;
    }

    @Override
    public final String toString() {
        // Returns the XML text, so logging an element shows its whole subtree.
        return toXml();
    }
}
