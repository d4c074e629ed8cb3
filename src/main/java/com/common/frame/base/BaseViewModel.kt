package com.common.frame.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.frame.bean.Data
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/**
 * The screens' view model. dataEvent carries results to the screen's handleEvent(action, data),
 * toastEvent texts to show, loadEvent whether the loading dialog shows.
 */
open class BaseViewModel : ViewModel() {
    val dataEvent = MutableLiveData<Data>()
    val toastEvent = MutableLiveData<String>()
    val loadEvent = MutableLiveData<Boolean>()

    /** The coroutines of this view model, on the main thread; cancelled when it is cleared. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCleared() {
        scope.cancel()
    }

    /** Runs block in this view model's scope on the main thread; it ends with the view model. */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = scope.launch { block() }

    /**
     * Calls block; its result goes to success, a failure to onError as an AppException (by
     * default its msg is shown as a toast).
     */
    fun <T> request(
        block: suspend () -> T,
        onError: (AppException) -> Unit = { toastEvent.postValue(it.msg) },
        success: (T) -> Unit
    ): Job = launchUI {
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(AppException.of(e))
            return@launchUI
        }
        success(result)
    }

    /** Hands data to the screen's handleEvent under action. */
    fun setDataEvent(data: Any, action: String) {
        dataEvent.send(Data(action, data))
    }

    /** Shows the screen's loading dialog while this flow runs (when show is true). */
    fun <T> Flow<T>.showLoad(show: Boolean = true): Flow<T> {
        if (!show) return this
        return onStart { loadEvent.send(true) }.onCompletion { loadEvent.send(false) }
    }

    /** Sets the value at once on the main thread, else posts it there. */
    private fun <T> MutableLiveData<T>.send(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }
}

/** A failed request: code (-1 when the cause gave none) and the message to show. */
class AppException(val code: Int, val msg: String, cause: Throwable? = null) : Exception(msg, cause) {
    companion object {
        fun of(e: Throwable): AppException =
            e as? AppException ?: AppException(-1, e.message ?: e.javaClass.simpleName, e)
    }
}

/**
 * The view model class a screen names in its type arguments (the first BaseViewModel subclass
 * found going up from clazz), or BaseViewModel when it names none.
 */
internal fun viewModelClass(clazz: Class<*>): Class<out BaseViewModel> {
    var c: Class<*>? = clazz
    while (c != null && c != Any::class.java) {
        (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
            val raw = (arg as? ParameterizedType)?.rawType ?: arg
            if (raw is Class<*> && BaseViewModel::class.java.isAssignableFrom(raw)) {
                @Suppress("UNCHECKED_CAST")
                return raw as Class<out BaseViewModel>
            }
        }
        c = c.superclass
    }
    return BaseViewModel::class.java
}
