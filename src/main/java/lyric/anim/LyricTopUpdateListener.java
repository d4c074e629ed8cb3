/*
 * On each animation frame, copies the animated value into a LyricTopView's scroll offset, then
 * updates its indicator line and refreshes it.
 */
package lyric.anim;

import android.animation.ValueAnimator;

import com.solvenia.tj.widget.lyric.LyricTopView;

public final class LyricTopUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LyricTopView lyricTopView;

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The cast needs an animator that produces Float values, such as one from
        // ValueAnimator.ofFloat; any other value type throws ClassCastException.
        this.lyricTopView.scrollOffset = (Float) animation.getAnimatedValue();
        this.lyricTopView.updateIndicatorLine();
        this.lyricTopView.refresh();
    }

    public LyricTopUpdateListener(final LyricTopView lyricTopView) {
        this.lyricTopView = lyricTopView;
    }

}
