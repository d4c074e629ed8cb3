package result;

/**
 * The host that a callback.ResultCallback reports its result to.
 */
public interface ResultHost {
}
