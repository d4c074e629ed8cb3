/*
 * Adapts an optional encryptor to the IEncryptorType interface, forwarding encrypt calls to it and
 * reporting a type name.
 */
package app.device;

import android.text.TextUtils;

import com.bytedance.applog.encryptor.IEncryptorType;

public final class EncryptorWrapper implements IEncryptorType, Encryption.Encryptor {

    public final Encryption.Encryptor delegate;
    public final String type;

    public EncryptorWrapper(Encryption.Encryptor delegate, String type) {
        this.delegate = delegate;
        this.type = type;
    }

    // Without a delegate the data is returned unchanged
    public final byte[] encrypt(byte[] data, int keyVersion) {
        Encryption.Encryptor current = delegate;
        return current != null ? ((EncryptorWrapper) current).encrypt(data, keyVersion) : data;
    }

    @Override
    public final String encryptorType() {
        // A null or empty type gives the default "a".
        return TextUtils.isEmpty(type) ? "a" : type;
    }

}
