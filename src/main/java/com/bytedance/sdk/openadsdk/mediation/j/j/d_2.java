/*
 * Converts ad slot settings to and from a ValueSet keyed by numbers. The static d(j, String,
 * boolean) copies each getter of a slot object into numbered keys, adds any ValueSet found in the
 * object's fields, and can add an optional tag and flag. Instances wrap such a set and read back
 * the tag (jt), the flag (sb) and a nested Bridge (dy), which dy hands to j_2. d(ValueSet, String)
 * starts from an existing set and replaces key 260022.
 */
package com.bytedance.sdk.openadsdk.mediation.j.j;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.ww.j.pl.j;

import java.lang.reflect.Field;

import valueset.ExecutorConfig;

public class d_2 extends j {

    /**
     * Never null after construction: a null argument is replaced by the shared default set, while
     * super still receives the original value.
     */
    private final ValueSet j;

    public d_2(ValueSet values) {
        super(values);
        this.j = values == null ? ExecutorConfig.DEFAULT_VALUES : values;
    }

    /**
     * Prefers the Bridge under 8260028, which the builder below writes. Only when that is absent
     * does it try 260026; a Throwable from that lookup is swallowed, and the method then returns
     * null.
     */
    private static Bridge d(ValueSet slotValues) {
        Bridge value = slotValues != null ? slotValues.objectValue(8260028, Bridge.class) : null;
        if (value == null) {
            try {
                return slotValues != null ? slotValues.objectValue(260026, Bridge.class) : null;
            } catch (Throwable ee) {
            }
        }
        return value;
    }

    public j_2 dy() {
        Bridge realBridge = d(j);
        // Returns null rather than a proxy when neither key holds a Bridge.
        return realBridge != null ? new j_2(realBridge) : null;
    }

    public String jt() {
        return j == null ? null : j.objectValue(8260029, String.class);
    }

    public boolean sb() {
        return j == null ? false : j.booleanValue(8260030);
    }

    public static final ValueSet d(j old) {
        return d(old, null, false);
    }

    public static final ValueSet d(j old, String slotTag, boolean slotFlag) {
        ExecutorConfig json = ExecutorConfig.create();
        // A null slot yields a set with no keys written.
        if (old == null) {
            return json.build();
        }
        json.putString(260001, old.d());
        json.putString(260002, old.j());
        json.putString(260003, old.pl());
        json.putString(260004, old.t());
        json.putBoolean(260005, old.nc());
        json.putInt(260006, old.l());
        json.putInt(260007, old.wc());
        // l() and wc() are written again under 7 and 8, and m() and oh() under 10 and 9, next to
        // their 2600xx keys.
        json.putInt(7, old.l());
        json.putInt(8, old.wc());
        json.putFloat(old.m(), 260008);
        json.putFloat(old.oh(), 260009);
        json.putFloat(old.m(), 10);
        json.putFloat(old.oh(), 9);
        json.putBoolean(260010, old.g());
        json.putBoolean(260011, old.iy());
        json.putInt(260012, old.q());
        json.putString(260013, old.r());
        json.putString(260014, old.qp());
        json.putInt(260015, old.qf());
        json.putInt(260016, old.ww());
        json.putObject(260017, old.hb());
        json.putInt(260018, old.yh());
        json.putString(260019, old.yn());
        json.putInt(260020, old.x());
        json.putString(260021, old.li());
        json.putString(260022, old.ka());
        json.putObject(260023, old.fo());
        ValueSet extra = null;
        // pick up the ValueSet held in one of the slot's own fields
        try {
            // Scans only the fields declared by the runtime class, not those of superclasses. When
            // several fields hold a ValueSet, the last in getDeclaredFields order wins, and an
            // exception keeps whatever was found before it.
            Field[] declaredFields = old.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                field.setAccessible(true);
                if (field.get(old) instanceof ValueSet) {
                    extra = (ValueSet) field.get(old);
                }
                field.setAccessible(false);
            }
        } catch (Exception ee) {

        }
        if (extra != null) {
            // Storing the nested Bridge under 8260028 lets dy() on a d_2 built from this set find
            // it through the first lookup.
            json.putObject(8260028, d(extra));
            json.putObject(260027, extra.objectValue(260027, IMediationAdSlot.class));
        }
        json.putString(260024, old.pz());
        json.putInt(260025, old.c());
        json.putFloat(old.m(), 260008);
        // The tag and flag are written together and only for a non-empty tag. d(old) passes null,
        // so its result carries neither key.
        if (!TextUtils.isEmpty(slotTag)) {
            json.putString(8260029, slotTag);
            json.putBoolean(8260030, slotFlag);
        }
        return json.build();
    }

    public static ValueSet d(ValueSet slot, String extra) {
        // Starts from ExecutorConfig.from(slot) and overwrites key 260022, which the builder above
        // fills from old.ka().
        ExecutorConfig json = ExecutorConfig.from(slot);
        json.putString(260022, extra);
        return json.build();
    }

    public ValueSet od() {
        return j;
    }
}
