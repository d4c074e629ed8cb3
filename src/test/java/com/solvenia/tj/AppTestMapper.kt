package com.solvenia.tj

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.frame.FrameTestMapper
import org.robolectric.RuntimeEnvironment

/**
 * The app's mapper (androidx.databinding.DataBinderMapperImpl) comes into the build with issue 3.
 * Until then the screens' tests bind each app layout with its Impl in the repo (item_song ->
 * ItemSongBindingImpl), the frame's layouts through FrameTestMapper; once the app's mapper is
 * there it is used.
 */
object AppTestMapper : DataBinderMapper() {
    fun installUnlessAppMapper() {
        if (runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess) return
        DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.set(null, this)
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        val name = view.resources.getResourceEntryName(layoutId).split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
        val impl = runCatching { Class.forName("com.solvenia.tj.databinding.${name}BindingImpl") }.getOrNull()
            ?: return FrameTestMapper.getDataBinder(component, view, layoutId)
        return impl.getConstructor(View::class.java, DataBindingComponent::class.java).newInstance(view, component) as ViewDataBinding
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int {
        val name = tag?.removePrefix("layout/")?.removeSuffix("_0") ?: return 0
        val app = RuntimeEnvironment.getApplication()
        return app.resources.getIdentifier(name, "layout", app.packageName)
    }

    override fun convertBrIdToString(id: Int): String? = null
}
