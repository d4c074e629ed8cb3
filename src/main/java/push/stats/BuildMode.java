/*
 * Sets the static mode once, when the class loads: 2 when the fixed string literal equals SANDBOX
 * ignoring case, 3 when it equals ONEBOX, otherwise 1.
 */
package push.stats;

public final class BuildMode {
    public static int mode = 1;

    static {
        boolean equalsIgnoreCase = "@SHIP.TO.2A2FE0D7@".equalsIgnoreCase("SANDBOX");
        if (equalsIgnoreCase) {
            mode = 2;
        } else {
            boolean equalsIgnoreCase2 = "@SHIP.TO.2A2FE0D7@".equalsIgnoreCase("ONEBOX");
            if (equalsIgnoreCase2) {
                mode = 3;
            } else {
                mode = 1;
            }
        }
    }
}
