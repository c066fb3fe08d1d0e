/*
 * Immutable data class bundling destDcCode, phoneInfo, token and userId.
 */
package com.cynolix.smart.entiy

data class SwitchDcBean  constructor(
    private val destDcCode: String,
    private val phoneInfo: PhoneInfo,
    private val token: String,
    private val userId: Int
)
