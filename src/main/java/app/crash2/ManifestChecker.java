/*
 * A Runnable that loads this app's package info and runs the three ManifestUtil checks against it.
 * Any failure is logged instead of being thrown to the thread running it.
 */
package app.crash2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

public final class ManifestChecker implements Runnable {
  public final Context context;

  @Override public final void run() {
    Context ctx = context;
    try {
      PackageInfo pkgInfo = ctx.getPackageManager()
        .getPackageInfo(ctx.getPackageName(), 4612);
      ManifestUtil.check(ctx);
      ManifestUtil.checkPackage(ctx, pkgInfo);
      ManifestUtil.checkPackageComponents(ctx, pkgInfo);
    } catch (Throwable th) {
      Log.e("ManifestChecker", "", th);
    }
  }

  public ManifestChecker(Context ctx) {
    context = ctx;
  }
}
