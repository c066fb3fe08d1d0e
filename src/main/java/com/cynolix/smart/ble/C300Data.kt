/*
 * Builds the command frames sent to the device. Each getter or setter picks a service id from
 * C300SIID and an object id. readData, writeData or setFunWithParm then lays out the command
 * bytes, and getSendArray wraps every command frame in a constant first byte and a CRC8 checksum.
 * Integer values pass through getWriteDataValue and getIntValueToByteArray, which encode them
 * little-endian at the width their C300DataType implies. The functions only build byte arrays and
 * keep no shared state; setDeviceRtcTime reads the clock, and getPairHash hashes a MAC address
 * together with random bytes.
 */
package com.cynolix.smart.ble

import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import com.cynolix.smart.utils.AesUtil
import com.cynolix.smart.utils.info
import java.security.MessageDigest
import java.time.Instant

private const val TAG = "C300Data"

/**
 * Reply parsing is not done here; this only builds the request for oiid 5 of SIID_DEVICE_INFO.
 */
fun getBattery(): ByteArray {
    return readData(C300SIID.SIID_DEVICE_INFO.siidValue, 5)
}

fun getBatteryChargeState(): ByteArray {
    return readData(C300SIID.SIID_DEVICE_INFO.siidValue, 14)
}

fun getDeviceProduceKey(): ByteArray {
    return readData(C300SIID.SIID_DEVICE_INFO.siidValue, 13)
}

/**
 * The read request payload is [3, siid, oiid], with each Int cut to its low byte, so ids above 255
 * wrap. For example, readData(1, 5) yields the payload [3, 1, 5] before getSendArray adds its two
 * leading bytes.
 */
fun readData(siidValue: Int, oiidValue: Int): ByteArray {
    val byteArray = ByteArray(3)
    byteArray[0] = 3
    byteArray[1] = siidValue.toByte()
    byteArray[2] = oiidValue.toByte()
    return getSendArray(byteArray)
}

/**
 * The write request payload is [1, siid, oiid, dataType, length, data...]: five fixed bytes
 * followed by the raw value bytes.
 */
fun writeData(siidValue: Int, oiidValue: Int, datatype: Int, dataArray: ByteArray): ByteArray {
    val payloadLength = dataArray.size
    val frameArray = ByteArray(payloadLength + 5)
    frameArray[0] = 1
    frameArray[1] = siidValue.toByte()
    frameArray[2] = oiidValue.toByte()
    frameArray[3] = datatype.toByte()
    // Only the low 8 bits of the size are kept, so a 300-byte payload records 44 even though all
    // 300 bytes are still copied after it.
    frameArray[4] = payloadLength.toByte()
    dataArray.copyInto(frameArray, 5, 0, dataArray.size)
    return getSendArray(frameArray)
}

/**
 * The payload is [5, 1, 1, 0]; the fourth byte keeps its zero default.
 */
fun resetDevice(): ByteArray {
    val byteArray = ByteArray(4)
    byteArray[0] = 5
    byteArray[1] = 1
    byteArray[2] = 1
    return getSendArray(byteArray)
}


/**
 * This sends one parameter, oiid 25 as UINT8 value 1. setFunWithParm builds the payload [5, 1, 1,
 * 1, 25, 128, 1, 1], where 128 is stored as the byte -128.
 */
fun resetDeviceWithParm(): ByteArray {
    val oiids = arrayOf(25)
    val datas = arrayOf(byteArrayOf(1))
    val datatypes = arrayOf(C300DataType.DATA_FORMAT_UINT8.dataType)
    return setFunWithParm(
        C300SIID.SIID_DEVICE_INFO.siidValue, 1,
        datas, oiids, datatypes
    )
}

/**
 * This uses the same layout as resetDevice with third byte 3, giving [5, 1, 3, 0].
 */
fun unbindDevice(): ByteArray {
    val byteArray = ByteArray(4)
    byteArray[0] = 5
    byteArray[1] = 1
    byteArray[2] = 3
    return getSendArray(byteArray)
}

