/*
 * Mutable massage settings of a mode: switch, strength, mode and time.
 */
package com.cynolix.module_x5proi.moreSetting

data class ModeMassage(
    var enable: Boolean,
    var massageStrength: Int,
    var massageMode: Int,
    var massageTime: Int
)
