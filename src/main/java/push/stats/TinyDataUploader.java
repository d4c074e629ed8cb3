/*
 * Normalizes a batch of upload items in place and hands them to a callback, grouped by source
 * package. Each item gets default fields and a fresh timestamp, then is appended to the list for
 * its sourcePackage in a HashMap. Because of the HashMap, groups are delivered in no fixed order,
 * though items keep their input order within a group. An empty batch only logs a warning and makes
 * no callback.
 */
package push.stats;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.service.o0OO00O_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import logging.Logger2;

/**
 * Uploads a batch of cached tiny-data items.
 */
public final class TinyDataUploader {
    /**
     * Groups items by source package and delivers each group via the
     * callback.
     */
    public static void uploadTinyData(Context context1,
                                      MessageCallback messageCallback,
                                      ArrayList<ClientUploadDataItem> uploadDataItems) {
        HashMap hashMap;
        if (uploadDataItems.size() == 0) {

            hashMap = null;
        } else {
            hashMap = new HashMap();

            for (ClientUploadDataItem item : uploadDataItems) {
                if (item.fromSdk) {
                    // Items from the SDK are forced onto this channel, overwriting any channel
                    // already set.
                    item.channel = "push_sdk_channel";
                }

                if (TextUtils.isEmpty(item.id)) {
                    item.id = o0OO00O_2.OooO00o();
                }

                // Every item is stamped with the upload time, replacing any earlier timestamp.
                item.setTimestamp(System.currentTimeMillis());

                if (TextUtils.isEmpty(item.pkgName)) {
                    // pkgName gets its default first so that sourcePackage can fall back to it.
                    // For example, an item with neither field set, in app "a.b", ends up in group
                    // "a.b".
                    item.pkgName = context1.getPackageName();
                }

                if (TextUtils.isEmpty(item.sourcePackage)) {
                    item.sourcePackage = item.pkgName;
                }

                ArrayList arrayList = (ArrayList) hashMap.get(item.sourcePackage);
                if (arrayList == null) {

                    arrayList = new ArrayList();
                    hashMap.put(item.sourcePackage, arrayList);
                }

                arrayList.add(item);
            }
        }
        if (hashMap == null || hashMap.size() == 0) {
            Logger2.warn(
                    "TinyData TinyDataCacheUploader.uploadTinyData itemsUploading == null || itemsUploading.size() == 0  ts:" +
                            System.currentTimeMillis());

        } else {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                try {

                    ArrayList arrayList = (ArrayList) entry.getValue();
                    // Each group reports its first item's pkgName, although items in one group may
                    // carry different pkgName values. Exceptions are swallowed per group, so the
                    // remaining groups are still delivered.
                    if (arrayList != null && arrayList.size() != 0) {
                        messageCallback
                                .onMessage(arrayList, ((ClientUploadDataItem)
                                        arrayList.get(0)).pkgName, (String) entry.getKey());
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
