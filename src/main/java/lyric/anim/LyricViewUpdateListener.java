/*
 * On each animation frame, copies the animated value into a LyricView's scroll offset, then
 * updates its indicator line and refreshes it.
 */
package lyric.anim;

import android.animation.ValueAnimator;

import com.solvenia.tj.widget.lyric.LyricView;

public final class LyricViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LyricView lyricView;

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The cast needs an animator that produces Float values, such as one from
        // ValueAnimator.ofFloat; any other value type throws ClassCastException.
        this.lyricView.scrollOffset = (Float) animation.getAnimatedValue();
        this.lyricView.updateIndicatorLine();
        this.lyricView.refresh();
    }

    public LyricViewUpdateListener(final LyricView lyricView) {
        this.lyricView = lyricView;
    }

}
