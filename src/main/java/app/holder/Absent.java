package app.holder;

// Shared instances that stand for a missing value
public final class Absent<R> implements Maybe<R> {
    public static final class AbsentImpl<R> implements Holder<R> {
    }

    /**
     * Holds no state, so one shared instance serves every element type.
     */
    public static final AbsentImpl<?> ABSENT_TYPED = new AbsentImpl<>();
    public static final Absent<?> ABSENT = new Absent<>();
}
