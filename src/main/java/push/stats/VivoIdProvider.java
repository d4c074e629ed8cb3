/*
 * Reads the OAID from a system content provider and reports support from a system property.
 * isSupported is true only when the property equals "1", using "0" when the property is unset.
 * getOaid queries the provider URI and takes the value column of the first row. It returns null
 * when the query fails or yields no row.
 */
package push.stats;

import app.ad.report.MediaHelper;

import apm.insight.util.ApmInsightHelper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * @Description: Vivo 补充 ID
 */
public final class VivoIdProvider implements IdProvider {

    public static final String VIVO_SUPPORT_PROP = "persist.sys.identifierid.supported";

    public static final String VIVO_OAID_URI = MediaHelper.concat("content://com.vivo.vms.IdProvider/IdentifierId/" ,"OAID");

    public final Context context;

    public VivoIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        return "1".equals(ApmInsightHelper.getSystemPropertyOrDefault(VIVO_SUPPORT_PROP, "0"));
    }

    @Override
    public String getOaid() {
        Cursor cursor = null;
        String id = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse(VIVO_OAID_URI);
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                // With no value column the index is -1, getString throws, and the catch leaves id
                // null.
                int index = cursor.getColumnIndex("value");
                id = cursor.getString(index);
            }
        } catch (Exception ignore) {
            // 查询失败时返回 null
        } finally {
            // Closed in finally so the cursor is released even when reading it throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }
}
