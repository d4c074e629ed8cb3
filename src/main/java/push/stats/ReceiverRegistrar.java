package push.stats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

/**
 * Registers broadcast receivers across the different Android API levels.
 */
public final class ReceiverRegistrar {
    public static volatile Handler mainReceiverHandler;
    public static volatile Handler receiverHandler;
    public static final Object lock = new Object();

    /**
     * Registers a receiver, using the flag-aware API when available
     * (API 33+) and falling back to the traditional signature otherwise.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, String permission, Handler handler, int flags) {
        if (context == null || receiver == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, intentFilter, permission, handler, flags);
        }

        return context.registerReceiver(receiver, intentFilter, permission, handler);
    }

    /**
     * Registers the receiver as exported.
     *
     * @param context      the context used for registration
     * @param receiver     the receiver to register
     * @param intentFilter the intent filter to use
     * @return the sticky intent, or null
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        return registerReceiverCompat(context, receiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
    }
}
