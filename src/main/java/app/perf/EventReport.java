/*
 * Event report that adds the event's id, type, time and content to the base JSON fields. The base
 * toJsonString calls toJson, which dispatches to the override here, so the text form includes
 * these event fields.
 */
package app.perf;

import logging.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventReport extends BaseReport {

    public String eventId;
    public int eventType;
    public long eventTime;
    public String eventContent;

    @Override
    public final JSONObject toJson() {
        try {
            JSONObject superItem = super.toJson();
            // A failed base serialization is passed on as null rather than giving a partial
            // object.
            if (superItem == null) {
                return null;
            }
            superItem.put("eventId", eventId);
            superItem.put("eventType", eventType);
            superItem.put("eventTime", eventTime);
            // Content is never null in the output, so the eventContent key is always present,
            // unlike the other string fields.
            superItem.put("eventContent", eventContent == null ? "" : eventContent);
            return superItem;
        } catch (JSONException e) {
            Logger2.logException(e);
           return null;
        }
    }

    @Override
    public final String toJsonString() {
        return super.toJsonString();
    }

}
