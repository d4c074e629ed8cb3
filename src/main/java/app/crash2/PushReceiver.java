/*
 * Forwards each received broadcast to PushMessageHandler. It copies the incoming extras and action
 * into a new explicit intent aimed at that handler class and passes it to PushMessageHandler.a.
 */
package app.crash2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.PushMessageHandler;

public final class PushReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent repackagedIntent =
                new Intent(
                        context,
                        PushMessageHandler.class);
        repackagedIntent.putExtras(intent);
        String action = intent.getAction();
        repackagedIntent.setAction(action);
        PushMessageHandler.a(context, repackagedIntent);
    }
}
