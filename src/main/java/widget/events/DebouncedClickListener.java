/*
 * Wraps a click listener so that repeat clicks on the same view within 1.5 s are dropped and
 * logged. When showDropMessage is false, those repeat clicks are passed through instead. The time
 * of the last accepted click is stored as a view tag keyed by the view's own id.
 */
package widget.events;

import android.view.View;

import com.netease.nis.basesdk.Logger;

/**
 * 带防抖处理的 OnClickListener
 * <p>
 * 间隔 1.5s 内的重复点击默认丢弃
 */
public final class DebouncedClickListener implements View.OnClickListener {
  /**
   * 是否丢弃间隔过短的重复点击并提示"本次点击丢弃"
   */
  public boolean showDropMessage = true;

  public final View.OnClickListener listener;

  public DebouncedClickListener(final View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(final View v) {
    // 判断若超过1.5s或初次点击则执行点击事件并记录时间。反之按设置丢弃或执行。
    final long current = System.currentTimeMillis();
    final long lastTime = v.getTag(v.getId()) != null ? (long) (v.getTag(v.getId())) : 0;
    // For example, accepted clicks at 1000 and then 2400 are 1400 ms apart, which is at most 1500,
    // so the second is handled here. A click at 2600 is 1600 ms after 1000 and runs normally.
    if ((lastTime != 0) && (current - lastTime <= 1500)) {
      if (showDropMessage) {
        Logger.d("本次点击丢弃");
      } else if (listener != null) {
        listener.onClick(v);
      }
    } else {
      if (listener != null) {
        listener.onClick(v);
      }
      // Only this branch stores the time, so the window counts from the last accepted click.
      v.setTag(v.getId(), current);
    }
  }
}
