package push.stats;

public final class NullRegionProvider extends RegionProvider {

    @Override
    public final String getRegionCode() {
        // Provider that always yields a null region code.

        return null;
    }
}
