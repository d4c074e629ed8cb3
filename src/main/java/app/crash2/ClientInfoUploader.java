/*
 * Builds a "client_info_update" notification with device identifiers and hands it to MessageSender
 * when run. Nothing is sent if DeviceChecker reports disabled or IdManager is not enabled. The app
 * id comes from the PushSettings singleton and the id from nextSequenceId. The extra map is filled
 * by IdManager and an optional space id.
 */
package app.crash2;

import app.ad.report.MediaHelper;

import util.AppUtil2;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.OooO0O0_2;

import java.util.HashMap;

import push.stats.ActionType;
import push.stats.DeviceChecker;
import push.stats.DeviceState;
import push.stats.IdManager;
import push.stats.XmPushActionNotification;

public final class ClientInfoUploader implements Runnable {

    @Override
    public final void run() {
        if (!DeviceChecker.isDisabled()) {
            Context context = OooO0O0_2.OooO00o_5;
            String cachedDeviceId = DeviceState.cachedDeviceId;
            if (IdManager.getInstance(context).isEnabled()) {
                XmPushActionNotification n = new XmPushActionNotification();
                n.appId = PushSettings.getInstance(context).state.appId;
                n.type = "client_info_update";
                n.id = security.hook.SecurityPermission.nextSequenceId();
                n.extra = new HashMap();
                String cur = null;
                if (!TextUtils.isEmpty(null)) {
                    cur = "" + AppUtil2.md5(null);
                }
                if (!TextUtils.isEmpty(cur) && !TextUtils.isEmpty(null)) {
                    cur = MediaHelper.concat(cur, ",null");
                }
                if (!TextUtils.isEmpty(cur)) {
                    n.extra.put("imei_md5", cur);
                }
                IdManager.getInstance(context).fillDeviceIds(n.extra);
                // A negative space id counts as absent, so the key is added only for zero or more.
                // For example 0 gives "space_id"="0", while -1 adds nothing.
                int spaceId = DeviceState.getSpaceId();
                if (spaceId >= 0) {
                    n.extra.put("space_id", Integer.toString(spaceId));
                }
                MessageSender.getInstance(context).sendMessage(n, ActionType.Notification, false, null);
            }
        }
    }
}
