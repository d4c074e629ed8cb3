package com.common.frame.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * A BaseAdapter that binds each item to its row's variable variableId, and whether the row is
 * the selected one to the variable isSelect (id 1), for rows that declare it.
 */
open class SimpleAdapter<T, VB : ViewDataBinding>(
    private val variableId: Int,
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseAdapter<T, VB>(layoutResId, data) {

    override fun convert(holder: BaseDataBindingHolder<VB>, item: T) {
        holder.dataBinding?.apply {
            setVariable(variableId, item)
            setVariable(IS_SELECT, holder.adapterPosition == position)
            executePendingBindings()
        }
    }

    companion object {
        /** The BR id of the variable isSelect. */
        const val IS_SELECT = 1
    }
}
