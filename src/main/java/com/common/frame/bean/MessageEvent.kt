package com.common.frame.bean

/**
 * The event that postEvent sends through EventBus; screens marked @BindEventListener get it in
 * onReceiveEvent(code, data).
 */
data class MessageEvent(val code: String, val data: Any? = null)
