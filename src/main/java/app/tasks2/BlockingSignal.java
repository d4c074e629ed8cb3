/*
 * One-shot latch with count one: a single countDown releases every thread waiting on it.
 */
package app.tasks2;

import java.util.concurrent.CountDownLatch;

import app.tasks.TaskLike;
import app.tasks.TaskMarker;

public final class BlockingSignal<T> implements TaskMarker, TaskLike<T> {

    public final CountDownLatch latch;


    public BlockingSignal() {
        latch = new CountDownLatch(1);
    }
}
