package com.common.frame.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.common.frame.R
import com.common.frame.bean.MessageEvent
import com.common.frame.databinding.ActivityBaseBinding
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A screen: activity_base's title bar over the screen's own layout (layoutId), bound as binding
 * and put into layout_container. viewModel is made from the class's first type argument; its
 * dataEvent reaches handleEvent, its toastEvent shows a toast, its loadEvent the loading dialog.
 * A class marked @BindEventListener gets each posted MessageEvent in onReceiveEvent.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewDataBinding> : AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var binding: VB
    lateinit var baseBinding: ActivityBaseBinding

    /** The title bar's text button on the right (btn_right); empty until the screen sets it. */
    lateinit var rightButton: TextView
    private lateinit var titleText: TextView
    private var loadingDialog: Dialog? = null

    abstract fun layoutId(): Int

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    /** false hides the title bar. */
    open fun showTitleBar(): Boolean = true

    /** false lets the layout reach under the status bar. */
    open fun fitsSystemWindows(): Boolean = true

    open fun getPageName(): String = javaClass.simpleName

    /** A result the view model sent with setDataEvent(result, action). */
    open fun handleEvent(action: String, result: Any) {}

    /** A MessageEvent posted with postEvent(code, data), for classes marked @BindEventListener. */
    open fun onReceiveEvent(code: String, data: Any?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base)
        val root = baseBinding.root
        root.fitsSystemWindows = fitsSystemWindows()
        val container = root.findViewById<FrameLayout>(R.id.layout_container)!!
        binding = DataBindingUtil.inflate(layoutInflater, layoutId(), container, false)
        container.addView(binding.root)
        binding.setLifecycleOwner(this)
        titleText = root.findViewById(R.id.tv_title)!!
        rightButton = root.findViewById(R.id.btn_right)!!
        root.findViewById<View>(R.id.btn_back)!!.setOnClickListener { onBackPressed() }
        if (!showTitleBar()) hideToolbar()

        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(viewModelClass(javaClass)) as VM
        var staleData = if (savedInstanceState != null) viewModel.dataEvent.value else null
        viewModel.dataEvent.observe(this) {
            if (it !== staleData) handleEvent(it.action, it.data)
            staleData = null
        }
        var staleToast = if (savedInstanceState != null) viewModel.toastEvent.value else null
        viewModel.toastEvent.observe(this) {
            if (it !== staleToast && !it.isNullOrBlank()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            staleToast = null
        }
        viewModel.loadEvent.observe(this) { if (it) showLoading() else dismissLoading() }

        ActivityManager.addObserver(this)
        if (javaClass.isAnnotationPresent(BindEventListener::class.java)) EventBus.getDefault().register(this)
        initView()
        initData()
        initListener()
    }

    fun setToolbarTitle(title: String) {
        titleText.text = title
    }

    fun hideToolbar() {
        baseBinding.root.findViewById<View>(R.id.layout_title)!!.visibility = View.GONE
    }

    fun showLoading() {
        val dialog = loadingDialog ?: Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawableResource(R.color.transparent)
        }.also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseMessageEvent(event: MessageEvent) {
        onReceiveEvent(event.code, event.data)
    }

    override fun onDestroy() {
        dismissLoading()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
