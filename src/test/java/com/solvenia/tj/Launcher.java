package com.solvenia.tj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does: the manifest's LAUNCHER activity, then each activity of the app
 * that a screen starts, created and shown in turn, while the main looper runs.
 */
public final class Launcher {
    private final Application app;
    /** The activities opened, in order. */
    public final List<Activity> opened = new ArrayList<>();
    private Activity top;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public Launcher(Application app) {
        this.app = app;
    }

    /** Opens the LAUNCHER activity that the manifest names and runs until the screens settle. */
    public Activity launch(long quietMillis) throws Exception {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle(quietMillis);
    }

    /**
     * Runs the main looper (its clock going on) and opens each activity of the app that was
     * started, until nothing new is started for quietMillis (20 seconds at most). Gives the last
     * activity opened.
     */
    public Activity settle(long quietMillis) throws Exception {
        return run(quietMillis, null);
    }

    /** Runs as settle does until the last activity opened is of this type (20 seconds at most). */
    public <T extends Activity> T until(Class<T> type) throws Exception {
        return type.cast(run(20_000, type));
    }

    private Activity run(long quietMillis, Class<?> type) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        long quietEnd = System.currentTimeMillis() + quietMillis;
        while (System.currentTimeMillis() < Math.min(end, quietEnd) && !(type != null && type.isInstance(top))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && open(next) != null) {
                quietEnd = System.currentTimeMillis() + quietMillis;
            }
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return top;
    }

    /** Closes the screens opened, the last first, as the system does when the app's task ends. */
    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) controllers.get(i).pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity last opened. */
    public Activity top() {
        return top;
    }

    /** The dialog fragment shown over the top activity under its class's simple name, or null. */
    public DialogFragment dialog(String name) {
        Fragment f = ((FragmentActivity) top).getSupportFragmentManager().findFragmentByTag(name);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    /** Clicks the view with this id in the dialog and runs the looper. */
    public void click(DialogFragment dialog, int id) {
        View view = dialog.getDialog().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates and shows the activity of the intent when it resolves to one of the app's; null otherwise. */
    private Activity open(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null && intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
            throw new IllegalStateException("not in the manifest: " + intent.getComponent().getClassName());
        }
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) return null;
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        controllers.add(Robolectric.buildActivity(type, intent).setup());
        top = controllers.get(controllers.size() - 1).get();
        opened.add(top);
        return top;
    }
}
