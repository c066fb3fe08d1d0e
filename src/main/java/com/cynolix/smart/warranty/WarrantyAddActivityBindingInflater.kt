/*
 * Function object that inflates ActivityWarrantyAddBinding from a LayoutInflater. It can be passed
 * wherever a (LayoutInflater) -> ActivityWarrantyAddBinding is expected.
 */
package com.cynolix.smart.warranty

import android.view.LayoutInflater
import com.cynolix.setting.databinding.ActivityWarrantyAddBinding

object WarrantyAddActivityBindingInflater : (LayoutInflater) -> ActivityWarrantyAddBinding {
    override fun invoke(p0: LayoutInflater): ActivityWarrantyAddBinding {
        return ActivityWarrantyAddBinding.inflate(p0)
    }
}
