/*
 * Keeps the mine screen's views in step with a MineViewModel. setVariable stores the model, and
 * onFieldChange reacts when one of its four observable fields changes; each sets its own bit in
 * dirtyFlags and leads to a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads and re-registers only the fields whose bits are set, and pushes their values to the
 * avatar, the login-dependent views and two text views. invalidateAll sets a bit that every update
 * block tests, so it forces a full refresh.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.tj.R;
import com.common.frame.base.BindingAdapterKt;
import com.common.frame.widget.MediumBoldTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.solvenia.tj.ui.mine.MineViewModel;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Ids of views bound only by id, mapped to slots 8 to 16. Slots 0 to 7 are the root and the
     * tagged views that mapBindings finds.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        SparseIntArray _viewIdIndexes = new SparseIntArray();
        _viewIdIndexes.put(2131362002, 8);
        _viewIdIndexes.put(2131362010, 9);
        _viewIdIndexes.put(2131362496, 10);
        _viewIdIndexes.put(2131362497, 11);
        _viewIdIndexes.put(2131362765, 12);
        _viewIdIndexes.put(2131362563, 13);
        _viewIdIndexes.put(2131362557, 14);
        _viewIdIndexes.put(2131362568, 15);
        _viewIdIndexes.put(R.id.recyclerView, 16);
        viewIdIndexes = _viewIdIndexes;
    }
    /**
     * Bits: 0x1 userName, 0x2 vipTips, 0x4 login, 0x8 headImage, 0x10 viewModel replaced, 0x20
     * full refresh. Starting at -1 keeps the binding dirty until the constructor's invalidateAll
     * runs.
     */
    public long dirtyFlags = -1L;

    public FragmentMineBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seventeen slots, one more than the highest index, 16, which is used for the recycler
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdIndexes));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[16]
            , (SwitchButton) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (MediumBoldTextView) bindings[5]
            );
        this.backImage.setTag(null);
        this.avatarImage.setTag(null);
        this.loggedInLayout.setTag(null);
        this.loginInfoLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.loginPromptText.setTag(null);
        this.userNameText.setTag(null);
        this.vipTipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask in executeBindings includes it, so all views
                // are rebound. It is also the only bit that reapplies the status bar margin on
                // backImage.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable id this binding stores. Any other id returns false, so the
        // caller knows the variable was not taken.
        if (5 == variableId) {
            this.viewModel = (MineViewModel) variable;
            synchronized(this) {
                // Bit 0x10 is in all four field masks, so a new model causes every field to be
                // re-read and re-registered from it.
                dirtyFlags |= 0x10L;
            }
            // Notifies listeners of this binding's viewModel property before scheduling the
            // rebind.
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 userName, 1 vipTips, 2 login, 3
        // headImage. fieldId 0 is what an ObservableField reports when its value is set. Any other
        // id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    // Returning true makes the base class schedule executeBindings.
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so a setVariable call made during this pass takes
        // effect in the next one.
        MineViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelUserName = null;
        String viewModelVipTipsGet = null;
        boolean viewModelLoginGet = false;
        ObservableField<String> viewModelHeadImage = null;
        ObservableField<String> viewModelVipTips = null;
        ObservableField<Boolean> viewModelLogin = null;
        String viewModelHeadImageGet = null;
        String viewModelUserNameGet = null;
        boolean viewModelLoginInverse = false;

        // 0x3f covers all six bits. Each inner block then tests its own field bit together with
        // 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a userName change alone gives 0x1. Since 0x1 & 0x31 is nonzero, this block
            // runs. Masks 0x32, 0x34 and 0x38 give zero, so the other three fields are neither
            // re-read nor re-registered.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    // This runs even when the model is null, so replacing or removing the model
                    // drops the listener on the old field and slot 0 always follows the current
                    // one.
                    updateRegistration(0, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipTips
                        viewModelVipTips = viewModel.getVipTips();
                    }
                    updateRegistration(1, viewModelVipTips);


                if (viewModelVipTips != null) {
                    // read viewModel.vipTips.get()
                    viewModelVipTipsGet = viewModelVipTips.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.login
                        viewModelLogin = viewModel.getLogin();
                    }
                    updateRegistration(2, viewModelLogin);


                // read viewModel.login.get(), a null value counts as false
                viewModelLoginGet = ViewDataBinding.safeUnbox(viewModelLogin != null ? viewModelLogin.get() : null);


                // read !viewModel.login.get()
                viewModelLoginInverse = !viewModelLoginGet;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headImage
                        viewModelHeadImage = viewModel.getHeadImage();
                    }
                    updateRegistration(3, viewModelHeadImage);


                if (viewModelHeadImage != null) {
                    // read viewModel.headImage.get()
                    viewModelHeadImageGet = viewModelHeadImage.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // Runs only on a full refresh, because 0x20 is the only bit tested here.
                BindingAdapterKt.setStatusBarMarginTop(this.backImage, true);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // A null headImage value is still passed on, along with a drawable loaded from a
                // fixed resource id.
                BindingAdapterKt.loadCircleImage(this.avatarImage, viewModelHeadImageGet, AppCompatResources.getDrawable(this.avatarImage.getContext(), 2131231578));
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // The two logged-in layouts get the login value and the prompt text gets its
                // inverse, all within the same 0x34 block.
                BindingAdapterKt.visible(this.loggedInLayout, viewModelLoginGet);
                BindingAdapterKt.visible(this.loginInfoLayout, viewModelLoginGet);
                BindingAdapterKt.visible(this.loginPromptText, viewModelLoginInverse);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Uses the same 0x31 mask as the read above, so the text is set only when
            // viewModelUserNameGet was refreshed. A null value goes to the text adapter unchanged.
            TextViewBindingAdapter.setText(this.userNameText, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.vipTipsText, viewModelVipTipsGet);
        }
    }
}
