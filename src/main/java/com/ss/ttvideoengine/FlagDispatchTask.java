/*
 * Holds a boolean flag and its receiver so that the flag can be applied later, when the task runs
 * as a Runnable. The kind field picks the receiver, either the video engine or the strategy
 * manager, and run() casts target to that type.
 */
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.strategy.StrategyManager;

public final class FlagDispatchTask implements Runnable {

    // 0 dispatches to the engine, anything else to the strategy manager.
    public final int kind;
    public final Object target;
    public final boolean flag;

    public FlagDispatchTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        // The cast follows kind, so a target of the wrong type fails with ClassCastException only
        // when run() executes, not at construction.
        switch (kind) {
            case 0:
                TTVideoEngineImpl.applyFlag((TTVideoEngineImpl) target, flag);
                break;
            default:
                StrategyManager.applyFlag((StrategyManager) target, flag);
                break;
        }
    }
}