/**
 * The frame is [195, crc, payload...]. The CRC8 covers only the payload, not the leading 195, so
 * the payload must be final before this call.
 */
fun getSendArray(value: ByteArray): ByteArray {
    val frameArray = ByteArray(value.size + 2)
    frameArray[0] = 195.toByte()
    frameArray[1] = AesUtil.CRC8(value, 0, value.size)
    value.copyInto(frameArray, 2, 0, value.size)
    return frameArray
}

fun getFirmareVersion(): ByteArray {
    return readData(C300SIID.SIID_DEVICE_INFO.siidValue, 3)
}

fun getEnableSitReminder(): ByteArray {
    return readData(C300SIID.SIID_Sedentary_Reminder.siidValue, 1)
}

fun getSitReminderTime(): ByteArray {
    return readData(C300SIID.SIID_Sedentary_Reminder.siidValue, 2)
}

/**
 * Reads and writes of the same setting share siid and oiid; only the leading command byte differs
 * (3 for a read, 1 for a write).
 */
fun enableSitReminder(isEnable: Boolean): ByteArray {
    return getWriteEnableValue(isEnable, C300SIID.SIID_Sedentary_Reminder.siidValue, 1)
}

fun setVibrationReminderMode(mode: Int): ByteArray {
    return getWriteDataValue(
        mode,
        C300SIID.SIID_Sedentary_Reminder.siidValue,
        14,
        C300DataType.DATA_FORMAT_UINT8
    )
}

fun getVibrationReminderMode(): ByteArray {
    return readData(C300SIID.SIID_Sedentary_Reminder.siidValue, 14)
}


/**
 * A boolean is sent as a single byte, 1 for true and 0 for false, tagged DATA_FORMAT_BOOL.
 */
fun getWriteEnableValue(isEnable: Boolean, siid: Int, oiid: Int): ByteArray {

    val dataArray = ByteArray(1)
    dataArray[0] = if (isEnable) 1 else 0
    return writeData(siid, oiid, C300DataType.DATA_FORMAT_BOOL.dataType, dataArray)
}

/**
 * The byte width comes from dataType, not from the magnitude of value, so a UINT8 setter given 300
 * sends only the low byte, 44.
 */
fun getWriteDataValue(
    value: Int,
    siid: Int,
    oiid: Int,
    dataType: C300DataType,
): ByteArray {
    val valueArray = getIntValueToByteArray(value, dataType)
    return writeData(siid, oiid, dataType.dataType, valueArray)
}

fun getIntValueToByteArray(value: Int, dataType: C300DataType): ByteArray {
    // The width is 1 byte for BOOL, INT8 and UINT8, 2 for the 16-bit types, 4 for the 32-bit
    // types, and 8 for every other type, including FLOAT and STRING.
    val len =
        when (dataType) {
            C300DataType.DATA_FORMAT_BOOL,
            C300DataType.DATA_FORMAT_INT8,
            C300DataType.DATA_FORMAT_UINT8,
            -> {
                1
            }
            C300DataType.DATA_FORMAT_UINT16,
            C300DataType.DATA_FORMAT_INT16,
            -> {
                2
            }
            C300DataType.DATA_FORMAT_INT32,
            C300DataType.DATA_FORMAT_UINT32,
            -> 4

            else -> {
                8
            }
        }
    val byteArray = ByteArray(len)
    // Bytes are little-endian: byte i holds bits 8i to 8i+7, so 300 (0x012C) as UINT16 becomes
    // [0x2C, 0x01]. A negative value keeps its two's-complement bits.
    for (i in 0 until len) {
        byteArray[i] = (value shr i * 8).toByte()
    }
    return byteArray
}

fun setSitReminderTime(value: Int): ByteArray {
    return getWriteDataValue(
        value, C300SIID.SIID_Sedentary_Reminder.siidValue, 2,
        C300DataType.DATA_FORMAT_UINT16
    )
}

fun enableVibrationMassageWaist(isEnable: Boolean): ByteArray {
    info(TAG, "enableVibrationMassageWaist: $isEnable")
    return getWriteEnableValue(isEnable, C300SIID.SIID_Vibration_Massage_Waist.siidValue, 1)
}

