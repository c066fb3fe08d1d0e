/*
 * Feeds a ViewPager2 exactly two pages, each a PushInfoListFragment built for its position, 0 or
 * 1.
 */
package com.cynolix.smart.notifyInfo.PushInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PushInfoFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = PushInfoListFragment.newInstance(position)
}
