package com.cynolix.smart.entiy

/**
 * 类描述：登录时上传手机信息
 * @param appVersion           apk版本
 * @param phoneModel          手机型号
 * @param phoneUid            手机的uuid
 * @param phoneName           手机名称
 * @param systemType          手机系统平台
 * @param systemVersion       手机系统版本号
 * @param phoneResolution     屏幕分辨率
 * @param phoneCarrier        移动运营商MCC+MNC(mobile country code + mobile network code)
 * @param networkType         联网方式
 * @param deviceToken         消息推送令牌
 */
data class PhoneInfo(
        private val phoneModel: String,
        private val phoneUid: String,
        private val phoneName: String,
        private val systemType: String,
        private val systemVersion: String,
        private val phoneResolution: String,
        private val phoneCarrier: String,
        private val networkType: String
) {
        /**
         * Outside the constructor, so equals, hashCode and toString ignore it; defaults null.
         */
        var appVersion: String? = null
        /**
         * Also outside the constructor; stays null until a caller assigns it.
         */
        var deviceToken:String?=null
}
