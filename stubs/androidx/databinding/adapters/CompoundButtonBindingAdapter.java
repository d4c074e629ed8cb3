// Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters, not served): CompoundButtonBindingAdapter.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/** android:checked, one way and two way. */
public class CompoundButtonBindingAdapter {

    /** Sets the state unless it is already so (so two-way changes don't loop). */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** The listener and then attrChange hear each change of the checked state. */
    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(button, isChecked);
            }
            attrChange.onChange();
        });
    }
}
