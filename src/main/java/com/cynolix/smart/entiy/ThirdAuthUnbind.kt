/*
 * Immutable value holding a third-party type, a token and a user id.
 */
package com.cynolix.smart.entiy

data class ThirdAuthUnbind(private val thirdPartyType: String,
                           private val token: String,
                           private val userId: Int)
