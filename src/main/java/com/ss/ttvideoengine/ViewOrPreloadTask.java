/*
 * Defers one of two calls as a Runnable: applying a view and an int to the video engine, or
 * passing a preload event with a count change and a vid string to the preload sync. The overload
 * used at construction fixes kind, so target and extra always have the types that run() casts them
 * to.
 */
package com.ss.ttvideoengine;

import android.view.View;

import com.ss.ttvideoengine.strategy.preload.PreloadSync;

public final class ViewOrPreloadTask implements Runnable {

    // 0 dispatches to the engine with a view, anything else to the preload sync.
    public final int kind;
    public final Object target;
    public final Object extra;
    public final int code;

    /**
     * Sets kind 1: delta is stored in code and vid in extra, and both are later passed to
     * onPreloadEvent.
     */
    public ViewOrPreloadTask(PreloadSync ps, int delta, String vid) {
        this.kind = 1;
        this.target = ps;
        this.code = delta;
        this.extra = vid;
    }

    /**
     * Sets kind 0: the view is stored in extra and what in code for applyView.
     */
    public ViewOrPreloadTask(TTVideoEngineImpl impl, View view, int what) {
        this.kind = 0;
        this.target = impl;
        this.extra = view;
        this.code = what;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                TTVideoEngineImpl.applyView((TTVideoEngineImpl) target, (View) extra, code);
                break;
            default:
                PreloadSync.onPreloadEvent((PreloadSync) target, code, (String) extra);
                break;
        }
    }
}
