package com.cynolix.smart.entiy

/**
 * @param accessToken 登录完成后获取accessToken
 * @param phoneInfo 手机型号、手机系统、移动运营商等信息
 */
data class OnekeyLoginBean(private val accessToken: String,
                           private val phoneInfo: PhoneInfo) {
}
