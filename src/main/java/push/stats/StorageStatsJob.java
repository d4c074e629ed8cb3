/*
 * Background task that records RAM and data-partition sizes as an encrypted type-23 message in a
 * private file. run() builds the text and, when a setting and the SDK levels allow, first checks
 * under a cross-process file lock whether this job may run. It needs a PushConnection whose region
 * string is non-empty, otherwise it stops without writing. saveEncryptedData serializes the
 * message and AES-encrypts it, using the Base64-decoded region as key. It then appends a
 * length-prefixed record while holding both an in-process lock and a file lock.
 */
package push.stats;

import jobs.JobCoordinator;

import ad.nativead.FileUtils;

import secure.storage.SecurityHelper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger;

import app.crash2.PushSettings;

import connection.PushConnection;

import tasks.BaseTask;

public abstract class StorageStatsJob extends BaseTask {
    /**
     * Passed to JobCoordinator.tryAcquireLock to decide whether this run may proceed.
     */
    public final int mode;
    public final Context context;

    public StorageStatsJob(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    /**
     * If the decoded key is not a valid AES length, init throws. The exception is swallowed,
     * encrypted stays null, and nothing is written.
     */
    public static void saveEncryptedData(Context context, PushMessage2 pushMessage2, String str) {
        byte[] encoded = MessageEncoder.encode(pushMessage2);
        byte[] key = Base64Codec.decode(str);
        byte[] encrypted = null;
        try {
            // the first two key bytes are replaced before use
            if (key.length >= 2) {
                key[0] = 99;
                key[1] = 100;
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(FileUtils.AES_IV);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. CBC here uses the fixed IV from FileUtils.AES_IV.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            encrypted = cipher.doFinal(encoded);
        } catch (Exception unused2) {
        }
        if (encrypted != null && encrypted.length != 0) {
            // SyncLock.LOCK serializes threads in this process. The FileLock serializes processes,
            // since a JVM cannot hold two overlapping locks on one file.
            synchronized (SyncLock.LOCK) {
                RandomAccessFile randomAccessFile = null;
                FileLock fileLock = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    File file = new File(context.getFilesDir(), "push_cdata.lock");
                    FileUtils.prepareFile(file);
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    fileLock = randomAccessFile.getChannel().lock();
                    File file2 = new File(context.getFilesDir(), "push_cdata.data");
                    if (FileChecks.ensureExists(file2)) {
                        // Append mode lets records accumulate across runs.
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2, true));
                        // Each record is a length prefix followed by the ciphertext, e.g. 48
                        // encrypted bytes become prefix plus 48.
                        bufferedOutputStream.write(SecurityHelper.intToBytes(encrypted.length));
                        bufferedOutputStream.write(encrypted);
                        bufferedOutputStream.flush();
                        file2.setLastModified(0L);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Release only a lock actually acquired. The streams are closed even after a
                    // failed write.
                    if (fileLock != null && fileLock.isValid()) {
                        try {
                            fileLock.release();
                        } catch (IOException unused) {
                        }
                    }
                    FileUtils.closeQuietly(bufferedOutputStream);
                    FileUtils.closeQuietly(randomAccessFile);
                }
            }
        }
    }

    @Override
    public final void run() {
        boolean z;
        String ram = Constants.getRam();
        String rom = Constants.getRom();
        String str = Constants.getTotalRamKb() + "KB";
        File dataDirectory = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDirectory.getPath());
        // Total size in KB, e.g. 1,000,000 blocks of 4096 bytes gives 4000000KB.
        String str2 = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 1024 + "KB";
        String str3 = "ram:" + ram + ",rom:" + rom + "|ramOriginal:" + str + ",romOriginal:" + str2;
        if (TextUtils.isEmpty(str3)) {
            return;
        }
        // The mutual-exclusion check runs only when setting 108 is on and either the device or the
        // target SDK is below 29.
        if (com.xiaomi.push.service.OooOOOO_2.OooO0O0(this.context).OooO0o0(108, false) && (Build.VERSION.SDK_INT < 29 || this.context.getApplicationInfo().targetSdkVersion < 29)) {
            // cross-process check under a file lock whether this job may run now
            RandomAccessFile randomAccessFile = null;
            FileLock fileLock = null;
            // Defaults to true, so a missing directory or an IOException lets the job run rather
            // than block it.
            boolean z2 = true;
            try {
                File file = new File(this.context.getFilesDir(), "/.vdevdir/");
                if (FileChecks.ensureExists(file)) {
                    File file2 = new File(file, "lcfp.lock");
                    FileUtils.prepareFile(file2);
                    randomAccessFile = new RandomAccessFile(file2, "rw");
                    fileLock = randomAccessFile.getChannel().lock();
                    z2 = JobCoordinator.tryAcquireLock(this.context, this.mode);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException unused) {
                    }
                }
                FileUtils.closeQuietly(randomAccessFile);
            }
            // z is true only when tryAcquireLock refused, and then this run exits after logging.
            z = !z2;
        } else {
            z = false;
        }
        if (z) {
            Logger.log("DC run job mutual: 23");
            return;
        }
        // The connection may be unset. An empty region means there is no key, so nothing is saved.
        PushConnection pushConnection = ServiceHolder.getInstance().connection;
        String str4 = "";
        if (pushConnection != null) {
            str4 = PushSettings.getInstance((Context) pushConnection.context).state.region;
        }
        if (TextUtils.isEmpty(str4)) {
            return;
        }
        PushMessage2 pushMessage2 = new PushMessage2();
        pushMessage2.content = str3;
        pushMessage2.timestamp = System.currentTimeMillis();
        pushMessage2.issetBits.set(0, true);
        // Type 23 matches the code in the log line above.
        pushMessage2.type = 23;
        saveEncryptedData(this.context, pushMessage2, str4);
    }
}
