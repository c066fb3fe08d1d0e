/*
 * Carries a user's push-notification switches together with their token and user id.
 */
package com.cynolix.smart.entiy

data class MsgSettingUpdate(
    private val isEquipmentMsgPushSwitchOn: Boolean,//总异常警报推送（总的安防通知）
    private val isSystemNotifyMsgPushSwitchOn: Boolean,//系统通知推送（总的设备通知）
    private val token: String,
    private val userId: Long,
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; null until set.
     */
    var isEmailMsgPushSwitchOn:Boolean? = null
}
