/*
 * Holds direct references to the search layout's views: the sliding container, the query field and
 * its button, the empty-state text and the results list. Each is set once in the constructor.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solvenia.tj.widget.SildingFinishLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_search.xml that SearchActivity reads.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final SildingFinishLayout slideLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The argument order must match the slot order in which the subclass casts its array, because
     * two TextViews sit side by side and a swap would still compile.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, SildingFinishLayout slideLayout, EditText searchEdit, TextView searchButton, TextView emptyText, RecyclerView recyclerView) {
        // Passes zero observed local fields, since no view here is bound to data.
        super(_bindingComponent, _root, 0);
        this.slideLayout = slideLayout;
        this.searchEdit = searchEdit;
        this.searchButton = searchButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
