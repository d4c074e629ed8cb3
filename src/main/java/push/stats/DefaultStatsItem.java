/*
 * Empty StatsItem implementation that adds no fields or behavior.
 */
package push.stats;

public final class DefaultStatsItem implements StatsItem {

}
