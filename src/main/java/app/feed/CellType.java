/*
 * Lists the cell kinds that a FeedItem keeps in its cellType field.
 */
package app.feed;

public enum CellType {
    NO_VALUE,
    VIDEO_CELL,
    VIDEO_HEAD,
    LIVE_CELL,
    LIVE_CARD
}
