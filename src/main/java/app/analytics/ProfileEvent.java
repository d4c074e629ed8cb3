/*
 * Profile event holding an event name and a params JSON string, stored in table "profile" with two
 * columns after the base nine. Its JSON matches EventV3 without the is_bav flag: the shared
 * fields, the name, the params parsed and nested under "params", then nt, datetime and
 * ab_sdk_version.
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

/**
 * 用户画像事件
 */
public final class ProfileEvent extends BaseEvent
{
    public String event;
    public String params;

    /**
     * The implicit super constructor stamps the current time before both fields are cleared.
     */
    public ProfileEvent()
    {
        this.event = null;
        this.params = null;
    }

    public final BaseEvent fromJson(JSONObject eventV3JSONObject)
    {
        super.fromJson(eventV3JSONObject);
        // Missing keys leave the fields null rather than empty.
        this.event = eventV3JSONObject.optString("event", null);
        this.params = eventV3JSONObject.optString("params", null);
        return this;
    }


    public final void readFromCursor(Cursor cursor)
    {
        super.readFromCursor(cursor);
        this.event = cursor.getString(9);
        this.params = cursor.getString(10);
    }


    public final List<String> getColumns()
    {
        ArrayList columns = new ArrayList(super.getColumns().size());
        columns.addAll(super.getColumns());
        // event and params become columns 9 and 10, the indices readFromCursor uses.
        columns.addAll(Arrays.asList("event", "varchar", "params", "varchar"));
        return columns;
    }


    public final void writeToValues(ContentValues values)
    {
        super.writeToValues(values);
        values.put("event", this.event);
        values.put("params", this.params);
    }


    public final JSONObject buildJson()
            throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("local_time_ms", this.localTimeMs);
        json.put("tea_event_index", this.eventIndex);
        json.put("session_id", this.sessionId);
        if (this.userId > 0L)
        {
            json.put("user_id", this.userId);
        }
        if (!TextUtils.isEmpty(this.uniqueId))
        {
            json.put("user_unique_id", this.uniqueId);
        }
        if (!TextUtils.isEmpty(this.ssid))
        {
            json.put("ssid", this.ssid);
        }
        json.put("event", this.event);
        // Params text that is not a JSON object throws here, so toJson returns null for this
        // event.
        if (!TextUtils.isEmpty(this.params))
        {
            JSONObject data = new JSONObject(this.params);
            json.put("params", data);
        }
        // nt is left out when networkType is -1.
        if (this.networkType != -1)
        {
            json.put("nt", this.networkType);
        }
        json.put("datetime", this.dateTime);
        if (!TextUtils.isEmpty(this.abSdkVersion))
        {
            json.put("ab_sdk_version", this.abSdkVersion);
        }
        return json;
    }


    public final String getParamsJson()
    {
        return this.params;
    }

    public final String getDetail()
    {
        return this.event;
    }

    public final String getEventType()
    {
        return "profile";
    }
}
