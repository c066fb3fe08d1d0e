package com.cynolix.smart.entiy

/**
 * Only medalCode is public; private fields still affect equals and toString.
 */
data class Medal(
    private val createTime: String,//创建时间 勋章获取时间
    val medalCode: String,//勋章状态 medal_lv1 勋章等级
    private val isRead: Boolean,//是否已查看
    private val userRank: Int,//用户等级
    private val createTimeUtc: Long?//utc时间  勋章更新时间
) {

}
