/*
 * Exposes BLE property getters as top-level read-only values that call their getter again on every
 * read. It also aliases ByteArray as C300SiidValue and adds an Int extension that passes its
 * receiver to setXD1AmbientLightColor.
 */
package com.cynolix.smart.ble

typealias C300SiidValue = ByteArray

val enableSitReminder get() = getEnableSitReminder()
val sitReminderTime get() = getSitReminderTime()
val vibrationReminderMode get() = getVibrationReminderMode()
val firmareVersion get() = getFirmareVersion()
val ambientLight get() = getAmbientLight()
val brightness get() = getBrightness()
val color get() = getColor()
val ambientLightModel get() = getAmbientLightModel()
val XD1AmbientLightColor get() = getXD1AmbientLightColor()
val c300IDefaultColorArray get() = getC300IDefaultColorArray()
val heightMode get() = getHeightMode()
val xd1Lock get() = getXd1Lock()

fun Int.setXD1AmbientLightColor() = setXD1AmbientLightColor(this)
