/*
 * Checks both outcomes of a crash handled by CrashHandler: the callback receives the very same
 * throwable, and the crash folder from FileUtil gains exactly one file whose text starts with the
 * thread's name line and includes the exception's type and message.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.common.frame.utils.FileUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /** Mode 1 keeps the process: the trace goes to the crash folder and the throwable to the callback. */
    @Test
    public void crashIsWrittenAndHandedToTheCallback() throws Exception {
        // The file count below takes in every file here, so the folder is expected to hold none
        // before the call.
        File dir = FileUtil.getCrashDir(RuntimeEnvironment.getApplication());
        AtomicReference<Throwable> seen = new AtomicReference<>();
        Function1<Throwable, Unit> callback = e -> {
            seen.set(e);
            return Unit.INSTANCE;
        };
        IllegalStateException crash = new IllegalStateException("boom");

        // The thread here only supplies the name on the file's first line; nothing runs on it.
        new CrashHandler(1, callback).uncaughtException(new Thread("worker-7"), crash);

        assertSame(crash, seen.get());
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("thread: worker-7\n"));
        assertTrue(text.contains("IllegalStateException: boom"));
    }
}
