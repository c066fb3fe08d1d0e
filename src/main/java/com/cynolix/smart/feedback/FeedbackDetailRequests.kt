package com.cynolix.smart.feedback

import com.cynolix.smart.entiy.FeedBackDetailResultBean
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.UserTokenBean
import kotlin.jvm.internal.Ref

fun feedbackDetailResult(bean: UserTokenBean?, feedId: Int): suspend () -> NetResultData<FeedBackDetailResultBean> =
    { queryFeedBackDetailResult(Ref.ObjectRef<UserTokenBean>().apply { element = bean }, feedId) }
