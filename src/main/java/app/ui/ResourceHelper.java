/*
 * Looks up anim and drawable resources by name in the application's package through one shared
 * instance that getInstance creates lazily. The constructor keeps the application context and its
 * resources. Each lookup returns 0 or null when the resources or the name are missing.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.netease.nis.basesdk.Logger;

public final class ResourceHelper {

    public Context appContext = null;
    public Resources resources;

    public static volatile ResourceHelper instance;

    
    /**
     * If construction throws, the message is logged and null is returned, and the next call tries
     * again.
     */
    public static ResourceHelper getInstance(Context context) {
        if (instance == null) {
            try {
            	instance = new ResourceHelper(context);
            } catch (Exception e) {
            	Logger.e(e.getMessage());
            }
        }
        return instance;
    }

    public ResourceHelper(Context context) {
        // A null context leaves both fields null, so every lookup below falls back to 0 or null.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (context != null) {
            resources = context.getResources();
        }
        LayoutInflater.from(context);
    }

    /**
     * 获取资源id
     */
    public final int getAnimId(String title) {
        return ((resources != null) && (title != null)) ? resources.getIdentifier(title, "anim", appContext.getPackageName()) : 0;
    }

    public final int getDrawableId(String title) {
        return ((resources != null) && (title != null)) ? resources.getIdentifier(title, "drawable", appContext.getPackageName()) : 0;
    }

    /**
     * 获取图片
     */
    @SuppressWarnings("deprecation")
	public final Drawable getDrawable(String title) {
        Drawable drawable = null;
        if ((resources != null) && (title != null)) {
            int resourceId = resources.getIdentifier(title, "drawable", appContext.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, and then the result stays
            // null.
            if (resourceId != 0) {
                drawable = resources.getDrawable(resourceId);
            }
        }
        return drawable;
    }
}
