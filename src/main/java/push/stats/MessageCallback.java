/*
 * Single-method callback interface that takes an ArrayList and two strings.
 */
package push.stats;

import java.util.ArrayList;

public interface MessageCallback {
    public void onMessage(ArrayList param1, String param2, String param3);
}
