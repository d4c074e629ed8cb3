/*
 * Packs a selector and up to three untyped arguments into one Runnable for deferred work. Type 0
 * forwards a database, a query and a program to a QueryInterceptorDatabase static method. Type 1
 * writes a byte array through a sender's OooO0Oo. Any other type reports a Throwable to a retrofit
 * delegate through onFailure.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import retrofit2.OooOOO0_2$OooO00o_2$OooO00o;

// Runs one of several posted actions with three arguments, selected by OooO0Oo.
public final class OooO_2 implements Runnable {
    public final int OooO0Oo;
    public final Object OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oO;

    public OooO_2(Object first, Object second, int type, Object third) {
        this.OooO0Oo = type;
        this.OooO0o0 = first;
        this.OooO0o = second;
        this.OooO0oO = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0Oo) {
            case 0:
                QueryInterceptorDatabase.OooO00o((QueryInterceptorDatabase) this.OooO0o0, (SupportSQLiteQuery) this.OooO0o, (QueryInterceptorProgram) this.OooO0oO);
                return;
            case 1:
                com.google.android.exoplayer2.source.rtsp.OooOO0O_2.OooOO0_2 sender = (com.google.android.exoplayer2.source.rtsp.OooOO0O_2.OooOO0_2) this.OooO0o0;
                // The type-1 branch uses only the first two arguments and ignores the third.
                byte[] data = (byte[]) this.OooO0o;
                sender.getClass();
                // Any exception from the write is caught here, so it never propagates out of
                // run().
                try {
                    sender.OooO0Oo.write(data);
                    return;
                } catch (Exception unused) {
                    com.google.android.exoplayer2.source.rtsp.OooOO0O_2 channel = sender.this$0;
                    if (!channel.OooO) {
                        channel.OooO0Oo.getClass();
                        return;
                    }
                    return;
                }
            default:
                OooOOO0_2$OooO00o_2$OooO00o callback = (OooOOO0_2$OooO00o_2$OooO00o) this.OooO0o0;
                retrofit2.OooO0o_2 delegate = (retrofit2.OooO0o_2) this.OooO0o;
                Throwable throwable = (Throwable) this.OooO0oO;
                // onFailure receives the callback's enclosing instance, not the callback object
                // itself, together with the stored Throwable.
                delegate.onFailure(callback.this$0, throwable);
                return;
        }
    }
}
