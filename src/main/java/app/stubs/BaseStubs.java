/*
 * A subclass of pgla whose four methods all have empty bodies and do nothing.
 */
package app.stubs;

import com.volcengine.mobsecBiz.matrix.pgla;

public class BaseStubs extends pgla {
    private static final void clearState() {}
    public static final void warmUp() {}
    public static final void resetState() {}
    strictfp public void noOp() {}
}
