// Stand-in for the China Mobile (CMCC) login SDK's per-request session: holds the report whose
// error list the repo's com.cmic.gen.sdk.utils.TaskExecutor adds failures to.
package com.cmic.gen.sdk;

import java.util.ArrayList;
import java.util.List;

public class SessionData {

    private final Report report = new Report();

    public Report getReport() {
        return report;
    }

    public static class Report {
        public final List<Throwable> errors = new ArrayList<>();
    }
}
