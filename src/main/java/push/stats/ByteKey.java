/*
 * Wraps a byte array as a key whose equality and hash depend on the array's contents, so arrays
 * can serve as map keys. equals compares lengths and then each byte. hashCode seeds with the
 * length, folds in each byte with multiplier 31, and caches the result in a volatile field.
 */
package push.stats;

public final class ByteKey {
    public static final ByteKey EMPTY = new ByteKey(new byte[0]);
    /**
     * Zero marks the hash as not yet computed.
     */
    public volatile int hash = 0;
    public final byte[] data;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteKey)) {
            return false;
        }
        ByteKey byteKey = (ByteKey) obj;
        byte[] bytes = this.data;
        int length = bytes.length;
        byte[] otherBytes = byteKey.data;
        if (length != otherBytes.length) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            if (bytes[index] != otherBytes[index]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        int cached = this.hash;
        if (cached != 0) {
            return cached;
        }
        byte[] bytes = this.data;
        int length = bytes.length;
        int computed = length;
        for (int index = 0; index < length; index++) {
            computed = (computed * 31) + bytes[index];
        }
        // A computed zero is stored as 1 so the cache marker stays distinct. An empty array
        // computes 0, so its hash is 1.
        if (computed == 0) {
            result = 1;
        } else {
            result = computed;
        }
        this.hash = result;
        return result;
    }

    /**
     * The array is stored by reference. Changing its bytes later changes equality but not an
     * already cached hash.
     */
    public ByteKey(byte[] data) {
        this.data = data;
    }
}
