/*
 * Singleton function object that inflates ActivityC300OtaBinding, usable wherever a
 * (LayoutInflater) -> binding factory is expected.
 */
package com.cynolix.module_x5proi.deviceOta

import android.view.LayoutInflater
import com.cynolix.devicex5proi.databinding.ActivityC300OtaBinding

private object OtaServiceActivityBindingInflater : (LayoutInflater) -> ActivityC300OtaBinding {
    override fun invoke(p0: LayoutInflater): ActivityC300OtaBinding =
        ActivityC300OtaBinding.inflate(p0)
}
