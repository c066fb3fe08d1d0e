/*
 * Builds the framed byte commands sent to the BLE devices and decodes the frames they send back.
 * initReadByteArray and initWriteByteArray place a 16-bit command at bytes 10–11, a count at byte
 * 12 and any payload from byte 13. Both then call commData, which stamps the 0xAA header, length,
 * CRC and 0xBB trailer; the set and get helpers only choose a command and a payload. Incoming
 * frames are read as two-byte fields at fixed offsets through ScreenUtils.getValue and copied into
 * a HealthMeasureBean.
 */
package com.cynolix.smart.utils

import android.util.Log
import com.cynolix.smart.entiy.HealthMeasureBean
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale

/**
 * Finishes an already sized frame in place: bytes 1–2 hold the size minus 4 (a 16-byte frame
 * stores 0x00 0x0C), byte 9 takes the low byte of index, and the last three bytes become two CRC
 * bytes from ScreenUtils.crc16Check (called with start 1 and size minus 4) and the 0xBB end
 * marker.
 */
fun commData(sendValue: ByteArray,index:Int){
    val dataSize = sendValue.size - 4
    sendValue[0] = 0xAA.toByte()
    sendValue[1] = (dataSize shr 8).toByte()
    sendValue[2] = dataSize.toByte()
    sendValue[3] = 0x01.toByte()
    sendValue[9] = index.toByte()
    val crc16 = ScreenUtils.crc16Check(sendValue,1,sendValue.size-4)!!
    sendValue[sendValue.size-3] = crc16[0]
    sendValue[sendValue.size-2] = crc16[1]
    sendValue[sendValue.size-1] = 0xbb.toByte()
}

/**
 * Case-insensitive substring match against languageList; when several codes match, the last one in
 * the list wins, and no match leaves 0 (EN). For example, "es-AR" matches AR at 2 and then ES at
 * 7, so 7 is sent under command 0x1198.
 */
fun setDeviceLanguage(language: String):ByteArray{
    val languageList = arrayOf("EN","CN","AR","RU","JP","KR","IT","ES","PT","FR","DE","TR","NL")
    var index = 0
    languageList.forEachIndexed { langIndex, lan ->
        if (language.lowercase(Locale.ROOT).contains(lan.lowercase(Locale.ROOT))) {
            index = langIndex
        }
    }
    info("BleDataUtils","setDeviceLanguage: $index $language")
    return initWriteByteArray(0x1198,getSingleDataByteArray(index))
}

fun setWeightUnit(index:Int):ByteArray{
    return initWriteByteArray(0x119A,getSingleDataByteArray(index))
}

fun setTempUnit(index: Int):ByteArray{
    return initWriteByteArray(0x119C,getSingleDataByteArray(index))
}

fun setTempZone(index: Int):ByteArray{
    return initWriteByteArray(0x119E,getSingleDataByteArray(index))
}

/**
 * Read requests are always 16 bytes with byte 9 set to 16, so bytes 4–8 stay zero. getBatteryLevel
 * gives 0x11 0x48 0x01 at 10–12, the CRC at 13–14 and 0xBB at 15.
 */
fun initReadByteArray(command:Int,size:Int):ByteArray{
    val sendValue = ByteArray(16)
    val dataSize = sendValue.size
    sendValue[10] = (command shr 8).toByte()
    sendValue[11] = command.toByte()
    sendValue[12] = size.toByte()
    commData(sendValue,dataSize)
    return sendValue
}

/**
 * The frame is the payload plus 16 bytes, so the CRC lands right after the payload at size−3. Byte
 * 12 is the payload length in two-byte words, rounded down, and byte 9 is 32. A 2-byte payload
 * gives an 18-byte frame with length field 14, count 1, CRC at 15–16 and 0xBB at 17.
 */
fun initWriteByteArray(command:Int,contentValue:ByteArray):ByteArray{
    val valueSize = contentValue.size
    val size = (valueSize/2).toByte()
    val sendValue = ByteArray(valueSize+16)
    val dataSize = sendValue.size
    sendValue[10] = (command shr 8).toByte()
    sendValue[11] = command.toByte()
    sendValue[12] = size
    contentValue.copyInto(sendValue,13,0,contentValue.size)
    commData(sendValue,32)
    Log.i("BleDataUtils","initWriteByteArray:$dataSize ${sendValue.toHex()}")
    return sendValue
}

