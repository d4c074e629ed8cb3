package common.types;

/**
 * Marker interface with no methods, used only as a type.
 */
public interface Listener {
    // marked interface
}
