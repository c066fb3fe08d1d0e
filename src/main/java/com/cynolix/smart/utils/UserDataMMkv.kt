/*
 * A getter without a backing field, so each read calls getUserDataMMkv() again.
 */
package com.cynolix.smart.utils

val UserDataMMkv get() = getUserDataMMkv()