fun setIntensityAdjustment(value: Int): ByteArray {
    return getWriteDataValue(
        value, C300SIID.SIID_Vibration_Massage_Waist.siidValue, 2,
        C300DataType.DATA_FORMAT_UINT8
    )
}

fun setMassageModel(model: Int): ByteArray {
    return getWriteDataValue(
        model, C300SIID.SIID_Vibration_Massage_Waist.siidValue, 4,
        C300DataType.DATA_FORMAT_UINT8
    )
}

fun setMassageTime(time: Int): ByteArray {
    return getWriteDataValue(
        time, C300SIID.SIID_Vibration_Massage_Waist.siidValue, 5,
        C300DataType.DATA_FORMAT_UINT16
    )
}

fun setMassageStrength(strength: Int): ByteArray {
    return getWriteDataValue(
        strength, C300SIID.SIID_Vibration_Massage_Waist.siidValue,
        14, C300DataType.DATA_FORMAT_UINT8
    )
}

fun getMassageComfortLevel(): ByteArray {
    return readData(C300SIID.SIID_Vibration_Massage_Waist.siidValue, 14)
}

fun getMassageTime(): ByteArray {
    return readData(C300SIID.SIID_Vibration_Massage_Waist.siidValue, 5)
}

fun getMassageModel(): ByteArray {
    return readData(C300SIID.SIID_Vibration_Massage_Waist.siidValue, 4)
}

fun getIntensityAdjustment(): ByteArray {
    return readData(C300SIID.SIID_Vibration_Massage_Waist.siidValue, 2)
}

fun getVibrationMassageWaist(): ByteArray {
    return readData(C300SIID.SIID_Vibration_Massage_Waist.siidValue, 1)
}


fun getHeatingWaist(): ByteArray {
    return readData(C300SIID.SIID_Heating_Waist.siidValue, 1)
}

fun getHeatingTime(): ByteArray {
    return readData(C300SIID.SIID_Heating_Waist.siidValue, 2)
}

fun getTemperatureAdjustment(): ByteArray {
    return readData(C300SIID.SIID_Heating_Waist.siidValue, 4)
}


fun enableHeatingWaist(isEnable: Boolean): ByteArray {
    return getWriteEnableValue(isEnable, C300SIID.SIID_Heating_Waist.siidValue, 1)
}

fun setHeatingTime(time: Int): ByteArray {
    return getWriteDataValue(
        time, C300SIID.SIID_Heating_Waist.siidValue, 2,
        C300DataType.DATA_FORMAT_UINT16
    )
}

fun setTemperatureAdjustment(value: Int): ByteArray {
    return getWriteDataValue(
        value, C300SIID.SIID_Heating_Waist.siidValue, 4,
        C300DataType.DATA_FORMAT_UINT8
    )
}

fun enableAirbagWaistSupport(isEnable: Boolean): ByteArray {
    return getWriteEnableValue(isEnable, C300SIID.SIID_Airbag_Waist.siidValue, 4)
}

fun setAirbagWaistLevel(level: Int): ByteArray {
    return getWriteDataValue(
        level, C300SIID.SIID_Airbag_Waist.siidValue, 3,
        C300DataType.DATA_FORMAT_UINT8
    )
}

fun GetAirbagWaistSupport(): ByteArray {
    return readData(C300SIID.SIID_Airbag_Waist.siidValue, 4)
}

fun getAmbientLight(): ByteArray {
    return readData(C300SIID.SIID_Ambient_Light.siidValue, 1)
}

fun getBrightness(): ByteArray {
    return readData(C300SIID.SIID_Ambient_Light.siidValue, 2)
}

fun getColor(): ByteArray {
    return readData(C300SIID.SIID_Ambient_Light.siidValue, 3)
}

fun getAmbientLightModel(): ByteArray {
    return readData(C300SIID.SIID_Ambient_Light.siidValue, 4)
}

fun getRstState(): ByteArray {
    return readData(C300SIID.SIID_DEVICE_INFO.siidValue, 22)
}

