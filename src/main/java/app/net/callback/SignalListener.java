/*
 * Callback contract with a single no-argument notification method, extending NetworkListener.
 */
package app.net.callback;

public interface SignalListener extends NetworkListener {

  void onSignal();

}
