/*
 * Subclass of ByteArrayOutputStream whose getters return the internal buffer array itself and the
 * count of valid bytes in it.
 */
package push.stats;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }


    public final int getCount() {
        return this.count;
    }

    public final byte[] getBuf() {
        return this.buf;
    }
}
