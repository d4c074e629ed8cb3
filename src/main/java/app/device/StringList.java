/*
 * Holds a mutable list of strings that starts empty.
 */
package app.device;

import java.util.ArrayList;

public final class StringList {

    public final ArrayList<String> items = new ArrayList<>();
}
