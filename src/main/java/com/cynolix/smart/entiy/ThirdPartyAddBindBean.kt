/*
 * Bundles optional third-party account info with a token and a user id.
 */
package com.cynolix.smart.entiy

data class ThirdPartyAddBindBean(private var thirdPartyInfoApp: ThirdPartyInfo?,
                                 private val token: String,
                                 private val userId: Int
)
