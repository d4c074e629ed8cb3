/*
 * Models a free-form "event_misc" record: a log type plus a JSON parameter object, kept as a
 * string. The string is saved to and loaded from the database columns listed in getColumns, and it
 * can also be restored from JSON. buildJson parses the string again and spreads its keys over the
 * common event fields at the top level of the upload object.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

public final class MiscEvent extends BaseEvent {
    public String logType;
    /**
     * Serialized JSON text rather than an object, so it can be stored straight into a varchar
     * column.
     */
    public String params;

    public MiscEvent(final String type, final JSONObject params) {
        this.logType = type;
        // A null params argument throws NullPointerException here.
        this.params = params.toString();
    }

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
        json.put("log_type", this.logType);
        // Keys from params are copied to the top level; a key that is already present is logged
        // and then overwritten, so {"session_id":"x"} replaces the real session_id.
        try {
            final JSONObject ev = new JSONObject(this.params);
            final Iterator<String> it = ev.keys();
            while (it.hasNext()) {
                final String key = it.next();
                final Object val = ev.get(key);
                if (json.opt(key) != null) {
                    Logger2.error("misc\u4e8b\u4ef6\u5b58\u5728\u91cd\u590d\u7684key", null);
                }
                json.put(key, val);
            }
        } catch (Exception e) {
            Logger2.error("\u89e3\u6790 event misc \u5931\u8d25", e);
        }
        return json;
    }

    @Override
    public final String getEventType() {
        return "event_misc";
    }

    @Override
    public final String getDetail() {
        return "param:" + this.params + " logType:" + this.logType;
    }

    @Override
    public final BaseEvent fromJson(final JSONObject json) {
        super.fromJson(json);
        // Missing keys give null instead of an empty string.
        this.params = json.optString("params", null);
        this.logType = json.optString("log_type", null);
        return this;
    }

    @Override
    public final void readFromCursor(final Cursor cursor) {
        super.readFromCursor(cursor);
        // Indices 9 and 10 match the two columns appended in getColumns, in order.
        this.params = cursor.getString(9);
        this.logType = cursor.getString(10);
    }

    @Override
    public final List<String> getColumns() {
        final List<String> s = super.getColumns();
        final List<String> columns = new ArrayList<>(s.size());
        columns.addAll(s);
        // Alternating column name and SQL type.
        columns.addAll(Arrays.asList("params", "varchar", "log_type", "varchar"));
        return columns;
    }

    @Override
    public final void writeToValues(final ContentValues values) {
        super.writeToValues(values);
        values.put("params", this.params);
        values.put("log_type", this.logType);
    }

    @Override
    public final String getParamsJson() {
        return this.params;
    }
}
