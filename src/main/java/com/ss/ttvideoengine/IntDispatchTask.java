/*
 * Holds an int code and its receiver so that the code can be applied later, when the task runs as
 * a Runnable. The kind field picks either the video engine or the strategy manager, and run()
 * casts target to match.
 */
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.strategy.StrategyManager;

public final class IntDispatchTask implements Runnable {

    // 0 dispatches to the engine, anything else to the strategy manager.
    public final int kind;
    public final Object target;
    public final int code;

    /**
     * The parameters come in a different order from the fields: code first, then kind, then
     * target.
     */
    public IntDispatchTask(int code, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        Object target = this.target;
        switch (kind) {
            case 0:
                TTVideoEngineImpl.applyCode((TTVideoEngineImpl) target, code);
                break;
            default:
                StrategyManager.applyCode((StrategyManager) target, code);
                break;
        }
    }
}
