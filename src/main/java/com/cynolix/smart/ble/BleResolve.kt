/*
 * Parses BLE notification packets and fans them out to named LiveDataBus channels, each tagged
 * with the sender's MAC address. resloveData is the entry point: it rejects packets under 13 bytes
 * and guards resolvePacket against out-of-range reads. resolvePacket takes a device type from byte
 * 9 and a command from offset 10, then reads values from offset 13 onward, or a count from byte
 * 12. Results of command 0x207E with result code 1 go to uploadData instead, which hands them to
 * the routed HealthDataUploadService when a current user exists.
 */
package com.cynolix.smart.ble

import android.util.Log
import com.ralravan.common.service.CommonRouteServiceManager
import com.ralravan.common.service.HealthDataUploadService
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.DeviceNotifyData
import com.cynolix.smart.entiy.DeviceNotifyDataArray
import com.cynolix.smart.entiy.DeviceNotifyStringData
import com.cynolix.smart.entiy.HealthMeasureBean
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getDataArray
import com.cynolix.smart.utils.getFormatTimeString
import com.cynolix.smart.utils.getHealthDataFromDevice
import com.cynolix.smart.utils.getIntValue
import com.cynolix.smart.utils.getMeasureHealthData
import com.cynolix.smart.utils.getSignDataArray
import com.cynolix.smart.utils.info
import java.util.Date

private const val TAG = "BleResolve"

/**
 * With no current user the data is only logged and never uploaded. The last stored realtime weight
 * is fetched into dbdata before the upload call.
 */
fun uploadData(healthMeasureBean: HealthMeasureBean, macAddress: String) {
    var dbdata: Int? = null

    val userId = DbHelper.instance.getCurrentUser()?.userId
    userId?.run {
        DbHelper.instance.healthHistoryDao?.getLastDataRealTime(userId)?.run {
            dbdata = weight
        }

        dbdata?.let { Math.abs(healthMeasureBean.weight - it) }

        val uploadService =
            CommonRouteServiceManager.provide(HealthDataUploadService::class.java)
        uploadService?.init(CommonApp.intance)
        uploadService?.uploadHealthData(healthMeasureBean, macAddress)

    }
    Log.i(TAG, "resloveData: $healthMeasureBean")
}

/**
 * Anything under 13 bytes cannot reach the first payload offset and is dropped with a warning. An
 * IndexOutOfBoundsException from a packet whose fields run past its end is caught and logged, so
 * it does not reach the caller. Other exception types are not caught.
 */
fun resloveData(value: ByteArray, macAddress: String) {
    if (value.size < 13) {
        Log.w(TAG, "resloveData: packet too short (${value.size})")
        return
    }
    try {
        resolvePacket(value, macAddress)
    } catch (e: IndexOutOfBoundsException) {
        Log.w(TAG, "resloveData: malformed packet", e)
    }
}

/**
 * Dispatch has two levels: the type byte picks a group (0x20, 0x10 or 0x30), and the command picks
 * the channel. Type or command values that are not listed post nothing.
 */
