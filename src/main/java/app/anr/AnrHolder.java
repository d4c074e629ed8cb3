/*
 * Holds a process-wide AnrHolder slot and builds an AnrTraceParser from the given Context on
 * construction.
 */
package app.anr;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AnrHolder {

    public static volatile AnrHolder instance;
    public final AnrTraceParser collector;

    public AnrHolder(@NonNull Context context) {
        this.collector = new AnrTraceParser(context);
    }
}
