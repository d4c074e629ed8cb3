package com.common.frame.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * A FlexboxLayoutManager whose items always get flexbox layout params, also when an adapter's
 * rows were inflated with RecyclerView's own (which the flexbox manager would fail to cast).
 */
class MyFlexboxLayoutManager(context: Context?) : FlexboxLayoutManager(context) {
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return when (lp) {
            is RecyclerView.LayoutParams -> LayoutParams(lp)
            is ViewGroup.MarginLayoutParams -> LayoutParams(lp)
            else -> LayoutParams(lp)
        }
    }
}
