package com.common.frame.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.common.frame.bean.MessageEvent
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A fragment whose view is its layout (layoutId) bound as binding. viewModel is made from the
 * class's first type argument; its dataEvent reaches handleEvent, its toastEvent shows a toast, its
 * loadEvent the host BaseActivity's loading dialog. A class marked @BindEventListener gets each
 * posted MessageEvent in onReceiveEvent while its view exists.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewDataBinding> : Fragment() {
    lateinit var viewModel: VM
    lateinit var binding: VB

    abstract fun layoutId(): Int

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    /** A result the view model sent with setDataEvent(result, action). */
    open fun handleEvent(action: String, result: Any) {}

    /** A MessageEvent posted with postEvent(code, data), for classes marked @BindEventListener. */
    open fun onReceiveEvent(code: String, data: Any?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(viewLifecycleOwner)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this).get(viewModelClass(javaClass)) as VM
        viewModel.dataEvent.observe(viewLifecycleOwner) { handleEvent(it.action, it.data) }
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.loadEvent.observe(viewLifecycleOwner) {
            val host = activity as? BaseActivity<*, *>
            if (it) host?.showLoading() else host?.dismissLoading()
        }
        ActivityManager.addObserver(this)
        if (javaClass.isAnnotationPresent(BindEventListener::class.java)) EventBus.getDefault().register(this)
        initView()
        initData()
        initListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseMessageEvent(event: MessageEvent) {
        onReceiveEvent(event.code, event.data)
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
