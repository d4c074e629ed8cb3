/*
 * Holds an engine and a Looper so that one of two static engine calls can be made later, when the
 * task runs as a Runnable.
 */
package com.ss.ttvideoengine;

import android.os.Looper;

public final class LooperDispatchTask implements Runnable {

    // Selects which of the engine's looper handlers run() calls.
    public final int kind;
    public final TTVideoEngineImpl impl;
    public final Looper looper;

    /**
     * Kind comes last here, after the engine and looper.
     */
    public LooperDispatchTask(TTVideoEngineImpl impl, Looper looper, int kind) {
        this.kind = kind;
        this.impl = impl;
        this.looper = looper;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Looper looper = this.looper;
        TTVideoEngineImpl impl = this.impl;
        // Only kind 0 calls prepareLooper, and every other value calls applyLooper, so kind 1 is
        // not the only value that reaches applyLooper.
        switch (kind) {
            case 0:
                TTVideoEngineImpl.prepareLooper(impl, looper);
                break;
            default:
                TTVideoEngineImpl.applyLooper(impl, looper);
                break;
        }
    }
}
