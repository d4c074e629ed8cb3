/*
 * Defines two callbacks, one taking a Packet and one taking a Packet2.
 */
package push.stats;

public interface ActionHandler {
    public void handleAction(Packet packet);
    public void handleResult(Packet2 packet);
}
