/*
 * Five service regions, and declaration order fixes each constant's ordinal.
 */
package push.stats;

/**
 * Service region.
 */
public enum Region {
    China,
    Global,
    Europe,
    Russia,
    India;

    Region() {
    }
}
