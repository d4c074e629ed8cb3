/*
 * Session-end event of type "terminate" that is built only as JSON. It declares no columns, so
 * getCreateTableSql returns null, and its fromJson, readFromCursor and writeToValues only log and
 * leave every field unchanged. buildJson reports the stop time and duration in whole seconds and
 * flags a changed session id.
 */
package app.analytics;

import logging.Logger2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminateEvent extends BaseEvent
{
    public long       duration;
    public String     originalSessionId;
    public long       stopTimestamp;

    public TerminateEvent()
    {
        super();
    }


    public final JSONObject buildJson()
            throws JSONException
    {
        JSONObject json;
        (json = new JSONObject()).put("local_time_ms", this.localTimeMs);
        json.put("tea_event_index", this.eventIndex);
        json.put("session_id", this.sessionId);
        // Milliseconds are divided by 1000 with truncation, so a duration of 65432 becomes 65.
        json.put("stop_timestamp", this.stopTimestamp / 1000L);
        json.put("duration", this.duration / 1000L);
        json.put("datetime", this.dateTime);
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
        if (!TextUtils.isEmpty(this.abSdkVersion))
        {
            json.put("ab_sdk_version", this.abSdkVersion);
        }
        // Any non-empty originalSessionId sets uuid_changed. original_session_id is added only
        // when it differs from the current sessionId.
        if (!TextUtils.isEmpty(this.originalSessionId))
        {
            json.put("uuid_changed", true);
            if (!TextUtils.equals(this.originalSessionId, this.sessionId))
            {
                json.put("original_session_id", this.originalSessionId);
            }
        }
        return json;
    }


    public final BaseEvent fromJson(JSONObject eventV3JSONObject)
    {
        Logger2.logException(null);
        return this;
    }


    public final void readFromCursor(Cursor cursor)
    {
        Logger2.logException(null);
    }


    public final List<String> getColumns()
    {
        return null;
    }


    public final void writeToValues(ContentValues contentValues)
    {
        Logger2.logException(null);
    }


    /**
     * toString therefore shows the raw duration in milliseconds.
     */
    public final String getDetail()
    {
        return String.valueOf(this.duration);
    }


    public final String getEventType()
    {
        return "terminate";
    }
}
