package app.analytics;

import app.util.IdUtils;

public final class OpenUdidAdapter implements IdStore.CacheStrategy
{
    public final IdStore store;


    public OpenUdidAdapter(IdStore store)
    {
        this.store = store;
    }

    public final boolean isSame(Object first, Object second)
    {
        return IdUtils.equals((String) first, (String) second);
    }


    public final void save(Object value)
    {
        store.saveValue("openudid", (String) value);
    }

    public final String merge(Object first, Object second, AccountDataStore account)
    {
        return account.resolve((String) first, (String) second, new OpenUdidAdapter(account));
    }


    public final boolean isValidValue(Object value)
    {
        return IdUtils.isNotEmpty((String) value);
    }


    public final String load()
    {
        return store.loadValue("openudid");
    }
}
