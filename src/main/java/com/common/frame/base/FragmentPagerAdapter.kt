package com.common.frame.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A ViewPager adapter over a fixed list of fragments, with their tab titles when given. */
class FragmentPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>? = null
) : androidx.fragment.app.FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
