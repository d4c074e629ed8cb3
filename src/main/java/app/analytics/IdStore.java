/*
 * Picks one client UDID from a value passed in, a stored value and a fallback, then writes the
 * winner back to storage when needed. Subclasses supply the key-value storage through saveValue
 * and loadValue. resolve does the choosing, and a CacheStrategy supplies loading, checking,
 * comparing, saving and merging for one key. When a chained store is set, both resolve and
 * setHandler pass their work down to it.
 */
package app.analytics;

import android.os.Handler;

import app.util.StringUtils;

public abstract class IdStore {

    public Handler callbackHandler;
    /**
     * Optional chained store; when non-null, resolve hands the merge to it instead of choosing
     * between the values itself.
     */
    public AccountDataStore next;

    @SuppressWarnings("unchecked")
    public final <T> T resolve(final T now, final T param, final CacheStrategy<T> strategy) {
        AccountDataStore next = this.next;

        // The stored value always comes back as a String and is cast to T, so these casts hold
        // only for String strategies such as the one in resolveUdid.
        String oldValue = strategy.load();
        T originValue = now;
        boolean isNowValid = strategy.isValid(originValue);
        boolean isOldValid = strategy.isValid((T) oldValue);
        // fall back to the stored value when the given one is not usable
        if (!isNowValid && isOldValid) {
            originValue = (T) oldValue;
        }
        boolean isValid;
        // With a chained store, its answer wins; it is saved here only when it differs from the
        // stored copy, so repeating the same value writes nothing.
        if (next != null) {
            String finalValue = strategy.merge(originValue, param, next);
            if (!strategy.isEqual((T) finalValue, (T) oldValue)) {
                strategy.save((T) finalValue);
            }
            return (T) finalValue;
        }
        T result;
        // Example: now "" and stored null are both invalid, so param is returned and saved only if
        // it is valid; now invalid with "abc" stored gives "abc", which is not saved again.
        if (!isNowValid && !isOldValid) {
            result = param;
            isValid = true;
        } else {
            result = originValue;
            isValid = false;
        }
        if ((isValid) && (strategy.isValid(result))) {
            strategy.save(result);
        } else if (isNowValid && !strategy.isEqual(result, (T) oldValue)) {
            strategy.save(result);
        }
        return result;
    }

    public final void setHandler(Handler handler) {
        // The handler goes down the chain before this store keeps its own copy.
        if (next != null) {
            this.next.setHandler(handler);
        }
        callbackHandler = handler;
    }

    public final String resolveUdid(String context, String param) {
        // Binds resolve to the "clientudid" key in this store's storage and to the shared UDID
        // validity and equality checks.
        return (String)resolve(context, param, new IdStore.CacheStrategy<String>() {
            public boolean isEqual(String oldStr, String newStr) {
                return StringUtils.equal(oldStr, newStr);
            }

            public boolean isValid(String udid) {
                return StringUtils.isValidUdid(udid);
            }

            public void save(String udid) {
                IdStore.this.saveValue("clientudid", udid);
            }

            public String merge(Object value, Object param, AccountDataStore next) {
                // The chained store runs its own resolution, starting from the value chosen here.
                return next.resolveUdid((String) value, (String) param);
            }

            public String load() {
                return IdStore.this.loadValue("clientudid");
            }
        });
    }

    public abstract void saveValue(String key, String value);

    public abstract String loadValue(String key);

    /**
     * load and merge return String rather than L, which is why resolve casts their results.
     */
    public interface CacheStrategy<L>
    {
        public abstract boolean isEqual(L value1, L value2);

        public abstract boolean isValid(L value);

        public abstract void save(L value);

        public abstract String merge(Object value1, Object value2, AccountDataStore accountDataStore);

        public abstract String load();
    }

}
