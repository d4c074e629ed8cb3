/*
 * Holds direct references to the scan-result layout's empty-state text, its list and its add
 * button. A subclass constructor hands them in once, and they are never reassigned.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_scan_result.xml that ScanResultActivity reads.
 */
public abstract class ActivityScanResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView addButton;

    public ActivityScanResultBinding(Object _bindingComponent, View _root, TextView emptyText, RecyclerView recyclerView, TextView addButton) {
        // Passes zero observed local fields, so no view in this layout is watched for data
        // changes.
        super(_bindingComponent, _root, 0);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
    }
}
