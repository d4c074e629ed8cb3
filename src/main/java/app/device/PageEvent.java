/*
 * Page-view event that adds page keys, titles, paths, duration and flags to BaseEvent and carries
 * them through three forms: a database row (fillContentValues, readFromCursor, getColumns), a
 * stored JSON copy (fillJson, readFromJson) and the upload payload from buildJson. Each override
 * runs the BaseEvent version first and then adds the page fields. The page key goes through
 * CommonUtils.Codec.encode wherever it is written out. In the row and in the payload, a resume
 * time that is not positive falls back to eventTime.
 */
package app.device;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageEvent extends BaseEvent {
    public int isBack;
    public long duration;
    public boolean isCustom;
    public boolean isFragment;
    public String referPageKey;
    public String pageKey;
    public String lastSession;
    public String pageTitle;
    public String referPageTitle;
    public String pagePath;
    public String referrerPagePath;
    public Class<?> pageClass;
    public long resumeAt;

    /**
     * -1 marks an unmeasured duration; readFromJson defaults a missing duration to 0, not -1, so
     * such an event does not count as invalid.
     */
    public final boolean isDurationInvalid() {
        return duration == -1;
    }

    @Override
    @NonNull
    public final String getEventType() {
        return "page";
    }

    @Override
    public final void fillContentValues(@NonNull ContentValues values) {
        super.fillContentValues(values);

        values.put("page_key", CommonUtils.Codec.encode(pageKey));
        values.put("refer_page_key", referPageKey);
        values.put("duration", duration);
        values.put("is_back", isBack);
        values.put("last_session", lastSession);
        values.put("page_title", pageTitle);
        values.put("refer_page_title", referPageTitle);
        values.put("page_path", pagePath);
        values.put("referrer_page_path", referrerPagePath);
        // Booleans are stored as 1 or 0 in integer columns and read back as true only for 1.
        values.put("is_custom", isCustom ? 1 : 0);
        values.put("is_fragment", isFragment ? 1 : 0);
        // Example: resumeAt 0 with eventTime 5000 stores 5000.
        values.put("resume_at", resumeAt > 0 ? resumeAt : eventTime);
    }

    @Override
    public final void readFromCursor(@NonNull Cursor cursor) {
        super.readFromCursor(cursor);

        // Indexes 14 to 25 must follow the order in which getColumns appends these twelve columns
        // after the BaseEvent ones.
        pageKey = cursor.getString(14);
        referPageKey = cursor.getString(15);
        duration = cursor.getLong(16);
        isBack = cursor.getInt(17);
        lastSession = cursor.getString(18);
        pageTitle = cursor.getString(19);
        referPageTitle = cursor.getString(20);
        pagePath = cursor.getString(21);
        referrerPagePath = cursor.getString(22);
        isCustom = cursor.getInt(23) == 1;
        isFragment = cursor.getInt(24) == 1;
        resumeAt = cursor.getLong(25);
    }

    @Override
    public final void fillJson(@NonNull JSONObject json) throws JSONException {
        super.fillJson(json);

        json.put("page_key", CommonUtils.Codec.encode(pageKey));
        json.put("refer_page_key", referPageKey);
        json.put("duration", duration);
        json.put("is_back", isBack);
        json.put("page_title", pageTitle);
        json.put("refer_page_title", referPageTitle);
        json.put("page_path", pagePath);
        json.put("referrer_page_path", referrerPagePath);
        json.put("is_custom", isCustom);
        json.put("is_fragment", isFragment);
        // Unlike the row, this keeps resumeAt as it is, even when it is 0, and leaves out
        // last_session.
        json.put("resume_at", resumeAt);
    }

    @Override
    public final String getSummary() {
        return CommonUtils.Codec.encode(pageKey) + ", " + duration;
    }

    @Override
    public final List<String> getColumns() {
        List<String> result = super.getColumns();
        List<String> columns = new ArrayList<>(result.size());
        columns.addAll(result);
        // Entries alternate column name and SQL type, giving twelve name/type pairs.
        columns.addAll(Arrays.asList("page_key", "varchar", "refer_page_key", "varchar", "duration", "integer", "is_back", "integer", "last_session", "varchar", "page_title", "varchar", "refer_page_title", "varchar", "page_path", "varchar", "referrer_page_path", "varchar", "is_custom", "integer", "is_fragment", "integer", "resume_at", "integer"));

        return columns;
    }

    @Override
    public final JSONObject buildJson() throws JSONException {
        JSONObject data = new JSONObject();
        long time = resumeAt;
        // Example: resumeAt 0 and eventTime 5000 give local_time_ms 5000 and a datetime for that
        // same instant.
        if (time <= 0) {
            time = eventTime;
        }
        data.put("local_time_ms", time);
        data.put("datetime", dateFormat.format(new Date(time)));
        data.put("tea_event_index", teaEventIndex);
        data.put("session_id", sessionId);
        if (userId > 0) {
            data.put("user_id", userId);
        }
        // An empty user unique id is sent as an explicit JSON null so the key is always present,
        // while user_id (when not positive), the id type and ssid are left out when unset.
        data.put("user_unique_id", TextUtils.isEmpty(userUniqueId) ? JSONObject.NULL : userUniqueId);
        if (!TextUtils.isEmpty(userUniqueIdType)) {
            data.put("$user_unique_id_type", userUniqueIdType);
        }
        if (!TextUtils.isEmpty(ssid)) {
            data.put("ssid", ssid);
        }
        data.put("event", "bav2b_page");
        data.put("is_bav", 1);

        // Only these eight page fields go into params; is_custom, is_fragment and resume_at are
        // not part of the payload.
        JSONObject params = new JSONObject();
        params.put("page_key", CommonUtils.Codec.encode(pageKey));
        params.put("refer_page_key", referPageKey);
        params.put("is_back", isBack);
        params.put("duration", duration);
        params.put("page_title", pageTitle);
        params.put("refer_page_title", referPageTitle);
        params.put("page_path", pagePath);
        params.put("referrer_page_path", referrerPagePath);
        mergeJson(data, params);

        return data;
    }

    @Override
    public final BaseEvent readFromJson(@NonNull JSONObject json) {
        super.readFromJson(json);

        // A missing page_key or page_title becomes an empty string and the other text fields
        // become null; last_session is not read because fillJson does not write it.
        pageKey = json.optString("page_key", "");
        referPageKey = json.optString("refer_page_key", null);
        duration = json.optLong("duration", 0);
        isBack = json.optInt("is_back", 0);
        pageTitle = json.optString("page_title", "");
        referPageTitle = json.optString("refer_page_title", null);
        pagePath = json.optString("page_path", null);
        referrerPagePath = json.optString("referrer_page_path", null);
        isCustom = json.optBoolean("is_custom", false);
        isFragment = json.optBoolean("is_fragment", false);
        resumeAt = json.optLong("resume_at", 0);

        return this;
    }
}
