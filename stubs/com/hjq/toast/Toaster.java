// Stand-in for Toaster (com.hjq.toast): shows short Android toasts, on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows every toast as a plain short system toast, unlike Toaster, which draws its own styled
 * toast view.
 */
public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    /** Null or empty text shows nothing. */
    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster.init was not called");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable toast = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void show(int stringId) {
        show(application == null ? null : application.getText(stringId));
    }
}