private fun resolvePacket(value: ByteArray, macAddress: String) {
    val equipmentType: Int;
    equipmentType = ScreenUtils.getValue(value[9], 0)

    val command = getIntValue(value, 10);
    val mEquipmentNotificationData = value;
    when (equipmentType) {
        0x20 -> {
            when (command) {
                0x0000_3004 -> {
                    // This is a signal-only event. The empty string carries no data, and observers
                    // react to the post itself.
                    LiveDataBus.get().with("SensorCalibration").postValue("")
                }
            }
        }

        0x10 -> {
            var resultStr: String
            when (command) {
                // Reads a zero-terminated text field from offset 13 up to index 36, clamped to the
                // packet end, so it holds at most 24 characters. Each byte value from
                // ScreenUtils.getValue becomes one char. For example, a 16-byte packet reads
                // indices 13 to 15, stopping early at the first zero.
                0x0000_01D8 -> {
                    val status = ScreenUtils.getValue(value[12], 0)
                    resultStr = "";
                    for (i in 13..minOf(36, value.size - 1)) {
                        if (ScreenUtils.getValue(value[i], 0) == 0)
                            break;
                        resultStr = resultStr + ScreenUtils.getValue(value[i], 0).toChar()
                    }
                    info(TAG, "resloveData: $resultStr")
                    LiveDataBus.get().with("Notify_DeviceNotifyDataString", DeviceNotifyStringData::class.java)
                        .postValue(DeviceNotifyStringData(command, resultStr, macAddress))
                }
                // Uses the same string read as 0x01D8 on the same channel. The command code lets
                // observers tell the two apart.
                0x0000_01A8 -> {
                    resultStr = "";

                    for (i in 13..minOf(36, value.size - 1)) {
                        if (ScreenUtils.getValue(value[i], 0) == 0)
                            break;
                        resultStr = resultStr + ScreenUtils.getValue(value[i], 0).toChar()
                    }
                    LiveDataBus.get().with("Notify_DeviceNotifyDataString", DeviceNotifyStringData::class.java)
                        .postValue(DeviceNotifyStringData(command, resultStr, macAddress))

                }
                0x0000_100C -> {
                    // The array length passed to getSignDataArray is fixed here: 3 for this
                    // command and 14 for 0x1022. The 0x30 group reads it from byte 12 instead.
                    val mSensorStatusData = getSignDataArray(value, 3)


                    LiveDataBus.get().with("Notify_DeviceMassageInfo").postValue(mSensorStatusData)
                }
                0x0000_1022 -> {
                    val mManagerData = getSignDataArray(value, 14)

                    LiveDataBus.get().with("Notify_DeviceManagerInfo").postValue(mManagerData)
                }

                // These commands share one shape: a single value from offset 13, posted with the
                // command and MAC on the typed channel, so one observer can filter by command.
                0x0000_103C, 0x0000_103E, 0x0000_1148, 0x0000_114E, 0x0000_1150,
                0x0000_1152, 0x0000_1158, 0x0000_1166, 0x0000_1168, 0x0000_116A,
                0x0000_116C, 0x0000_1188, 0x0000_118A, 0x0000_A000 -> {
                    LiveDataBus.get().with("Notify_DeviceNotifyData", DeviceNotifyData::class.java)
                        .postValue(
                            DeviceNotifyData(
                                command,
                                getIntValue(mEquipmentNotificationData, 13),
                                macAddress
                            )
                        )
                }
                0x0000_1014 -> {
                    val address = getDataArray(mEquipmentNotificationData, 4)
                    LiveDataBus.get().with("Notify_ADDRESS_AudioMainVolume").postValue(address)
                }
                0x0000_1154 -> {
                    val mData = getSignDataArray(mEquipmentNotificationData, 2)
                    // Unlike in the 0x30 group, the count here is fixed at 2 and the channel is
                    // obtained without a type argument.
                    LiveDataBus.get().with("Notify_DeviceNotifyDataArray")
                        .postValue(DeviceNotifyDataArray(command, mData, macAddress))
                }

                0x0000_101C -> {
                    val data = getSignDataArray(mEquipmentNotificationData, 2);
                    LiveDataBus.get().with("Notify_AudioVolumeBalanceX").postValue(data)
                }

                0x0000_2004 -> {
                    // For type 0x10 the trigger is posted only when the value at offset 13 equals
                    // 1. The 0x30 handler for the same command posts unconditionally.
                    if (getIntValue(mEquipmentNotificationData, 13) == 1)
                        LiveDataBus.get().with("Notify_AutoDetectionTrigState").postValue("")
                }

            }
        }
        0x30 -> {
            when (command) {
                0x0000_100C, 0x0000_100E, 0x0000_1010, 0x0000_1022, 0x0000_1024,
                0x0000_102E, 0x0000_1034, 0x0000_1036, 0x0000_1038, 0x0000_103A,
                0x0000_103C, 0x0000_103E, 0x0000_1148, 0x0000_114E, 0x0000_1152,
                0x0000_1158, 0x0000_1168, 0x0000_116C, 0x0000_1188, 0x0000_118A,
                0x0000_2008, 0x0000_A000 -> {
                    LiveDataBus.get().with("Notify_DeviceNotifyData", DeviceNotifyData::class.java)
                        .postValue(
                            DeviceNotifyData(
                                command,
                                getIntValue(mEquipmentNotificationData, 13),
                                macAddress
                            )
                        )
                }
                0x0000_1014, 0x0000_1016, 0x0000_1018, 0x0000_101A,
                0x0000_101C, 0x0000_1026, 0x0000_1154 -> {
                    // Byte 12 gives the element count, so the array length follows the packet. For
                    // example, byte 12 = 4 asks getSignDataArray for four values.
                    val count = ScreenUtils.getValue(mEquipmentNotificationData[12], 0)
                    val lists1 =
                        getSignDataArray(
                            mEquipmentNotificationData,
                            count
                        )
                    LiveDataBus.get().with("Notify_DeviceNotifyDataArray", DeviceNotifyDataArray::class.java)
                        .postValue(DeviceNotifyDataArray(command, lists1, macAddress))
                    Log.i(TAG, "resloveData: $count")

                }
                0x0000_1046 -> {
                    LiveDataBus.get().with("Notify_WifiState")
                        .postValue(getIntValue(mEquipmentNotificationData, 13))
                }
                0x0000_2000 -> {
                    val state = getIntValue(mEquipmentNotificationData, 13)
                    LiveDataBus.get().with("Notify_CalibrationState0").postValue(state)
                }
                0x0000_2002 -> {
                    val state = getIntValue(mEquipmentNotificationData, 13)
                    LiveDataBus.get().with("Notify_CalibrationState1").postValue(state)
                }
                0x0000_2004 -> {
                    LiveDataBus.get().with("Notify_AutoDetectionTrigState").postValue("")
                }
                0x0000_207E -> {
                    val scResult = getIntValue(mEquipmentNotificationData, 13)
                    // The measurement is parsed from the whole packet before the branch. Result
                    // codes other than 0 and 1 drop it.
                    val healthMeasureBean = getHealthDataFromDevice(mEquipmentNotificationData)
                    info(TAG, "resloveData: ${healthMeasureBean.weight}")
                    // 0: post the result to the page, 1: upload it
                    when (scResult) {
                        0 -> LiveDataBus.get().with("Notify_MEASURE_Result").postValue(healthMeasureBean)
                        1 -> uploadData(healthMeasureBean, macAddress)
                    }
                }
                0x0000_2088 -> {

                    val scResult = getIntValue(mEquipmentNotificationData, 13)  //称测量结果
                    // An 18-byte packet has no body fat field, so -1 marks it missing. For
                    // example, an 18-byte packet posts [scResult, -1], while a longer one reads
                    // the second value at offset 15.
                    val weightLv = if (mEquipmentNotificationData.size == 18)
                        -1
                    else
                        getIntValue(mEquipmentNotificationData, 15) //称测量体脂结果
                    val resultLv = arrayOf(scResult, weightLv)

                    Log.i(TAG, "resloveData: weightLv $weightLv")
                    LiveDataBus.get().with("Notify_WEIGHT_Result")
                        .postValue(resultLv)

                }
                0x0000_208C -> {
                    val bpResult = getIntValue(mEquipmentNotificationData, 13) //血压测量结果
                    val pr = getIntValue(mEquipmentNotificationData, 15)  //血压测量心率
                    // Posted as a two-element array: index 0 is the result and index 1 the heart
                    // rate.
                    val resultPr = arrayOf(bpResult, pr)
                    LiveDataBus.get().with("Notify_HEARTRATE_Result").postValue(resultPr)
                }
                0x0000_2090 -> {
                    val mResult = getIntValue(mEquipmentNotificationData, 13)
                    LiveDataBus.get().with("Notify_Res_RESULT").postValue(mResult)
                }
                0x0000_2092 -> {
                    // The timestamp is the phone's clock at receipt, not a time from the packet.
                    // The new bean is passed with the packet to getMeasureHealthData and then
                    // posted.
                    val dateTime = getFormatTimeString(Date(), "yyyy-MM-dd HH:mm:ss")
                    val healthMeasureBean = HealthMeasureBean(dateTime)
                    getMeasureHealthData(mEquipmentNotificationData, healthMeasureBean)
                    LiveDataBus.get().with("Notify_HEALTH_Result").postValue(healthMeasureBean)

                }
            }
        }

    }


}
