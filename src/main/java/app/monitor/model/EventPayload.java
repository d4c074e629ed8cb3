/*
 * Mutable holder of string event fields plus a map of string extras.
 */
package app.monitor.model;

import java.util.Map;

public final class EventPayload {
    public String type;
    public String category;
    public String name;
    public String value;
    public String label;
    public String source;
    public Map<String, String> extras;
}