/**
 * Keeps only the low 16 bits, high byte first, so 65537 encodes as 0x00 0x01.
 */
fun getSingleDataByteArray(value:Int):ByteArray{
    return byteArrayOf((value shr 8).toByte(), value.toByte())
}

fun checkWifiState():ByteArray{
    return initReadByteArray(0x1046,1)
}

fun getDeviceVersion():ByteArray{
    return initReadByteArray(0x01d8,12)
}

fun getBatteryLevel():ByteArray{
    return initReadByteArray(0x1148,1)
}

fun getEnvTemperature():ByteArray{
    return initReadByteArray(0x103A,1)
}

fun getBindDeviceInfo():ByteArray{
    return initReadByteArray(0x0130,26)
}

fun unBindUser(userId:Int):ByteArray{
    return initWriteByteArray(0x0a00,byteArrayOf((userId shr 24).toByte(), (userId shr 16).toByte(), (userId shr 8).toByte(), userId.toByte()))
}

fun getAesIv():ByteArray{
    return initReadByteArray(0x0168,8)
}
fun getIntValue(value: ByteArray, offset: Int):Int {
    var r = 0
    r += ScreenUtils.getValue(value[offset], 1)
    r += ScreenUtils.getValue(value[offset + 1], 0)
    return r
}

fun getSignValue(value: ByteArray, offset: Int):Int {
    var r = 0
    r += ScreenUtils.getValue(value[offset], 1)
    r += ScreenUtils.getValue(value[offset + 1], 0)
    // Values from 32768 up are shifted down by 65536, so 65535 gives −1 and 32768 gives −32768.
    if (r >= 32768) {
        r -= 65536
    }
    return r
}

/**
 * The position argument counts down from size−1 to 0, so the first byte gets the highest one; the
 * member id is read with size 4.
 */
fun getDataValue(value: ByteArray, offset: Int, size: Int):Int {
    var r = 0
    for (i in 0 until size) {
        r += ScreenUtils.getValue(value[offset+i], size-i-1)
        Log.i("BleDataUtils", "getDataValue: ${String.format("%02X ", value[offset+i].toInt() and 0xFF)}")
    }
    return r
}

/**
 * Reads size two-byte values from the payload offset 13, so size 3 reads offsets 13, 15 and 17.
 */
fun getDataArray(value: ByteArray, size: Int):IntArray {
    val arr = IntArray(size)
    for (i in 0 until size) {
        arr[i] = getIntValue(value, 13 + i * 2)
    }
    return arr
}

fun getSignDataArray(value: ByteArray, size: Int):IntArray {
    val arr = IntArray(size)
    for (i in 0 until size) {
        arr[i] = getSignValue(value, 13 + i * 2)
    }
    return arr
}

/**
 * Copies 20 two-byte fields from offsets 13–51 into an existing bean, so value needs at least 53
 * bytes; weight, heart rate, resistance and member id are left untouched.
 */
fun getMeasureHealthData(value:ByteArray, health:HealthMeasureBean){
    val bfr = getIntValue(value, 13)
    val pbw = getIntValue(value, 15)
    val rom = getIntValue(value, 17)
    val boneMass = getIntValue(value, 19)

    val bmr = getIntValue(value, 21)
    val vat = getIntValue(value, 23)
    val bmi = getIntValue(value, 25)
    val bodyAge = getIntValue(value, 27)
    val pr = getIntValue(value, 29)

    val sfm = getIntValue(value, 31)
    val bfrLv = getIntValue(value, 33)
    val pbwLv = getIntValue(value, 35)
    val romLv = getIntValue(value, 37)
    val boneMassLv = getIntValue(value, 39)

    val bmrLv = getIntValue(value, 41)
    val vatLv = getIntValue(value, 43)
    val bmiLv = getIntValue(value, 45)
    val prLv = getIntValue(value, 47)
    val sfmLv = getIntValue(value, 49)

    val ageLv = getIntValue(value, 51)

    health.bfr = bfr
    health.pbw = pbw
    health.rom = rom
    health.boneMass = boneMass

    health.bmr = bmr
    health.vat = vat
    health.bmi = bmi
    health.bodyAge = bodyAge
    health.pr = pr

    health.sfm = sfm
    health.bfrLv = bfrLv
    health.pbwLv = pbwLv
    health.romLv = romLv
    health.boneMassLv = boneMassLv

    health.bmrLv = bmrLv
    health.vatLv = vatLv
    health.bmiLv = bmiLv
    health.prLv = prLv
    health.sfmLv = sfmLv

    health.ageLv = ageLv
}

