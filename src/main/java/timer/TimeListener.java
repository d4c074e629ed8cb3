package timer;

/**
 * Called by a periodic timer with the current time in milliseconds.
 */
public interface TimeListener {
    void onTimeEvent(long now);
}
