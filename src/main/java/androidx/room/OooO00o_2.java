/*
 * Bundles an integer selector with one target object so a single Runnable class can carry many
 * unrelated deferred actions. run() switches on the selector, casts the target to the type that
 * branch expects, and then either hands it to a static method of that type or calls the target's
 * own methods. Both fields are final and fixed at construction, so an instance picks the same
 * branch each time it runs.
 */
package androidx.room;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.TTVideoEngineMonitor;
import com.ss.ttvideoengine.log.VideoEventManager;
import com.ss.ttvideoengine.utils.DisplayMode;
import com.solvenia.tj.widget.EditSongInfoDialog;

import media.PlayerTask;

import stream.StreamTask;

import org.json.JSONObject;

// Runs one of several posted actions on a single target, selected by OooO0Oo.
public final class OooO00o_2 implements Runnable {
    public final int OooO0Oo;
    public final Object OooO0o0;

    /**
     * The caller must pair type with a target of the class its branch casts to. A mismatch shows
     * up only when run() executes, as a ClassCastException.
     */
    public OooO00o_2(int type, Object target) {
        this.OooO0Oo = type;
        this.OooO0o0 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any type outside 0 to 9 falls through to the default branch, so type 12, for example,
        // treats the target as an EditSongInfoDialog.
        switch (this.OooO0Oo) {
            case 0:
                MultiInstanceInvalidationClient.OooO0O0((MultiInstanceInvalidationClient) this.OooO0o0);
                return;
            case 1:
                QueryInterceptorDatabase.OooO0o0((QueryInterceptorDatabase) this.OooO0o0);
                return;
            case 2:
                QueryInterceptorStatement.OooO00o((QueryInterceptorStatement) this.OooO0o0);
                return;
            case 3:
                PlayerTask playerTask = (PlayerTask) this.OooO0o0;
                // Read only for its class-initialization side effect.
                int version = PlayerTask.Config.VERSION;
                playerTask.execute();
                return;
            case 4:
                StreamTask streamTask = (StreamTask) this.OooO0o0;
                // The flag is set before refresh() is called, so refresh runs with dirty already
                // true.
                streamTask.dirty = true;
                streamTask.refresh();
                return;
            case 5:
                MaterialTimePicker.OooO00o((MaterialTimePicker) this.OooO0o0);
                return;
            case 6:
                TTVideoEngineImpl.OooO0OO((TTVideoEngineImpl) this.OooO0o0);
                return;
            case 7:
                TTVideoEngineMonitor.OooO00o((TTVideoEngineMonitor) this.OooO0o0);
                return;
            case 8:
                // In this branch the target is a JSONObject passed as an argument, not an instance
                // of the class whose method is called.
                VideoEventManager.OooO0O0((JSONObject) this.OooO0o0);
                return;
            case 9:
                DisplayMode.OooO00o((DisplayMode) this.OooO0o0);
                return;
            default:
                EditSongInfoDialog.updateProgress((EditSongInfoDialog) this.OooO0o0);
                return;
        }
    }
}
