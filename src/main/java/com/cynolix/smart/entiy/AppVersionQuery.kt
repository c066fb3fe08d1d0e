package com.cynolix.smart.entiy

/**
 * Only the five constructor values feed the generated equals, hashCode, toString and copy.
 */
data class AppVersionQuery(
    private val appVersion: String,   // APP版本号
    private val osType: Int, //操作系统类型
    private val osVersion: String, //操作系统版本号
    private val phoneModel: String, //手机型号
    private val phoneInfo: PhoneInfo  //手机信息
) {
    /**
     * Declared in the body, so the data class methods ignore token and userId.
     */
    var token: String?=null
    var userId: Int?=null //token 和userId
}
