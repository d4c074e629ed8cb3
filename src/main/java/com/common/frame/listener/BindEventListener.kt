package com.common.frame.listener

/**
 * Marks a BaseActivity or BaseFragment that receives EventBus events: the base class registers it
 * and passes each MessageEvent to onReceiveEvent.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindEventListener
