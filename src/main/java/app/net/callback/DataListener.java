/*
 * Callback contract that hands a NetworkListener a NetworkUtils value when data arrives.
 */
package app.net.callback;

import app.net.aidl.NetworkUtils;

@SuppressWarnings("SpellCheckingInspection")
public interface DataListener extends NetworkListener {

  void onDataReceived(NetworkUtils networkUtils);

}