fun enableAmbientLight(isEnable: Boolean): ByteArray {
    return getWriteEnableValue(isEnable, C300SIID.SIID_Ambient_Light.siidValue, 1)
}

fun setBrightness(value: Int): ByteArray {
    return getWriteDataValue(
        value, C300SIID.SIID_Ambient_Light.siidValue, 2,
        C300DataType.DATA_FORMAT_UINT8
    )
}

/**
 * Converts an ARGB int into [value×100, saturation×100, hue low byte, hue high byte], with hue in
 * degrees from 0 to 360. Pure blue (hue 240, S 1, V 1) gives [100, 100, 240, 0]; a hue of 300
 * gives low byte 44 and high byte 1.
 */
fun getColorHsvArray(colorInt: Int): ByteArray {
    val hsv = floatArrayOf(0f, 0f, 0f)
    Color.colorToHSV(colorInt, hsv)
    return byteArrayOf(
        (hsv[2] * 100).toInt().toByte(),
        (hsv[1] * 100).toInt().toByte(),
        hsv[0].toInt().toByte(),
        (hsv[0].toInt() shr 8).toByte()
    )
}

/**
 * The four HSV bytes are sent with the UINT32 type code, which matches their four-byte length.
 */
fun setColor(colorInt: Int): ByteArray {
    val xD1Color = getColorHsvArray(colorInt)
    return writeData(
        C300SIID.SIID_Ambient_Light.siidValue,
        3,
        C300DataType.DATA_FORMAT_UINT32.dataType,
        xD1Color
    )
}

fun setAmbientLightModel(mode: Int): ByteArray {
    return getWriteDataValue(
        mode, C300SIID.SIID_Ambient_Light.siidValue, 4,
        C300DataType.DATA_FORMAT_UINT8
    )
}

fun setButtonSoundLevel(value: Int): ByteArray {
    return getWriteDataValue(
        value, C300SIID.SIID_DEVICE_INFO.siidValue, 16,
        C300DataType.DATA_FORMAT_UINT8
    )//0, low, 1, mid, 2, high
}

fun getButtonSoundLevel(): ByteArray {
    return readData(C300SIID.SIID_DEVICE_INFO.siidValue, 16)//0, low, 1, mid, 2, high
}


/**
 * Writes the current Unix time in whole seconds as a 4-byte little-endian UINT32 at oiid 15,
 * keeping only the low 32 bits of the Long. Instant needs API 26, hence the annotation.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun setDeviceRtcTime(): ByteArray {
    val instant = Instant.now()
    val byteArray = ByteArray(4)
    val timeStamp = instant.toEpochMilli() / 1000
    for (i in 0 until 4) {
        byteArray[i] = (timeStamp shr i * 8).toByte()
    }
    return writeData(
        C300SIID.SIID_DEVICE_INFO.siidValue,
        15, C300DataType.DATA_FORMAT_UINT32.dataType, byteArray
    )
}


fun getDefaultMassageLevelArray(): Array<String> {
    return arrayOf("猫步", "犀奔", "蛇行", "蝶舞", "海浪")
}

fun setSceneModel(value: Int): ByteArray {
    return getWriteDataValue(
        value,
        C300SIID.SIID_LINK.siidValue,
        1,
        C300DataType.DATA_FORMAT_UINT8
    )
}

fun getSceneModel(): ByteArray {
    return readData(C300SIID.SIID_LINK.siidValue, 1)
}


fun enableSceneModel(enable: Boolean): ByteArray {
    return getWriteEnableValue(
        enable,
        C300SIID.SIID_LINK.siidValue,
        3,
    )
}

fun getSceneSwitch(): ByteArray {
    return readData(C300SIID.SIID_LINK.siidValue, 3)
}

fun getHeatingWaistTimeToday(): ByteArray {
    return readData(C300SIID.SIID_Heating_Waist.siidValue, 6)
}


fun getSedentaryReminderTimeToday(): ByteArray {
    return readData(C300SIID.SIID_Sedentary_Reminder.siidValue, 15)
}

fun getMassageTimeToday(): ByteArray {
    return readData(C300SIID.SIID_Vibration_Massage_Waist.siidValue, 7)
}

/**
 * A zeroed 512-byte buffer receives the PAIR_SECT bytes, then random, then the MAC octets. SHA-256
 * then runs over all 512 bytes, trailing zeros included, and returns a 32-byte digest.
 */
