/*
 * Wraps suspend API calls so that failures become a null result plus app-wide notices on RxBus
 * instead of exceptions. On success, executeHttp writes the response with the current date and
 * time through ScreenUtils.saveBTLog. For one specific result code it also posts a token-failure
 * action, and otherwise it passes the response through. Failures go either to a timeout notice or
 * to handlingExceptions, which maps the exception type to a TimeOut action or to an ERROR action
 * that carries a message.
 */
package com.zallelin.jclife.NetWork

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getFormatTimeString
import com.cynolix.smart.utils.info
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import retrofit2.HttpException

open class BaseRepository {
    private val TAG = "BaseRepository"

    /**
     * Returns the response itself on success, even for the token-failure code, and null for any
     * failure other than cancellation.
     */
    suspend fun <T : Any> executeHttp(call: suspend () -> NetResultData<T>): NetResultData<T>? {
        // runCatching also catches cancellation, which is rethrown so the calling
        // coroutine stops.
        return runCatching { call() }.fold(
            onSuccess = { resultResponse ->
                val timeParts = getFormatTimeString(Date(), "yyyy-MM-dd HH:mm:ss").split(" ")
                ScreenUtils.saveBTLog(
                    CommonApp.intance,
                    timeParts[0],
                    "${timeParts[1]} $resultResponse \n"
                )

                if (resultResponse.code == 20016) {
                    // The reason is sent as JSON, so listeners receive it as a string.
                    val actionData = ActionData()
                    actionData.action = "Notify_Token_Failed"
                    actionData.data = Gson().toJson(resultResponse.tokenInvalidReason)
                    RxBus.getInstance().post(actionData)
                }


                resultResponse
            },
            onFailure = { e ->
                Log.i(TAG, "executeHttp: onFailure ${e.javaClass}${e.message}")
                if (e is CancellationException) throw e
                if (e.message?.trim() == "HTTP 404" || e.message?.trim() == "HTTP 429") {
                    // Only failures whose trimmed message is exactly "HTTP 404" or "HTTP 429"
                    // reach this branch; they are shown as a timeout, not as an error message.
                    sendTimeOutAction()
                    null
                } else {
                    info(TAG, "handlingExceptions: ")
                    // Every other failure is reported according to its type before null is
                    // returned.
                    handlingExceptions(e)
                    null
                }
            }
        )
    }

    /**
     * Posts an ERROR action whose data is the message; showing it is left to the RxBus
     * subscribers.
     */
    fun toast(msg: String) {
        val actionData = ActionData()
        actionData.action = "ERROR"
        actionData.data = msg
        RxBus.getInstance().post(actionData)
    }


    /**
     * Posts a TimeOut action with no data.
     */
    fun sendTimeOutAction() {
        val actionData = ActionData()
        actionData.action = "TimeOut"
        RxBus.getInstance().post(actionData)
    }


    /**
     * Each branch posts at most one RxBus action. Socket timeouts and unknown hosts become
     * TimeOut, HTTP errors and other failures become ERROR with their own message, and parse and
     * connect failures become ERROR with a fixed text. An HTTP or unlisted failure with a null
     * message posts nothing and yields null.
     */
    internal fun handlingExceptions(e: Throwable): Unit? =
        when (e) {
            is HttpException -> {
                // 处理 HTTP 异常
                val string = e.message
                string?.let { toast(it) }
            }

            is CancellationException -> {}
            is kotlinx.coroutines.Job -> {
                info(TAG, "handlingExceptions: ")
            }

            is java.net.SocketTimeoutException -> {
                // 处理 Socket 超时异常
                sendTimeOutAction()
            }

            is com.google.gson.JsonParseException -> {
                toast("数据解析错误")
                // 处理 JSON 解析异常

            }

            is java.net.UnknownHostException -> {
                sendTimeOutAction()
            }

            is java.net.ConnectException -> {
                toast("服务器异常")
            }

            else -> {
                // 处理其他异常
                Log.i(TAG, "handlingExceptions" + e.message);
                e.message?.let { toast(it) }
            }
        }

    companion object
}
