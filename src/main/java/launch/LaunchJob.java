package launch;

/**
 * A job of the launch sequence that TaskRunner runs on the main thread.
 */
public interface LaunchJob extends Runnable {
}
