/*
 * A Notification.Builder whose build() first runs the prepareLayout hook, so subclasses fill in
 * their views and extras just before the platform builds the notification. It also offers a
 * resource id lookup and a color setter that works by reflection.
 */
package push.stats;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import logging.Logger2;

@SuppressLint("NewApi")
public class BaseNotificationBuilder extends Notification.Builder {
    public final Context context;

    public BaseNotificationBuilder(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns 0 for an empty name. getIdentifier also returns 0 when no such resource exists, and
     * callers test for that 0.
     */
    public static int getResourceId(Resources resources, String name, String type, String packageName) {
        if (!TextUtils.isEmpty(name)) {
            return resources.getIdentifier(name, type, packageName);
        }
        return 0;
    }

    public final void applyColorString(String colorStr) {
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                // setColor is called by reflection. A string that Color.parseColor rejects, or a
                // failed call, is only logged.
                ReflectionUtils.invokeMethod(this, "setColor", Color.parseColor(colorStr));
            } catch (Exception e) {
                Logger2.warn("fail to set color. " + e);
            }
        }
    }

    @Override
    public final Notification build() {
        prepareLayout();
        return super.build();
    }

    /**
     * Empty by default; subclasses override it to build their layout before build() continues.
     */
    public void prepareLayout() {
    }

    public final void applyExtras(Bundle extras) {
        super.addExtras(extras);
    }

    public final void applyCustomContentView(RemoteViews remoteViews) {
        super.setCustomContentView(remoteViews);
    }

    @Override
    public final Notification.Builder addExtras(Bundle extras) {
        super.addExtras(extras);
        return this;
    }

    @Override
    public final Notification.Builder setCustomContentView(RemoteViews remoteViews) {
        super.setCustomContentView(remoteViews);
        return this;
    }

}
