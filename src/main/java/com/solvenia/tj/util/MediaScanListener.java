/*
 * Relays the end of a media scan together with the scan type, Context and path fixed at
 * construction, so a single callback can carry this extra state into DangUtils.handleScanResult.
 */
package com.solvenia.tj.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int scanType;
    public final Context context;
    public final String path;

    public MediaScanListener(Context context, int scanType, String path) {
        this.scanType = scanType;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        // Passes the stored values first, then the path and Uri reported by the scanner.
        DangUtils.handleScanResult(scanType, context, path, scannedPath, uri);
    }
}
