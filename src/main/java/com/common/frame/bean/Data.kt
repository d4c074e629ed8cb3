package com.common.frame.bean

/**
 * One event of a view model's dataEvent: the screen's handleEvent receives action and data.
 */
data class Data(val action: String, val data: Any)
