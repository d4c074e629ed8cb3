/*
 * Defines a key-value store that can chain to an AccountCache and settles a value against what it
 * already holds. resolveValue picks between the caller's value, the stored copy and a fallback. It
 * passes that choice down the chain through writeToAccount and writes the outcome back locally
 * when it changed. resolveDeviceId applies this to the "device_id" key and counts non-empty
 * strings as valid. setHandler passes the handler down the chain.
 */
package app.device;

import android.os.Handler;
import android.text.TextUtils;

public abstract class SyncStore {

    public Handler handler;
    public AccountCache accountCache;

    public abstract void putValue(String key, String value);

    public abstract String getValue(String key);

    public abstract void setSimSerialNumbers(String[] iccIds);

    public abstract String[] getSimSerialNumbers();

    public final <T> T resolveValue(T name, T value, SyncOps<T> syncOps) {
        AccountCache accountCache = this.accountCache;
        T cache = syncOps.readValue();
        // name is the caller's current value and value is the fallback; the stored copy wins only
        // when name is invalid and the stored copy is valid.
        boolean valueLegal = syncOps.isValid(name);
        boolean cacheLegal = syncOps.isValid(cache);

        T result;
        if (!valueLegal && cacheLegal) {
            result = cache;
        } else {
            result = name;
        }

        if (accountCache != null) {
            // With a chained accountCache the choice is settled again there, and the outcome is
            // written locally only when it differs from the stored copy.
            T finalValue = (T) syncOps.writeToAccount(result, value, accountCache);
            if (!syncOps.isSameValue(finalValue, cache)) {
                syncOps.storeValue(finalValue);
            }
            return finalValue;
        } else {
            // 两者都无效时退回到备用值
            boolean bothInvalid = !valueLegal && !cacheLegal;
            T target;
            if (bothInvalid) {
                target = value;
            } else {
                target = result;
            }
            // Examples: name "" with cache null and value "x" stores and returns "x"; name "" with
            // cache "c" returns "c" without writing; name "n" with cache "c" stores "n".
            if (bothInvalid && syncOps.isValid(target) || valueLegal && !syncOps.isSameValue(target, cache)) {
                syncOps.storeValue(target);
            }
            return target;
        }
    }

    public final String resolveDeviceId(final String deviceId, final String fallbackId) {
        return resolveValue(deviceId, fallbackId, new SyncOps<String>() {
            @Override
            public final boolean isSameValue(String left, String right) {
                return CommonUtils.Codec.isEqual(left, right);
            }

            @Override
            public final boolean isValid(String value) {
                return !TextUtils.isEmpty(value);
            }

            @Override
            public final Object writeToAccount(Object nowValue, Object sp, AccountCache accountCache) {
                return accountCache.resolveDeviceId((String) nowValue, (String) sp);
            }

            @Override
            public final String readValue() {
                return SyncStore.this.getValue("device_id");
            }

            @Override
            public final void storeValue(String value) {
                SyncStore.this.putValue("device_id", value);
            }
        });
    }

    public final void setHandler(Handler handler) {
        // The chained store gets the handler before this one keeps it.
        if (this.accountCache != null) {
            accountCache.setHandler(handler);
        }

        this.handler = handler;
    }

    public interface SyncOps<L> {
        boolean isSameValue(L value1, L value2);

        boolean isValid(L value);

        Object writeToAccount(Object value1, Object value2, AccountCache accountCache);

        L readValue();

        void storeValue(L value);
    }
}
