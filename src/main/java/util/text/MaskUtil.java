/*
 * Masks and logs text: copies a possibly empty string, replaces every second digit, letter or
 * Chinese character with an asterisk, and logs error messages only when non-empty.
 */
package util.text;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public final class MaskUtil {

    public static final Pattern charPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    /**
     * Returns "" for null or empty input, else the same text.
     */
    public static String copyOrEmpty(String str) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        return sb.toString();
    }

    public static String maskAlternate(String content) {
        if (TextUtils.isEmpty(content))
            return content;

        int length = content.length();
        // One character is always masked, matched or not.
        if (1 == length) {
            return String.valueOf('*');
        }

        StringBuilder sb = new StringBuilder(length);
        // k counts matched characters only, so unmatched ones pass through without shifting the
        // masking; e.g. "a1-b2" becomes "a*-b*".
        for (int i = 0, k = 1; i < length; i++) {
            char letter = content.charAt(i);
            boolean matched = charPattern.matcher(String.valueOf(letter)).matches();
            if (matched) {
                // every second matching character is masked
                if ((k++) % 2 == 0) {
                    letter = '*';
                }
            }
            sb.append(letter);
        }
        return sb.toString();
    }

    public static void logError(String tag, String message) {
        if (TextUtils.isEmpty(message))
            return;
        Log.e(tag, copyOrEmpty(message));
    }
}
