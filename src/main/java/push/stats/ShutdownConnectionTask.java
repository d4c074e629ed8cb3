/*
 * Bundles a connection, an int reason and an exception into an XMPushService.o0Oo0oo_2 task.
 * OooO00o builds a text such as "shutdown the connection. 3, null" from reason and exception,
 * while OooO0O0 passes both values to the a method of the connection's service2.
 */
package push.stats;

import com.xiaomi.push.service.XMPushService;

public final class ShutdownConnectionTask extends XMPushService.o0Oo0oo_2 {
   public final AbstractSlimConnection connection;
   public final int reason;
   public final Exception exception;

   public ShutdownConnectionTask(AbstractSlimConnection connection, int reason, Exception exception) {
      super(2);
      this.connection = connection;
      this.reason = reason;
      this.exception = exception;
   }

   @Override
   public final String OooO00o() {
      StringBuilder builder = new StringBuilder();
      builder.append("shutdown the connection. ");
      builder.append(this.reason);
      builder.append(", ");
      builder.append(this.exception);
      return builder.toString();
   }

   @Override
   public final void OooO0O0() {
      this.connection.service2.a(this.reason, this.exception);
   }
}
