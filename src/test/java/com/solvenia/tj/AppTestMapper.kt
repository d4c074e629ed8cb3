package com.solvenia.tj

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment

/**
 * Until the app's mapper comes into the build (issue 3), the screen tests hand the binding runtime
 * this one: a layout "x_y" is bound by XYBindingImpl of the app's or the frame's databinding
 * package, as the generated mapper does. Once the app's mapper is there it is used.
 */
object AppTestMapper : DataBinderMapper() {
    fun installUnlessAppMapper() {
        if (runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess) return
        DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.set(null, this)
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val name = view.resources.getResourceEntryName(layoutId)
            .split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
        val impl = listOf("com.solvenia.tj.databinding.", "com.common.frame.databinding.")
            .firstNotNullOfOrNull { runCatching { Class.forName(it + name) }.getOrNull() } ?: return null
        return impl.getConstructor(View::class.java, DataBindingComponent::class.java)
            .newInstance(view, component) as ViewDataBinding
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int {
        val name = tag?.removePrefix("layout/")?.substringBeforeLast('_') ?: return 0
        val app = RuntimeEnvironment.getApplication()
        return app.resources.getIdentifier(name, "layout", app.packageName)
    }

    override fun convertBrIdToString(id: Int): String? = null
}
