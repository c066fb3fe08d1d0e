/*
 * Mutable record of a login time, an invalid type, and a phone model and name.
 */
package com.cynolix.smart.entiy

data class TokenInvalidReason(var loginTime:String, var invalidType:String,
                         var phoneModel:String, var phoneName:String )
