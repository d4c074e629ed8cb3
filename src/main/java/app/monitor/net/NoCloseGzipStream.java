/*
 * Gzip stream whose `close` and `finish` do nothing, so code that closes the wrapper neither
 * writes the gzip trailer nor closes the underlying stream; `closeStream` and `finishStream`
 * perform the real operations.
 */
package app.monitor.net;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public final class NoCloseGzipStream extends GZIPOutputStream {
    public NoCloseGzipStream(OutputStream outputStream) throws IOException {
        super(outputStream);
    }

    // Ignored; use closeStream() to really close
    @Override
    public final void close() {
    }

    // Ignored; use finishStream() to really finish
    @Override
    public final void finish() {
    }

    public final void closeStream() throws IOException {
        super.close();
    }

    public final void finishStream() throws IOException {
        super.finish();
    }
}
