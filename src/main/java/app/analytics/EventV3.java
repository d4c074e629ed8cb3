/*
 * Named event with a params JSON string and a flag stored as is_bav, kept in table "eventv3" with
 * three columns after the base nine. Unlike CustomEvent, its JSON nests the parsed params as an
 * object under "params" instead of merging them into the top level.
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
 * 自定义事件
 */
public final class EventV3 extends BaseEvent
{
    public String  event;
    public String  params;
    /**
     * Stored as integer 1 or 0 in the row. In JSON it is sent as "is_bav": 1, and only when true.
     */
    public boolean isBav;

    /**
     * @param event       事件
     * @param params      事件具体参数
     */
    public EventV3(String event, String params)
    {
        // The implicit super constructor has already stamped the current time.
        this.event = event;
        this.isBav = false;
        this.params = params;

    }

    /**
     * 实例化
     */
    public final BaseEvent fromJson(JSONObject data)
    {
        super.fromJson(data);
        this.event = data.optString("event", null);
        this.params = data.optString("params", null);
        this.isBav = data.optBoolean("is_bav", false);
        return this;
    }


    public final void readFromCursor(Cursor cursor)
    {
        super.readFromCursor(cursor);
        this.event = cursor.getString(9);
        this.params = cursor.getString(10);
        // Any stored value other than 1 reads back as false.
        this.isBav = cursor.getInt(11) == 1;
    }


    public final List<String> getColumns()
    {
        ArrayList columns = new ArrayList(super.getColumns().size());
        columns.addAll(super.getColumns());
        // event, params and is_bav become columns 9, 10 and 11, matching readFromCursor.
        columns.addAll(Arrays.asList("event", "varchar", "params", "varchar", "is_bav", "integer"));
        return columns;
    }


    public final void writeToValues(ContentValues values)
    {
        super.writeToValues(values);
        values.put("event", this.event);
        values.put("params", this.params);
        values.put("is_bav", this.isBav ? Integer.valueOf(1) : Integer.valueOf(0));
    }


    public final JSONObject buildJson()
            throws JSONException
    {
        JSONObject json;
        (json = new JSONObject()).put("local_time_ms", this.localTimeMs);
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
        if (this.isBav)
        {
            json.put("is_bav", 1);
        }
        // Empty or null params leave the key out. Text that is not a JSON object throws, and
        // toJson then returns null.
        if (!TextUtils.isEmpty(this.params))
        {
            JSONObject paramsJson = new JSONObject(this.params);
            json.put("params", paramsJson);
        }
        // A networkType of -1 leaves out "nt".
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

    /**
     * 事件类型
     */
    public final String getEventType()
    {
        return "eventv3";
    }
}
