/*
 * Defers one of two static QueryInterceptorDatabase calls on a fixed database instance. Type 0
 * selects OooOO0o and any other value selects OooO0OO.
 */
package androidx.room;

// Runs one of two posted actions on a QueryInterceptorDatabase, selected by OooO0Oo.
public final class OooO0O0_2 implements Runnable {
    public final int OooO0Oo;
    public final QueryInterceptorDatabase OooO0o0;

    /**
     * The parameters come in the reverse of the fields' declared order: database first, then type.
     */
    public OooO0O0_2(QueryInterceptorDatabase queryInterceptorDatabase, int type) {
        this.OooO0Oo = type;
        this.OooO0o0 = queryInterceptorDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.OooO0Oo;
        QueryInterceptorDatabase queryInterceptorDatabase = this.OooO0o0;
        switch (type) {
            case 0:
                QueryInterceptorDatabase.OooOO0o(queryInterceptorDatabase);
                return;
            default:
                QueryInterceptorDatabase.OooO0OO(queryInterceptorDatabase);
                return;
        }
    }
}