/**
 * Stamps a new bean with the current time, both as a formatted string and as epoch milliseconds.
 * It then reads a four-byte member id at 19 and two-byte fields from 23 to 71, so at least 73
 * bytes are needed. The bfr to ageLv fields sit 20 bytes later than in getMeasureHealthData.
 */
fun getHealthDataFromDevice(value:ByteArray):HealthMeasureBean{
    val currentTime = ZonedDateTime.now().toInstant().toEpochMilli()
    val dateTime = Date().getFormatTimeString("yyyy-MM-dd HH:mm:ss")
    val healthMeasureBean = HealthMeasureBean(dateTime)
    healthMeasureBean.generateTimeUtc = currentTime

    val memberId = getDataValue(value, 19,4)
    Log.i("BleDataUtils", "getHealthDataFromDevice: $memberId")
    val weight = getIntValue(value, 23)
    val weightLv = getIntValue(value, 25)
    val hr = getIntValue(value, 27)
    val hrLv = getIntValue(value, 29)
    val resistance = getIntValue(value, 31)
    val bfr = getIntValue(value, 33)
    val pbw = getIntValue(value, 35)
    val rom = getIntValue(value, 37)
    val boneMass = getIntValue(value, 39)
    val bmr = getIntValue(value, 41)
    val vat = getIntValue(value, 43)
    val bmi = getIntValue(value, 45)
    val bodyAge = getIntValue(value, 47)
    val pr = getIntValue(value, 49)
    val sfm = getIntValue(value, 51)
    val bfrLv = getIntValue(value, 53)
    val pbwLv = getIntValue(value, 55)
    val romLv = getIntValue(value, 57)
    val boneMassLv = getIntValue(value, 59)
    val bmrLv = getIntValue(value, 61)
    val vatLv = getIntValue(value, 63)
    val bmiLv = getIntValue(value, 65)
    val prLv = getIntValue(value, 67)
    val sfmLv = getIntValue(value, 69)
    val ageLv = getIntValue(value, 71)

    healthMeasureBean.memberId = memberId
    healthMeasureBean.weight = weight
    healthMeasureBean.weightLv = weightLv
    healthMeasureBean.heartRate = hr
    healthMeasureBean.heartRateLv = hrLv
    healthMeasureBean.resistance = resistance
    healthMeasureBean.bfr = bfr
    healthMeasureBean.pbw = pbw
    healthMeasureBean.rom = rom
    healthMeasureBean.boneMass = boneMass
    healthMeasureBean.bmr = bmr
    healthMeasureBean.vat = vat
    healthMeasureBean.bmi = bmi
    healthMeasureBean.bodyAge = bodyAge
    healthMeasureBean.pr = pr
    healthMeasureBean.sfm = sfm
    healthMeasureBean.bfrLv = bfrLv
    healthMeasureBean.pbwLv = pbwLv
    healthMeasureBean.romLv = romLv
    healthMeasureBean.boneMassLv = boneMassLv
    healthMeasureBean.bmrLv = bmrLv
    healthMeasureBean.vatLv = vatLv
    healthMeasureBean.bmiLv = bmiLv
    healthMeasureBean.prLv = prLv
    healthMeasureBean.sfmLv = sfmLv
    healthMeasureBean.ageLv = ageLv

    return healthMeasureBean
}

/**
 * len rounds down, so an odd trailing character is ignored, and a non-hex pair throws
 * NumberFormatException; "AA0b" gives 0xAA 0x0B.
 */
fun getHexData(data:String):ByteArray{
    val len: Int = data.length / 2
    val result = ByteArray(len)
    for (i in 0 until len) result[i] =
        data.substring(i * 2, i * 2 + 2).toInt(radix = 16).toByte()
    return result
}
/**
 * Each byte becomes two uppercase hex digits plus a space, including after the last: [0xAA, 0x01]
 * gives "AA 01 ".
 */
fun ByteArray.toHex():String{
    return this.joinToString(separator = "") { String.format("%02X ", it.toInt() and 0xFF) }
}
/**
 * Without the JvmName this would compile to the same JVM signature as the extension above.
 */
@JvmName("toHexOf") fun toHex(data: ByteArray) = data.toHex()
