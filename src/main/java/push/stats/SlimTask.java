/*
 * Declares a single execute() callback with no arguments and no result.
 */
package push.stats;

public interface SlimTask {
    void execute();
}
