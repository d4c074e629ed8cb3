/*
 * Keeps the login form and a LoginViewModel in two-way sync: the check box, code field and phone
 * field show the model's isChecked, code and phone observables, and user edits are written back
 * into them. Pending work is tracked as bits in mDirtyFlags: onFieldChange and setVariable OR bits
 * in, and invalidateAll sets the full-refresh bit. executeBindings then takes and clears the bits
 * under the object lock and touches only the views whose masks match. The three
 * InverseBindingListener fields are the reverse path, attached to the views during a full refresh.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solvenia.tj.ui.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Maps a view id to its slot in the bindings array built by mapBindings; slots 4 to 12 are
     * filled this way, while slots 0 to 3 hold the root and the three input views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362473, 4);
        sViewsWithIds.put(2131362983, 5);
        sViewsWithIds.put(2131362552, 6);
        sViewsWithIds.put(2131363003, 7);
        sViewsWithIds.put(2131363049, 8);
        sViewsWithIds.put(2131362986, 9);
        sViewsWithIds.put(2131363036, 10);
        sViewsWithIds.put(2131362498, 11);
        sViewsWithIds.put(2131362486, 12);
    }

    /**
     * Does nothing when mViewModel or its isChecked field is null, so a toggle made before a model
     * is set is not stored. Because executeBindings registered this field as local slot 0, the set
     * call reaches onFieldChange and marks bit 0x1.
     */
    public final InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check box state back to viewModel.isChecked()
            boolean callbackArg_0 = checkBox.isChecked();
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChecked = null;
            boolean viewModelJavaLangObjectNull = false;
            com.solvenia.tj.ui.login.LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsChecked = viewModel.isChecked();

                if (viewModelIsChecked != null) {
                    viewModelIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Uses the same null checks as the check box listener; getTextString turns the EditText
     * content into a String, and the set call returns through local slot 1 as bit 0x2.
     */
    public final InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered code back to viewModel.getCode()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            boolean viewModelJavaLangObjectNull = false;
            com.solvenia.tj.ui.login.LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getCode();

                if (viewModelCode != null) {
                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the code listener for the phone field, returning through local slot 2 as bit 0x4.
     */
    public final InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered phone number back to viewModel.getPhone()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            boolean viewModelJavaLangObjectNull = false;
            com.solvenia.tj.ui.login.LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.getPhone();

                if (viewModelPhone != null) {
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 isChecked changed, 0x2 code changed, 0x4 phone changed, 0x8 view model
     * replaced, 0x10 full refresh. The -1L start value is replaced by invalidateAll in the
     * constructor, because field initializers run before the constructor body.
     */
    public long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 is the size of the bindings array: slots 0 to 3 plus the nine ids mapped in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. Slots 1 to 3 are
        // phoneInput, codeInput and checkBox; the other views come from mapped slots, for example
        // imageView1 from slot 12 and textView1 from slot 5.
        super(bindingComponent, root
                , (CheckBox) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        // Resets the tags of the slot 0 to 3 views to null once mapping is done.
        this.checkBox.setTag(null);
        this.codeInput.setTag(null);
        this.phoneInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first executeBindings reads all three fields and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because every mask tested in executeBindings
            // includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 5 is accepted; any other id returns false and leaves state untouched.
        boolean variableSet = true;
        // 5 is the binding id of the viewModel variable
        if (5 == variableId) {
            mViewModel = (LoginViewModel) variable;
            synchronized (this) {
                // Bit 0x8 makes executeBindings re-read all three fields from the new model and
                // move the observer registrations onto them.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // isChecked, 1 for code, 2 for phone. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means that the whole observable changed
    private boolean onChangeViewModelIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind; any other fieldId is ignored and no bit is set.
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 selects the code block in executeBindings (mask 0x1a).
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 selects the phone block (mask 0x1c).
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a change that arrives during this run
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelIsChecked = null;
        ObservableField<String> viewModelCode = null;
        LoginViewModel viewModel = mViewModel;
        ObservableField<String> viewModelPhone = null;
        boolean viewModelIsCheckedGet = false;
        String viewModelCodeGet = null;
        String viewModelPhoneGet = null;

        // 0x1f covers all five bits; when none is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x08 | 0x01, so isChecked is re-read on a full refresh, a new view
            // model or a change to that field. For example, typing in the phone field gives 0x4,
            // which fails this test and passes only the 0x1c test.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelIsChecked = viewModel.isChecked();
                }
                // Registration runs even when the model is null; passing null drops the observer
                // from the previously registered field.
                updateRegistration(0, viewModelIsChecked);
                // safeUnbox turns a null field or null value into false, so a missing model leaves
                // the box unchecked.
                viewModelIsCheckedGet = safeUnbox(viewModelIsChecked != null ? viewModelIsChecked.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                }
                updateRegistration(1, viewModelCode);
                // A null field leaves the text null.
                if (viewModelCode != null) {
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
        }

        // The view writes reuse the same masks as the reads above, so a view is written only when
        // its value was just re-read.
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsCheckedGet);
        }
        // Listeners are attached only on a full refresh (0x10). They read mViewModel when fired,
        // so swapping the model does not require attaching them again.
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkBoxandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
    }
}
