/*
 * Applies a scene mode to a C300I device over BLE by turning its stored or default settings into
 * one batch of commands. Settings are read as JSON from the user MMKV store under a key built from
 * the device address and the mode. When nothing is stored, getDefaultModeData supplies the
 * settings. setModeData adds the commands for the massage, heating and waist-support sections in a
 * fixed order and records limits and the scene state on the device. It then packs the whole list
 * with C300iDataSend and writes it in a single call.
 */
package com.cynolix.module_x5proi

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.cynolix.module_x5proi.moreSetting.ModeHeating
import com.cynolix.module_x5proi.moreSetting.ModeMassage
import com.cynolix.module_x5proi.moreSetting.ModeSupportWaist
import com.cynolix.module_x5proi.moreSetting.X5PROModeDataBean
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.enableHeatingWaist
import com.cynolix.smart.ble.enableSceneModel
import com.cynolix.smart.ble.enableVibrationMassageWaist
import com.cynolix.smart.ble.getAmbientLight
import com.cynolix.smart.ble.setAirbagWaistLevel
import com.cynolix.smart.ble.setHeatingTime
import com.cynolix.smart.ble.setIntensityAdjustment
import com.cynolix.smart.ble.setMassageModel
import com.cynolix.smart.ble.setMassageTime
import com.cynolix.smart.ble.setSceneModel
import com.cynolix.smart.ble.setTemperatureAdjustment
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info

/**
 * Each modeName is the name given to the matching default settings in getDefaultModeData.
 */
enum class C300ModeValue(val modeName: String) {
    VITALITY("动力模式"),
    RELAXING("舒缓模式"),
    DIY1("自定义一"),
    DIY2("自定义二")
}

private const val TAG = "C300ModeValue"

fun setModeData(mode: Int, enable: Boolean, deviceAddress: String?) {
    val modeDataString = getModeDataString(deviceAddress, mode)
    // TextUtils.isEmpty treats both null and "" as nothing stored, so the defaults are used in
    // either case. If Gson parses the stored text to null, the apply block is skipped and nothing
    // is sent.
    val json = if (TextUtils.isEmpty(modeDataString)) {
        getDefaultModeData(mode)
    } else {
        gson(true).fromJson<X5PROModeDataBean>(
            modeDataString,
            object : TypeToken<X5PROModeDataBean?>() {}.type
        )
    }
    json?.apply {
        val modeMassage = modeMassage
        val modeHeating = modeHeating
        val modeSupportWaist = modeSupportWaist
        val datas = ArrayList<ByteArray>()

        val device = BleDeviceOperation.getInstance()
            .getCynolixDevice(deviceAddress) as C300IDevice
        // If a scene is already enabled, a disable command is queued first, so the device receives
        // off and then the requested state.
        if (device?.isSceneEnable == true) {
            datas.add(enableSceneModel(false))
        }
        datas.add(enableSceneModel(enable))
        datas.add(setSceneModel(mode))
        // 按摩
        val enableVibrationMassageWaist: Boolean
        if (modeMassage != null) {
            enableVibrationMassageWaist = modeMassage.enable
            // Strength is stored from 0 and sent from 1, so a stored 2 is sent as 3.
            val massageStrength = modeMassage.massageStrength + 1
            val massageMode = modeMassage.massageMode + 0
            val massageTime = modeMassage.massageTime
            datas.add(setMassageModel(massageMode))
            datas.add(setIntensityAdjustment(massageStrength))
            // A massage time of 0 sends no time command, but it is still stored on the device as
            // modeMassageMaxTime.
            if (massageTime != 0) {
                datas.add(setMassageTime(massageTime))
            }
            device.modeMassageMaxTime = massageTime
            info(
                TAG,
                "setModeData:device.modeMassageMaxTime" + device.modeMassageMaxTime + " "
            )
            info(
                TAG,
                "setModeData:$enableVibrationMassageWaist $mode $json $massageStrength"
            )
        } else {
            enableVibrationMassageWaist = false
        }
        // Massage is switched on only when both the mode is enabled and the massage section's own
        // flag is set.
        datas.add(enableVibrationMassageWaist(enable && enableVibrationMassageWaist))
        // 加热
        val enableHeatingWaist: Boolean
        // heatingTime stays null when there is no heating section, so no heating-time command is
        // queued in that case.
        var heatingTime: Int? = null
        if (modeHeating != null) {
            enableHeatingWaist = modeHeating.enable
            heatingTime = modeHeating.heatingTime
            // The heating level is sent from 1 as well, so a stored 0 becomes 1.
            val heatingLevel = modeHeating.heatingLevel + 1
            device.modeHeatMaxTime = heatingTime
            datas.add(setTemperatureAdjustment(heatingLevel))
        } else {
            enableHeatingWaist = false
        }
        if (heatingTime != null && heatingTime != 0) {
            datas.add(setHeatingTime(heatingTime))
        }
        datas.add(enableHeatingWaist(enable && enableHeatingWaist))

        // This command is added to every batch, between the heating commands and the waist-support
        // commands.
        datas.add(getAmbientLight())
        info(TAG, "setModeData: $modeSupportWaist")
        // 腰托
        if (modeSupportWaist == null) {
            // A mode without a waist-support section always sends level 0.
            datas.add(setAirbagWaistLevel(0))
        } else {
            // Integer division gives 80 → 8 and 85 → 8.
            val supportLevel = modeSupportWaist.supportLevel / 10
            // The support level is sent when the mode is enabled, and also for mode 4 even when it
            // is disabled. Every other disabled mode sends 0.
            if (enable || mode == 4) {
                datas.add(setAirbagWaistLevel(supportLevel))
            } else {
                datas.add(setAirbagWaistLevel(0))
            }
            info(TAG, "setModeData:supportLevel $supportLevel")
        }
        // The device's scene fields are updated before the batch is written, and the whole list
        // goes out in one writeLongData call.
        device?.apply {
            this.scenMode = mode
            this.isSceneEnable = enable
            info(TAG, "setModeData: $mode")
            val sendData = C300iDataSend.getInstance().sendData(datas)!!
            writeLongData(sendData)
        }
    }
}

