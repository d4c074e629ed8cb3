/*
 * File filter that accepts a path only when it denotes an existing directory.
 */
package push.stats;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {

    @Override
    public final boolean accept(File file) {
        return file.isDirectory();
    }
}
