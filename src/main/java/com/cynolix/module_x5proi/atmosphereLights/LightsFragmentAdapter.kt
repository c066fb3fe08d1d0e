/*
 * Supplies the two pages of the ambient light screen: position 0 is the colour page and every
 * other position is the mode page, each given the same MAC address and ModeLight as JSON.
 */
package com.cynolix.module_x5proi.atmosphereLights

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cynolix.module_x5proi.moreSetting.ModeLight
import com.cynolix.smart.entiy.toJson

class LightsFragmentAdapter(fragmentActivity: FragmentActivity,) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Read only when a page is created, so set both fields before the pager requests fragments.
     */
    var macAddress: String? = null
    var modeLight: ModeLight? = null

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ColorsFragment.newInstance(macAddress, modeLight?.toJson())
            else -> LightModeFragment.newInstance(macAddress, modeLight?.toJson())
        }
    }
}
