package com.solvenia.tj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvenia.tj.bean.AppInfo;
import com.solvenia.tj.constant.CacheStoreKt;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Calls of Kotlin suspend functions from the Java tests, and small waits. */
public final class TestSupport {
    private TestSupport() {
    }

    /** A suspend call written as a lambda over its continuation, e.g. c -> SongManager.INSTANCE.getAll(c). */
    public interface Suspend {
        Object call(Continuation<Object> continuation);
    }

    /** Runs a suspend call to its end and gives its result as the type the caller takes; its exception is thrown as it is. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Suspend call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> call.call((Continuation<Object>) c));
    }

    /** The failure of a suspend call that must fail. */
    public static Exception failure(Suspend call) throws InterruptedException {
        try {
            await(call);
        } catch (Exception e) {
            return e;
        }
        throw new AssertionError("no failure");
    }

    /** Points NetManager at a server: the stored config's appDomainUrl. */
    public static void pointAt(String url) {
        Gson gson = new Gson();
        JsonObject info = gson.toJsonTree(CacheStoreKt.getAppInfo()).getAsJsonObject();
        info.getAsJsonObject("dataDictionary").addProperty("appDomainUrl", url);
        CacheStoreKt.setAppInfo(gson.fromJson(info, AppInfo.class));
    }

    /** Runs the main looper until the condition holds, five seconds at most. */
    public static void idleMainUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
