/*
 * Router that ignores login requests and never invokes the callback.
 */
package com.solvenia.tj.djx

import com.bytedance.sdk.djx.IDJXRouter
import com.bytedance.sdk.djx.IDJXService

class DJXRouterImpl : IDJXRouter {
    override fun onLogin(callback: IDJXService.IDJXCallback<Boolean>?) {
    }
}
