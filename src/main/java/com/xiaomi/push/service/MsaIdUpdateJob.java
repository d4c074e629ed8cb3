/*
 * Periodic job that compares the device's current OAID with the value saved under "MSAID:msaid" in
 * the job manager's preferences. When a non-empty, different value appears it saves it, builds a
 * client_info_update notification with a fresh sequence id and the device ids filled in by
 * IdManager, and sends it through the service for the service's own package.
 */
package com.xiaomi.push.service;

import android.text.TextUtils;

import java.util.HashMap;

import push.stats.ActionType;
import push.stats.IdManager;
import push.stats.Serializer;
import push.stats.XmPushActionNotification;
import secure.storage.SecurityHelper;

public final class MsaIdUpdateJob extends PeriodicJobManager.JobHandler {
    public final ClientConfig config;
    public final XMPushService service;

    public MsaIdUpdateJob(long j, XMPushService xMPushService, ClientConfig clientConfig) {
        super(j);
        this.service = xMPushService;
        this.config = clientConfig;
    }

    @Override
    public final void process(PeriodicJobManager manager) {
        IdManager idManager = IdManager.getInstance(this.service);
        String savedMsaid = manager.prefs.getString("MSAID:msaid", "");
        String oaid = idManager.getOaid();
        // Empty OAID or an unchanged value does nothing, so one update is sent per change.
        if (!TextUtils.isEmpty(oaid) && !TextUtils.equals(savedMsaid, oaid)) {
            // Saved before sending, so if sending fails the next run sees the same value and does
            // not send again.
            PeriodicJobManager.instance.prefs.edit().putString("MSAID:msaid", oaid).apply();
            XmPushActionNotification xmPushActionNotification = new XmPushActionNotification();
            xmPushActionNotification.appId = this.config.alias;
            xmPushActionNotification.type = "client_info_update";
            xmPushActionNotification.id = SecurityHelper.nextSequenceId();
            xmPushActionNotification.extra = new HashMap();
            idManager.fillDeviceIds(xmPushActionNotification.extra);
            byte[] payload = Serializer.toBytes(PushMessageSender.buildContainer(this.service.getPackageName(), this.config.alias, xmPushActionNotification, ActionType.Notification, true));
            this.service.sendMessage(this.service.getPackageName(), payload, true);
        }
    }
}
