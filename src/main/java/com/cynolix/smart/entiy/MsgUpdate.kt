/*
 * Describes one change to a message's read or deleted state; either id may be null.
 */
package com.cynolix.smart.entiy

data class MsgUpdate(
    private val announcementId: Long?,//告警id即公告id
    private val isAnnouncement: Boolean,//是否是公告
    private val isRead: Boolean,
    private val isUserDeleted: Boolean,//是否删除
    private val msgCenterUnicastId: Long?//告警id
) {
}
