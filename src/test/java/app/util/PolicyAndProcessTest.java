package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.util.policy.SizeLimitPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyAndProcessTest {

    /** 512 MB downloaded is still allowed; one byte more is not, whatever the total. */
    @Test
    public void sizeLimitIsHalfAGigabyte() {
        SizeLimitPolicy policy = new SizeLimitPolicy();
        assertTrue(policy.isAllowed(512L * 1024 * 1024, 0));
        assertFalse(policy.isAllowed(512L * 1024 * 1024 + 1, Integer.MAX_VALUE));
    }

    /** The process name is read once and then served from the cache. */
    @Test
    public void processNameIsTheRunningProcessAndCached() {
        ProcessUtils.cachedProcessName = null;
        String name = ProcessUtils.getProcessName();
        assertEquals(Application.getProcessName(), name);
        ProcessUtils.cachedProcessName = "cached";
        assertEquals("cached", ProcessUtils.getProcessName());
        assertFalse(ProcessUtils.isHarmonyOs());
    }
}
