// Stand-in for the drama SDK (com.bytedance.sdk.djx): init, start and the widget factory. No drama server is reached: the catalogue is read from the settings file named at init (an asset, JSON {"dramas":[{"id":1,"title":"...","total":20}]}).
package com.bytedance.sdk.djx;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.djx.model.DJXDrama;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    static final List<DJXDrama> dramas = new ArrayList<>();
    private static Context context;
    private static IDJXRouter router;
    private static boolean started;

    private DJXSdk() {
    }

    /** Reads the catalogue from the asset configName; a missing or bad file leaves it empty. */
    public static void init(Context ctx, String configName, IDJXRouter djxRouter) {
        context = ctx.getApplicationContext();
        router = djxRouter;
        dramas.clear();
        try (InputStream in = context.getAssets().open(configName)) {
            JSONArray list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("dramas");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                DJXDrama drama = new DJXDrama();
                drama.id = item.getLong("id");
                drama.title = item.optString("title");
                drama.total = item.optInt("total", 1);
                dramas.add(drama);
            }
        } catch (IOException | JSONException e) {
            Log.w("DJXSdk", "no drama catalogue in " + configName + ": " + e);
        }
    }

    /** Succeeds once init has run; reports to listener at once. */
    public static void start(StartListener listener) {
        started = context != null;
        if (listener != null) {
            listener.onStartComplete(started, started ? "success" : "init was not called");
        }
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXRouter getRouter() {
        return router;
    }

    public static IDJXWidgetFactory factory() {
        return params -> {
            if (!started) {
                return null;
            }
            DJXDrawFragment fragment = new DJXDrawFragment();
            fragment.params = params;
            return () -> fragment;
        };
    }
}
