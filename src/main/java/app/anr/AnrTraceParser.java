package app.anr;

import android.content.Context;

/**
 * The ANR trace parser that AnrHolder keeps for the process: holds the context it reads with.
 */
public final class AnrTraceParser {
    public final Context context;

    public AnrTraceParser(Context context) {
        this.context = context;
    }
}
