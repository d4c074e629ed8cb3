/*
 * Fetches the content of a fixed resolver URL over HTTP, trying each candidate URL that a host
 * entry knows and recording an elapsed-time and size sample for every attempt. resolveServerUrl
 * drives the loop, UrlFetcher performs each GET with optional query parameters, and estimateSize
 * turns the URL, parameters and response into an approximate byte count for each sample. The first
 * non-empty response ends the loop; if none comes, the value left by the last attempt is returned.
 */
package push.stats;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import push.stats.ReportListener;

public abstract class PacketUtils {
    /**
     * Listener of type 1, the kind estimateSize sizes from URL and response alone.
     */
    public static final class UrlFetcher extends ReportListener {


        public UrlFetcher() {
            super(1);
        }

        public final String fetch(Context context, String url, ArrayList replacement) throws MalformedURLException {
            // A null list sends the URL unchanged; otherwise each IdInfo appends one query pair,
            // primary id as name and alt id as value.
            if (replacement == null) {
                return ClientInfo.httpGet(context, new URL(url));
            } else {
                Uri.Builder uri = Uri.parse(url).buildUpon();

                Iterator iterator = replacement.iterator();
                while (iterator.hasNext()) {
                    IdInfo id = (IdInfo) iterator.next();
                    uri.appendQueryParameter(id.getPrimaryId(), id.getAltId());
                }

                URL url1 = new URL(uri.toString());
                return ClientInfo.httpGet(context, url1);
            }
        }
    }

    public static String resolveServerUrl(Context context) {
        UrlFetcher request = new UrlFetcher();
        String result = null;
        // Without network no request is made and null is returned.
        boolean allowed = ClientInfo.isNetworkAvailable();
        if (allowed) {
            try {
                new ArrayList<>();
                RequestGate rs = RequestGate.getInstance();
                if (TextUtils.isEmpty("https://resolver.msg.xiaomi.net/psc/?t=a")) {
                    throw new IllegalArgumentException("the url is empty");
                }
                // The host entry for the resolver host supplies the candidate URLs; the fixed URL
                // is appended when absent, so at least one attempt is always made.
                HostEntry history = rs.getHostEntry(new URL("https://resolver.msg.xiaomi.net/psc/?t=a").getHost(), true);
                ArrayList<String> urls = history.getUrls("https://resolver.msg.xiaomi.net/psc/?t=a");
                if (!urls.contains("https://resolver.msg.xiaomi.net/psc/?t=a")) {
                    urls.add("https://resolver.msg.xiaomi.net/psc/?t=a");
                }

                Iterator que = urls.iterator();

                while (que.hasNext()) {
                    String remoteURL = (String) que.next();
                    long requestTime = System.currentTimeMillis();
                    try {
                        result = request.fetch(context, remoteURL, null);
                        int responseCode;
                        // A non-empty body is sampled with code 0 and stops the loop; an empty or
                        // null body is sampled with -1 and the next candidate is tried.
                        if (!TextUtils.isEmpty(result)) {
                            responseCode = 0;
                            long costInThisTry = System.currentTimeMillis() - requestTime;
                            long inBytes = estimateSize(request, remoteURL, null, result);
                            try {
                                history.record(((new URL(remoteURL)).getHost()), new RequestSample(responseCode, costInThisTry, inBytes, null));
                            } catch (MalformedURLException ignored) {
                            }
                            break;
                        } else {
                            responseCode = -1;
                            long costInThisTry = System.currentTimeMillis() - requestTime;
                            long inBytes = estimateSize(request, remoteURL, null, result);
                            try {
                                history.record(((new URL(remoteURL)).getHost()), new RequestSample(responseCode, costInThisTry, inBytes, null));
                            } catch (MalformedURLException ignored) {
                            }
                        }

                    } catch (IOException exception) {
                        // An I/O failure is sampled with -1 together with the exception, and
                        // result keeps whatever an earlier attempt left in it.
                        int responseCode;
                        long costInThisTry;
                        long inBytes;
                        responseCode = -1;
                        costInThisTry = System.currentTimeMillis() - requestTime;
                        inBytes = estimateSize(request, remoteURL, null, result);
                        try {
                            history.record(((new URL(remoteURL)).getHost()), new RequestSample(responseCode, costInThisTry, inBytes, exception));
                        } catch (MalformedURLException ignored) {
                        }

                        exception.printStackTrace();
                    }
                }
            } catch (MalformedURLException e) {
                // Reached only when building the resolver URL before the loop fails; a malformed
                // candidate is caught per attempt because MalformedURLException is an IOException.
                e.printStackTrace();
            }
        }
        return result;
        }

    /**
     * Adds a fixed overhead, the URL length, the UTF-8 response size and, for type 2, the
     * parameter characters, plus 132 for each whole 1448 in a padded size.
     */
    public static int estimateSize(UrlFetcher listener, String url, ArrayList reducedParams, String returnedContent) {
        int urlSize = 0;
        int returnedSize = 0;
        int callSize = 0;

        if (listener.type == 1) {
            urlSize = url.length();
            if (!TextUtils.isEmpty(returnedContent)) {
                try {
                    returnedSize = returnedContent.getBytes("UTF-8").length;
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            // A 40-character URL with a 1300-byte response gives 40 + 0 + 1080 + 1300 + (1543 /
            // 1448) * 132 = 2552.
            return urlSize + callSize + 1080 + returnedSize + (returnedSize + 243) / 1448 * 132;
        } else if (listener.type == 2) {
            // reducedParams must not be null for type 2; each non-empty id adds its character
            // length, and the total is then doubled.
            for (Iterator iterator = reducedParams.iterator(); iterator.hasNext(); ) {
                IdInfo id = (IdInfo)iterator.next();
                if (!TextUtils.isEmpty(id.getPrimaryId())) {
                    callSize += id.getPrimaryId().length();
                }

                if (!TextUtils.isEmpty(id.getAltId())) {
                    callSize += id.getAltId().length();
                }
            }
            callSize *= 2;

            urlSize = url.length();
            if (!TextUtils.isEmpty(returnedContent)) {
                try {
                    returnedSize = returnedContent.getBytes("UTF-8").length;
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            // Here the extra term grows with the parameter size rather than the response: a
            // callSize of 1300 adds (1500 / 1448) * 132 = 132.
            return urlSize + returnedSize + callSize + 1011 + (callSize + 200) / 1448 * 132;
        } else {
            // Any other listener type yields -1, which becomes the byte count in the sample.
            return -1;
        }
    }
}
