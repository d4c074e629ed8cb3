// Stand-in for the ad SDK's (com.bytedance.sdk.component.adexpress) dynamic-render node m, whose
// render info's type app.helper.ToolHelper compares. The ad SDK is not rebuilt.
package com.bytedance.sdk.component.adexpress.dynamic.pl;

public class m {

    private final Info info = new Info();

    public Info g() {
        return info;
    }

    /** A node's render info. */
    public static class Info {
        public String type;
    }
}
