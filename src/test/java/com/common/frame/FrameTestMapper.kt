package com.common.frame

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.frame.databinding.ActivityBaseBindingImpl
import com.common.frame.databinding.ActivityContainerBindingImpl
import com.common.frame.databinding.DialogCommomTipsBindingImpl
import com.common.frame.databinding.ItemNavigationBindingImpl
import com.common.frame.databinding.RootLayoutBindingImpl

/**
 * The runtime reaches bindings through the app's mapper (androidx.databinding.DataBinderMapperImpl),
 * which comes into the build with the app's bindings (issue 3). Until then the tests hand the
 * runtime this mapper of the frame layouts they use; once the app's mapper is there it is used.
 */
object FrameTestMapper : DataBinderMapper() {
    private val layouts = mapOf(
        "layout/activity_base_0" to R.layout.activity_base,
        "layout/activity_container_0" to R.layout.activity_container,
        "layout/root_layout_0" to R.layout.root_layout,
        "layout/item_navigation_0" to R.layout.item_navigation,
        "layout/dialog_commom_tips_0" to R.layout.dialog_commom_tips
    )

    fun installUnlessAppMapper() {
        if (runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess) return
        DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.set(null, this)
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_base -> ActivityBaseBindingImpl(view, component)
            R.layout.activity_container -> ActivityContainerBindingImpl(view, component)
            R.layout.root_layout -> RootLayoutBindingImpl(view, component)
            R.layout.item_navigation -> ItemNavigationBindingImpl(view, component)
            R.layout.dialog_commom_tips -> DialogCommomTipsBindingImpl(view, component)
            else -> null
        }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = layouts[tag] ?: 0

    override fun convertBrIdToString(id: Int): String? = null
}
