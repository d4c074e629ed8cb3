/*
 * RecyclerView adapter that inflates layout_video_page for each new row and wraps it in a
 * RecyclerItemNormalHolder.
 */
package com.solvenia.tj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.tj.R;
import com.solvenia.tj.ui.recommend.RecyclerItemNormalHolder;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((RecyclerItemNormalHolder) viewHolder).getClass();
        throw null;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the returned item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_video_page, viewGroup, false);
        return new RecyclerItemNormalHolder(view);
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position reports type 1, so all rows share one view pool and one holder kind.
        return 1;
    }
}
