/*
 * Only smsType enters the generated equals and hashCode. The eight body properties are mutable and
 * start as false or null.
 */
package com.cynolix.smart.entiy

// des:短信鉴权接口请求参数
data class SmsAuthBean constructor(
        val smsType: Int
){
    var isValidateRegistered: Boolean = false
    var areaCode :String?=null
    var verificationType :String?=null
    var email: String? = null
    var phoneNumber :String?=null
    var phoneInfo: PhoneInfo? =null
    var langType: String? = null
    var isPreCheck : Boolean? = null
}
