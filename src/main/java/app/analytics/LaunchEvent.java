/*
 * Models an app launch event that can be stored as a database row and sent as JSON. getColumns
 * lists this class's extra columns after the base ones, and writeToValues and readFromCursor fill
 * and read them in the same order. buildJson builds the upload object field by field and leaves
 * out empty or default values. The event cannot be rebuilt from JSON.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

public final class LaunchEvent extends BaseEvent {

    /**
     * Created empty in the constructor, so "pv_filters" is sent as {} unless entries are added to
     * it.
     */
    public final JSONObject pvFilters;
    public String versionName;
    public int versionCode;
    public String originalSessionId;
    /**
     * Not written by writeToValues or read by readFromCursor, so it comes back false after a round
     * trip through the database.
     */
    public boolean isBackground;
    /**
     * 1 marks a first launch; buildJson only checks for 1, so any other value is treated as not
     * first.
     */
    public int isFirstTime;

    public LaunchEvent() {
        this.pvFilters = new JSONObject();
    }

    @Override
    public final void readFromCursor(final Cursor cursor) {
        super.readFromCursor(cursor);
        // Indices 9 to 12 are the four columns appended in getColumns, in the same order;
        // reordering either side breaks loading.
        this.versionName = cursor.getString(9);
        this.versionCode = cursor.getInt(10);
        this.originalSessionId = cursor.getString(11);
        this.isFirstTime = cursor.getInt(12);
    }

    @Override
    public final List<String> getColumns() {
        final List<String> s = super.getColumns();
        final List<String> columns = new ArrayList<>(s.size());
        columns.addAll(s);
        // Entries alternate column name and SQL type, so the four fields add eight strings.
        columns.addAll(Arrays.asList("ver_name", "varchar", "ver_code", "integer", "last_session", "varchar", "is_first_time", "integer"));
        return columns;
    }

    @Override
    public final void writeToValues(final ContentValues v) {
        super.writeToValues(v);
        v.put("ver_name", this.versionName);
        v.put("ver_code", this.versionCode);
        v.put("last_session", this.originalSessionId);
        v.put("is_first_time", this.isFirstTime);
    }

    @Override
    public final JSONObject buildJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("local_time_ms", this.localTimeMs);
        json.put("tea_event_index", this.eventIndex);
        json.put("session_id", this.sessionId);
        // A zero or negative userId counts as no user and is left out.
        if (this.userId > 0) {
            json.put("user_id", this.userId);
        }
        if (!TextUtils.isEmpty(this.uniqueId)) {
            json.put("user_unique_id", this.uniqueId);
        }
        if (!TextUtils.isEmpty(this.ssid)) {
            json.put("ssid", this.ssid);
        }
        if (this.isBackground) {
            json.put("is_background", this.isBackground);
        }
        json.put("datetime", this.dateTime);
        if (!TextUtils.isEmpty(this.abSdkVersion)) {
            json.put("ab_sdk_version", this.abSdkVersion);
        }
        // A non-empty previous session id marks the launch as having a changed uuid and sends that
        // id along with it.
        if (!TextUtils.isEmpty(this.originalSessionId)) {
            json.put("uuid_changed", true);
            json.put("original_session_id", this.originalSessionId);
        }

        // 是否首次启动：0 代表非首次启动，1 代表首次启动
        if (this.isFirstTime == 1) {
            // Sent as the string "true", not a JSON boolean.
            json.put("$is_first_time", "true");
        }

        JSONObject filtersObj = this.pvFilters;
        if (filtersObj != null) {
            json.put("pv_filters", filtersObj);
        }
        return json;
    }

    @Override
    public final BaseEvent fromJson(final JSONObject json) {
        // Building from JSON is not supported; callers get null and must not chain on the result.
        Logger2.reportUnsupported(null);
        return null;
    }

    @Override
    public final String getDetail() {
        return this.isBackground ? "bg" : "fg";
    }

    @Override
    public final String getEventType() {
        return "launch";
    }

}
