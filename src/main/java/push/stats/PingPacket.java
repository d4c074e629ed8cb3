/*
 * A PING packet with id "0" that, while it carries no data, encodes to nothing and reports length
 * zero, and otherwise falls back to Packet's encoding.
 */
package push.stats;

import java.nio.ByteBuffer;

public final class PingPacket extends Packet {
   public PingPacket() {
      this.setCommand("PING", null);
      this.setId("0");
      this.setLength(0);
   }

   @Override
   public final ByteBuffer encode(ByteBuffer buffer) {
      return this.getData().length == 0 ? buffer : super.encode(buffer);
   }

   @Override
   public final int getLength() {
      return this.getData().length == 0 ? 0 : super.getLength();
   }
}
