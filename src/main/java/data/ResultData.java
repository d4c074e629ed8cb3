package data;

/**
 * A result object handed to callback.ResultCallback.
 */
public interface ResultData {
}
