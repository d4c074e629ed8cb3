/*
 * Fans out each data observer callback to every observer in a shared set, passing the arguments
 * unchanged in the set's iteration order. Because the set is copy-on-write, observers can be added
 * or removed while a dispatch runs: each loop walks the snapshot taken when iteration began, so an
 * observer added meanwhile is first reached on the next callback. An exception thrown by one
 * observer ends the loop, skipping the observers after it in that pass and propagating to the
 * caller.
 */
package app.device;

import androidx.annotation.NonNull;

import com.bytedance.applog.IDataObserver;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataObserverDispatcher
        implements IDataObserver {

    /**
     * Adding the same observer twice has no effect, since the set keeps one copy.
     */
    public final CopyOnWriteArraySet<IDataObserver> observers = new CopyOnWriteArraySet<>();

    public DataObserverDispatcher() {
    }

    @Override
    public final void onAbVidsChange(@NonNull String str, @NonNull String str2) {
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onAbVidsChange(str, str2);
        }
    }

    @Override
    public final void onIdLoaded(@NonNull String str, @NonNull String str2, @NonNull String str3) {
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onIdLoaded(str, str2, str3);
        }
    }

    @Override
    public final void onRemoteAbConfigGet(boolean isSuccess, @NonNull JSONObject jSONObject) {
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onRemoteAbConfigGet(isSuccess, jSONObject);
        }
    }

    @Override
    public final void onRemoteConfigGet(boolean isSuccess, JSONObject jSONObject) {
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onRemoteConfigGet(isSuccess, jSONObject);
        }
    }

    @Override
    public final void onRemoteIdGet(boolean isSuccess, String str, @NonNull String str2, @NonNull String str3, @NonNull String str4,
            @NonNull String str5, @NonNull String str6) throws JSONException {
        Iterator<IDataObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            ((IDataObserver) it.next()).onRemoteIdGet(isSuccess, str, str2, str3, str4, str5, str6);
        }
    }
}
