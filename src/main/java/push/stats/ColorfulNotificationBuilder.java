/*
 * Builds a colorful custom notification with an icon, a title, content, an optional tappable
 * button, and a background. The background is a solid rounded color, a big image, or nothing.
 * build() triggers prepareLayout, which fills remoteViews only when iconSet is true and otherwise
 * falls back to applyContent. The background follows a fixed priority: a set backgroundColor beats
 * bigImage, and with neither, the icon and background views are hidden and the platform decorated
 * custom view style is applied. Every color field starts at 16777216, which the code treats as
 * unset.
 */
package push.stats;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import logging.Logger2;

public final class ColorfulNotificationBuilder extends NotificationBuilderBase {
    public Bitmap bigImage;
    public int backgroundColor = 16777216;
    public int textColor = 16777216;
    public int buttonColor = 16777216;
    public CharSequence buttonText;
    /**
     * Fired when the button container is tapped. It is used only when buttonText is non-empty.
     */
    public PendingIntent buttonIntent;

    public ColorfulNotificationBuilder(Context context, int notificationId, String defaultLayout) {
        super(context, notificationId, defaultLayout);
    }

    @Override
    public final String getDefaultLayoutName() {
        return "notification_colorful";
    }

    @Override
    public final String getCustomLayoutName() {
        return "notification_colorful_copy";
    }

    @Override
    public final void prepareLayout() {
        if (this.iconSet) {
            super.prepareLayout();
            Context context = this.context;
            Resources resources = context.getResources();
            String resolvedPackageName = context.getPackageName();

            final int iconResId = getResourceId(resources, "icon", "id", resolvedPackageName);
            // Without a large icon, the app icon is shown in the icon view.
            if (this.largeIcon == null) {
                this.setAppIcon(iconResId);
            } else {
                this.remoteViews.setImageViewBitmap(iconResId, this.largeIcon);
            }

            final int titleResId = getResourceId(resources, "title", "id", resolvedPackageName);
            final int contentResId = getResourceId(resources, "content", "id", resolvedPackageName);
            this.remoteViews.setTextViewText(titleResId, this.contentTitle);
            this.remoteViews.setTextViewText(contentResId, this.contentText);
            // The button area appears only for non-empty text. setViewVisibility with 0 makes the
            // container visible, and that same container receives the click intent.
            if (!TextUtils.isEmpty(this.buttonText)) {
                final int buttonContainerResId = getResourceId(resources, "buttonContainer", "id", resolvedPackageName);
                final int buttonResId = getResourceId(resources, "button", "id", resolvedPackageName);
                final int buttonBgResId = getResourceId(resources, "buttonBg", "id", resolvedPackageName);

                this.remoteViews.setViewVisibility(buttonContainerResId, 0);
                this.remoteViews.setTextViewText(buttonResId, this.buttonText);
                this.remoteViews.setOnClickPendingIntent(buttonContainerResId, this.buttonIntent);
                // The button background is a rounded rectangle 70 by 29 dp whose corner radius is
                // half its height, giving fully round ends. The helper's result is set as the
                // image view's bitmap.
                if (this.buttonColor != 16777216) {
                    final int scaledPixels = dpToPx(70.0f);
                    final int scaledPixels2 = dpToPx(29.0f);
                    final ShapeDrawable createRoundRectDrawable = createRoundRectDrawable(this.buttonColor, scaledPixels2 / 2.0f, scaledPixels, scaledPixels2);
                    this.remoteViews.setImageViewBitmap(buttonBgResId, com.xiaomi.push.service.o00oOoo.OooO0oO(createRoundRectDrawable));

                    // Text defaults to black and switches to white when isDarkColor reports the
                    // button color dark.
                    int textColor = 0xFF000000;
                    if (NotificationBuilderBase.isDarkColor(this.buttonColor)) {
                        textColor = 0xFFFFFFFF;
                    }
                    this.remoteViews.setTextColor(buttonResId, textColor);
                }
            }
            final int backgroundResId = getResourceId(resources, "bg", "id", resolvedPackageName);
            final int containerResId = getResourceId(resources, "container", "id", resolvedPackageName);
            // A set background color wins over bigImage. The fill is 984 by 192; when
            // DeviceChecker.getVersion() is at least 10 it gets a corner radius of 30, and
            // otherwise square corners.
            if (this.backgroundColor != 16777216) {
                if (DeviceChecker.getVersion() >= 10) {
                    this.remoteViews.setImageViewBitmap(backgroundResId, com.xiaomi.push.service.o00oOoo.OooO0oO(createRoundRectDrawable(this.backgroundColor, 30.0f, 984, 192)));
                } else {
                    this.remoteViews.setImageViewBitmap(backgroundResId, com.xiaomi.push.service.o00oOoo.OooO0oO(createRoundRectDrawable(this.backgroundColor, 0.0f, 984, 192)));
                }
                // isDarkColor true means a dark background, so lightText turns title and content
                // white.
                applyTextColors(remoteViews, containerResId, titleResId, contentResId, NotificationBuilderBase.isDarkColor(this.backgroundColor));
            } else if (this.bigImage != null) {
                if (DeviceChecker.getVersion() >= 10) {
                    this.remoteViews.setImageViewBitmap(backgroundResId, NotificationBuilderBase.roundBitmap(bigImage));
                } else {
                    this.remoteViews.setImageViewBitmap(backgroundResId, this.bigImage);
                }
                // Only an unset textColor is read from the notification_image_text_color extra. An
                // unparsable value is logged and leaves textColor unset.
                if (this.extras != null && this.textColor == 16777216) {
                    final String metaVal = this.extras.get("notification_image_text_color");
                    if (this.iconSet && !TextUtils.isEmpty(metaVal)) {
                        try {
                            this.textColor = Color.parseColor(metaVal);
                        } catch (final Exception e) {
                            Logger2.error("parse colorful notification image text color error");
                        }
                    }
                }
                // Light text is used when no color was found or the color is not dark, so a dark
                // configured color turns the text black.
                applyTextColors(this.remoteViews, containerResId, titleResId, contentResId, this.textColor == 16777216 || !NotificationBuilderBase.isDarkColor(this.textColor));
            } else {
                // With neither background, 8 hides the icon and background views. The style class
                // is then loaded by name and set by reflection; if that fails, only an error is
                // logged and the notification keeps its plain custom view.
                this.remoteViews.setViewVisibility(iconResId, 8);
                this.remoteViews.setViewVisibility(backgroundResId, 8);
                try {
                    ReflectionUtils.invokeMethod(this, "setStyle", AppContextHolder2.loadClass(context, "android.app.Notification$DecoratedCustomViewStyle")
                            .getConstructor().newInstance());
                } catch (Exception e) {
                    Logger2.error("load class DecoratedCustomViewStyle failed");
                }
            }
            Bundle bn = new Bundle();
            bn.putBoolean("miui.customHeight", true);
            super.applyExtras(bn);
            super.applyCustomContentView(this.remoteViews);
        } else {
            this.applyContent();
        }
    }

