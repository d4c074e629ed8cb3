/*
 * Moves files waiting in the "perf" directory into "perfUploading", then reads each file there
 * line by line while holding an exclusive lock on a sibling ".lock" file. Each line
 * "report%%%data" becomes a PerfReport carrying counts and latencies, serialized to JSON. After a
 * file is read, it is deleted and its JSON strings go to PerfUploadStore, one batch per file.
 */
package app.perf2;

import ad.nativead.FileUtils;

import util.AppUtil2;

import app.helper.ViewUtils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;

import app.perf.PerfReport;
import app.perf.BaseReport;

import push.stats.ReportUtils;
import push.stats.LockFileFilter;

import push.stats.PerfUploadStore;

import logging.Logger2;

/**
 * 主要功能：
 * 解析 perfUploading 目录下的文件并进行上传。
 * 读取完成后删除源文件。
 */
public class PerfFileUploader implements Uploader {
    public HashMap<String, HashMap<String, BaseReport>> cache;
    public final Context context;

    public PerfFileUploader(Context context) {
        this.context = context;
    }

    @Override
    public final void upload() {
        // Runs before listing so that files handed over from the "perf" directory in this call are
        // seen by the scan below.
        ReportUtils.transferLockedFiles(context, "perf", "perfUploading");
        String fileDirPath = "perfUploading";
        File pathFile = new File(context.getFilesDir(), fileDirPath);
        // listFiles returns null when the directory is missing or cannot be read, which the check
        // below treats as nothing to upload.
        File[] files = pathFile.listFiles(new LockFileFilter());
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file != null) {
                    String filePath = file.getAbsolutePath();
                    File fileLock = null;
                    // A fresh list per file, so each file's reports are saved as a separate batch,
                    // possibly an empty one.
                    ArrayList<String> jsonDataList = new ArrayList<>();
                    if (!TextUtils.isEmpty(filePath) && ViewUtils.fileExists(filePath)) {
                        RandomAccessFile randomAccessFile = null;
                        FileLock fileLockTmp = null;
                        BufferedReader bufferedReader = null;
                        try {
                            fileLock = new File(filePath + ".lock");
                            FileUtils.createFile(fileLock);
                            randomAccessFile = new RandomAccessFile(fileLock, "rw");
                            // lock() blocks until no other channel holds the lock on this ".lock"
                            // file, so reading waits for any current holder.
                            fileLockTmp = randomAccessFile.getChannel().lock();
                            bufferedReader = new BufferedReader(new FileReader(filePath));
                            String line;
                            while ((line = bufferedReader.readLine()) != null) {
                                // For "r%%%d%%%x" the split gives three parts; only the first two
                                // are used, and lines with fewer parts are ignored.
                                String[] three = line.split("%%%");
                                if (three.length >= 2 && !TextUtils.isEmpty(three[0]) && !TextUtils.isEmpty(three[1])) {
                                    PerfReport report = AppUtil2.parseReport(three[0]);
                                    long[] perfData;
                                    // The report's first part and its second-part data must both
                                    // parse; index 0 holds the count and index 1 the latency.
                                    if (report != null && (perfData = AppUtil2.parsePerfData(three[1])) != null) {
                                        report.perfCounts = perfData[0];
                                        report.perfLatencies = perfData[1];
                                    } else {
                                        report = null;
                                    }
                                    if (report == null) {
                                        continue;
                                    }
                                    jsonDataList.add(report.toJsonString());
                                }
                            }
                        } catch (Exception e) {
                            // Lines read before the failure stay in jsonDataList and are still
                            // saved below.
                            Logger2.logException(e);
                        } catch (Throwable e) {
                            throw e;
                        } finally {
                            if (fileLockTmp != null && fileLockTmp.isValid()) {
                                try {
                                    fileLockTmp.release();
                                } catch (IOException e) {
                                    Logger2.logException(e);
                                }
                            }
                            FileUtils.closeQuietly(randomAccessFile);
                            FileUtils.closeQuietly(bufferedReader);
                            // Deleted only after the lock is released and the channel closed.
                            if (fileLock != null) fileLock.delete();//删除lock文件
                        }
                    }
                    // Runs whether or not reading succeeded, so lines that failed to parse are
                    // dropped with the file.
                    file.delete();
                    PerfUploadStore.saveReports(context, jsonDataList);
                }
            }
        }
    }
}
