/*
 * Lets the WebView load every link itself, since shouldOverrideUrlLoading always returns false.
 */
package app.login.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DefaultWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
