/*
 * Holds one mutable waist support level for a mode.
 */
package com.cynolix.module_x5proi.moreSetting

data class ModeSupportWaist(
    var supportLevel: Int
)
