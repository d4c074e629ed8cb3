/*
 * Defines the base of a binary message that carries a fixed type code and leaves reading, writing
 * and size to subclasses. The helpers bridge byte arrays and the coded streams: writing must fill
 * the given range exactly, reading must end without an open end-group tag, and raw chunked input
 * is gathered by readFully.
 */
package push.stats;

import java.io.IOException;

public abstract class AbstractMessage {
    public final int type;

    public void onSetTag(int tag) {
    }

    public int getSerializedSize() {
        return -1;
    }

    public int getTag() {
        return 0;
    }

    public abstract AbstractMessage mergeFrom(CodedInputStream in);

    public abstract int readBytes(byte[] buff, int off, int len) throws ValidationException;

    public abstract void writeTo(CodedOutputStream out) throws IOException;

    public AbstractMessage(int type) {
        this.type = type;
    }

    /**
     * Wraps the range in an output stream, so writeTo must produce exactly len bytes; any space
     * left over raises IllegalStateException.
     */
    public void writeToByteArray(byte[] buff, int off, int len) {
        try {
            CodedOutputStream out = new CodedOutputStream(buff, off, len);
            writeTo(out);
            if (out.limit - out.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).");
        }
    }

    /**
     * After merging, a nonzero last tag means parsing stopped on an unmatched end-group tag. A
     * ProtocolException is passed on through rethrowUnchecked, which keeps its type without a
     * throws clause.
     */
    public final void mergeFromByteArray(byte[] buff, int off, int len) {
        try {
            CodedInputStream in = new CodedInputStream(buff, off, len);
            mergeFrom(in);
            if (in.lastTag != 0) {
                throw new ProtocolException("Protocol message end-group tag did not match expected tag.");
            }
        } catch (ProtocolException e) {
            throw rethrowUnchecked(e);
        } catch (IOException ioe) {
            throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).");
        }
    }

    public byte[] toByteArray() {
        byte[] rtn = null;
        // Only type 0 can be serialized; other types yield null.
        switch (this.type) {
            case 0:
                // The buffer length comes from the subclass's getSerializedSize, which therefore
                // must equal what writeTo emits, or the exact-fill check fails.
                rtn = new byte[getSerializedSize()];
                writeToByteArray(rtn, 0, rtn.length);
                break;
        }
        return rtn;
    }

    /**
     * Fills buff from index 0 by repeated readBytes calls. For example, len 10 with reads of 4
     * then 6 returns 10, while a read of 0 or less throws and reports how many bytes arrived.
     */
    public final int readFully(byte[] buff, int len) throws ValidationException {
        int totalRead = 0;
        while (totalRead < len) {
            int read = readBytes(buff, 0 + totalRead, len - totalRead);
            if (read <= 0) {
                throw new ValidationException("Cannot read. Remote side has closed. Tried to read " + len + " bytes, but only got " + totalRead + " bytes.");
            }
            totalRead += read;
        }
        return totalRead;
    }

    // Rethrows the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
