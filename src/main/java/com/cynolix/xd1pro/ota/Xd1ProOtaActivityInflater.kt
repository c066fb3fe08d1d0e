/*
 * Function object used where a (LayoutInflater) -> binding is expected. It inflates the OTA
 * screen's view binding without attaching it to a parent.
 */
package com.cynolix.xd1pro.ota

import android.view.LayoutInflater
import com.cynolix.xd1pro.databinding.ActivityXd1ProOtaBinding

internal object Xd1ProOtaActivityInflater : (LayoutInflater) -> ActivityXd1ProOtaBinding {
  override fun invoke(p0: LayoutInflater): ActivityXd1ProOtaBinding {
    return ActivityXd1ProOtaBinding.inflate(p0)
  }
}
