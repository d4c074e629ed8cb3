/*
 * Sends a multipart POST over `HttpURLConnection`. The constructor opens and configures the
 * connection, applies the caller's headers, then opens the request stream and sets it as the
 * superclass gzip or plain output. `readResponse` runs the superclass step, accepts only status
 * 200, and joins the response lines into one string. Any other status throws an `IOException` that
 * includes the code.
 */
package app.monitor.net;

import common.AppUtil2;

import app.helper.ToolHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class UrlConnectionMultipartRequest extends MultipartRequest {
    public final HttpURLConnection connection;

    public UrlConnectionMultipartRequest(boolean compress, String url, HashMap headers) throws IOException {
        super(compress);
        // `openConnection` does not connect yet; the connection is made when the output stream is
        // requested below.
        this.connection = (HttpURLConnection) new URL(url).openConnection();
        AppUtil2.configureConnection(this.connection);
        this.connection.setUseCaches(false);
        this.connection.setDoOutput(true);
        this.connection.setDoInput(true);
        this.connection.setRequestMethod("POST");
        // Set before the caller's headers, so a caller-supplied Content-Type replaces this one.
        // Header values are cast to `String`, and a non-string value throws `ClassCastException`.
        this.connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        if (headers != null) {
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                this.connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
        }

        // Every request property must be set before `getOutputStream()`, because the connection is
        // opened there and later header changes are refused.
        if (compress) {
            this.connection.setRequestProperty("Content-Encoding", "gzip");
            this.gzipOutput = new NoCloseGzipStream(this.connection.getOutputStream());
        } else {
            this.plainOutput = new PlainOutputStream(this.connection.getOutputStream());
        }
    }

    @Override
    public final String readResponse() throws IOException {
        super.readResponse();
        ArrayList responseLines = new ArrayList();
        int responseCode = this.connection.getResponseCode();
        // Only 200 is accepted; for example, 201 or 204 also throws.
        if (responseCode == 200) {
            // The response is decoded with the platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));
            while (true) {
                // `readLine` drops line terminators, so the joined result has no newlines: a body
                // of "a\nb" is returned as "ab".
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                responseLines.add(line);
            }
            reader.close();
            // The connection is disconnected only on the success path, after the body has been
            // read.
            this.connection.disconnect();
        } else {
            throw new IOException(ToolHelper.concatInt("Server returned non-OK status: ", responseCode));
        }

        StringBuilder builder = new StringBuilder();
        Iterator iterator = responseLines.iterator();
        while (iterator.hasNext()) {
            String line = (String) iterator.next();
            builder.append(line);
        }

        return builder.toString();
    }
}
