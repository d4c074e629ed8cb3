/*
 * Splits a "host:port" string at its last colon into host and port, falling back to a given
 * default port.
 */
package push.stats;

public final class HostPort {
    public final String host;
    public final int port;

    public HostPort(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Examples: parse(443, "b.com:8080") gives b.com and 8080; "b.com:x" and "b.com:0" give b.com
     * and 443; "b.com" gives b.com and 443. Only the last colon counts, since lastIndexOf is used.
     */
    public static HostPort parse(int defaultPort, String host) {
        int colon = host.lastIndexOf(":");
        if (colon != -1) {
            int port = defaultPort;
            String portStr = host.substring(colon + 1);
            host = host.substring(0, colon);
            try {
                port = Integer.parseInt(portStr);
                if (port <= 0) {
                    port = defaultPort;
                }
            } catch (NumberFormatException e) {
                // Keep the default port
            }
            defaultPort = port;
        }
        return new HostPort(host, defaultPort);
    }

    @Override
    public final String toString() {
        // A port of zero or below is left out, so only the host is printed.
        return this.host + (this.port > 0? (":" + this.port): "");
    }
}
