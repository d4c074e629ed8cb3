/*
 * A ContextBuilderBase that only forwards its context to the base constructor.
 */
package push.stats;

import android.content.Context;

import app.perf2.ContextBuilderBase;

public final class ExtendedBuilder extends ContextBuilderBase {
  public ExtendedBuilder(Context context) {
    super(context);
  }
}
