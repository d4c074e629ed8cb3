/*
 * Runs a delegate and then opens a ConditionVariable, so a thread blocked on it resumes once the
 * delegate has ended.
 */
package app.pay.cashier;

import android.os.ConditionVariable;

public final class OpenAfterRunTask implements Runnable {
    public final Runnable delegate;
    public final ConditionVariable doneSignal;

    @Override
    public final void run() {
        ConditionVariable lock = this.doneSignal;
        try {
            this.delegate.run();
        } finally {
            // Opening in finally releases the waiter even when the delegate throws.
            lock.open();
        }
    }

    public OpenAfterRunTask(Runnable delegate, ConditionVariable doneSignal) {
        this.delegate = delegate;
        this.doneSignal = doneSignal;
    }
}
