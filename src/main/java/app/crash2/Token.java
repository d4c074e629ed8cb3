/*
 * A pair of a code and a name where equality depends only on a matching, non-empty name.
 */
package app.crash2;

import android.text.TextUtils;

public final class Token {
  public int code = 0;
  public String name = "";
  @Override
  public final boolean equals(Object obj) {
    // The code is ignored, and a token whose argument has an empty name never equals anything.
    if (obj != null && (obj instanceof Token) && !TextUtils.isEmpty(((Token) obj).name) &&
                ((Token) obj).name.equals(name)) { return true; } else { return false; }
  }
}
