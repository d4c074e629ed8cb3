package push.stats;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Finishes the TaskProcessor task carried in a what == 1 message on the given looper; other codes do
 * nothing.
 */
public final class IdMessageHandler extends Handler {

    public IdMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast runs before the switch, so every message's obj must be a TaskProcessor.Task or null.
        TaskProcessor.Task task = (TaskProcessor.Task)msg.obj;
        switch (msg.what) {
            case 1:
            {
                task.onFinished();
            }
                break;
        }
        super.handleMessage(msg);
    }
}
