// Stand-in for BannerViewPager (com.zhpan.bannerview): a ViewPager2 of pages from a BaseBannerAdapter, with page clicks and, when asked for, auto play and looping (page after the last is the first).
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Page positions here are the data indices themselves, with none of the extended virtual range the
 * library uses for looping, so the user cannot swipe past the last page to reach the first.
 */
public class BannerViewPager<T> extends RelativeLayout {
    public interface OnPageClickListener {
        void onPageClick(android.view.View clickedView, int position);
    }

    /** Time a page stays before auto play turns it, in ms. */
    public static final long INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = this::turnPage;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private int indicatorVisibility = VISIBLE;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Auto play stops while the owner is stopped. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_STOP) {
                handler.removeCallbacks(turn);
            }
        });
        return this;
    }

    /** This pager draws no indicator; the value is kept. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter before create");
        }
        adapter.pageClickListener = pageClickListener;
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        startLoop();
    }

    public List<T> getData() {
        return adapter != null ? adapter.getData() : java.util.Collections.emptyList();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    private void startLoop() {
        handler.removeCallbacks(turn);
        if (autoPlay && getData().size() > 1) handler.postDelayed(turn, INTERVAL);
    }

    private void turnPage() {
        int next = getCurrentItem() + 1;
        if (next >= getData().size()) {
            if (!canLoop) return;
            next = 0;
        }
        // Auto play wraps from the last page back to 0 with a jump, not a forward scroll.
        setCurrentItem(next, next != 0);
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
