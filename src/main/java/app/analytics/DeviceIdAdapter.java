/*
 * Connects the "device_id" key of an IdStore to the IdStore.CacheStrategy calls. load and save go
 * through the wrapped store, and a value is valid only when it is non-empty. merge passes both
 * candidates to resolve on the account store, with a new adapter over that account store.
 */
package app.analytics;

import app.util.StringUtils;

import android.text.TextUtils;

public final class DeviceIdAdapter implements IdStore.CacheStrategy
{
    public final IdStore store;


    public DeviceIdAdapter(IdStore store)
    {
        this.store = store;
    }
    /**
     * Both arguments are cast to String, so any other type throws ClassCastException.
     */
    public final boolean isEqual(Object first, Object second)
    {
        return StringUtils.equal((String)first, (String)second);
    }

    public final void save(Object value)
    {
        store.saveValue("device_id", (String) value);
    }

    public final String merge(Object first, Object second, AccountDataStore account)
    {
        return account.resolve((String) first, (String) second, new DeviceIdAdapter(account));
    }



    public final boolean isValid(Object value)
    {
        return !TextUtils.isEmpty((String) value);
    }

    public final String load()
    {
        return store.loadValue("device_id");
    }
}