    /**
     * Makes a filled rounded rectangle whose eight radii (x and y for each of four corners) all
     * equal radius; a radius of 0 gives square corners. The intrinsic width and height set the
     * drawable's natural size.
     */
    public static ShapeDrawable createRoundRectDrawable(final int backgroundColor, final float radius, final int iconWidth,
            final int iconHeight) {
        final ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
        shapeDrawable.getPaint().setColor(backgroundColor);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.setIntrinsicWidth(iconWidth);
        shapeDrawable.setIntrinsicHeight(iconHeight);
        return shapeDrawable;
    }

    public final void applyTextColors(final RemoteViews remoteViews, final int containerResId, final int titleResId, final int contentResId,
            final boolean lightText) {
        // Pads the container 6 dp on the left and right in both cases. Title and content are then
        // set to white when lightText is true, and to black otherwise.
        final int scaledPixels = dpToPx(6.0f);
        remoteViews.setViewPadding(containerResId, scaledPixels, 0, scaledPixels, 0);
        if (lightText) {
            remoteViews.setTextColor(titleResId, 0xFFFFFFFF);
            remoteViews.setTextColor(contentResId, 0xFFFFFFFF);
        } else {
            remoteViews.setTextColor(titleResId, 0xFF000000);
            remoteViews.setTextColor(contentResId, 0xFF000000);
        }
    }

    @Override
    public final boolean hasIcon() {
        // Unlike the banner check, no background id and no version threshold are needed.
        // DeviceChecker support plus nonzero icon, title and content ids are enough.
        if (!DeviceChecker.isSupported()) {
            return false;
        }

        Context context = this.context;
        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        int iconResId = getResourceId(resources, "icon", "id", packageName);
        int titleResId = getResourceId(resources, "title", "id", packageName);
        int descriptionResId = getResourceId(resources, "content", "id", packageName);

        return iconResId != 0 && titleResId != 0 && descriptionResId != 0;
    }
}
