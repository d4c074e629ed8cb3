/*
 * Runs the first-launch guide as a swipeable image pager. Tapping the current page or the title
 * text moves to the next image. On the last image, either tap opens `MainActivity` and closes the
 * guide, and the description text skips straight there.
 */
package com.solvenia.tj.ui.guide

import android.view.View
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.navigateTo
import com.solvenia.tj.R
import com.solvenia.tj.adapter.GuideAdapter
import com.solvenia.tj.databinding.ActivityGuideBinding
import com.solvenia.tj.ui.main.MainActivity
import com.zhpan.bannerview.BannerViewPager

class GuideActivity : BaseActivity<BaseViewModel, ActivityGuideBinding>() {

    /**
     * These four images are the pages handed to `create`, so the last index is 3.
     */
    private val list = mutableListOf<Int>(
        R.mipmap.ic_guide_1,
        R.mipmap.ic_guide_2,
        R.mipmap.ic_guide_3,
        R.mipmap.ic_guide_4
    )

    private val list1 = mutableListOf<Int>(
        R.mipmap.ic_guide_2,
        R.mipmap.ic_guide_2,
        R.mipmap.ic_guide_2,
        R.mipmap.ic_guide_2
    )


    lateinit var viewPager: BannerViewPager<Int>

    override fun layoutId()=R.layout.activity_guide

    override fun initListener() {
        // Skips the rest of the guide from any page.
        binding.descriptionText.setOnClickListener {
            navigateTo(MainActivity::class.java)
            finish()
        }
        binding.titleText.setOnClickListener {
            val currentItem: Int = binding.bannerViewPager.currentItem
            // With the four images, index 3 ends the guide; any lower index advances by one with
            // animation.
            if (currentItem == (binding.bannerViewPager.data.size - 1)) {
                navigateTo(MainActivity::class.java)
                finish()
            } else {
                binding.bannerViewPager.setCurrentItem(currentItem + 1, true)
            }
        }
    }

    override fun initView() {
        hideToolbar()
        viewPager = binding.bannerViewPager as BannerViewPager<Int>
        // Page taps follow the same rule as the title text, using the tapped position instead of
        // `currentItem`.
        viewPager.setAdapter(GuideAdapter()).setOnPageClickListener { _: View, position: Int ->
            if (position == binding.bannerViewPager.data.size - 1) {
                viewPager.navigateTo(MainActivity::class.java)
                finish()
            } else {
                binding.bannerViewPager.setCurrentItem(position + 1, true)
            }
        }.setCanLoop(false)
            .setAutoPlay(false)
            .setLifecycleRegistry(lifecycle)
            .setIndicatorVisibility(View.GONE)
            .create(list)


    }




    override fun initData() {
    }
}
