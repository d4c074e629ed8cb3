// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served): ObservableField.
package androidx.databinding;

/** One observable value: set() tells the registered bindings when the value really changes. */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue && (value == null || !value.equals(mValue))) {
            mValue = value;
            notifyChange();
        }
    }
}
