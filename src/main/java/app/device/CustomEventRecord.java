/*
 * Carries a custom event name and its parameter string through the storage and upload formats
 * defined by the base event. Each storage override calls the base class first and then adds event
 * and params, so content values, column lists and extra JSON keep the base fields ahead of these
 * two. loadFromCursor reads them at fixed positions 14 and 15, which must match where
 * getTableColumns places them in the queried row. toJson instead assembles the upload object from
 * the inherited fields itself, without calling the base version.
 */
package app.device;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomEventRecord
        extends BaseEvent {

    public String event;
    public String params;

    @Override
    public final String getEvent() {
        return this.event;
    }

    @Override
    @NonNull
    public final String getDataType() {
        return "profile";
    }

    @Override
    public final void fillContentValues(@NonNull ContentValues contentValues) {
        super.fillContentValues(contentValues);
        contentValues.put("event", this.event);
        contentValues.put("params", this.params);
    }

    @Override
    public final BaseEvent fromJson(@NonNull JSONObject jSONObject) {
        super.fromJson(jSONObject);
        // optString with a null fallback leaves the field null when the key is missing, rather
        // than setting an empty string.
        this.event = jSONObject.optString("event", null);
        this.params = jSONObject.optString("params", null);
        return this;
    }

    @Override
    public final void loadFromCursor(@NonNull Cursor cursor) {
        super.loadFromCursor(cursor);
        this.event = cursor.getString(14);
        this.params = cursor.getString(15);
    }

    @Override
    public final List<String> getTableColumns() {
        List EVENT = super.getTableColumns();
        // Entries alternate name and type, adding the two varchar columns event and params after
        // the base columns.
        List EVENTNAMES = Arrays.asList(new String[]{"event", "varchar", "params", "varchar"});
        ArrayList ArraylList = new ArrayList(EVENT.size());
        ArraylList.addAll(EVENT);
        ArraylList.addAll(EVENTNAMES);
        return ArraylList;
    }

    @Override
    public final void fillJsonExtras(@NonNull JSONObject jSONObject) throws JSONException {
        super.fillJsonExtras(jSONObject);
        jSONObject.put("event", this.event);
        jSONObject.put("params", this.params);
    }

    public CustomEventRecord(String event, String params) {
        this.event = event;
        this.params = params;
    }

    public CustomEventRecord() {

    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("local_time_ms", this.localTimeMs);
        jSONObject.put("tea_event_index", this.eventIndex);
        jSONObject.put("session_id", this.sessionId);
        // user_id is sent only when positive, so 0 or a negative id omits the key.
        if (this.userId > 0) {
            jSONObject.put("user_id", this.userId);
        }
        // An empty or null unique id is sent as JSON null so the key is always present.
        jSONObject.put("user_unique_id", TextUtils.isEmpty(userUniqueId) ? JSONObject.NULL : userUniqueId);
        if (!TextUtils.isEmpty(userUniqueIdType)) {
            jSONObject.put("$user_unique_id_type", userUniqueIdType);
        }
        if (!TextUtils.isEmpty(ssid)) {
            jSONObject.put("ssid", ssid);
        }
        jSONObject.put("event", event);
        mergeParams(jSONObject, params);
        // A network type of -1 leaves nt out of the payload.
        if (networkType != -1) {
            jSONObject.put("nt", networkType);
        }
        jSONObject.put("datetime", datetime);
        if (!TextUtils.isEmpty(abSdkVersion)) {
            jSONObject.put("ab_sdk_version", abSdkVersion);
        }

        return jSONObject;
    }
}
