/*
 * After a six-second pause, restarts the activity's BLE OTA client by stopping it and then
 * connecting with a new GattCallback.
 */
package com.cynolix.xd1pro.ota

import kotlinx.coroutines.delay

internal class DeviceStateDelayTask(
  private val activity: Xd1ProOtaActivity,
) {
  suspend fun execute() {
    delay(6000L)
    activity.bleOTAClient?.stop()
    activity.bleOTAClient?.connect(activity.GattCallback())
  }
}
