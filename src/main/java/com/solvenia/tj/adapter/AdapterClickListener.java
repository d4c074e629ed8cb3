/*
 * Routes a click to one of two handlers chosen by type. A type of 0 calls
 * ScanResultAdapter.onSongClick with a song and its row binding. Any other value calls
 * BaseBannerAdapter.OooO00o with an adapter and a holder.
 */
package com.solvenia.tj.adapter;

import android.view.View;

import com.solvenia.tj.bean.SongBean;
import com.solvenia.tj.databinding.ItemScanResultBinding;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public final class AdapterClickListener implements View.OnClickListener {
    public final int type;
    /**
     * owner and holder are untyped; onClick casts them according to type, so a mismatched pair
     * throws ClassCastException when the view is clicked.
     */
    public final Object owner;
    public final Object holder;

    public AdapterClickListener(int i, Object owner, Object holder) {
        this.type = i;
        this.owner = owner;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object holder = this.holder;
        Object owner = this.owner;
        switch (i) {
            case 0:
                ScanResultAdapter.onSongClick((SongBean) owner, (ItemScanResultBinding) holder, view);
                return;
            default:
                BaseBannerAdapter.OooO00o((BaseBannerAdapter) owner, (BaseViewHolder) holder, view);
                return;
        }
    }
}
