/*
 * Matches exactly eleven digits: 1, then 3-9, then nine more.
 */
package com.cynolix.smart.utils

object MobileUtil {
    private val PHONE_REGEX = Regex("^1[3-9]\\d{9}$")

    fun checkPhone(phone: String) = PHONE_REGEX.matches(phone)
}
