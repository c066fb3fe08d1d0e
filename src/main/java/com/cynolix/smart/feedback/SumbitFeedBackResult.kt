/*
 * Posts a feedback reply through the shared Retrofit API and returns the result as untyped JSON.
 */
package com.cynolix.smart.feedback

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.FeedBackReplyBean
import com.cynolix.smart.entiy.NetResultData
import com.google.gson.JsonElement

/**
 * The bean is passed on unchanged, so the caller must fill it in.
 */
suspend fun sumbitFeedBackResult(feedBackReplyBean: FeedBackReplyBean):NetResultData<JsonElement>{
    //回复反馈
   return RetrofitUtils.getApi().replyFeedBack(feedBackReplyBean)
}
