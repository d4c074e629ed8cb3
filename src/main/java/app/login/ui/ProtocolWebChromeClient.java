/*
 * Customises the protocol page's WebView. Pages that open a new window are sent into the
 * activity's existing WebView, and JavaScript alerts whose text contains copy are confirmed
 * silently instead of being shown.
 */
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
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        // Route URLs of the new window into the activity's own WebView
        WebView popup = new WebView(webView.getContext());
        popup.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                activity.webView.loadUrl(url);
                return true;
            }
        });
        ((WebView.WebViewTransport) message.obj).setWebView(popup);
        message.sendToTarget();
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Alerts whose message contains "copy" are swallowed
        if (!message.contains("copy")) {
            return super.onJsAlert(webView, url, message, jsResult);
        }
        jsResult.confirm();
        return true;
    }
}
