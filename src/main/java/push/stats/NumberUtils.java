/*
 * Provides an integer parse that falls back to a default instead of throwing, and a small builder
 * that joins key:value pairs with a separator, skipping any pair whose key is empty.
 */
package push.stats;

import android.text.TextUtils;

public final class NumberUtils
{
    /**
     * Returns the given default for null, empty or unparsable input, and any parse exception is
     * swallowed; e.g. parseIntOr("12", 0) gives 12 and parseIntOr("x", 7) gives 7.
     */
    public static int parseIntOr(final String s, int int1) {
        if (!TextUtils.isEmpty((CharSequence)s)) {
            try {
                int1 = Integer.parseInt(s);
                return int1;
            }
            catch (Exception ex) {
                return int1;
            }
        }
        return int1;
    }
    
    public static final class KeyValueJoiner
    {
        public final StringBuilder buffer;
        public final String separator;
        
        public KeyValueJoiner() {
            this(",");
        }
        
        public KeyValueJoiner(String separator) {
            this.buffer = new StringBuilder();
            this.separator = separator;
        }
        
        public final void append2(final Object o, final String s) {
            if (!TextUtils.isEmpty((CharSequence)s)) {
                // The separator goes only between pairs, so append2(1, "a") then append2(2, "b")
                // builds "a:1,b:2".
                if (this.buffer.length() > 0) {
                    this.buffer.append(this.separator);
                }
                this.buffer.append(s).append(":").append(o);
            }
        }
        
        @Override
        public final String toString() {
            return this.buffer.toString();
        }
    }
}
