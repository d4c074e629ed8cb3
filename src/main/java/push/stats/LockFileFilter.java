/*
 * Accepts every non-empty file name except those ending in ".lock" in any letter case, since the
 * name is lowercased first; a file named "a.LOCK" is rejected.
 */
package push.stats;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class LockFileFilter implements FilenameFilter {
    public LockFileFilter() {
    }

    @Override
    public final boolean accept(File dir, String name) {
        if (!TextUtils.isEmpty(name) && !name.toLowerCase().endsWith(".lock")) {
            return true;
        }
        return false;
    }
}
