/*
 * Builds a banner notification from the "notification_banner" layout: a background bitmap, an icon
 * and a title tinted black or white. build() runs prepareLayout, which fills remoteViews only when
 * iconSet is true and backgroundImage is set; otherwise it falls back to applyContent. hasIcon
 * tells whether the device checks pass and whether the bg, icon and title ids all resolve in the
 * app's resources.
 */
package push.stats;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import logging.Logger2;

public final class BannerNotificationBuilder extends NotificationBuilderBase {
    public Bitmap backgroundImage;
    public Bitmap iconImage;
    /**
     * 16777216 marks the color as unset. Only in that state does prepareLayout read a color from
     * the notification_image_text_color extra.
     */
    public int imageTextColor = 16777216;

    public BannerNotificationBuilder(Context pushServiceContext, String packageName) {
        super(pushServiceContext, 0, packageName);
    }

    /**
     * Ignores the bitmap, so no large icon is kept. The banner's icon comes from iconImage or from
     * the app icon.
     */
    @Override
    public final NotificationBuilderBase setLargeIconField(final Bitmap bitmap) {
        return this;
    }

    /**
     * Also ignores the bitmap, so calls made through the platform builder cannot set a large icon
     * either.
     */
    @Override
    public final Notification.Builder setLargeIcon(final Bitmap bitmap) {
        return this;
    }

    @Override
    public final String getDefaultLayoutName() {
        return "notification_banner";
    }

    @Override
    public final String getCustomLayoutName() {
        return null;
    }

    @Override
    public final void prepareLayout() {
        if (this.iconSet && this.backgroundImage != null) {
            super.prepareLayout();
            Context context = this.context;
            Resources resources = context.getResources();
            String resolvedPackageName = context.getPackageName();

            final int backgroundResId = getResourceId(resources, "bg", "id", resolvedPackageName);
            // When DeviceChecker.getVersion() is at least 10, the background passes through
            // roundBitmap first. Older versions get the bitmap unchanged.
            if (DeviceChecker.getVersion() >= 10) {
                this.remoteViews.setImageViewBitmap(backgroundResId, NotificationBuilderBase.roundBitmap(this.backgroundImage));
            } else {
                this.remoteViews.setImageViewBitmap(backgroundResId, this.backgroundImage);
            }

            final int iconResId = getResourceId(resources, "icon", "id", resolvedPackageName);
            // A supplied iconImage wins; otherwise the app icon is put into the same view.
            if (this.iconImage != null) {
                this.remoteViews.setImageViewBitmap(iconResId, this.iconImage);
            } else {
                this.setAppIcon(iconResId);
            }

            final int titleResId = getResourceId(resources, "title", "id", resolvedPackageName);
            this.remoteViews.setTextViewText(titleResId, this.contentTitle);
            // Only an unset color is read from extras, so a color assigned directly to
            // imageTextColor is kept. A string that Color.parseColor rejects is logged and leaves
            // the color unset.
            if (this.extras != null && this.imageTextColor == 16777216) {
                String metaVal = this.extras.get("notification_image_text_color");
                if (iconSet && !TextUtils.isEmpty(metaVal)) {
                    try {
                        imageTextColor = Color.parseColor(metaVal);
                    } catch (final Exception e) {
                        Logger2.error("parse banner notification image text color error");
                    }
                }
            }

            int textColor = 16777216;
            // If a color was set and isDarkColor reports it dark, the title is black. An unset or
            // non-dark color gives white.
            if (this.imageTextColor != 16777216 && NotificationBuilderBase.isDarkColor(this.imageTextColor)) {
                textColor = 0xFF000000;
            } else {
                textColor = 0xFFFFFFFF;
            }

            this.remoteViews.setTextColor(titleResId, textColor);
            super.applyCustomContentView(this.remoteViews);
            final Bundle bn = new Bundle();
            bn.putBoolean("miui.customHeight", true);
            super.applyExtras(bn);
        } else {
            this.applyContent();
        }
    }

    @Override
    public final boolean hasIcon() {
        // Returns true only with DeviceChecker support, nonzero ids for bg, icon and title, and a
        // version of 9 or later.
        if (!DeviceChecker.isSupported()) {
            return false;
        }

        Context context = this.context;
        Resources resources = context.getResources();
        String resolvedPackageName = context.getPackageName();
        int backgroundResId = getResourceId(resources, "bg", "id", context.getPackageName());
        int iconResId = getResourceId(resources, "icon", "id", resolvedPackageName);
        int titleResId = getResourceId(resources, "title", "id", resolvedPackageName);
        if (backgroundResId == 0 || iconResId == 0 || titleResId == 0 || DeviceChecker.getVersion() < 9) {
            return false;
        }

        return true;
    }
}
