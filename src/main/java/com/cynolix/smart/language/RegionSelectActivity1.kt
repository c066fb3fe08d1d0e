/*
 * Supplies a function object that inflates ActivityRegionSelectBinding from whatever
 * LayoutInflater it is handed.
 */
package com.cynolix.smart.language

import android.view.LayoutInflater
import com.cynolix.setting.databinding.ActivityRegionSelectBinding

private object RegionSelectBindingInflater : (LayoutInflater) -> ActivityRegionSelectBinding {
    override fun invoke(p0: LayoutInflater): ActivityRegionSelectBinding = ActivityRegionSelectBinding.inflate(p0)
}
