/*
 * Holds a field's type code and numeric id as two immutable public values.
 */
package push.stats;

public final class FieldHeader {

    public final byte type;
    public final int id;

    public FieldHeader(byte type, int id) {
        this.type = type;
        this.id = id;
    }
}
