package androidx.core.app;

import android.view.WindowInsetsController;

public final class OooO0OO {

    /**
     * Sets only the light-status-bar bit; the mask of 8 leaves other appearance flags unchanged.
     */
    public static void OooOOo(WindowInsetsController windowInsetsController) {
        // 8: light status bar appearance
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
