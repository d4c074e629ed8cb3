package app.analytics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdStoreTest {

    @Test
    public void storedIdWinsOverAnInvalidOneAndAFallbackIsSavedOnce() {
        OpenUdidStore store = new OpenUdidStore(RuntimeEnvironment.getApplication(), "ids");
        // Neither given nor stored: the fallback is taken and saved.
        assertEquals("1234567890abcdef", store.resolveUdid(null, "1234567890abcdef"));
        assertEquals("1234567890abcdef", store.loadValue("clientudid"));
        // An invalid udid (one character repeated) falls back to the stored one.
        assertEquals("1234567890abcdef", store.resolveUdid("0000000000000000", "fedcba0987654321"));
        // A valid new udid replaces the stored one.
        assertEquals("abcdef1234567890", store.resolveUdid("abcdef1234567890", null));
        assertEquals("abcdef1234567890", store.loadValue("clientudid"));

        // The device id adapter treats any non-empty id as valid.
        assertEquals("did-1", store.resolve(null, "did-1", new DeviceIdAdapter(store)));
        assertEquals("did-1", store.resolve("", "did-2", new DeviceIdAdapter(store)));
    }
}
