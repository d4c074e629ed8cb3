/*
 * Connects the array of SIM serial numbers to the stored-value mechanism. It reads and writes
 * through the storage's SIM serial accessors and compares arrays as unordered sets of strings.
 */
package app.device;

public final class UdidArrayAdapter implements Storage.ValueAdapter<String[]> {

    public final Storage storage;

    public UdidArrayAdapter(Storage devStorage) {
        storage = devStorage;
    }

    @Override
    public boolean isSameValue(String[] a, String[] b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        // Arrays match when their lengths are equal and each element of a appears somewhere in b.
        // Order and repeats are ignored, so {x,x,y} and {x,y,y} compare equal.
        boolean result = a.length == b.length;
        for (String sim1 : a) {
            boolean has = false;
            for (String sim2 : b) {
                if (Utils.StringUtils.isEqual(sim2, sim1)) {
                    has = true;
                }
            }
            if (!has) result = false;

        }
        return result;
    }

    @Override
    public boolean isValid(String[] value) {
        // Any non-empty array is valid, even one that holds null or empty strings.
        return value != null && value.length > 0;
    }

    @Override
    public String[] writeToAccount(String[] udid, String[] actual, Resolver<String[]> resolver) {
        return resolver.resolve(udid, actual, new UdidArrayAdapter(resolver));
    }

    @Override
    public String[] readValue() {
        return storage.getSimSerialNumbers();
    }

    @Override
    public void storeValue(String[] udid) {
        storage.setSimSerialNumbers(udid);
    }
}
