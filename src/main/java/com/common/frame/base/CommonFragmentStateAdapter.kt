/*
 * Backs a ViewPager2 with a fragment list fixed at construction, hosted by an activity or a parent
 * fragment; each page is the list's fragment at that position.
 */
package com.common.frame.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A ViewPager2 adapter over a fixed list of fragments. */
class CommonFragmentStateAdapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * The pager asks only for positions 0 until getItemCount(), so the list index stays in range.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
