/*
 * Connects the "openudid" key of an IdStore to the IdStore.CacheStrategy calls. load and save go
 * through the wrapped store, and isValid accepts a value through StringUtils.isNotEmpty. merge
 * hands both values to resolve on the account store, with an adapter bound to that account store.
 */
package app.analytics;

import app.util.StringUtils;

public final class OpenUdidAdapter implements IdStore.CacheStrategy
{
    public final IdStore store;


    public OpenUdidAdapter(IdStore store)
    {
        this.store = store;
    }

    /**
     * Both arguments are cast to String, so any other type throws ClassCastException.
     */
    public final boolean isEqual(Object first, Object second)
    {
        return StringUtils.equal((String) first, (String) second);
    }


    public final void save(Object value)
    {
        store.saveValue("openudid", (String) value);
    }

    public final String merge(Object first, Object second, AccountDataStore account)
    {
        return account.resolve((String) first, (String) second, new OpenUdidAdapter(account));
    }


    public final boolean isValid(Object value)
    {
        return StringUtils.isNotEmpty((String) value);
    }


    public final String load()
    {
        return store.loadValue("openudid");
    }
}
