/*
 * Only the constructor's salt, phone number and reset token take part in the generated equality;
 * area code, verification type and email, assigned later, do not.
 */
package com.cynolix.smart.entiy

data class ResetPasswordBean  constructor(
    private val newPasswordSalt: String,
    private val phoneNumber: String,
    private val resetPasswordToken: String
){
    var areaCode :String?=null

    var verificationType :String?=null

    var email: String?=null
}
