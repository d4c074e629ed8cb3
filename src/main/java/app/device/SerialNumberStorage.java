/*
 * Adapts the device serial number to Storage's value-adapter contract, reading and writing it
 * under the "serial_number" key.
 */
package app.device;

import android.text.TextUtils;

//设备序列号 本地存储
public final class SerialNumberStorage implements Storage.ValueAdapter {
    public final Storage storage;

    public SerialNumberStorage(Storage storage) {
        this.storage = storage;
    }

    @Override
    public final Object writeToAccount(Object previous, Object latest, Resolver strategy) {
        // Casts both values to String and lets the strategy choose, passing along a fresh adapter
        // built around the strategy itself.
        return (String) strategy.resolve((String) previous, (String) latest, new SerialNumberStorage(strategy));
    }

    @Override
    public final boolean isValid(Object value) {
        String serial = (String) value;
        // E.g. null, "" and "unknown" are rejected, while "ABC123" is valid.
        return !TextUtils.isEmpty(serial) && !TextUtils.equals(serial, "unknown");
    }

    @Override
    public final Object readValue() {
        return storage.get("serial_number");
    }

    @Override
    public final void storeValue(Object value) {
        String serial = (String) value;
        storage.put("serial_number", serial);
    }

    @Override
    public final boolean isSameValue(Object value1, Object value2) {
        // Equality is delegated to StringUtils.
        return StringUtils.Companion.areEqual((String) value1, (String) value2);
    }
}
