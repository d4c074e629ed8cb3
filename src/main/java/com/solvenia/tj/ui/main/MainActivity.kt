/*
 * Runs the main screen: a bottom grid of navigation items and a view pager of tab fragments, with
 * the two lists kept index-aligned so a tapped item's position is used directly as the pager page.
 * When the data dictionary's showdj flag is off, the drama entry at index 1 is dropped from both
 * lists, leaving two tabs. After the pager is filled, the same flags can preselect the drama tab
 * or show a tips dialog whose callback switches to it. The back key sends the user to the launcher
 * home screen, and a new intent can jump to the last tab.
 */
package com.solvenia.tj.ui.main

import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.common.frame.adapter.NavigationAdapter
import com.common.frame.base.BaseActivity
import com.common.frame.bean.NavigationItem
import com.common.frame.extension.addFragment
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.listener.BindEventListener
import com.solvenia.tj.R
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.databinding.ActivityMainBinding
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.manager.DialogManager
import com.solvenia.tj.manager.PermissionManager
import com.solvenia.tj.ui.drama.DramaFragment
import com.solvenia.tj.ui.home.HomeFragment
import com.solvenia.tj.ui.home.HomeViewModel
import com.solvenia.tj.ui.mine.MineFragment
import com.umeng.message.PushAgent
import com.umeng.socialize.UMShareAPI

@BindEventListener
class MainActivity : BaseActivity<HomeViewModel, ActivityMainBinding>() {
    lateinit var fragments: MutableList<Fragment>
    lateinit var navigationAdapter: NavigationAdapter
    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun fitsSystemWindows(): Boolean {
        return false
    }

    override fun initListener() {

    }

    override fun initData() {
        PushAgent.getInstance(this).onAppStart()
        //初始化推送
        PermissionManager.requireNotificationPermission(this)
    }

    override fun initView() {
        // Order matters: index 1 here and in navigationItems must both be the drama entry, because
        // the removeAt(1) calls below remove it from both lists together.
        fragments = mutableListOf(HomeFragment(), DramaFragment(), MineFragment())

        val navigationItems = ArrayList<NavigationItem>()
        navigationItems.add(NavigationItem(R.drawable.bottom_list_not, R.drawable.bottom_list_sel, "音乐"))
        navigationItems.add(NavigationItem(R.drawable.bottom_call_not, R.drawable.bottom_call_sel, "短剧", true))
        navigationItems.add(NavigationItem(R.drawable.bottom_me_not, R.drawable.bottom_me_sel, "我的"))
        // For example, with showdj false the tabs become [Home, Mine] and the valid positions are
        // only 0 and 1.
        if (!appInfo.dataDictionary.showdj) {
            fragments.removeAt(1)
            navigationItems.removeAt(1)
        }
        // 设置菜单适配器
        navigationAdapter = NavigationAdapter(navigationItems)
        binding.recyclerView.adapter = navigationAdapter
        // The span count equals the tab count, so every item sits in one row: three columns, or
        // two without drama.
        binding.recyclerView.layoutManager = GridLayoutManager(this,fragments.size)
        // 设置菜单点击事件
        navigationAdapter.setOnItemClickListener { _, _, position ->
            val item = navigationAdapter.getItem(position)
            NetManager.save("点击"+item.text)
            navigationAdapter.setSelect(position)
            binding.viewPager.setCurrentItem(position, false)
            // The drama item is recognised by its label, not its index, so this entry log fires
            // only when that item is shown and tapped.
            if (item.text == "短剧")
            {
                NetManager.save("进入短剧")
            }

        }
        binding.viewPager.addFragment(this,fragments,false)

        // Checking showdj first matters because index 1 is the drama page only when that tab
        // exists; otherwise index 1 would open the mine tab.
        if (appInfo.dataDictionary.showdj&&appInfo.dataDictionary.selected=="dj")
        {
            navigationAdapter.setSelect(1)
            binding.viewPager.setCurrentItem(1, false)
        }
        // The dialog callback repeats what a tap on the drama item does: select index 1, switch
        // the page without animation, and log the entry.
        if (appInfo.dataDictionary.showdj&&appInfo.dataDictionary.tjmk)
        {
            (DialogManager.showDramaTipsDialog {
               navigationAdapter.setSelect(1)
                binding.viewPager.setCurrentItem(1, false)
               NetManager.save("进入短剧")
            })
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the Umeng share API only after the base class has handled them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from ActivityManager's observers once it is destroyed.
        ActivityManager.removeObserver(this)
    }

    /**
     * Back is consumed by returning true and starts the home intent instead of the default
     * handling, so back never finishes this activity; all other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按返回键时执行，设置回到home键的逻辑
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val tabName = intent.getStringExtra("tabName")
        // Only "mine" is handled; a missing or other tabName leaves the current tab unchanged.
        when (tabName) {
            "mine" -> {
                // The mine tab is the last one, with or without the drama tab.
                navigationAdapter.setSelect(fragments.size - 1)
                binding.viewPager.setCurrentItem(fragments.size - 1, false)
            }
        }
    }

}
