/*
 * Listens for networks becoming available or being lost, and calls
 * ConnectionUtils.onNetworkChanged in both cases after the base callback runs.
 */
package push.stats;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
  @Override
  public final void onAvailable(Network network) {
    super.onAvailable(network);
    ConnectionUtils.onNetworkChanged();
  }

  @Override
  public final void onLost(Network network) {
    super.onLost(network);
    ConnectionUtils.onNetworkChanged();
  }
}
