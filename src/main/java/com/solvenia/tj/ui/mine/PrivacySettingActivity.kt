/*
 * Shows a four-row list of privacy actions and acts on a tap by the row's current label text. The
 * first two rows open the system app-details settings page, and the last two toggle the
 * isCloseIndividuation and isCloseRecommendVideo flags, asking for confirmation only when a
 * feature is switched off. Each toggle rewrites its row label in adapter.data, so the next tap on
 * that row lands in the opposite branch. initView must run before initListener, because the
 * listener reads the adapter that initView creates.
 */
package com.solvenia.tj.ui.mine

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.base.SimpleAdapter
import com.common.frame.extension.postEvent
import com.common.frame.lifecycle.ActivityManager
import com.solvenia.tj.R
import com.solvenia.tj.constant.isCloseIndividuation
import com.solvenia.tj.constant.isCloseRecommendVideo
import com.solvenia.tj.databinding.ActivityPrivacySettingBinding
import com.solvenia.tj.databinding.ItemPrivacySetBinding

class PrivacySettingActivity: BaseActivity<BaseViewModel, ActivityPrivacySettingBinding>()  {

    lateinit var adapter: SimpleAdapter<String, ItemPrivacySetBinding>

    override fun layoutId(): Int{
        return R.layout.activity_privacy_setting
    }

    override fun initView() {
        setToolbarTitle("隐私设置")
        // Rows three and four take their label from the current flag value, so reopening the
        // screen shows whatever state the flags hold.
        val list = mutableListOf(
            "管理系统摄像授权",
            "管理系统存储授权",
            if (isCloseIndividuation) "个性化推荐已关闭，点击可打开" else "关闭个性化推荐",
            if (isCloseRecommendVideo) "首页热门推荐已关闭，点击可打开" else "关闭首页热门推荐"
            )
        adapter = SimpleAdapter<String, ItemPrivacySetBinding>(4, R.layout.item_privacy_set, list)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
    }

    override fun initListener() {
        // Rows are matched by label string, so these labels must match those built in initView
        // exactly; any label not matched, which covers the two permission rows, falls through to
        // the else branch.
        adapter.setOnItemClickListener { _, _, position ->
            when (val item = adapter.getItem(position) as String) {
                "关闭首页热门推荐" -> {
                    AlertDialog.Builder(this)
                        .setTitle(item)
                        .setMessage("关闭后将无法展示首页热门推荐")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定"){ dialog, which ->
                            isCloseRecommendVideo = true
                            // Swapping the label in place and notifying only this position moves
                            // the row to its re-enable branch without rebuilding the list.
                            this.adapter.data[position] = "首页热门推荐已关闭，点击可打开"
                            this.adapter.notifyItemChanged(position)

                            // The same event name is posted for both directions, so
                            // isCloseRecommendVideo is the only record of the new state.
                            postEvent("showRecommendVideo")
                        }
                        .show()
                }
                "首页热门推荐已关闭，点击可打开" -> {
                    // Switching the feature back on needs no confirmation, unlike switching it
                    // off.
                    isCloseRecommendVideo = false
                    adapter.data[position] = "关闭首页热门推荐"
                    adapter.notifyItemChanged(position)

                    postEvent("showRecommendVideo")
                }
                "个性化推荐已关闭，点击可打开" -> {
                    isCloseIndividuation = false
                    adapter.data[position] = "关闭个性化推荐"
                    adapter.notifyItemChanged(position)

                    // A personalization change closes the tracked activities and starts the app's
                    // launch activity again, so the interface restarts under the new flag; the
                    // label change above is visible only until then.
                    ActivityManager.finishAllActivity()
                    val intent: Intent? = packageManager.getLaunchIntentForPackage(application.packageName)
                    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
                "关闭个性化推荐" -> {
                    AlertDialog.Builder(this)
                        .setTitle(item)
                        .setMessage("关闭后你将无法收到个性化推荐服务")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定"){ dialog, which ->
                            isCloseIndividuation = true
                            adapter.data[position] = "个性化推荐已关闭，点击可打开"
                            adapter.notifyItemChanged(position)

                            ActivityManager.finishAllActivity()
                            val intent: Intent? = packageManager.getLaunchIntentForPackage(application.packageName)
                            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }
                        .show()
                }
                else -> {
                    // Both permission rows land here and open this app's system details page,
                    // where camera and storage access are managed.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:$packageName") //获取应用详情页面intent

                    startActivity(intent)
                }
            }
        }
    }
}
