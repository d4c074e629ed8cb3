/*
 * A Runnable holding a mode and one target; run casts the target by mode and performs a single
 * step, usually a forward to a method on that target. Mode 7 is the exception: it re-lays out an
 * overflow row. It returns every overflowed child to the visible group and measures the row. If
 * the row is too wide, it moves leading children into the overflow group until the rest fit;
 * otherwise it may start the indicator's show animation.
 */
package androidx.profileinstaller;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorStatement;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.search.SearchView;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.strategy.utils.BufferCheckUtil;
import com.solvenia.tj.player.MusicPlayerService;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.Set;

import tasks.TaskRunner;

import toolbar.OverflowLayoutHelper;

public final class OooO_2 implements Runnable {
    /**
     * Selects the branch in run and fixes what type the target must be.
     */
    public final int OooO0Oo;
    /**
     * Single argument for every branch, cast per mode; a wrong pairing throws ClassCastException.
     */
    public final Object OooO0o0;

    public OooO_2(int i, Object obj) {
        this.OooO0Oo = i;
        this.OooO0o0 = obj;
    }

    @Override
    public final void run() {
        int movedIndex = 0;
        Object obj = this.OooO0o0;
        switch (this.OooO0Oo) {
            case 0:
                ProfileInstallerInitializer.OooO0OO((Context) obj);
                return;
            case 1:
                MultiInstanceInvalidationClient.OooO00o((MultiInstanceInvalidationClient) obj);
                return;
            case 2:
                QueryInterceptorDatabase.OooO0oo((QueryInterceptorDatabase) obj);
                return;
            case 3:
                QueryInterceptorStatement.OooO0o0((QueryInterceptorStatement) obj);
                return;
            case 4: {
                TaskRunner taskRunner = (TaskRunner) obj;
                Set<Integer> keys = TaskRunner.KEYS;
                taskRunner.runPending();
                return;
            }
            case 5:
                com.google.android.exoplayer2.source.rtsp.OooOO0_2.OooO00o((com.google.android.exoplayer2.source.rtsp.OooOO0_2) obj);
                return;
            case 6: {
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) obj;
                int timeBarState = DefaultTimeBar.OoooO0O;
                defaultTimeBar.OooO0o(false);
                return;
            }
            case 7: {
                OverflowLayoutHelper overflowLayoutHelper = (OverflowLayoutHelper) obj;
                ViewGroup viewGroup = overflowLayoutHelper.visibleGroup;
                // Nothing happens unless both the visible and the overflow group exist.
                if (viewGroup != null) {
                    ViewGroup viewGroup2 = overflowLayoutHelper.overflowGroup;
                    if (viewGroup2 != null) {
                        View view = overflowLayoutHelper.hostView;
                        // Space left for the row after horizontal padding. Example: width 400 with
                        // 16 padding on each side gives 368.
                        int availableWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                        // move every overflowed child back, keeping the last child of the overflow group
                        while (viewGroup2.getChildCount() > 1) {
                            // Taking the child just before the last and inserting it at visible
                            // index 0 restores the original order. Example: overflow [A,B,C,X]
                            // moves C, then B, then A, leaving X as the only child.
                            int childIndex = viewGroup2.getChildCount() - 2;
                            View childAt = viewGroup2.getChildAt(childIndex);
                            viewGroup2.removeViewAt(childIndex);
                            viewGroup.addView(childAt, 0);
                        }
                        View view2 = overflowLayoutHelper.overflowButton;
                        if (view2 != null) {
                            // The button is hidden first (GONE), so its width is not counted while
                            // checking whether everything fits.
                            view2.setVisibility(8);
                        }
                        int usedWidth = OverflowLayoutHelper.measuredWidthOf(overflowLayoutHelper.leadingView);
                        // The visible group's last child is left out of both the measurement and
                        // the moving loops below.
                        int childCount = viewGroup.getChildCount() - 1;
                        for (int i = 0; i < childCount; i++) {
                            usedWidth += OverflowLayoutHelper.measuredWidthOf(viewGroup.getChildAt(i));
                        }
                        // If the row is too wide, the button is shown again and its width is
                        // charged before trimming.
                        if (usedWidth > availableWidth) {
                            if (view2 != null) {
                                view2.setVisibility(0);
                                usedWidth += OverflowLayoutHelper.measuredWidthOf(view2);
                            }
                            ArrayList arrayList = new ArrayList();
                            // Leading children are dropped from the budget one at a time until the
                            // width fits. Example: available 368, leading 48, children 120 each,
                            // button 40: the total is 448, and removing one child gives 328, so
                            // only one child moves.
                            for (int i2 = 0; i2 < childCount; i2++) {
                                View childAt2 = viewGroup.getChildAt(i2);
                                usedWidth -= OverflowLayoutHelper.measuredWidthOf(childAt2);
                                arrayList.add(childAt2);
                                if (usedWidth <= availableWidth) {
                                    break;
                                }
                            }
                            // The list is empty only when the visible group has no children
                            // besides its last one.
                            if (!arrayList.isEmpty()) {
                                viewGroup.removeViews(0, arrayList.size());
                                for (; movedIndex < arrayList.size(); movedIndex++) {
                                    int insertIndex = viewGroup2.getChildCount() - 1;
                                    // Each moved child goes just before the overflow group's last
                                    // child, so the moved children keep their original order.
                                    viewGroup2.addView((View) arrayList.get(movedIndex), insertIndex);
                                }
                            }
                            // The overflowing path returns here, so the indicator animation is
                            // never touched when children were moved.
                            return;
                        }
                        View view3 = overflowLayoutHelper.indicatorView;
                        // When everything fits and the indicator is visible, the hide animation is
                        // cancelled and the show animation starts, unless it is already running.
                        if (view3 != null && view3.getVisibility() == 0) {
                            ValueAnimator valueAnimator = overflowLayoutHelper.showAnimator;
                            if (!valueAnimator.isStarted()) {
                                overflowLayoutHelper.hideAnimator.cancel();
                                valueAnimator.start();
                            }
                        }
                    }
                }
                return;
            }
            case 8:
                ((SearchView) obj).requestFocusAndShowKeyboardIfNeeded();
                return;
            case 9:
                TTVideoEngineImpl.OooO00o((TTVideoEngineImpl) obj);
                return;
            case 10:
                BufferCheckUtil.OooO00o((BufferCheckUtil) obj);
                return;
            case 11:
                ((MusicPlayerService) obj).runScheduledUpdate();
                return;
            default:
                BannerViewPager.OooO0O0((BannerViewPager) obj);
                return;
        }
    }
}
