/*
 * Helpers for report files and identity: moving pending files between app-private directories
 * while each one is locked, checking a file against the configured maximum length, and returning a
 * random client key kept in shared preferences. The three methods share no state and can be called
 * in any order.
 */
package push.stats;

import ad.nativead.FileUtils;

import util.AppUtil2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import app.pay.stat.ReportCache;

import logging.Logger2;

public final class ReportUtils {

    /**
     * Moves every non-lock file of {@code srcDirPath} into {@code dstDirPath},
     * holding a file lock on "&lt;file&gt;.lock" while each one is moved.
     */
    public static void transferLockedFiles(final Context context, String srcDirPath, String dstDirPath) {
        if (context != null) {
            // Both paths are resolved under the app's internal files directory, and the
            // destination is created first so every copy has somewhere to go.
            File dstDir = new File(context.getFilesDir(), dstDirPath);
            if (!dstDir.exists()) {
                dstDir.mkdirs();
            }
            File srcDir = new File(context.getFilesDir(), srcDirPath);
            if (srcDir.exists()) {
                File[] srcFiles = srcDir.listFiles(new FilenameFilter() {
                    @Override
                    public final boolean accept(File dir, String name) {
                        // Sidecar .lock files, in any letter case, are skipped so they are never
                        // moved as data.
                        return !TextUtils.isEmpty(name) && !name.toLowerCase().endsWith(".lock");
                    }
                });
                if (srcFiles != null && srcFiles.length > 0) {
                    // One timestamp per call is appended to every destination name, so a file
                    // named events moved at time 12345 becomes events12345 and does not replace a
                    // file moved by an earlier call.
                    long currentTime = System.currentTimeMillis();
                    for (File srcFile : srcFiles) {
                        if (srcFile != null) {
                            File lockFile = null;
                            FileLock lock = null;
                            RandomAccessFile randomAccessFile = null;
                            try {
                                if (!TextUtils.isEmpty(srcFile.getAbsolutePath())) {
                                    lockFile = new File(srcFile.getAbsolutePath() + ".lock");
                                    FileUtils.createFile(lockFile);
                                    randomAccessFile = new RandomAccessFile(lockFile, "rw");
                                    // lock() blocks until the exclusive lock on the sidecar file
                                    // is held, so the move waits for any other holder of that
                                    // lock.
                                    lock = randomAccessFile.getChannel().lock();
                                    String sb = dstDir.getAbsolutePath() + File.separator + srcFile.getName() + currentTime;
                                    File dstFile = new File(sb);
                                    try {
                                        FileUtils.copyFile(srcFile, dstFile);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        // On a failed copy both the source and any partial
                                        // destination are deleted, so that file's data is dropped
                                        // rather than retried.
                                        srcFile.delete();
                                        dstFile.delete();
                                    }
                                    srcFile.delete();
                                }
                            } catch (Exception ioe) {
                                Logger2.error(ioe);
                            } finally {
                                // Cleanup runs whether or not the move succeeded: the lock is
                                // released, the file closed and the sidecar deleted.
                                if (lock != null && lock.isValid()) {
                                    try {
                                        lock.release();
                                    } catch (IOException e) {
                                        Logger2.error(e);
                                    }
                                }
                                FileUtils.closeQuietly(randomAccessFile);
                                if (lockFile != null) {
                                    lockFile.delete();
                                }
                            }
                        }
                    }
                }
            } else {
                // A missing source directory is created and nothing is moved in this call.
                srcDir.mkdirs();
            }
        }
    }

    /**
     * Returns false when an existing file is larger than maxFileLength or its length cannot be
     * read. A missing file is created and counts as within the limit.
     */
    public static boolean isFileWithinLimit(Context context, String filePath) {
        boolean isNormal = true;
        File statFile = new File(filePath);
        // The comparison is strict: with a limit of 1024, a 1024-byte file passes and a 1025-byte
        // file fails.
        long maxSize = ReportCache.getInstance(context).getCacheConfig().maxFileLength;
        if (statFile.exists()) {
            try {
                if (statFile.length() > maxSize) {
                    isNormal = false;
                }
                return isNormal;
            } catch (Exception e) {
                Logger2.error(e);
                return false;
            }
        }
        // The result of creating the file is not checked; a missing file always yields true.
        FileUtils.createFile(statFile);
        return true;
    }

    /** Returns the stored client report key, creating and storing a new one if none exists. */
    public static String getClientKey(Context context) {
        AppContextHolder holder = AppContextHolder.getInstance(context);
        String reportKey = "";
        // The read and the later write each lock the holder instance separately, and
        // MODE_MULTI_PROCESS asks for values written by other processes to be re-read.
        synchronized (holder) {
            try {
                reportKey = holder.context.getSharedPreferences("sp_client_report_status", Context.MODE_MULTI_PROCESS).getString("sp_client_report_key", "");
            } catch (Throwable e) {
                // unreadable preferences are treated as no key yet
            }
        }
        if (TextUtils.isEmpty(reportKey)) {
            // A new 20-character random key is stored with a synchronous commit whose result is
            // ignored; the new key is returned either way.
            reportKey = AppUtil2.randomString(20);
            AppContextHolder writeHolder = AppContextHolder.getInstance(context);
            synchronized (writeHolder) {
                SharedPreferences.Editor editor = writeHolder.context.getSharedPreferences("sp_client_report_status", Context.MODE_MULTI_PROCESS).edit();
                editor.putString("sp_client_report_key", reportKey);
                editor.commit();
            }
        }
        return reportKey;
    }
}
