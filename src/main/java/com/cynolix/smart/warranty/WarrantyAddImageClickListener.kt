/*
 * Handles clicks on the warranty info icon. It ignores clicks that come less than 400 ms after the
 * last accepted one, using the LongRef shared with the row binding. It then sends an event when
 * the view tag contains "T6" and shows a confirm dialog with the localized receipt hint and a "got
 * it" button.
 */
package com.cynolix.smart.warranty

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.showConfirmMsgDialog
import kotlin.jvm.internal.Ref

class WarrantyAddImageClickListener(
    private val lastClick: Ref.LongRef,
    private val TAG: String,
    private val adapter: WarrantyAddAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        var gapss = System.currentTimeMillis() - lastClick.element
        info(TAG, "setSafeListener:gapss $gapss 400")
        // A negative gap, which happens when the clock is behind the stored time, is treated as
        // 400 so the click is accepted.
        if (gapss < 0) {
            gapss = 400
        }
        if (gapss < 400) {
            return
        }
        // The time is recorded only for accepted clicks, so ignored clicks do not extend the wait.
        lastClick.element = System.currentTimeMillis()
        if (v.tag != null && v.tag.toString().contains("T6")) {
            pushEvent(v.context, v.tag.toString())
        }
        val hint =
            getShowText("warranty_order_pro", adapter.context) ?: "请提供您线下商店的收据或线上订单截图"
        showConfirmMsgDialog(
            adapter.context,
            hint,
            getShowText("common_got_it", adapter.context) ?: "我知道了",
            WarrantyAddConfirmListener)
    }
}
