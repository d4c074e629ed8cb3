/*
 * Builds the song-menu detail binding from an inflated view tree. mapBindings sorts nineteen views
 * with ids into array slots 1 to 19, with the root in slot 0. The private constructor casts each
 * slot to its field's type, clears the root's tag and ties the root to this binding. The layout
 * has no variables, so the only state left is a dirty flag that construction sets and
 * executeBindings clears.
 */
package com.solvenia.tj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solvenia.tj.R;

public class ActivitySongMenuDetailBindingImpl extends ActivitySongMenuDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 19 in field order, and the private constructor reads the same
        // indices. Adding a view therefore needs a new entry here, a larger array size below and a
        // new cast at the matching index.
        sViewsWithIds.put(R.id.abl, 1);
        sViewsWithIds.put(R.id.ivAddSong, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.ivDeleteSong, 4);
        sViewsWithIds.put(R.id.ivEditMenu, 5);
        sViewsWithIds.put(R.id.ivPlayAll, 6);
        sViewsWithIds.put(R.id.ivPlayList, 7);
        sViewsWithIds.put(R.id.ivSongCover, 8);
        sViewsWithIds.put(R.id.ivStatus, 9);
        sViewsWithIds.put(R.id.ivTitleLeft, 10);
        sViewsWithIds.put(R.id.llPlayList, 11);
        sViewsWithIds.put(R.id.llSetSort, 12);
        sViewsWithIds.put(R.id.rvPlayList, 13);
        sViewsWithIds.put(R.id.rvSong, 14);
        sViewsWithIds.put(R.id.tlTitle, 15);
        sViewsWithIds.put(R.id.tvAllSongNum, 16);
        sViewsWithIds.put(R.id.tvPlayName, 17);
        sViewsWithIds.put(R.id.tvSongMenuDesc, 18);
        sViewsWithIds.put(R.id.tvSongMenuTitle, 19);
    }
    /**
     * -1L sets every bit. invalidateAll narrows it to 1 and executeBindings to 0, and any nonzero
     * value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public ActivitySongMenuDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size is 20: the root at slot 0 plus nineteen views, one more than the highest
        // slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivitySongMenuDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type, and a mismatch throws ClassCastException. Slot 0
        // is cast to LinearLayout below, so this layout's root must be a LinearLayout rather than
        // a ConstraintLayout.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout binds no variables, so every id is taken without effect, as in the bindings beside.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions to apply: this only clears the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
