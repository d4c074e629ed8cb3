/*
 * Models a page view: the page key, the referring page, how long it stayed open and whether it was
 * reached by going back. Its columns are listed after the base columns, and writeToValues and
 * readFromCursor use that same order. buildJson sends it as a "bav2b_page" event, with the page
 * fields nested in a "params" object. fromJson restores those fields from flat keys.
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

public final class PageEvent extends BaseEvent {
    public String pageKey;
    public String referPageKey;
    public long duration;
    public int isBack;
    /**
     * Saved and loaded with the row, but neither sent by buildJson nor read by fromJson.
     */
    public String lastSession;

    @Override
    public final JSONObject buildJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("local_time_ms", this.localTimeMs);
        json.put("tea_event_index", this.eventIndex);
        json.put("session_id", this.sessionId);
        if (this.userId > 0) {
            json.put("user_id", this.userId);
        }
        if (!TextUtils.isEmpty(this.uniqueId)) {
            json.put("user_unique_id", this.uniqueId);
        }
        if (!TextUtils.isEmpty(this.ssid)) {
            json.put("ssid", this.ssid);
        }
        json.put("event", "bav2b_page");
        json.put("is_bav", 1);
        // Page fields go in a nested params object, while the common fields stay at the top level.
        final JSONObject jsonAV = new JSONObject();
        jsonAV.put("page_key", this.pageKey);
        jsonAV.put("refer_page_key", this.referPageKey);
        jsonAV.put("is_back", this.isBack);
        jsonAV.put("duration", this.duration);
        json.put("params", jsonAV);
        json.put("datetime", this.dateTime);
        return json;
    }

    @Override
    public final String getEventType() {
        return "page";
    }

    @Override
    public final String getDetail() {
        // Example: pageKey "home" with duration 1500 gives "home, 1500".
        return this.pageKey + ", " + this.duration;
    }

    @Override
    public final BaseEvent fromJson(final JSONObject json) {
        super.fromJson(json);
        // Reads the page fields from the top level of the object, not from a nested params object.
        this.pageKey = json.optString("page_key", null);
        this.referPageKey = json.optString("refer_page_key", null);
        // Missing values default to 0 for duration and isBack, and to null for the keys.
        this.duration = json.optLong("duration", 0);
        this.isBack = json.optInt("is_back", 0);
        return this;
    }

    @Override
    public final void readFromCursor(final Cursor cursor) {
        super.readFromCursor(cursor);
        // Indices 9 to 13 match the five columns appended in getColumns, in order.
        this.pageKey = cursor.getString(9);
        this.referPageKey = cursor.getString(10);
        this.duration = cursor.getLong(11);
        this.isBack = cursor.getInt(12);
        this.lastSession = cursor.getString(13);
    }

    @Override
    public final List<String> getColumns() {
        final List<String> s = super.getColumns();
        final List<String> columns = new ArrayList<>(s.size());
        columns.addAll(s);
        // duration is a long stored in an "integer" column, which SQLite holds as a 64-bit value.
        columns.addAll(Arrays.asList("page_key", "varchar", "refer_page_key", "varchar", "duration", "integer", "is_back", "integer", "last_session", "varchar"));
        return columns;
    }

    @Override
    public final void writeToValues(final ContentValues v) {
        super.writeToValues(v);
        v.put("page_key", this.pageKey);
        v.put("refer_page_key", this.referPageKey);
        v.put("duration", this.duration);
        v.put("is_back", this.isBack);
        v.put("last_session", this.lastSession);
    }
}
