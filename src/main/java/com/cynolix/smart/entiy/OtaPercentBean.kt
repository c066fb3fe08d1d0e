/*
 * Reports one equipment's upgrade percent with the user's id and token; every field is nullable.
 */
package com.cynolix.smart.entiy

data class OtaPercentBean(
        private val equipmentId: Int?,//需要升级的设备id
        private val percent: Int?,//当前设备升级进度
        private val token: String?,
        private val userId: Int?,//登陆用户id
)
