package app.analytics;

import app.util.IdUtils;

import android.text.TextUtils;

public final class DeviceIdAdapter implements IdStore.CacheStrategy
{
    public final IdStore store;


    public DeviceIdAdapter(IdStore store)
    {
        this.store = store;
    }
    public final boolean isSame(Object first, Object second)
    {
        return IdUtils.equals((String)first, (String)second);
    }

    public final void save(Object value)
    {
        store.saveValue("device_id", (String) value);
    }

    public final String merge(Object first, Object second, AccountDataStore account)
    {
        return account.resolve((String) first, (String) second, new DeviceIdAdapter(account));
    }



    public final boolean isValidValue(Object value)
    {
        return !TextUtils.isEmpty((String) value);
    }

    public final String load()
    {
        return store.loadValue("device_id");
    }
}
