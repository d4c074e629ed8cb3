/*
 * A source of the device OAID, with a check for whether it is available.
 */
package push.stats;

public interface IdProvider {

    String getOaid();

    boolean isSupported();

}
