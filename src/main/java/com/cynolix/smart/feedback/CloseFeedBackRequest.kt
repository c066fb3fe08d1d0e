package com.cynolix.smart.feedback

import androidx.lifecycle.lifecycleScope
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.FeedBackDetailQueryBean
import com.cynolix.smart.entiy.UserTokenBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * loginResult must be set, since a null throws before the request is sent. On failure the
 * screen stays open.
 */
suspend fun closeFeedBackRequest(loginResult: UserTokenBean?, activity: FeedbackDetailActivity) = with(activity) {
    val result =
        RetrofitUtils.getApi().closeFeedBack(
            FeedBackDetailQueryBean(
                loginResult!!.token,
                loginResult.userId,
                feedbackId
            )
        )
    if (
        result.isSuccess
    ) {
        // Show the confirmation briefly before leaving the screen
        lifecycleScope.launch {
            runOnUiThread {
                // Falls back to the built-in text when no localized string is found.
                showCenterToast(getShowText("feedback_detail_closed") ?: "问题已关闭")
            }
            // The toast stays visible for 500 ms before the screen closes.
            delay(500)
            finish()
        }
    }
}
