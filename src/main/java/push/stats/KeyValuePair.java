/*
 * Immutable pair of strings exposed through IdInfo, with the key as the primary id and the value
 * as the alt id.
 */
package push.stats;

public final class KeyValuePair implements IdInfo {
    public final String key;
    public final String value;

    @Override
    public final String getAltId() {
        return this.value;
    }

    @Override
    public final String getPrimaryId() {
        return this.key;
    }

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
