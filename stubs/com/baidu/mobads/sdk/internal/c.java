// Stand-in for the Baidu ad SDK's internal config resolver c, which app.helper.ToolHelper asks for
// a URL's config. The ad SDK is not rebuilt: no config is resolved (a() gives null).
package com.baidu.mobads.sdk.internal;

public class c {

    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public Request a(String url) {
        return new Request();
    }

    /** A request for one URL's config. */
    public static class Request {

        public Object a() {
            return null;
        }
    }
}
