/*
 * Pairs optional third-party account info with phone info in one value.
 */
package com.cynolix.smart.entiy

data class ThirdLoginBean(
    private var thirdPartyInfoApp: ThirdPartyInfo?,
    private var phoneInfo: PhoneInfo
)
