/*
 * Filters names by exclusion: a name is allowed only when it is absent from the inherited names
 * set or, for the set variant, from the set the caller passes in.
 */
package app.device;

import java.util.HashMap;
import java.util.HashSet;

public final class BlacklistFilter
        extends BaseFilter {
    public BlacklistFilter(HashSet<String> set, HashMap<String, HashSet<String>> map) {
        super(set, map);
    }

    @Override
    public final boolean isAllowed(String paramString) {
        return !names.contains(paramString);
    }

    @Override
    public final boolean isAllowedInSet(HashSet<String> paramHashSet, String paramString) {
        return !paramHashSet.contains(paramString);
    }
}
