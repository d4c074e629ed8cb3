package com.common.frame.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.common.frame.utils.ScreenUtil

/**
 * A dialog whose content is its layout (getLayoutId) bound as binding, sized by getWidth and
 * getHeight and placed by getGravity. The default width is the screen's less getMargin on each
 * side. dialogArgument is the fragment's arguments, made on first use.
 */
abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment() {
    lateinit var binding: VB

    val dialogArgument: Bundle
        get() = arguments ?: Bundle().also { arguments = it }

    abstract fun getLayoutId(): Int

    open fun getWidth(): Int = ScreenUtil.getScreenWidth(requireContext()) - 2 * getMargin()

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    /** The space left on each side of the dialog by the default width, in px. */
    open fun getMargin(): Int = 0

    open fun initView() {}

    open fun initListener() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(getWidth(), getHeight())
            setGravity(getGravity())
        }
    }

    /** Shows the dialog over activity; nothing happens when it is null. */
    fun show(activity: FragmentActivity?) {
        activity ?: return
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    /** Shows the dialog over fragment, as its child. */
    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, javaClass.simpleName)
    }
}
