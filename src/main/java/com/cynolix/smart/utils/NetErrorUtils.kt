/*
 * Handles the server reply to a verification-code request, and reports OTA failures to Bugly crash
 * reporting. Both showGetVerifyCodeResult overloads branch on NetResultData.code. Code 0 runs the
 * caller's callback, code 20063 shows a rate-limit toast built from content.extraInfo, and other
 * codes show an error toast. The second overload also runs the callback for 20071 and 20072 and
 * pushes a tracking event. reportOtaThrowable builds an OtaThrowableInfo on an IO coroutine,
 * attaches the main user's id, and posts it as an OtaThrowable.
 */
package com.cynolix.smart.utils

import com.tencent.bugly.crashreport.CrashReport
import com.cynolix.common.R
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.SmsAuthResult
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.netWork.NetWorkConast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun showGetVerifyCodeResult(
    activity: BaseActivity<*>,
    netResultData: NetResultData<SmsAuthResult>,
    action: () -> Unit
) {
    when (netResultData.code) {
        0 -> {
            action()
        }
        20063 -> {
            // Shows nothing when content or extraInfo is null. The hard-coded text is used only
            // when the localized format returns null.
            netResultData.content?.extraInfo?.let {
                activity.showTopToast(
                    getFormatLanguage(activity, "service_error_count_limit", it)
                        ?: ("发送限流，请$it" + "稍后再试")
                )
            }
        }
        // In this overload, 20071 is swallowed: no callback and no toast.
        20071 -> {
        }
        else -> {
            // getResult may return null, and then no toast appears.
            NetWorkConast.getResult(netResultData.code, activity)?.let { activity.showTopToast(it) }
        }
    }
}

fun showGetVerifyCodeResult(
    activity: BaseActivity<*>,
    netResultData: NetResultData<SmsAuthResult>,
    action: (extra: NetResultData<SmsAuthResult>) -> Unit
) {
    val properties = HashMap<String, String>()
    // The value is "0" for every outcome except code 0. Codes 20071 and 20072 still run action but
    // are tracked as "0".
    properties["SendCodeTracking"] = "0"
    val loginMethodStr = if (isEmailAccount()) {
        getLoginOSControlTag("GetCodeClick")
    } else {
        getLoginCNControlTag("GetCodeClick")
    }
    when (netResultData.code) {
        0 -> {
            action(netResultData)
            properties["SendCodeTracking"] = "1"
        }
        20063 -> {
            netResultData.content?.extraInfo?.let {
                activity.showTopToast(
                    getFormatLanguage(activity, "service_error_count_limit", it)
                        ?: ("发送限流，请$it" + "稍后再试")
                )
            }
        }
        20071, 20072 -> {
            action(netResultData)
        }
        else -> {
            activity.showTopToast(activity.getString(R.string.get_vercode_failed))
        }
    }
    // Runs after every branch, so each reply is tracked once.
    pushEvent(activity, loginMethodStr, properties)
}



fun reportOtaThrowable(info: String?, errodCode: Int) {
    info?.let {
        // A null info reports nothing. GlobalScope keeps the report running after the activity is
        // gone.
        GlobalScope.launch(Dispatchers.IO) {
            val otaThrowableInfo = OtaThrowableInfo(info, errodCode)
            // Without a main user, userId stays null in the JSON.
            DbHelper.getInstance().mainUser?.let {
                CrashReport.setUserId(it.userId.toString())
                otaThrowableInfo.userId = it.userId
            }
            CrashReport.postCatchedException(
                OtaThrowable(
                    otaThrowableInfo.toJson()
                )
            )
        }
    }
}
