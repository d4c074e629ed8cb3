/*
 * Multipart request that buffers the whole body in memory and hands it to the global `DataSender`
 * in a single call when the response is read. The constructor copies the caller's headers, adds a
 * multipart Content-Type with the shared boundary, and sets the superclass gzip or plain stream
 * over the buffer. `readResponse` sends the bytes and returns the body as text, or "error" on any
 * failure.
 */
package app.monitor.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import app.pay.cashier.SdkUtils;
import sender.DataSender;

public final class MultipartGzipRequest extends MultipartRequest {
    public final ByteArrayOutputStream rawOutput;
    public final HashMap headers;
    public final String url;

    @Override
    public final String readResponse() throws IOException {
        // The superclass result is discarded; only the sender's response is returned.
        super.readResponse();
        try {
            // Install the default sender on first use
            if (com.apm.insight.OooOO0_2.OooOOOo == null) {
                com.apm.insight.OooOO0_2.OooOOOo = new DefaultDataSender();
            }
            DataSender sender = com.apm.insight.OooOO0_2.OooOOOo;
            HttpResult result = sender.send(url, headers, rawOutput.toByteArray());
            // The body is decoded with the platform default charset; a null body throws, which is
            // caught and turned into "error".
            return new String(result.body);
        } catch (Throwable ignored) {
            return "error";
        } finally {
            // The buffer is closed on every path, including failures.
            SdkUtils.closeQuietly(rawOutput);
        }
    }

    public MultipartGzipRequest(boolean compress, String url, HashMap headers) throws IOException {
        super(compress);
        // Headers are copied into a new map, so later changes to the caller's map do not affect
        // this request.
        this.headers = new HashMap();
        this.url = url;
        if (headers != null && !headers.isEmpty()) {
            this.headers.putAll(headers);
        }
        this.headers.put("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        this.rawOutput = new ByteArrayOutputStream(8192);
        if (compress) {
            gzipOutput = new NoCloseGzipStream(rawOutput);
            // With compression, the gzip Content-Encoding header tells the receiver to inflate the
            // body.
            this.headers.put("Content-Encoding", "gzip");
        } else {
            plainOutput = new PlainOutputStream(rawOutput);
        }
    }
}
