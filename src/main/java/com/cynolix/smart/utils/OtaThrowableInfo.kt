/*
 * OTA failure details. userId, declared in the body, is outside equals.
 */
package com.cynolix.smart.utils

data class OtaThrowableInfo(val message: String, val errodCode: Int) {
    var userId: Int? = null
}
