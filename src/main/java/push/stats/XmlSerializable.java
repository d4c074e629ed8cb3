package push.stats;

/**
 * A push packet part that writes itself as XML.
 */
public interface XmlSerializable {
    String toXml();
}
