/*
 * Turns a received byte array into its plain payload. Input that does not start with the four
 * magic bytes is returned unchanged. Framed input is read as a big-endian header followed by the
 * body. The header holds the magic, a skipped short, a type byte, the original length and the body
 * length. A type of 2 marks a gzip body, which is inflated up to the original length; any other
 * type returns the body as it stands.
 */
package push.stats;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;

public final class PayloadEnvelope {
    /**
     * Four-byte prefix that marks framed input; decode compares it byte by byte with the start of
     * the input.
     */
    public static final byte[] magic = new byte[]{80, 85, 83, 72};
    /**
     * Body bytes that follow the header, still compressed when type is 2.
     */
    public final byte[] data;
    /**
     * Length taken from the header; decode uses it as the upper bound on inflated bytes, not as
     * the body size.
     */
    public final int length;
    /**
     * Compression marker; decode inflates the body only when it equals 2.
     */
    public final byte type;

    public PayloadEnvelope(byte type, int length, byte[] data) {
        this.type = type;
        this.length = length;
        this.data = data;
    }

    public static final class Decoder {

        // Unwraps a payload framed by the magic header and inflates it when it is gzip-compressed.
        public static byte[] decode(byte[] input) {
            byte[] magicBytes = magic;
            int length = input.length;
            byte[] result = input;
            boolean hasMagic = true;
            // Input of fewer than four bytes cannot carry the magic and is returned as is,
            // including an empty array.
            if (length < 4) {
                hasMagic = false;
            } else {
                int i = 0;
                while (true) {
                    if (i >= 4) {
                        break;
                    } else if (magicBytes[i] != result[i]) {
                        hasMagic = false;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (hasMagic) {
                byte[] headerMagic = magic;
                boolean hasHeader = true;
                if (input.length >= 4) {
                    int i2 = 0;
                    while (true) {
                        if (i2 >= 4) {
                            break;
                        } else if (headerMagic[i2] != input[i2]) {
                            hasHeader = false;
                            break;
                        } else {
                            i2++;
                        }
                    }
                } else {
                    hasHeader = false;
                }
                PayloadEnvelope payloadEnvelope;
                if (hasHeader) {
                    // Framed input needs at least 15 header bytes (4 + 2 + 1 + 4 + 4); shorter
                    // input makes the reads below throw BufferUnderflowException.
                    ByteBuffer buffer = ByteBuffer.wrap(input).order(ByteOrder.BIG_ENDIAN);
                    // Skips the magic and a short header field.
                    buffer.getInt();
                    buffer.getShort();
                    byte headerType = buffer.get();
                    int originalLength = buffer.getInt();
                    int bodyLength = buffer.getInt();
                    // A negative body length, or one claiming more bytes than remain, is rejected
                    // with the same exception a short read would raise; bytes after the body are
                    // ignored.
                    if (bodyLength < 0 || bodyLength > buffer.remaining()) {
                        throw new BufferUnderflowException();
                    }
                    byte[] body = new byte[bodyLength];
                    buffer.get(body);
                    payloadEnvelope = new PayloadEnvelope(headerType, originalLength, body);
                } else {
                    payloadEnvelope = new PayloadEnvelope((byte) 0, input.length, input);
                }
                byte[] data = payloadEnvelope.data;
                byte type = payloadEnvelope.type;
                if (type != 0 && type == 2) {
                    GZIPInputStream gzipStream = null;
                    try {
                        gzipStream = new GZIPInputStream(new ByteArrayInputStream(data));
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] chunk = new byte[4096];
                        // The header length caps the output: with 10000 the reads ask for at most
                        // 4096, 4096 and then 1808 bytes, while a length of 0 or less yields an
                        // empty array without reading.
                        int remaining = payloadEnvelope.length;
                        int n;
                        // Stops at the cap or at end of stream, whichever comes first, so a stream
                        // shorter than the header length gives a shorter result with no error.
                        while (remaining > 0 && (n = gzipStream.read(chunk, 0, Math.min(chunk.length, remaining))) != -1) {
                            out.write(chunk, 0, n);
                            remaining -= n;
                        }
                        result = out.toByteArray();
                        try {
                            gzipStream.close();
                        } catch (IOException e) {
                        }
                        return result;
                    } catch (IOException e2) {
                        if (gzipStream != null) {
                            try {
                                gzipStream.close();
                            } catch (IOException e3) {
                            }
                        }
                        // Read failures, including corrupt gzip data, leave as
                        // UncheckedIOException after the stream is closed; other throwables are
                        // rethrown unchanged.
                        throw new UncheckedIOException(e2);
                    } catch (Throwable th) {
                        if (gzipStream != null) {
                            try {
                                gzipStream.close();
                            } catch (IOException e4) {
                            }
                        }
                        throw th;
                    }
                }
                return data;
            }
            return result;
        }
    }
}
