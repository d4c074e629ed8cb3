package app.report;

/**
 * A step of a report chain: told the result code of a failed upload, or that the upload finished.
 */
public interface ReportStep {
    void onResult(int result);

    void finish();
}
