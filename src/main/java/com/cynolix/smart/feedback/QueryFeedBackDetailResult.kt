package com.cynolix.smart.feedback

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.FeedBackDetailQueryBean
import com.cynolix.smart.entiy.FeedBackDetailResultBean
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.UserTokenBean
import kotlin.jvm.internal.Ref

//反馈问题的详细（反馈回复列表）
 suspend fun queryFeedBackDetailResult(loginResult: Ref.ObjectRef<UserTokenBean>,feedBackId:Int): NetResultData<FeedBackDetailResultBean> {
//获取反馈问题的详细（反馈回复列表）
    return RetrofitUtils.getApi().queryFeedBackDetail(FeedBackDetailQueryBean(loginResult.element!!.token,loginResult.element!!.userId,feedBackId))
}
