/*
 * Base for notification builders that render into a RemoteViews inflated from a layout named by
 * the subclass. The constructor picks the custom or the default layout by looking at an active
 * notification with the same id. Title, text, large icon and actions set through the builder
 * methods are only kept in fields. prepareLayout later writes flags, the large-icon view id and
 * the actions into a Bundle for applyExtras, and places title and text either on the builder or in
 * that Bundle. Helpers round bitmaps, judge color brightness, convert dp and load the app icon.
 */
package push.stats;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.xiaomi.push.service.BitmapUtils;
import com.xiaomi.push.service.NotificationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.Logger2;

public abstract class NotificationBuilderBase extends BaseNotificationBuilder {

    public final int notificationId;
    public final String appPackage;
    /**
     * Stays null when the chosen layout resource does not exist in this package.
     */
    public RemoteViews remoteViews;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public Bitmap largeIcon;
    /**
     * True only when the constructor found the existing notification's customCopyLayout extra set
     * to false.
     */
    public boolean customLayout;
    /**
     * String options from the caller; prepareLayout reads custom_builder_set_title from this map
     * and tolerates it being null.
     */
    public Map<String, String> extras;
    /**
     * Actions collected by the addAction overrides; they reach the notification only through the
     * Bundle built in prepareLayout.
     */
    public final ArrayList<Notification.Action> actions = new ArrayList<Notification.Action>();
    /**
     * Result of the subclass's hasIcon, taken only when the views were created.
     */
    public boolean iconSet;

    public NotificationBuilderBase(Context context, int notificationId, String appPackage) {
        super(context);

        this.appPackage = appPackage;
        this.notificationId = notificationId;

        boolean checkCustomLayout;
        boolean b = false;
        Context context1 = this.context;
        Resources resources = context1.getResources();
        // The custom layout is considered only when the subclass names one and the target package
        // is non-empty.
        if (!TextUtils.isEmpty(getCustomLayoutName()) && !TextUtils.isEmpty(this.appPackage)) {
            checkCustomLayout = true;
        } else {
            checkCustomLayout = false;
        }

        if (checkCustomLayout) {
            List<StatusBarNotification> activeNotifications = NotificationHelper.getInstance(context1, this.appPackage).getActiveNotifications();

            if (activeNotifications != null && !activeNotifications.isEmpty()) {
                // Stops at the first notification with the same id. getBoolean defaults to true,
                // so a missing or true extra keeps the default layout, and only an explicit false
                // selects the custom one.
                for (StatusBarNotification statusBarNotification : activeNotifications) {
                    if (statusBarNotification.getId() == this.notificationId) {
                        Notification notification = statusBarNotification.getNotification();
                        if (notification != null) {
                            b = !notification.extras.getBoolean("mipush.customCopyLayout", true);
                        }
                        break;
                    }
                }
            }
        }

        this.customLayout = b;
        // The layout is resolved in this context's own package; a result of 0 leaves remoteViews
        // unbuilt.
        int i = getResourceId(resources, this.customLayout ? this.getCustomLayoutName() : this.getDefaultLayoutName(), "layout", context1.getPackageName());

        if (i != 0) {
            this.remoteViews = new RemoteViews(context1.getPackageName(), i);
            this.iconSet = this.hasIcon();
        } else {
            Logger2.warn("create RemoteViews failed, no such layout resource was found");
        }
    }

    /**
     * Returns a copy with corners rounded at a 30 px radius. A rounded rectangle is drawn as a
     * mask, and the source is drawn over it with SRC_IN, which keeps only the pixels inside the
     * mask. The input bitmap is recycled, so callers must not use it afterwards.
     */
    public static Bitmap roundBitmap(Bitmap paramBitmap) {
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap.getWidth(),
                paramBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(localBitmap);

        Paint localPaint = new Paint();
        localPaint.setAntiAlias(true);

        Rect localRect = new Rect(0, 0, paramBitmap.getWidth(), paramBitmap.getHeight());
        RectF localRectF = new RectF(localRect);
        float f = 30.0F;

        localCanvas.drawRoundRect(localRectF, f, f, localPaint);
        PorterDuffXfermode localPorterDuffXfermode = new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN);

        localPaint.setXfermode(localPorterDuffXfermode);
        localCanvas.drawBitmap(paramBitmap, localRect, localRect, localPaint);

        if (!paramBitmap.isRecycled()) {
            paramBitmap.recycle();
        }

