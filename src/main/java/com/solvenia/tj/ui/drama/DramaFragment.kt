/*
 * Hosts the DJX SDK's drama draw feed inside this fragment. Once the SDK reports a successful
 * start, `init` builds a draw widget from fixed params plus the free and lock settings in
 * `appInfo.dataDictionary`, then places the widget's own fragment into the `R.id.fragment`
 * container. The `isInited` flag keeps that setup from running twice.
 */
package com.solvenia.tj.ui.drama

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.IDJXWidgetFactory
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.common.frame.base.BaseFragment
import com.common.frame.base.BaseViewModel
import com.solvenia.tj.R
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.databinding.FragmentDramaBinding
import com.solvenia.tj.djx.DefaultAdListener
import com.solvenia.tj.djx.DefaultDramaListener
import com.solvenia.tj.djx.DefaultDramaUnlockListener
import com.solvenia.tj.djx.DefaultDrawListener

class DramaFragment : BaseFragment<BaseViewModel, FragmentDramaBinding>() {

    /**
     * Created by `initDrawWidget`; it stays null until the SDK factory returns a widget.
     */
    private var dpWidget: IDJXWidget? = null
    /**
     * Set only after the widget's fragment has been committed, so a failed build lets a later
     * `init` call try again.
     */
    private var isInited = false
    private var isHideInfo = false
    private var isHideLike = false
    private var isHideFavor = false
    private var isHideEnter = false
    private var isCustomDetail = false

    private var dramaTopId = -1
    private var contentType = 1
    private var channelType = 1
    private var dramaFree = 1
    private var dramaDetailFree = -1

    private val LOCK_SET=-1
    private var lastBackTime = -1L

    override fun layoutId()=R.layout.fragment_drama

    override fun initView() {
        // If the SDK has not started yet, no widget is created here and the container stays empty.
        if (DJXSdk.isStartSuccess())
            init()
    }


    override fun initData() {
    }

    private fun init() {
        if (isInited)
            return
        initDrawWidget()
        if (dpWidget != null) {
            // `commitAllowingStateLoss` lets the transaction go through even if the host state was
            // already saved, rather than throwing.
            childFragmentManager.beginTransaction().replace(R.id.fragment, dpWidget!!.fragment).commitAllowingStateLoss()
            isInited = true
        }
    }

    private fun initDrawWidget() {
        val enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
        val drawListener: IDJXDrawListener = object : IDJXDrawListener() {
            override fun createCustomView(container: ViewGroup?, map: MutableMap<String, Any>?): View? {
                return super.createCustomView(container, map)
            }
        }
        // Unlock mode, free count and unlock listener all apply to the detail page opened from the
        // feed; `lockSet` and `freeset` come from the server-side data dictionary.
        val detailConfig: DJXDramaDetailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            appInfo.dataDictionary.freeset,
            DefaultDramaUnlockListener(appInfo.dataDictionary.lockSet, null)
        )
        detailConfig.listener(DefaultDramaListener(null))
        detailConfig.adListener(DefaultAdListener(null))

        val factory: IDJXWidgetFactory = DJXSdk.factory()
        val params = DJXWidgetDrawParams.obtain()
        params.adOffset(0)
        params.drawContentType(contentType)
        // `channelType` starts at 1, so the channel name is hidden by default.
        params.hideChannelName(channelType == 1)
        params.hideLikeButton(isHideLike)
        params.hideFavorButton(isHideFavor)
        params.hideDramaInfo(isHideInfo)
        params.hideDramaEnter(isHideEnter)
        // The feed uses the same `freeset` value as the detail config above, so both screens share
        // one free setting.
        params.dramaFree(appInfo.dataDictionary.freeset)
        params.topDramaId(dramaTopId)
        params.hideClose(true, null)
        params.drawChannelType(channelType)
        params.listener(DefaultDrawListener(drawListener))
        params.adListener(DefaultAdListener(null))
        params.detailConfig(detailConfig)
        // The widget is built only after every param is set; `init` then reads `dpWidget` to
        // decide whether to commit.
        dpWidget = factory.createDraw(
            params
        )
    }

}
