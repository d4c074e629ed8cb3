/*
 * Checks that BitmapLoader.loadDrawable turns a Base64 PNG into a drawable sized for the hdpi
 * screen set by Config, and gives null for text that is not Base64.
 */
package app.pay.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class BitmapLoaderTest {

    /** A Base64 PNG drawn for 480 dpi comes out scaled to the screen (240 dpi: half the width). */
    @Test
    public void base64ImageIsDecodedAndScaledToTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 300 × 40 bitmap; PNG ignores the quality value.
        Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);

        BitmapDrawable drawable = BitmapLoader.loadDrawable(activity, Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));

        // 300 × 240 / 480 = 150 wide and 40 × 240 / 480 = 20 high.
        assertEquals(150, drawable.getBitmap().getWidth());
        assertEquals(20, drawable.getBitmap().getHeight());
        // Bad input yields null rather than an exception.
        assertNull(BitmapLoader.loadDrawable(activity, "not base64 !"));
    }
}
