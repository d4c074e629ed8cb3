package push.stats;

/**
 * Implementing it adds no methods or obligations to a class.
 */
public interface SlimTag {
    // Marker interface with no members.
}
