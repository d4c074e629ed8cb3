/*
 * Builds a clickable span for protocol text. A tap reports the click to an optional listener with
 * type 1 and this link's index, then opens ProtocolDetailActivity with the url and title as
 * extras. The link is drawn without an underline or a shadow.
 */
package app.login.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.nis.quicklogin.listener.ClickEventListener;
import com.netease.nis.quicklogin.ui.ProtocolDetailActivity;

public final class ProtocolSpan extends ClickableSpan {
  public final String url;
  public final String title;
  public final int linkIndex;
  public final ClickEventListener listener;

  public ProtocolSpan(final ClickEventListener listener, final String url, final String title,
               final int linkIndex) {
    this.listener = listener;
    this.url = url;
    this.title = title;
    this.linkIndex = linkIndex;
  }

  @Override
  public final void onClick(@NonNull final View view) {
    //协议点击回调 type值为1
    if (listener != null) {
      listener.onClick(1, linkIndex);
    }
    final Context context = view.getContext();
    final Intent intent = new Intent(context, ProtocolDetailActivity.class);
    // The view's context may not be an Activity, and Android requires this flag to start an
    // activity from a non-Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  @Override
  public final void updateDrawState(@NonNull final TextPaint ds) {
    //去除下划线
    ds.setUnderlineText(false);
    ds.clearShadowLayer();
  }
}
