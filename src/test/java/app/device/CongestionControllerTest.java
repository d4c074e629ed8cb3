/*
 * Drives CongestionController over real SharedPreferences: downgrade raises the level and saves
 * it, a new controller reads the saved level back, and upgrade lowers it only after the current
 * row's allowed sends are used. With AppConfig's switch returning false, downgrade leaves the
 * level at 0.
 */
package app.device;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CongestionControllerTest {

    @Test
    public void downgradePersistsAndUpgradeStepsBackAfterTheRowLimit() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("congestion", Context.MODE_PRIVATE);
        // The lambda is AppConfig's congestion-control switch; true lets the level move.
        AppConfig config = new AppConfig(prefs, () -> true);
        CongestionController controller = new CongestionController(config);
        controller.downgrade();
        controller.downgrade();
        // From 0, two downgrades reach level 2.
        assertEquals(2, controller.downgradeIndex);
        // A new controller restores the saved level.
        CongestionController restored = new CongestionController(config);
        assertEquals(2, restored.downgradeIndex);
        // Row 2 allows 5 sends in the window; the sixth call steps back one level.
        for (int i = 0; i < 5; i++) {
            controller.upgrade();
        }
        assertEquals(2, controller.downgradeIndex);
        controller.upgrade();
        assertEquals(1, controller.downgradeIndex);
        // The -1 default makes the check fail if the stepped-back level was never saved.
        assertEquals(1, prefs.getInt("sender_downgrade_index", -1));
    }

    @Test
    public void nothingChangesWhenCongestionControlIsOff() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("congestion-off", Context.MODE_PRIVATE);
        // A preference file of its own, so no level saved by the other test applies.
        CongestionController controller = new CongestionController(new AppConfig(prefs, () -> false));
        controller.downgrade();
        assertEquals(0, controller.downgradeIndex);
    }
}
