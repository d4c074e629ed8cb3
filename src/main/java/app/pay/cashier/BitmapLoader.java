/*
 * Turns an encoded string into a density-scaled drawable. ByteCodec.decode yields the image bytes,
 * and BitmapFactory decodes them as if drawn for 480 dpi, scaling them to the activity's screen
 * density. The bitmap is then wrapped with the activity's resources. A failure before the drawable
 * is built is swallowed, and the method returns null.
 */
package app.pay.cashier;

import app.codec.ByteCodec;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;

public final class BitmapLoader {
    public static BitmapDrawable loadDrawable(Activity activity, String str) {
        ByteArrayInputStream byteArrayInputStream = null;
        BitmapDrawable bitmapDrawable = null;
        try {
            // If decoding the string throws, the outer catch handles it and the result stays null.
            ByteArrayInputStream byteArrayInputStream2 = new ByteArrayInputStream(ByteCodec.decode(str));
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Giving a 480 dpi source and the device dpi as target makes BitmapFactory scale
                // the image. For example, on a 240 dpi screen an image 300 px wide decodes to 150
                // px wide.
                options.inDensity = 480;
                options.inTargetDensity = activity.getResources().getDisplayMetrics().densityDpi;
                Bitmap bitmap = BitmapFactory.decodeStream(byteArrayInputStream2, null, options);
                bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmap);
                try {
                    byteArrayInputStream2.close();
                } catch (Throwable unused) {
                }
            } catch (Throwable unused2) {
                // Any throwable after the stream opens lands here, so the stream is still closed
                // before the method returns whatever has been built so far.
                byteArrayInputStream = byteArrayInputStream2;
                if (byteArrayInputStream != null) {
                    try {
                        byteArrayInputStream.close();
                    } catch (Throwable unused3) {
                    }
                }
                return bitmapDrawable;
            }
        } catch (Throwable unused4) {
        }
        return bitmapDrawable;
    }
}
