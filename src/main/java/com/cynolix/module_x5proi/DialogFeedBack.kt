/*
 * Bottom dialog that leads to the feedback form. It sets its title and button texts from
 * getShowText when a value comes back, and closes on cancel. On confirm it closes and opens the
 * feedback screen, passing the activity's current device as JSON. A View extension shows any popup
 * built by a given factory through XPopup.
 */
package com.cynolix.module_x5proi

import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.ralravan.common.router.CommonRouterManger
import com.cynolix.devicex5proi.R
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setSafeListener

/**
 * create runs at once, and the popup is built with this view's context.
 */
fun View.showSimpleBottomDialog(create: () -> BasePopupView) {
    XPopup.Builder(context).asCustom(create()).show()
}

/**
 * The feedback card's dialog: opens the feedback form for the current chair.
 */
class DialogFeedBack(private val activity: X5PROIManagerActivity) : BottomPopupView(activity) {
    override fun getImplLayoutId() = R.layout.x5_dialog_feedback

    override fun onCreate() {
        super.onCreate()
        val tvTitle = requireViewById<TextView>(R.id.tvTitle)
        val btToFeedBack = requireViewById<TextView>(R.id.btToFeedBack)
        val btCancel = requireViewById<TextView>(R.id.btCancel)
        // getShowText may return null; in that case the text from the layout stays.
        getShowText("feedback_contact_us_title", context)?.let { tvTitle.text = it }
        getShowText("feedback_feedback", context)?.let { btToFeedBack.text = it }
        btCancel.text = getCancelText(context)
        btCancel.setSafeListener { dismiss() }
        btToFeedBack.setSafeListener {
            dismiss()
            // Without a current device the dialog only closes and no screen opens.
            activity.currentDevice?.let {
                CommonRouterManger.getInstance().navigationActivityParams("/module_setting/FeedBackActivity", "KEY_DEVICE" to it.toJson())
            }
        }
    }
}
