package push.stats;

/*
 * Marker interface for stats items.
 */
public interface StatsItem {

}
