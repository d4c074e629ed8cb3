/*
 * Keeps a LyricView's scrolling flag in step with an animator: start clears its vertical velocity
 * and raises the flag, and end lowers it. Cancel adds nothing here, because the Android Animator
 * calls onAnimationEnd after onAnimationCancel, and that call clears the flag.
 */
package lyric.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solvenia.tj.widget.lyric.LyricView;

public final class LyricViewAnimListener extends AnimatorListenerAdapter {
    public final LyricView lyricView;

    @Override
    public final void onAnimationStart(final Animator animation) {
        super.onAnimationStart(animation);
        // Any stored vertical velocity is discarded once the animation takes over the scroll.
        this.lyricView.yVelocity = 0.0f;
        this.lyricView.scrolling = true;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        this.lyricView.scrolling = false;
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
        super.onAnimationCancel(animation);
    }

    public LyricViewAnimListener(final LyricView lyricView) {
        this.lyricView = lyricView;
    }

}
