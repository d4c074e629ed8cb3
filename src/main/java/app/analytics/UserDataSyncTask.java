/*
 * Copies every entry held in an AccountDataStore's pendingData into the user data of the given
 * account, then empties the map. It writes to the account passed to the constructor, not to the
 * store's own account field.
 */
package app.analytics;

import android.accounts.Account;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserDataSyncTask implements Runnable
{
    public final AccountDataStore store;
    public final Account          account;

    public UserDataSyncTask(AccountDataStore store, Account account)
    {
        this.store = store;
        this.account = account;
    }

    @Override
    public final void run()
    {
        AccountDataStore store = this.store;
        try
        {
            final ConcurrentHashMap<String, String> pendingData = store.pendingData;
            // Nothing happens when the map is empty or there is no AccountManager.
            if (pendingData == null || pendingData.size() <= 0 || store.accountManager == null)
            {
                return;
            }
            for (Map.Entry<String, String> entry : store.pendingData.entrySet())
            {
                if (entry == null)
                    continue;
                store.accountManager.setUserData(this.account, entry.getKey(),
                        entry.getValue());
            }
            // Cleared only after the loop finishes. An exception skips the clear, so all entries
            // stay in the map, including the ones already written.
            store.pendingData.clear();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
