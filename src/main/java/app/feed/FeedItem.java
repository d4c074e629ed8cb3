/*
 * Holds one feed entry as public final fields that are each set once in the constructor and never
 * changed after that.
 */
package app.feed;

public final class FeedItem {
    public final long itemId;
    public final String title;
    public final String url;
    public final AdUnionType adType;
    public final CellType cellType;
    public final int position;
    public final long timestamp;

    /**
     * Stores each argument as given, with no null or range checks, so callers must pass valid
     * values.
     */
    public FeedItem(long itemId, String title, String url, AdUnionType adType, CellType cellType, int position, long timestamp) {
        this.itemId = itemId;
        this.title = title;
        this.url = url;
        this.adType = adType;
        this.cellType = cellType;
        this.position = position;
        this.timestamp = timestamp;
    }
}
