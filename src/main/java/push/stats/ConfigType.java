/*
 * Names two configuration kinds, each carrying a fixed integer value.
 */
package push.stats;

public enum ConfigType {

    MISC_CONFIG(1),
    PLUGIN_CONFIG(2);

    ConfigType(final int value) {
        this.value = value;
    }

    public final int value;

}
