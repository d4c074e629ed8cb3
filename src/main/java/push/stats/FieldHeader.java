package push.stats;

/**
 * Immutable pair of a wire type code and a field id.
 */
public final class FieldHeader {

    public final byte type;
    public final int id;

    public FieldHeader(byte b, int i) {
        this.type = b;
        this.id = i;
    }
}
