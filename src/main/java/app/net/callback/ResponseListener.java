/*
 * Callback contract that passes a ResponseEvent to a NetworkListener when a response arrives.
 */
package app.net.callback;

public interface ResponseListener extends NetworkListener {

  void onResponseReceived(ResponseEvent event);

}