fun getPairHash(mac: String, random: ByteArray): ByteArray {
    val inputArray = ByteArray(512)
    val macArray = mac.split(":")

    AesUtil.PAIR_SECT.forEachIndexed { index, s ->
        inputArray[index] = s.toByte()
    }
    // The three parts together must fit in 512 bytes, or copyInto throws
    // IndexOutOfBoundsException.
    random.copyInto(inputArray, AesUtil.PAIR_SECT.size, 0, random.size)
    // The MAC must be colon-separated hex pairs: "AA:BB:CC:DD:EE:FF" becomes the six bytes 0xAA to
    // 0xFF, and a non-hex part throws NumberFormatException.
    val macHexInts =
        macArray.map { s -> s.toInt(16) }.map { it.toByte() }.toTypedArray().toByteArray()
    macHexInts.copyInto(inputArray, AesUtil.PAIR_SECT.size + random.size, 0, macHexInts.size)
    val md = MessageDigest.getInstance("SHA-256")
    md.update(inputArray)
    return md.digest()
}

fun setPairAnswer(answerArray: ByteArray): ByteArray {
    return writeData(
        C300SIID.SIID_PAIR.siidValue,
        3,
        C300DataType.DATA_FORMAT_STRING.dataType,
        answerArray
    )
}

/**
 * The payload is [5, siid, oiid, count], followed for each entry by [oiid, dataType, length,
 * data...]. Count is 0 when dataArrays is null or empty. When dataArrays is non-null, oiids and
 * dataTypeArray need at least as many elements, or the !! or indexing throws.
 */
fun setFunWithParm(
    siid: Int,
    oiid: Int,
    dataArrays: Array<ByteArray>?,
    oiids: Array<Int>?,
    dataTypeArray: Array<Int>
): ByteArray {
    val outputList = mutableListOf<Byte>()
    outputList.add(5)
    outputList.add(siid.toByte())
    outputList.add(oiid.toByte())
    outputList.add(
        if (dataArrays != null && dataArrays.isNotEmpty()) {
            dataArrays.size.toByte()
        } else {
            0
        }
    )
    dataArrays?.let {
        it.forEachIndexed { index, bytes ->
            //[oiid,dataType,len]
            outputList.add(oiids!![index].toByte())
            outputList.add(dataTypeArray[index].toByte())
            // Each entry's length is stored in one byte, so entries over 255 bytes lose the high
            // bits of their length while all their bytes are still appended.
            outputList.add(bytes.size.toByte())
            outputList.addAll(bytes.toTypedArray())
        }
    }

    return getSendArray(outputList.toByteArray())
}

/**
 * Sends the answer (STRING, oiid 3) and then the token (UINT32, oiid 4) in one frame with outer
 * oiid 1. The token's size is passed through as given.
 */
fun setPairAnswerFun(answerArray: ByteArray, token: ByteArray): ByteArray {
    val arrays = arrayOf(answerArray, token)
    val oiids = arrayOf(3, 4)
    val dataTypeArray = arrayOf(
        C300DataType.DATA_FORMAT_STRING.dataType,
        C300DataType.DATA_FORMAT_UINT32.dataType
    )
    return setFunWithParm(C300SIID.SIID_PAIR.siidValue, 1, arrays, oiids, dataTypeArray)
}


/**
 * Each call parses the six hex strings again and returns a new array.
 */
fun getC300IDefaultColorArray(): Array<Int> {
    return arrayOf(
        Color.parseColor("#fff000"),
        Color.parseColor("#ff7f00"),
        Color.parseColor("#Fe0202"),
        Color.parseColor("#1818cf"),
        Color.parseColor("#c10ed8"),
        Color.parseColor("#00cdcd")
    )
}
