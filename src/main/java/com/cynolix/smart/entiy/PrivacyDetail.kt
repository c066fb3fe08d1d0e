package com.cynolix.smart.entiy

/**
 * 类描述：隐私协议详情
 * @param name          隐私政策->隐私政策+用户协议->用户协议
 * @param link          隐私政策+用户协议url
 * @param nameKey       隐私政策+用户协议key
 * @param agreementId   隐私政策id
 * @param createTime    创建时间
 * @param updateTime    更新时间
 * @param version       隐私政策版本
 */
data class PrivacyDetail(
        val agreementId: Int,
        private val createTime: String,
        val link: String,
        private val name: String,
        val nameKey: String,
        private val updateTime: String,
        private val version: String
)
