/*
 * Holds connection settings and resolves which server host to use.
 */
package push.stats;

public class PushConfig implements Cloneable{
    public String appKey;
    public String appSecret;
    public boolean useTls = XmppConnection.debugEnabled;
    public int port = 5222;

    public static String cachedHost=null;
    /**
     * A non-null cachedHost wins; otherwise mode 2 or 3 picks a fixed host, and any other mode
     * picks the default.
     */
    public static final String getServerHost() {
        if (cachedHost != null) {
            return cachedHost;
        } else {
            int mode = BuildMode.mode;
            return mode == 2 ? "sandbox.xmpush.xiaomi.com" : (mode == 3 ? "10.38.162.35" : "app.chat.xiaomi.net");
        }
    }
}
