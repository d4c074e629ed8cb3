package app.login.ui;

import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.nis.quicklogin.ui.ProtocolDetailActivity;

public final class ProtocolWebChromeClient extends WebChromeClient {
    public final ProtocolDetailActivity activity;

    public ProtocolWebChromeClient(ProtocolDetailActivity protocolDetailActivity) {
        this.activity = protocolDetailActivity;
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        // Route URLs of the new window into the activity's own WebView
        WebView webView2 = new WebView(webView.getContext());
        // This WebView is never shown; it only catches the popup's URL and loads it in the
        // activity's own WebView.
        webView2.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView3, String str) {
                activity.webView.loadUrl(str);
                // Returning true keeps the helper WebView from loading the page itself.
                return true;
            }
        });
        ((WebView.WebViewTransport) message.obj).setWebView(webView2);
        // The transport must hold the new WebView before the message is sent, or the popup has
        // nothing to attach to.
        message.sendToTarget();
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        // Alerts whose message contains "copy" are swallowed
        if (!str2.contains("copy")) {
            return super.onJsAlert(webView, str, str2, jsResult);
        }
        jsResult.confirm();
        return true;
    }
}
