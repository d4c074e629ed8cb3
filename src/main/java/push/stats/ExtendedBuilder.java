package push.stats;

import android.content.Context;

import push.builder.BuilderBase;

public final class ExtendedBuilder extends BuilderBase {
  public ExtendedBuilder(Context context) {
    super(context);
  }
}
