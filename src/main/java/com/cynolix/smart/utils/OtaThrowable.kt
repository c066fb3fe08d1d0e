/*
 * Throwable whose message carries serialized OTA failure details.
 */
package com.cynolix.smart.utils

class OtaThrowable(message: String) : Throwable(message = message)
