/*
 * Desk height modes, each with the integer sent as its setting, plus suspend helpers that pass
 * desk queries and height-list updates on to the manager activity.
 */
package com.cynolix.xd1pro

import com.cynolix.smart.entiy.DeskModeBean
import com.cynolix.smart.entiy.ResetDeviceBean
import kotlin.jvm.internal.Ref

enum class HeightMode(val settingValue: Int) {
    /**
     * CUSTOM_MODE maps to 2 and SIT_MODE to 1; settingValue, not ordinal, holds the value to send.
     */
    CUSTOM_MODE(2), SIT_MODE(1)
}

suspend fun queryDeviceDeskJsonBlock(deviceBean: ResetDeviceBean, activity: Xd1proManangerActivity) =
    queryDeviceDeskJson(activity, deviceBean)

suspend fun updateDeskHeightListBlock(deskModeBean: DeskModeBean, activity: Xd1proManangerActivity) =
    activity.updateDeskHeightList(Ref.ObjectRef<DeskModeBean>().apply { element = deskModeBean })
