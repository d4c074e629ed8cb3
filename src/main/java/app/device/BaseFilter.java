package app.device;

import java.util.HashMap;
import java.util.HashSet;

/**
 * An event filter: the names of the listed events, and for each event the listed parameter names.
 */
public abstract class BaseFilter {
    public final HashSet<String> names;
    public final HashMap<String, HashSet<String>> params;

    public BaseFilter(HashSet<String> names, HashMap<String, HashSet<String>> params) {
        this.names = names;
        this.params = params;
    }

    public abstract boolean isAllowed(String name);

    public abstract boolean isAllowedInSet(HashSet<String> set, String name);
}
