/*
 * Connects the device UDID to the generic stored-value mechanism. Values are compared and
 * validated with the string helpers and kept under the "udid" key of the given storage.
 */
package app.device;

public final class UdidAdapter implements Storage.ValueAdapter<String> {

    public final Storage storage;

    public UdidAdapter(Storage devStorage) {
        storage = devStorage;
    }

    @Override
    public boolean isSameValue(String a, String b) {
        return Utils.StringUtils.isEqual(a, b);
    }

    @Override
    public boolean isValid(String value) {
        return Utils.StringUtils.isValid(value);
    }

    @Override
    public String writeToAccount(String udid, String actual, Resolver<String> resolver) {
        // Leaves the account write to the resolver, which gets a new adapter of this type built
        // over the resolver.
        return resolver.resolve(udid, actual, new UdidAdapter(resolver));
    }

    @Override
    public String readValue() {
        return storage.getValue("udid");
    }


    @Override
    public void storeValue(String udid) {
        storage.putValue("udid", udid);
    }
}
