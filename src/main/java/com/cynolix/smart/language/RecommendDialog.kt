package com.cynolix.smart.language

import android.text.TextUtils
import com.cynolix.smart.entiy.CurrentArea

class RecommendDialog(
    private val activity: RegionSelectActivity,
    private val recommendName: String?,
    private val currentArea: CurrentArea
) {
    fun show() {
        if (TextUtils.isEmpty(recommendName)) {
            activity.showNoAreaDialog()
            return
        }
        val index = activity.regionAdapter.data.indexOfLast { it.isoCode == currentArea.isoCode }
        activity.showSelectRegionDialog(if (index < 0) 0 else index)
    }
}