        return localBitmap;
    }


    /**
     * Computes the weighted luminance 0.299 R + 0.587 G + 0.114 B on a 0 to 255 scale, ignoring
     * alpha, and counts anything below 192 as dark. White gives 255 and is light; mid grey at 128
     * and pure red at about 76 are dark.
     */
    public static boolean isDarkColor(int color) {
        /*
         * 根据RGB计算亮度值
         */
        return (0.299 * Color.red(color)) +
                (0.587 * Color.green(color)) +
                (0.114 * Color.blue(color)) < 192;
    }

    public abstract String getCustomLayoutName();

    public abstract String getDefaultLayoutName();

    public abstract boolean hasIcon();

    /**
     * Only stores the bitmap; setLargeIcon routes here, so the icon reaches the builder through
     * applyContent.
     */
    public NotificationBuilderBase setLargeIconField(Bitmap bitmap) {
        this.largeIcon = bitmap;
        return this;
    }

    @Override
    public void prepareLayout() {
        Bundle extras = new Bundle();
        if (!TextUtils.isEmpty(getCustomLayoutName()) && !TextUtils.isEmpty(this.appPackage)) {
            extras.putBoolean("mipush.customCopyLayout", this.customLayout);
        } else {
            extras.putBoolean("mipush.customCopyLayout", false);
        }

        extras.putBoolean("miui.customHeight", false);
        extras.putBoolean("mipush.customNotification", true);
        Context context = this.context;
        Resources resources = context.getResources();
        extras.putInt("mipush.customLargeIconId", getResourceId(resources, "large_icon", "id", context.getPackageName()));

        // Actions are copied to an array for putParcelableArray; the key is omitted when there are
        // none.
        if (actions.size() > 0) {
            Notification.Action[] tmp = new Notification.Action[actions.size()];
            actions.toArray(tmp);
            extras.putParcelableArray("mipush.customActions", tmp);
        }

        boolean isCustomTitle;
        // Boolean.parseBoolean returns false for a missing key, so only the text "true", in any
        // case, forces title and text onto the builder.
        if (this.extras != null && Boolean.parseBoolean(this.extras.get("custom_builder_set_title"))) {
            isCustomTitle = true;
        } else {
            isCustomTitle = false;
        }
        if (isCustomTitle) {
            super.setContentTitle(this.contentTitle);
            super.setContentText(this.contentText);
        } else {
            ContentResolver localContentResolver = context.getContentResolver();
            int userAggregate;
            try {
                // A missing or unreadable user_aggregate setting counts as 0. Values 1 and 2 move
                // title and text into the Bundle instead of onto the builder.
                userAggregate = Settings.Global.getInt(localContentResolver, "user_aggregate", 0);
            } catch (Exception localException) {
                userAggregate = 0;
                Logger2.warn("get user aggregate failed, " + localException);
            }

            boolean shouldCustomTitle = false;
            if ((userAggregate == 1) || (userAggregate == 2)) {
                shouldCustomTitle = true;
            }

            if (shouldCustomTitle) {
                extras.putCharSequence("mipush.customTitle", this.contentTitle);
                extras.putCharSequence("mipush.customContent", this.contentText);
            } else {
                super.setContentTitle(this.contentTitle);
                super.setContentText(this.contentText);
            }
        }

        applyExtras(extras);
    }

    public final int dpToPx(float dp) {
        final float scale = this.context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for positive values: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5.
        return (int) (dp * scale + 0.5f);
    }

    public final void setAppIcon(int iconId) {
        Context context = this.context;
        String appPackage = this.appPackage;
        Drawable drawable = null;
        // Tries the package's icon, then its logo. A failure is only logged, and a transparent
        // ColorDrawable replaces a missing drawable.
        PackageItemInfo packageItemInfo = AppResourceHelper.getPackageItemInfo(context, appPackage);

        if (packageItemInfo != null) {
            try {
                Drawable localDrawable2 = packageItemInfo.loadIcon(context.getPackageManager());
                drawable = localDrawable2;
                if (localDrawable2 == null) {
                    drawable = packageItemInfo.loadLogo(context.getPackageManager());
                }
            } catch (Exception e) {
                Logger2.warn("get app icon drawable failed, " + e);
            }
        }

        if (drawable == null) {
            drawable = new ColorDrawable(0);
        }

        Bitmap bitmap = BitmapUtils.toBitmap(drawable);

        if (bitmap != null) {
            this.remoteViews.setImageViewBitmap(iconId, bitmap);
        } else {
            // The package's icon resource id is used only when the drawable could not be turned
            // into a bitmap.
            int iconResourceId = AppResourceHelper.getIconResourceId(context, appPackage);
            if (iconResourceId != 0) {
                this.remoteViews.setImageViewResource(iconId, iconResourceId);
            }
        }
    }


    @Override
    public final Notification.Builder setContentTitle(CharSequence contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    @Override
    public final Notification.Builder setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    /**
     * Pushes the stored title and text onto the underlying builder, and the large icon too if one
     * is set.
     */
    public final void applyContent() {
        super.setContentTitle(contentTitle);
        super.setContentText(contentText);
        if (largeIcon != null) {
            super.setLargeIcon(largeIcon);
        }
    }

    @Override
    public final Notification.Builder addAction(Notification.Action action) {
        if (action != null) {
            actions.add(action);
        }
        return this;
    }

    @Override
    public final Notification.Builder addAction(int icon, CharSequence title, PendingIntent intent) {
        Notification.Action action = new Notification.Action(icon, title, intent);
        actions.add(action);
        return this;
    }

    @Override
    public Notification.Builder setLargeIcon(Bitmap icon) {
        return setLargeIconField(icon);
    }

}
