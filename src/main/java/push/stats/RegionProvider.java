package push.stats;

/**
 * Gives the region code that push connects for; NullRegionProvider gives none.
 */
public abstract class RegionProvider {
    public abstract String getRegionCode();
}
