/*
 * Custom event with a category, tag, label, two numeric values and an optional params JSON string,
 * stored in table "event". It adds six columns after the base nine and reads them back from cursor
 * indices 9 to 14. Its JSON is flat: the keys of the parsed params object become top-level keys,
 * and the shared and custom fields are written into that same object.
 */
package app.analytics;

import app.common.AppUtils;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomEvent extends BaseEvent
{
    public String         params;
    public long        extValue;
    public String           tag;
    public String            label;
    public long             value;
    public String              category;

    public CustomEvent()
    {
        super();
    }

    /**
     * setLocalTime(0L) stamps the current time, which the implicit super constructor has already
     * done.
     */
    public CustomEvent(String category, String tag, long value, long extValue, String label, String params)
    {
        this.setLocalTime(0L);
        this.category = category;
        this.tag = tag;
        this.label = label;
        this.value = value;
        this.extValue = extValue;
        this.params = params;
    }

    public final BaseEvent fromJson(JSONObject json)
    {
        super.fromJson(json);
        // Read after super.fromJson, which has just reset the index to 0.
        this.eventIndex = json.optLong("tea_event_index", 0);
        // optString with a null fallback leaves the field null when the key is absent.
        this.category = json.optString("category", null);
        this.tag = json.optString("tag", null);
        this.value = json.optLong("value", 0);
        this.extValue = json.optLong("ext_value", 0);
        this.params = json.optString("params", null);
        this.label = json.optString("label", null);
        return this;
    }


    public final void readFromCursor(Cursor cursor)
    {
        super.readFromCursor(cursor);
        this.category = cursor.getString(9);
        this.tag = cursor.getString(10);
        this.value = cursor.getLong(11);
        this.extValue = cursor.getLong(12);
        this.params = cursor.getString(13);
        this.label = cursor.getString(14);
    }


    public final List<String> getColumns()
    {
        ArrayList columns = new ArrayList(super.getColumns().size());
        columns.addAll(super.getColumns());
        // Appended after the base nine pairs, so category is column 9 and label is column 14,
        // matching readFromCursor.
        columns.addAll(Arrays.asList("category", "varchar", "tag", "varchar", "value", "integer", "ext_value", "integer", "params", "varchar", "label", "varchar"));
        return columns;
    }


    public final void writeToValues(ContentValues values)
    {
        super.writeToValues(values);
        values.put("category", this.category);
        values.put("tag", this.tag);
        values.put("value", Long.valueOf(this.value));
        values.put("ext_value", Long.valueOf(this.extValue));
        values.put("params", this.params);
        values.put("label", this.label);
    }


    public final String getEventType()
    {
        return "event";
    }


    public final String getDetail()
    {
        return AppUtils.newStringBuilder("")
                .append(this.tag).append(", ")
                .append(this.label).toString();
    }


    public final JSONObject buildJson() throws JSONException
    {
        JSONObject params = null;
        // Params text that is not a JSON object makes the constructor throw, and toJson then
        // returns null for the whole event.
        if (!TextUtils.isEmpty(this.params))
        {
            params = new JSONObject(this.params);
        }
        if (params == null)
        {
            params = new JSONObject();
        }
        // Fixed fields are put after the params are parsed, so a params key such as "tag" or
        // "value" is overwritten by the field. With params {"a":1,"tag":"x"} and tag "open", the
        // result holds a=1 and tag="open".
        params.put("local_time_ms", this.localTimeMs);
        params.put("tea_event_index", this.eventIndex);
        params.put("session_id", this.sessionId);
        // userId is sent only when it is positive, and nt is skipped when networkType is -1.
        if (this.userId > 0L)
        {
            params.put("user_id", this.userId);
        }
        if (this.networkType != -1)
        {
            params.put("nt", this.networkType);
        }
        if (!TextUtils.isEmpty(this.uniqueId))
        {
            params.put("user_unique_id", this.uniqueId);
        }
        if (!TextUtils.isEmpty(this.ssid))
        {
            params.put("ssid", this.ssid);
        }

        params.put("category", this.category);
        params.put("tag", this.tag);
        params.put("value", this.value);
        params.put("ext_value", this.extValue);
        params.put("label", this.label);
        // dateTime was filled in by toJson right before this call.
        params.put("datetime", this.dateTime);

        if (!TextUtils.isEmpty(this.abSdkVersion))
        {
            params.put("ab_sdk_version", this.abSdkVersion);
        }

        return params;
    }


    public final String getParamsJson()
    {
        return this.params;
    }
}
