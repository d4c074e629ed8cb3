package com.solvenia.tj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.common.frame.cache.DataStoreConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.TempDirectory;

import server.TjServer;

/**
 * The README's start command (`mvn -q -B test -Dtest=StartApp`; the normal test run skips this
 * class): the server stand-in, then the Application that the manifest names, then its LAUNCHER
 * activity, run until the screens settle. On a first start it accepts the agreement dialog as the
 * user would, since nothing opens without it. It saves target/start-screen.png and prints the
 * texts that the screen shows. The app's files (settings, database) stay in target/start-data
 * between runs, so the first run shows the guide and the next ones the main screen; delete that
 * folder to start as a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    static final Path DATA = Paths.get("target/start-data");
    static final File SCREEN = new File("target/start-screen.png");

    @Test
    public void start() throws Exception {
        // The app's data folder: a fixed one in place of Robolectric's new temporary one.
        RuntimeEnvironment.setTempDirectory(new TempDirectory("start") {
            @Override
            public Path createIfNotExists(String name) {
                try {
                    return Files.createDirectories(DATA.resolve(name));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        TjServer server = TjServer.start(0, Paths.get("stubs/server/data"), DATA.resolve("server-store"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName() + ", data in " + app.getDataDir());
            TestSupport.pointAt(server.url());
            System.out.println("Server stand-in: " + server.url());

            Launcher launcher = new Launcher(app);
            launcher.launch(1500);
            DialogFragment agreement = launcher.dialog("AgreementDialog");
            if (agreement != null) {
                System.out.println("Agreement dialog: " + texts(agreement.getDialog().getWindow().getDecorView()));
                System.out.println("Agreement accepted (first start)");
                launcher.click(agreement, R.id.tvAgree);
                launcher.settle(1500);
            }
            Activity screen = launcher.top();
            System.out.println("Screen: " + screen.getClass().getName());
            View decor = screen.getWindow().getDecorView();
            save(decor, SCREEN);
            System.out.println("Saved " + SCREEN.getAbsolutePath());
            System.out.println("Texts shown: " + texts(decor));
            // The settings are written in the background; this writes them before the JVM ends.
            app.getSharedPreferences(DataStoreConfig.NAME, Context.MODE_PRIVATE).edit().commit();
        } finally {
            server.stop();
        }
    }

    /** The texts of the text views shown on the screen (not hidden, not scrolled away), in view order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /** Draws the view (laid out to the screen's size when it is not yet) into a PNG. */
    static void save(View view, File file) throws IOException {
        if (view.getWidth() == 0) {
            int w = view.getResources().getDisplayMetrics().widthPixels;
            int h = view.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
