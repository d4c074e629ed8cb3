/*
 * Runnable that stores one string under "td_key" in the "mipush" preferences. It takes its Context
 * from the TdKeyCache passed in, so that cache must hold a usable context before run is called.
 */
package push.stats;

import android.content.SharedPreferences;

/**
 * Writes the "td_key" value into the "mipush" preferences.
 */
public final class PrefWriter implements Runnable {
    public final TdKeyCache cache;
    public final String prefName;
    public final String keyName;

    public final String value;

    public PrefWriter(TdKeyCache cache,
                      String value) {
        this.cache = cache;
        this.prefName = "mipush";
        this.keyName = "td_key";
        this.value = value;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = cache.context.getSharedPreferences(prefName,
                4).edit();
        editor.putString(this.keyName, this.value);
        // commit writes synchronously, so run does not return until the value is persisted.
        editor.commit();
    }
}
