/*
 * Callback that receives a current timestamp together with the total duration, both as long
 * values.
 */
package player.progress;

/**
 * @Description: 进度回调
 */
public interface ProgressListener {
    void onProgressUpdate(final long currentTimestamp, final long duration);
}
