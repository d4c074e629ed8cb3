/*
 * Turns a raw, possibly partial report configuration into resolved settings. Each raw field uses
 * -1 or null to mean "not set", and the constructor replaces every such value with a default. The
 * constructor assigns every resolved field, so the field initializers below are always
 * overwritten. toString renders every resolved field on one line.
 */
package app.perf;

import android.content.Context;
import android.text.TextUtils;

import push.stats.ReportUtils;

public final class ReportConfig {
    /**
     * Unresolved input: every field starts at its INVALID or EMPTY sentinel, so a caller sets only
     * the values it has.
     */
    public static final class RawReportConfig {

        public static final int ENCRYPT_INVALID = -1;
        public static final int EVENT_UPLOAD_SWITCH_INVALID = -1;
        public static final int PERF_UPLOAD_SWITCH_INVALID = -1;

        public static final String AES_KEY_EMPTY = null;

        public static final long MAX_FILE_LENGTH_INVALID = -1;
        public static final long EVENT_UPLOAD_FREQUENCY_INVALID = -1;
        public static final long PERF_UPLOAD_FREQUENCY_INVALID = -1;


        public int encrypted = ENCRYPT_INVALID;

        public int eventUploadSwitch = EVENT_UPLOAD_SWITCH_INVALID;
        public int perfUploadSwitch = PERF_UPLOAD_SWITCH_INVALID;

        public String aesKey = AES_KEY_EMPTY;

        public long maxFileLength = MAX_FILE_LENGTH_INVALID;

        public long eventUploadFrequency = EVENT_UPLOAD_FREQUENCY_INVALID;
        public long perfUploadFrequency = PERF_UPLOAD_FREQUENCY_INVALID;
    }

    // encrypt
    public boolean eventEncrypted = true;
    /**
     * Final, so both branches of the key check below must assign it.
     */
    public final String aesKey;

    // switch
    public boolean eventUploadSwitchOpen = false;
    public boolean perfUploadSwitchOpen = false;

    // max file length
    public long maxFileLength = 1048576L;

    // upload Frequency
    public long eventUploadFrequency = 86400L;
    public long perfUploadFrequency = 86400L;


    public ReportConfig(final Context context, final RawReportConfig config) {
        //encrypt
        if (config.encrypted == 0) {
            eventEncrypted = false;
        } else if (config.encrypted == 1) {
            eventEncrypted = true;
        } else eventEncrypted = true;

        // A null or empty key falls back to the client key that ReportUtils gives for this
        // context.
        if (!TextUtils.isEmpty(config.aesKey)) {
            aesKey = config.aesKey;
        } else {
            aesKey = ReportUtils.getClientKey(context);
        }

        // max file length
        if (config.maxFileLength > -1) {
            maxFileLength = config.maxFileLength;
        } else maxFileLength = 1048576L;

        // upload Frequency
        // event Upload Frequency
        if (config.eventUploadFrequency > -1) {
            eventUploadFrequency = config.eventUploadFrequency;
        } else eventUploadFrequency = 86400L;

        // perf Upload Frequency
        if (config.perfUploadFrequency > -1) {
            perfUploadFrequency = config.perfUploadFrequency;
        } else perfUploadFrequency = 86400L;

        // switch
        // event Upload Switch
        if (config.eventUploadSwitch == 0) {
            eventUploadSwitchOpen = false;
        } else if (config.eventUploadSwitch == 1) {
            eventUploadSwitchOpen = true;
        } else eventUploadSwitchOpen = false;
        // perf Upload Switch
        if (config.perfUploadSwitch == 0) {
            perfUploadSwitchOpen = false;
        } else if (config.perfUploadSwitch == 1) {
            perfUploadSwitchOpen = true;
        } else perfUploadSwitchOpen = false;
    }

    @Override
    public final String toString() {
        return "Config{" +
                "mEventEncrypted=" + eventEncrypted +
                ", mAESKey='" + aesKey + '\'' +
                ", mMaxFileLength=" + maxFileLength +
                ", mEventUploadSwitchOpen=" + eventUploadSwitchOpen +
                ", mPerfUploadSwitchOpen=" + perfUploadSwitchOpen +
                ", mEventUploadFrequency=" + eventUploadFrequency +
                ", mPerfUploadFrequency=" + perfUploadFrequency +
                '}';
    }
}
