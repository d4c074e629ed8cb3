/*
 * Keeps a LyricTopView's scrolling flag in step with an animator: start clears its vertical
 * velocity and raises the flag, and end lowers it. Cancel adds nothing here, because the Android
 * Animator calls onAnimationEnd after onAnimationCancel, and that call clears the flag.
 */
package lyric.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solvenia.tj.widget.lyric.LyricTopView;

public final class LyricTopAnimListener extends AnimatorListenerAdapter {
    public final LyricTopView lyricTopView;

    @Override
    public final void onAnimationStart(final Animator animation) {
        super.onAnimationStart(animation);
        // Any stored vertical velocity is discarded once the animation takes over the scroll.
        this.lyricTopView.yVelocity = 0.0f;
        this.lyricTopView.scrolling = true;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        this.lyricTopView.scrolling = false;
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {
        super.onAnimationCancel(animation);
    }

    public LyricTopAnimListener(final LyricTopView lyricTopView) {
        this.lyricTopView = lyricTopView;
    }

}
