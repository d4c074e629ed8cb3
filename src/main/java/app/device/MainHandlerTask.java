/*
 * Base for tasks whose subclasses supply run; each instance creates its own Handler on the main
 * looper.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public abstract class MainHandlerTask {
    public abstract void run();
    @NotNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

}
