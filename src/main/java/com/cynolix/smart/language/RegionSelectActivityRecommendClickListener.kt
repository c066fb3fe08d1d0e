/*
 * Handles a click on the recommended-region entry, using the same 400 ms debounce and "T6" tag
 * rule as the other safe listeners. It looks up the adapter row whose isoCode matches the given
 * CurrentArea. If the recommended name is empty it shows the no-area dialog; otherwise it opens
 * the select-region dialog at that row. recommendName is read through an ObjectRef, so its value
 * at click time counts.
 */
package com.cynolix.smart.language

import android.text.TextUtils
import android.view.View
import com.cynolix.smart.entiy.CurrentArea
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

private class RegionSelectActivityRecommendClickListener(
    private val lastClick: Ref.LongRef,
    private val name: String,
    private val activity: RegionSelectActivity,
    private val recommendName: Ref.ObjectRef<String?>,
    private val currentArea: CurrentArea
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClick = System.currentTimeMillis()
        val gapss = currentClick - lastClick.element
        info(name, "setSafeListener:gapss $gapss 400")
        // A negative gap (clock moved back) is treated as long enough
        if ((if (gapss < 0) 400L else gapss) < 400) {
            return
        }
        lastClick.element = System.currentTimeMillis()
        val view = v!!
        if (view.tag != null) {
            if (view.tag.toString().contains("T6")) {
                pushEvent(view.context, view.tag.toString())
            }
        }
        val adapter = activity.regionAdapter
        // If no row's isoCode matches, the index stays 0, and the dialog opens on the first row.
        var currentIndex = 0
        // Each matching row overwrites currentIndex, so with several matches the last match found
        // wins.
        for (bean in adapter.data) {
            if (bean.isoCode == currentArea.isoCode) {
                currentIndex = adapter.data.indexOf(bean)
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one leads to the no-area
        // dialog.
        if (TextUtils.isEmpty(recommendName.element)) {
            activity.showNoAreaDialog()
        } else {
            activity.showSelectRegionDialog(currentIndex)
        }

    }
}
