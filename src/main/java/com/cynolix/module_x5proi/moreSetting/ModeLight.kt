/*
 * Light settings of a mode; only lightMode is readable from outside.
 */
package com.cynolix.module_x5proi.moreSetting

data class ModeLight(
    private val enable: Boolean,
    val lightMode: Int,
    private val lightBrightess: Int,
    private val lightColor: Int
)
