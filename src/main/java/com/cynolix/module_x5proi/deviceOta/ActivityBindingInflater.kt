/*
 * Supplies a function object that inflates the OTA screen's view binding from a given
 * LayoutInflater.
 */
package com.cynolix.module_x5proi.deviceOta

import android.view.LayoutInflater
import com.cynolix.devicex5proi.databinding.ActivityC300OtaBinding

internal class ActivityBindingInflater : (LayoutInflater) -> ActivityC300OtaBinding {
    override fun invoke(inflater: LayoutInflater): ActivityC300OtaBinding = ActivityC300OtaBinding.inflate(inflater)
}
