package app.codec;

import android.util.Base64;

public final class ByteCodec {

    /**
     * The bytes of a Base64 text (such as an image sent inline); bad input throws
     * IllegalArgumentException.
     */
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
