package androidx.core.app;

import android.view.WindowInsetsController;

public final class OooO0OO {

    /**
     * Sets only the light-status-bar bit; the mask leaves other appearance flags unchanged.
     */
    public static void OooOOo(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
