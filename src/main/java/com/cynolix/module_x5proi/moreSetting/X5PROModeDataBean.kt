/*
 * Mutable mode entry. Only name is a constructor property, so equals, hashCode, toString and copy
 * consider name alone.
 */
package com.cynolix.module_x5proi.moreSetting

data class X5PROModeDataBean(var name: String) {
    var iconPosition = 0
    var modePosition = 0
    var macAddress: String? = null
    var modeLight: ModeLight? = null
    var modeMassage: ModeMassage? = null
    var modeHeating: ModeHeating? = null
    var modeSupportWaist: ModeSupportWaist? = null
}
