// Stand-in for Umeng push (com.umeng.message): there is no push service on this host, so registering fails; app starts are counted.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private int appStarts;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    /** Called by each launched screen; counts the starts for the launch statistics. */
    public void onAppStart() {
        appStarts++;
    }

    public int getAppStartCount() {
        return appStarts;
    }

    /** Reports onFailure: no push channel can be opened here. */
    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "no push service on this device");
        }
    }
}
