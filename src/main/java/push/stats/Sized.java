package push.stats;

/** Something whose serialized length can be estimated. */
public interface Sized {
    /**
     * Estimated length of the serialized value, used when nesting it in SizedJsonObject.
     */
    public int size();
}
