/*
 * Contract for structs that decode themselves from a TProtocol and encode themselves to one, while
 * also being serializable and comparable.
 */
package push.stats;

import java.io.Serializable;

import protocol.TProtocol;

public interface SerializableStruct<T extends SerializableStruct, F> extends Serializable, Comparable<T> {
    void read(TProtocol protocol) throws ProtocolException2;

    void write(TProtocol protocol) throws ProtocolException2;

}
