/*
 * Feeds a ViewPager2 with four fixed pages: light mode, colours, brightness and timer. The stored
 * MAC address is passed to the first three pages when they are created, so setMacAddress has to be
 * called before those pages are built.
 */
package com.cynolix.xd1pro.light

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class XDIPROLightsFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {


    private var macAddress: String? = null
    fun setMacAddress(macAddress: String?){
        this.macAddress = macAddress
    }

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        when(position){
            0 -> return XD1LightModeFragment.newInstance(macAddress,"")
            1 -> return XD1ColorsFragment.newInstance(macAddress,"")
            2 -> return BrightnessFragment.newInstance(macAddress,"")
            // The timer page and any position outside 0–3 get a timer fragment with empty
            // arguments.
            3 -> return XD1PROLightTimerFragment.newInstance("","")

            else -> return XD1PROLightTimerFragment.newInstance("","")
        }
    }
}
