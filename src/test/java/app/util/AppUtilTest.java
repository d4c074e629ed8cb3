package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import app.util.policy.SizeLimitPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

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

    /** The app's own package is installed, its info read once and kept; an unknown one is not installed. */
    @Test
    public void packageLookupsAreAnsweredAndCached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String own = context.getPackageName();
        assertTrue(PackageInfoCache.isPackageInstalled(context, own));
        assertFalse(PackageInfoCache.isPackageInstalled(context, "no.such.app"));
        assertSame(PackageInfoCache.getCachedPackageInfo(context, 0, own), PackageInfoCache.getCachedPackageInfo(context, 0, own));
        assertEquals(context.getPackageManager().getPackageInfo(own, 0).versionCode, PackageInfoCache.getVersionCode(context));
    }

    /** Sockets made on Android 10 and later offer TLS up to 1.3 (the JVM drops the versions it disables). */
    @Test
    public void socketsGetModernTlsProtocols() throws Exception {
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        socket.setEnabledProtocols(new String[] {"TLSv1.2"});
        TlsSocketFactory.applyTlsProtocols(socket);
        assertTrue(Arrays.asList(socket.getEnabledProtocols()).contains("TLSv1.3"));
        socket.close();
    }
}
