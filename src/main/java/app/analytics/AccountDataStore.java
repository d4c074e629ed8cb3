/*
 * Keeps string identifiers keyed by name, writing them as Android account user data once an
 * Account is attached and holding them in a concurrent map until then. The account field decides
 * the path: saveValue and loadValue use the map while it is null and AccountManager after it is
 * set. UserDataSyncTask later copies the held entries into the account. clearDeviceId removes the
 * "device_id" key from both places and then repeats the call on the next store in the chain, if
 * there is one.
 */
package app.analytics;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Application;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores device identifiers such as the device ID or OPENUDID as user data of an account.
 */
public final class AccountDataStore extends IdStore
{
    /**
     * 如果帐户未初始化,将内存中获取到的设备标识信息暂时放在map中,帐户初始化完成后写入帐户中
     */
    public final ConcurrentHashMap<String, String> pendingData     = new ConcurrentHashMap();
    public final AccountManager accountManager;


    public AccountDataStore(Application application)
    {
        this.accountManager = AccountManager.get(application);
    }

    /**
     * Null until assigned. Once set, loadValue reads only from AccountManager, so values held in
     * pendingData come back only after UserDataSyncTask has copied them across.
     */
    public Account account;


    @Override
    public final void saveValue(String key, String value)
    {
        // A null value is dropped in both branches, so saveValue can never erase a stored key.
        // Errors from AccountManager are printed and swallowed.
        if (account == null)
        {
            if (value != null)
            {
                pendingData.put(key, value);
            }
        } else if (value != null)
        {
            try
            {
                accountManager.setUserData(account, key, value);
            } catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final String loadValue(String key)
    {
        if (account == null)
        {
            return pendingData.get(key);
        }

        // Any failure while reading user data falls through to return null, the same result as a
        // key that was never stored.
        try
        {
            return accountManager.getUserData(account, key);
        } catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
        return null;
    }


    @SuppressLint("MissingPermission")
    public final void clearDeviceId()
    {
        if (pendingData != null && pendingData.containsKey("device_id"))
        {
            pendingData.remove("device_id");
        }
        // Failures while clearing the account entry are ignored, so the call still reaches the
        // next store in the chain.
        try
        {
            if (account != null)
            {
                if (accountManager != null)
                {
                    accountManager.setUserData(account, "device_id", null);
                }
            }
        } catch (Exception ignored)
        {
        }
        AccountDataStore next = this.next;
        if (next != null)
        {
            next.clearDeviceId();
        }
    }
}
