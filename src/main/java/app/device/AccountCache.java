/*
 * Stores string key-value pairs in an in-memory map until an account is set, and as AccountManager
 * user data on that account afterwards. Each read and write checks the account field at call time,
 * so entries already in memoryCache are not moved over when an account appears. SIM serial numbers
 * use the same path, stored as one newline-joined value. AccountManager failures are logged and
 * swallowed, and a failed read returns null.
 */
package app.device;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountCache extends SyncStore {
    public final ConcurrentHashMap<String, String> memoryCache = new ConcurrentHashMap<>();
    /**
     * Stays null after construction; while it is null, putValue and getValue work only on
     * memoryCache.
     */
    public Account account;
    public final AppContext owner;
    public final AccountManager accountManager;

    @Override
    @SuppressLint("MissingPermission")
    public final void putValue(String key, String value) {
        Account account = this.account;
        // Without an account a null value removes the key from memoryCache. With one, null values are
        // skipped, so putValue never clears account data.
        if (account == null) {
            if (value == null) {
                this.memoryCache.remove(key);
            } else {
                this.memoryCache.put(key, value);
            }
        } else if (value != null) {
            try {
                accountManager.setUserData(account, key, value);
            } catch (Throwable throwable) {
                owner.logger.e(Collections.singletonList("AccountCacheHelper"), "Set user data failed", throwable);
            }
        }

    }

    @Override
    public final void setSimSerialNumbers(String[] iccIds) {
        // A null array leaves the stored value unchanged; an empty array joins to an empty string,
        // which getSimSerialNumbers then reports as null.
        if (iccIds != null) {
            this.putValue("sim_serial_number", TextUtils.join("\n", iccIds));
        }

    }

    @Override
    @SuppressLint("MissingPermission")
    public final String getValue(String key) {
        Account account = this.account;
        if (account == null) {
            return (String) this.memoryCache.get(key);
        } else {
            try {
                return this.accountManager.getUserData(account, key);
            } catch (Throwable throwable) {
                owner.logger.e(Collections.singletonList("AccountCacheHelper"), "Get user data failed", throwable);
                return null;
            }
        }
    }

    @Override
    public final String[] getSimSerialNumbers() {
        String value = getValue("sim_serial_number");
        // Example: a stored "A\nB" splits into {"A", "B"}.
        return TextUtils.isEmpty(value) ? null : value.split("\n");
    }

    @SuppressLint("MissingPermission")
    public final void removeValue(String key) {
        memoryCache.remove(key);

        try {
            // Writing null here makes later getUserData calls return null for the key; putValue
            // skips null values, so account data is cleared only here.
            if (account != null && accountManager != null) {
                accountManager.setUserData(account, key, null);
            }
        } catch (Throwable ignored) {
        }

        // Removal is forwarded to the accountCache inherited from SyncStore, if one is set, so
        // each store in the chain drops the key.
        AccountCache accountCache = this.accountCache;
        if (accountCache != null) {
            accountCache.removeValue(key);
        }
    }

    public AccountCache(AppContext owner, Application appContext) {
        this.owner = owner;
        this.accountManager = AccountManager.get(appContext);
    }

}
