/*
 * Builds a small view tree by hand, tagged as mapBindings expects, and drives XBinding through the
 * real ViewDataBinding runtime. The tests check slot mapping, the root lookup, rebinding after
 * setVariable and after an ObservableField change, and that a replaced field no longer reaches the
 * binding.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The runtime as the generated Impl classes use it, with a binding written like one of them. */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {
    /**
     * Any id works so long as inflate gives it to count and sViewsWithIds maps it to slot 2.
     */
    private static final int ID_COUNT = 0x7f0a0001;

    /** Like a generated Impl: slot 0 root, slot 1 "binding_1", slot 2 by id; variable 1 an ObservableField. */
    static class XBinding extends ViewDataBinding {
        static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(ID_COUNT, 2);
        }
        final TextView title;
        final TextView count;
        ObservableField<String> mTitle;
        /**
         * Bit 0x1 marks a field change, 0x2 a new variable and 0x4 a full invalidation; -1 keeps
         * every bit set until invalidateAll assigns 0x4.
         */
        long mDirtyFlags = -1L;
        /**
         * Counts executeBindings runs; the second test compares it before and after a change to
         * tell whether a rebind happened.
         */
        int runs;

        XBinding(View root) {
            // Three slots, as inflate sets them up: the root's layout tag ends in _0, title's
            // binding_1 tag gives slot 1, and count's id reaches slot 2 through sViewsWithIds.
            this(root, mapBindings(null, root, 3, null, sViewsWithIds));
        }

        private XBinding(View root, Object[] bindings) {
            // The last argument is the number of observable slots; updateRegistration(0, …) and
            // onFieldChange's localFieldId 0 use the only one.
            super(null, root, 1);
            title = (TextView) bindings[1];
            count = (TextView) bindings[2];
            title.setTag(null);
            ((View) bindings[0]).setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x4L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return mDirtyFlags != 0;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean setVariable(int variableId, Object variable) {
            if (variableId != 1) {
                return false;
            }
            mTitle = (ObservableField<String>) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Returning true makes the runtime request a rebind, so a change of the field's value
            // reaches executeBindings.
            if (localFieldId == 0 && fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                // Cleared before binding, so a change arriving mid-run sets a bit again and stays
                // pending.
                mDirtyFlags = 0;
            }
            ObservableField<String> field = mTitle;
            // Registers the current field in slot 0 and drops whatever was there before, which is
            // why the replaced field in the second test stops triggering rebinds.
            updateRegistration(0, field);
            TextViewBindingAdapter.setText(title, field != null ? field.get() : null);
            count.setText(String.valueOf(++runs));
        }
    }

    private static XBinding inflate() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        root.setTag("layout/x_0");
        LinearLayout row = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setTag("binding_1");
        TextView count = new TextView(context);
        count.setId(ID_COUNT);
        row.addView(title);
        row.addView(count);
        root.addView(row);
        return new XBinding(root);
    }

    @Test
    public void mapsTaggedViewsAndRebindsOnVariableAndFieldChange() {
        XBinding binding = inflate();
        FrameLayout root = (FrameLayout) binding.getRoot();
        LinearLayout row = (LinearLayout) root.getChildAt(0);
        assertSame(row.getChildAt(0), binding.title);
        assertSame(row.getChildAt(1), binding.count);
        assertSame(binding, DataBindingUtil.getBinding(root));

        ObservableField<String> field = new ObservableField<>("first");
        binding.setVariable(1, field);
        binding.executePendingBindings();
        assertEquals("first", binding.title.getText().toString());

        field.set("second");
        // The rebind that the field change requests runs from the main looper, so the test drains
        // it before checking the text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second", binding.title.getText().toString());
    }

    @Test
    public void replacedFieldNoLongerRebinds() {
        XBinding binding = inflate();
        ObservableField<String> old = new ObservableField<>("old");
        binding.setVariable(1, old);
        binding.executePendingBindings();
        binding.setVariable(1, new ObservableField<>("new"));
        binding.executePendingBindings();
        int runs = binding.runs;

        old.set("changed");
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged count shows the old field's change caused no executeBindings run.
        assertEquals(runs, binding.runs);
        assertEquals("new", binding.title.getText().toString());
    }
}
