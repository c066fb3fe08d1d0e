/*
 * Mutable heating settings of a mode: switch, level and time.
 */
package com.cynolix.module_x5proi.moreSetting

data class ModeHeating(
    var enable: Boolean,
    var heatingLevel: Int,
    var heatingTime: Int
)
