/*
 * Handles the UDID list, stored as a JSON array string under the "udid_list" key. A value is valid
 * only when it is non-empty, parses as a JSON array, and is accepted by ListUtils.Validator.
 */
package app.device;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class UdidListAdapter implements Storage.ValueAdapter<String> {

    public final Storage storage;

    public UdidListAdapter(Storage devStorage) {
        storage = devStorage;
    }

    @Override
    public boolean isSameValue(String a, String b) {
        return Utils.StringUtils.isEqual(a, b);
    }

    @Override
    public boolean isValid(String value) {
        List<String> tags = ListUtils.Validator.tags;
        boolean valid = false;
        // Null or empty strings are invalid without any parsing.
        if (!TextUtils.isEmpty(value)) {
            try {
                valid = ListUtils.Validator.isValid(new JSONArray(value));
            } catch (JSONException e) {
                Logger3.Logger logger = Logger3.Factory.getLogger();
                logger.error(ListUtils.Validator.tags, "JSON handle failed", e, new Object[0]);
            }
        }
        return valid;
    }

    @Override
    public String writeToAccount(String udid, String actual, Resolver<String> resolver) {
        // Leaves the account write to the resolver, which gets a new adapter of this type built
        // over the resolver.
        return resolver.resolve(udid, actual, new UdidListAdapter(resolver));
    }

    @Override
    public String readValue() {
        return storage.getValue("udid_list");
    }


    @Override
    public void storeValue(String udid) {
        storage.putValue("udid_list", udid);
    }
}
