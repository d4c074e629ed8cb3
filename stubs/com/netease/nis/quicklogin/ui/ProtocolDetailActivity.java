// Stand-in for NetEase quick login (com.netease.nis.quicklogin): shows an agreement page (extras "url", "title") in a WebView.
package com.netease.nis.quicklogin.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class ProtocolDetailActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