/**
 * Modes 17 to 20 get preset sections. Any other mode returns a bean with an empty name and no
 * sections, which setModeData turns into massage and heating off and waist level 0.
 */
fun getDefaultModeData(mode: Int): X5PROModeDataBean {
    var name = ""
    var modeMassage: ModeMassage? = null
    var modeHeating: ModeHeating? = null
    var modeSupportWaist: ModeSupportWaist? = null
    when (mode) {
        // This preset has no heating section, so heating is sent as disabled with no time.
        17 -> {
            name = C300ModeValue.VITALITY.modeName
            // 80 becomes support level 8 after setModeData divides it by 10.
            modeSupportWaist = ModeSupportWaist(80)
            modeMassage = ModeMassage(
                true,
                2,
                11,
                15
            )
        }
        18 -> {
            name = C300ModeValue.RELAXING.modeName
            modeMassage = ModeMassage(
                true,
                0,
                12,
                15
            )
            modeHeating = ModeHeating(true, 0, 15)
        }
        19 -> {
            name = C300ModeValue.DIY1.modeName

            modeSupportWaist = ModeSupportWaist(80)

            modeMassage = ModeMassage(
                true,
                0,
                14,
                15
            )
            modeHeating = ModeHeating(true, 0, 15)
        }
        20 -> {
            name = C300ModeValue.DIY2.modeName

            modeSupportWaist = ModeSupportWaist(80)

            modeMassage = ModeMassage(
                true,
                0,
                14,
                15
            )
            modeHeating = ModeHeating(true, 0, 15)
        }
        else -> {
        }
    }
    return X5PROModeDataBean(name).apply {
        this.modeLight = null
        this.modeMassage = modeMassage
        this.modeHeating = modeHeating
        this.modeSupportWaist = modeSupportWaist
    }
}

fun getModeDataKey(macAddress: String?, mode: Int): String {
    // The address and the mode are joined directly, so address "X" with mode 17 gives
    // "KEY_C300iMODE_DataX17". A null address is joined as the text "null".
    return "KEY_C300iMODE_Data" + macAddress + mode
}

fun getModeDataString(macAddress: String?, mode: Int): String? {
    // This returns null when the MMKV instance is null or when the key holds no string.
    val userDataMMkv = getUserDataMMkv()
    var modeDataString: String? = null
    userDataMMkv?.apply {
        modeDataString = decodeString(getModeDataKey(macAddress, mode))
    }
    return modeDataString
}
