/*
 * Feeds dispatch events to one MessageMonitor. On start it saves the log line as lastMessage; on
 * end it counts the message, then moves lastMessage to currentMessage and resets it to the idle
 * text. Both paths record the event at MessageListener.lastDispatchTime.
 */
package app.ixvaren;

public final class MainLooperListener extends MessageListener {
    public final MessageMonitor monitor;

    public MainLooperListener(MessageMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onMessageStart(String msg) {
        monitor.lastMessage = msg;
        super.onMessageStart(msg);
        MessageMonitor.onMessageDispatch(monitor, true, MessageListener.lastDispatchTime);
    }

    @Override
    public void onMessageEnd() {
        super.onMessageEnd();
        monitor.messageCount++;
        MessageMonitor.onMessageDispatch(monitor, false, MessageListener.lastDispatchTime);
        monitor.currentMessage = monitor.lastMessage;
        monitor.lastMessage = "no message running";
    }
}
