/*
 * Base for analytics events that are stored as SQLite rows and sent as JSON. Each subclass names
 * its table through getEventType and extends the shared column list. getColumns, readFromCursor
 * and writeToValues must keep the same column order, because rows are read back by position.
 * toJson formats the local time into dateTime before calling the subclass's buildJson, which sends
 * that string as "datetime". fromJson restores only the local time and resets the other shared
 * fields, leaving subclasses to read their own keys.
 */
package app.analytics;

import app.common.AppUtils;
import app.strings.JoinUtils;
import app.text.BuilderUtils;
import app.text.ConcatUtils;
import logging.Logger2;

import android.content.ContentValues;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent implements Cloneable
{
    /**
     * Read from cursor index 0 but never put by writeToValues, which leaves "_id" to the
     * autoincrement column.
     */
    public long        rowId;
    public long       eventIndex;
    public int       networkType;
    public long           localTimeMs;
    public long                userId;
    public String             sessionId;
    public String              uniqueId;
    public String                  ssid;
    public String          abSdkVersion;

    /**
     * Formatted form of localTimeMs, set only by toJson just before buildJson runs.
     */
    public String dateTime;
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.US);


    /**
     * Stamps the event with the current time, because setLocalTime treats 0 as now.
     */
    public BaseEvent()
    {
        setLocalTime(0L);
    }

    public abstract String getEventType();

    /**
     * Object.clone copies fields shallowly. If cloning is refused, the error is logged and null is
     * returned.
     */
    public final BaseEvent clone()
    {
        try
        {
            return (BaseEvent) super.clone();
        } catch (CloneNotSupportedException e)
        {
            Logger2.logException(e);
            return null;
        }
    }

    /**
     * Only local_time_ms is read. Every other shared field is reset to zero or null, so nothing
     * from the earlier state survives.
     */
    public BaseEvent fromJson(JSONObject json)
    {
        this.localTimeMs = json.optLong("local_time_ms", 0);

        this.eventIndex = 0;
        this.rowId = 0;
        this.networkType = 0;
        this.userId = 0;
        this.sessionId = null;
        this.uniqueId = null;
        this.ssid = null;
        this.abSdkVersion = null;
        return this;
    }

    /**
     * Alternating name and type entries, ordered to match cursor indices 0 to 8 in readFromCursor.
     * Subclasses append their own pairs after these.
     */
    public List<String> getColumns()
    {
        return Arrays.asList(
                "_id",
                "integer primary key autoincrement",
                "local_time_ms",
                "integer",
                "tea_event_index",
                "integer",
                "nt", "integer",
                "user_id",
                "integer",
                "session_id",
                "varchar",
                "user_unique_id",
                "varchar",
                "ssid",
                "varchar",
                "ab_sdk_version",
                "varchar");
    }

    /**
     * For the base pairs this yields "create table if not exists <type>(_id integer primary key
     * autoincrement,local_time_ms integer,...,ab_sdk_version varchar)". Null columns give a null
     * result.
     */
    public final String getCreateTableSql()
    {
        final List<String> columns = this.getColumns();
        String sql = null;
        if (columns != null)
        {
            StringBuilder builder;
            (builder = BuilderUtils.newBuilderWithCapacity(128, "create table if not exists ")).append(this.getEventType());
            builder.append("(");
            // columns are listed as name/type pairs
            for (int i = 0; i < columns.size(); i += 2)
            {
                builder.append((String) columns.get(i));
                builder.append(" ");
                builder.append((String) columns.get(i + 1));
                builder.append(",");
            }
            // Drops the comma left after the last pair.
            builder.delete(builder.length() - 1, builder.length());
            builder.append(")");
            sql = builder.toString();
        }
        return sql;
    }

    public final void setLocalTime(long localTime)
    {
        // Zero means the current wall-clock time, so both new BaseEvent() and setLocalTime(0L)
        // stamp the present moment.
        localTimeMs = localTime == 0L ? System.currentTimeMillis() : localTime;
    }


    /**
     * Reads by position, so the cursor must list its columns in getColumns order, as a select of
     * all columns from the table made by getCreateTableSql does.
     */
    public void readFromCursor(Cursor cursor)
    {
        rowId = cursor.getLong(0);
        localTimeMs = cursor.getLong(1);
        eventIndex = cursor.getLong(2);
        networkType = cursor.getInt(3);
        userId = cursor.getLong(4);
        sessionId = cursor.getString(5);
        uniqueId = cursor.getString(6);
        ssid = cursor.getString(7);
        abSdkVersion = cursor.getString(8);
    }

    public void writeToValues(ContentValues values)
    {
        values.put("local_time_ms", Long.valueOf(localTimeMs));
        values.put("tea_event_index", Long.valueOf(eventIndex));
        values.put("nt", Integer.valueOf(networkType));
        values.put("user_id", Long.valueOf(userId));
        values.put("session_id", sessionId);
        values.put("user_unique_id", uniqueId);
        values.put("ssid", ssid);
        values.put("ab_sdk_version", abSdkVersion);
    }

    /**
     * Summary text placed inside toString. Subclasses replace it with their own detail.
     */
    public String getDetail()
    {
        return AppUtils.newStringBuilder("sid:").append(sessionId).toString();
    }

    public abstract JSONObject buildJson()
            throws JSONException;

    /**
     * A JSONException from buildJson is logged and the method returns null, so callers must handle
     * a null object.
     */
    public final JSONObject toJson()
    {
        JSONObject json = null;
        try
        {
            dateTime = dateFormat.format(new Date(localTimeMs));
            json = this.buildJson();
        } catch (JSONException e)
        {
            Logger2.logException(e);
        }
        return json;
    }

    public final String toString()
    {
        String type = getEventType();
        // The class name is added only when it differs from the type, ignoring case. EventV3
        // ("eventv3") shows just the type, while CustomEvent ("event") shows "event, CustomEvent".
        if (!getClass().getSimpleName().equalsIgnoreCase(type))
        {
            type = ConcatUtils.concatObject(type, ", ").append(this.getClass().getSimpleName()).toString();
        }

        String shortSessionId;
        // Only the part before the first dash is shown, so "ab12-cd34" becomes "ab12". A missing
        // session id shows as "-".
        if ((shortSessionId = this.sessionId) != null)
        {
            int dashIndex;
            if ((dashIndex = shortSessionId.indexOf("-")) >= 0)
            {
                shortSessionId = shortSessionId.substring(0, dashIndex);
            }
        } else
        {
            shortSessionId = "-";
        }
        return JoinUtils.appendLocalTime(JoinUtils
                .joinThree("{", type, ", ")
                .append(this.getDetail())
                .append(", ")
                .append(shortSessionId)
                .append(", "), localTimeMs, "}");
    }

    /**
     * Null by default. Subclasses that carry a params string return it.
     */
    public String getParamsJson()
    {
        return null;
    }
}
