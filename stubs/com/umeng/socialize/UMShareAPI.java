// Stand-in for Umeng share (com.umeng.socialize): the share API; the stand-in shares through Android's chooser, so no result comes back to it.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Results of the chooser belong to no platform callback here; nothing waits for them. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
