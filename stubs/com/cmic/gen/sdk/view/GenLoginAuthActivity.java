// Stand-in for the CMCC login SDK (com.cmic.gen.sdk): the carrier's login page. Its content root holds the host's layout (authLayoutResId), the carrier's own privacy line and, third, a box with the carrier's login button; asking the carrier for a token fails on this host (resultCode 200027, no mobile network).
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class GenLoginAuthActivity extends Activity {
    public interface TokenListener {
        void onGetTokenComplete(int requestCode, JSONObject result);
    }

    public static final int NO_MOBILE_NETWORK = 200027;

    /** The host's page layout; 0 for none. */
    public static int authLayoutResId;
    public static TokenListener tokenListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);
        if (authLayoutResId != 0) {
            getLayoutInflater().inflate(authLayoutResId, root, true);
        } else {
            root.addView(new FrameLayout(this));
        }
        LinearLayout privacyLine = new LinearLayout(this);
        RelativeLayout checkBoxFrame = new RelativeLayout(this);
        checkBoxFrame.addView(new CheckBox(this));
        privacyLine.addView(checkBoxFrame);
        TextView terms = new TextView(this);
        terms.setText("同意《中国移动认证服务条款》");
        privacyLine.addView(terms);
        root.addView(privacyLine);
        RelativeLayout loginBox = new RelativeLayout(this);
        Button login = new Button(this);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> loginBox.performClick());
        loginBox.addView(login);
        loginBox.setOnClickListener(this::requestToken);
        root.addView(loginBox);
        setContentView(root);
    }

    private void requestToken(View view) {
        if (tokenListener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", NO_MOBILE_NETWORK);
            result.put("desc", "no mobile network");
        } catch (JSONException ignored) {
            // the keys are fixed
        }
        tokenListener.onGetTokenComplete(0, result);
    }
}
