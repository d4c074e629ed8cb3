/*
 * Shows a fixed list of plans (PLANS) and one feature row. A tap on a plan selects it, and the pay
 * button pays for the selected one. pay builds an order string and runs PayTask.payV2 through
 * viewModel.request. On the answer it updates isMember, posts "memberStatusChange" and redraws the
 * state text. The pay button label and the agreement link come from appInfo.dataDictionary.
 */
package com.solvenia.tj.ui.vip

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.SimpleAdapter
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.adapter.VipAdapter
import com.solvenia.tj.bean.FunctionItem
import com.solvenia.tj.bean.PayBean
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.constant.isMember
import com.solvenia.tj.constant.userInfo
import com.solvenia.tj.databinding.ActivityVipBinding
import com.solvenia.tj.databinding.ItemVipFunctionBinding
import com.solvenia.tj.ui.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The VIP plans and purchase. A purchase is paid through Alipay; only its answer "9000" (paid)
 * makes the user a member.
 */
class VipActivity : BaseActivity<BaseViewModel, ActivityVipBinding>() {

    val functionAdapter = SimpleAdapter<FunctionItem, ItemVipFunctionBinding>(
        2, R.layout.item_vip_function, mutableListOf(FunctionItem("提取搜索到的视频", R.drawable.ph_add))
    )

    val planAdapter = VipAdapter()

    override fun layoutId() = R.layout.activity_vip

    override fun initView() {
        setToolbarTitle("会员中心")
        findViewById<RecyclerView>(R.id.vipFunctionList).adapter = functionAdapter
        findViewById<RecyclerView>(R.id.vipPlanList).adapter = planAdapter
        planAdapter.setList(PLANS)
        // When the config has no payButton text, the fixed label is shown.
        findViewById<TextView>(R.id.vipPayButton).text = appInfo.dataDictionary.payButton ?: "立即开通"
        showState()
    }

    override fun initListener() {
        planAdapter.setOnItemClickListener { position -> planAdapter.setSelect(position) }
        // With no plan selected, getSelectItem gives null and the tap does nothing.
        findViewById<TextView>(R.id.vipPayButton).setSingleClick { planAdapter.getSelectItem()?.let { pay(it) } }
        findViewById<TextView>(R.id.vipAgreement).setSingleClick {
            WebActivity.startTo(this, appInfo.dataDictionary.paymentAgree, "会员服务协议")
        }
    }

    private fun showState() {
        findViewById<TextView>(R.id.vipStateText).text = if (isMember) "您已是会员" else "开通会员，畅享全部功能"
    }

    /** Pays for the plan through Alipay off the main thread; the answer decides membership. */
    fun pay(plan: PayBean) {
        // The order is a query string of four values inserted as they are; for example, the month
        // plan gives "...&planId=month&price=18&userId=...".
        val order = "paymentId=${appInfo.dataDictionary.paymentId}&planId=${plan.id}" +
            "&price=${plan.price}&userId=${userInfo.userId}"
        // payV2 blocks until Alipay answers, so it runs on Dispatchers.IO; the result map reaches
        // the callback below.
        viewModel.request({ withContext(Dispatchers.IO) { PayTask(this@VipActivity).payV2(order, true) } }) { result ->
            if (result["resultStatus"] == "9000") {
                // Any other resultStatus leaves isMember as it was.
                isMember = true
                postEvent("memberStatusChange", true)
                Toaster.show("开通成功")
            } else {
                Toaster.show("支付未完成")
            }
            // Runs on both outcomes, so the state text always matches isMember.
            showState()
        }
    }

    companion object {
        /**
         * The ids month, quarter and year are what planId carries in the order.
         */
        val PLANS = listOf(
            PayBean("month", "月度会员", "18", "30", "限时特惠"),
            PayBean("quarter", "季度会员", "45", "90", ""),
            PayBean("year", "年度会员", "128", "360", "")
        )
    }
}
