/*
 * A StorageStatsJob variant whose only behavior of its own is reporting the key "23".
 */
package push.stats;

import android.content.Context;

public final class Api23Builder extends StorageStatsJob {
  public Api23Builder(Context context, int i) {
    super(context, i);
  }

  @Override
  public final String getKey() {
    return "23";
  }
}
