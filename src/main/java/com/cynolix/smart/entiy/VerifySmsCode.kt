/*
 * Bundles a phone number, SMS code, SMS type and device PhoneInfo for a code check. An optional
 * verification type, email and area code can be set afterwards.
 */
package com.cynolix.smart.entiy

class VerifySmsCode(private val phoneNumber:String, private val smsCode:String, private val smsType:Int,private val phoneInfo:PhoneInfo) {

    var verificationType:String?=null

    var email:String?=null

    var areaCode:String?=null

    /**
     * Equality and hashing use only the four constructor values and ignore verificationType, email
     * and areaCode. phoneInfo is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifySmsCode) return false

        if (phoneNumber != other.phoneNumber) return false
        if (smsCode != other.smsCode) return false
        if (smsType != other.smsType) return false
        if (phoneInfo != other.phoneInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + smsCode.hashCode()
        result = 31 * result + smsType.hashCode()
        result = 31 * result + phoneInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerifySmsCode(phoneNumber=$phoneNumber, smsCode=$smsCode, smsType=$smsType, phoneInfo=$phoneInfo)"
    }


}
