/*
 * Builds XD1 Pro desk command frames by reusing readData, getWriteDataValue and
 * getWriteEnableValue with service id 13, so frame layout, CRC and little-endian encoding match
 * the C300 commands. The two ambient-light functions at the end still use C300's light service
 * instead. Per the notes on setModeHeight, the height unit and memory mode must be written before
 * a height is set, so callers have to send those frames first. Every function here only returns
 * bytes and sends nothing.
 */
package com.cynolix.smart.ble

fun getXD1EnableSitReminder(): ByteArray {
    return readData(XD1PROSIID.SIID_DESK_INFO.siidValue, 0x0B)
}

fun getXD1SitReminderTime(): ByteArray {
    return readData(XD1PROSIID.SIID_DESK_INFO.siidValue, 0x0C)
}

fun setXD1SitReminderTime(value: Int): ByteArray {
    return getWriteDataValue(
        value, XD1PROSIID.SIID_DESK_INFO.siidValue, 0x0C,
        C300DataType.DATA_FORMAT_UINT16
    )
}

fun getXD1SitReminderMode(): ByteArray {
    return readData(XD1PROSIID.SIID_DESK_INFO.siidValue, 0x10)
}

fun setXD1VibrationReminderMode(mode: Int): ByteArray {
    return getWriteDataValue(
        mode,
        XD1PROSIID.SIID_DESK_INFO.siidValue,
        0x10,
        C300DataType.DATA_FORMAT_UINT8
    )
}

fun enableXD1SitReminder(isEnable: Boolean): ByteArray {
    // Enabling and reading the sit reminder share oiid 0x0B; the reminder time uses 0x0C as
    // UINT16.
    return getWriteEnableValue(isEnable, XD1PROSIID.SIID_DESK_INFO.siidValue, 0x0B)
}

fun enableXd1Lock(isEnable: Boolean): ByteArray {
    return getWriteEnableValue(isEnable, XD1PROSIID.SIID_DESK_INFO.siidValue, 0x09)
}

fun getXd1Lock(): ByteArray {
    return readData(XD1PROSIID.SIID_DESK_INFO.siidValue, 0x09)
}

/**
 * siid:13 oiid:4-7 dataType,uint32 value = height(mm)【最大3500,最小620】
 * 注意：设置高度之前，请设置高度单位和记忆位高度模式,
 * 上位机调用设置高度之前，一定要设置高度单位。
 * */
fun setModeHeight(mode: Int, height: Int): ByteArray {
    // The oiid is 4 + mode, so mode 2 with 1200 mm writes oiid 6 with the UINT32 bytes [0xB0,
    // 0x04, 0, 0]. Mode 0 lands on oiid 4, the same oiid that switchHeightMode writes and
    // getHeightMode reads.
    return getWriteDataValue(
        height,
        XD1PROSIID.SIID_DESK_INFO.siidValue,
        4 + mode,
        C300DataType.DATA_FORMAT_UINT32
    )
}

fun switchHeightMode(mode: Int): ByteArray {
    return getWriteDataValue(
        mode,
        XD1PROSIID.SIID_DESK_INFO.siidValue,
        4,
        C300DataType.DATA_FORMAT_UINT8
    )
}

/*
* 读取记忆高度模式input: null output: 0:无 1:高度1 2:高度2 3:高度3 4:高度4
* */
fun getHeightMode(): ByteArray {
    return readData(XD1PROSIID.SIID_DESK_INFO.siidValue, 4)
}


/*
* 一键升降:siid:13 oiid:10 dataType:uint8 value:(0:无、1: 升、2:降、3:停)
* */
fun changeHeight(heightMode: Int): ByteArray {
    return getWriteDataValue(
        heightMode,
        XD1PROSIID.SIID_DESK_INFO.siidValue,
        10,
        C300DataType.DATA_FORMAT_UINT8
    )
}

/**
 * 指定高度运动siid:13 oiid:22 dataType:uint32 value, 值为  高度*10
 * {"custom":"目标高度（单位0.1毫米）"}
 * */
fun setHeightWithValue(value: Int): ByteArray {
    // A 1000 mm target is passed as 10000, which is encoded UINT32 little-endian as [0x10, 0x27,
    // 0, 0].
    return getWriteDataValue(
        value,
        XD1PROSIID.SIID_DESK_INFO.siidValue,
        22,
        C300DataType.DATA_FORMAT_UINT32
    )
}

/**
 * 获取当前高度 siid:13 oiid:13 dataType:uint32 value, 值为  高度*10
 * {"custom":"当前高度（单位0.1毫米）"}
 **/
fun getCurrentHeight(): ByteArray {
    return readData(XD1PROSIID.SIID_DESK_INFO.siidValue, 13)
}

/**
 * 设置高度单位:siid:13 oiid:1 datatype:uint8 value: 0:cm,1:inc
 * {"enum":{"0":"cm","1":"inc"},"custom":"高度单位"}
 * */
fun setHeightUnit(value: Int): ByteArray {
    return getWriteDataValue(
        value,
        XD1PROSIID.SIID_DESK_INFO.siidValue,
        1,
        C300DataType.DATA_FORMAT_UINT8
    )
}


/**
 * 写入灵敏度等级:siid:13 oiid:17 datatype:uint8 value:0:低 1:中 2：高
 * */
fun setDeviceSensitivity(value: Int): ByteArray {
    return getWriteDataValue(
        value,
        XD1PROSIID.SIID_DESK_INFO.siidValue,
        17,
        C300DataType.DATA_FORMAT_UINT8
    )
}

/**
 * 获取灵敏度等级:siid:13 oiid:17 datatype:uint8 value:0:低 1:中 2：高
 * */
fun getDeviceSensitivityLevel(): ByteArray {
    return readData(XD1PROSIID.SIID_DESK_INFO.siidValue, 17)
}


/**
 * 读取颜色 返回json：siid:6, oiid:8 dataType:uint8 value:突出点(C300IColor类型)
 * */
fun getXD1AmbientLightColor(): ByteArray {
    return readData(C300SIID.SIID_Ambient_Light.siidValue, 8)
}

/**
 * 心情灯特殊颜色处理 0:红 1:绿 2:蓝 3:白
 * siid 6 oiid 4-7 value uint32 value:突出颜色(类型为int)
 * */
fun setXD1AmbientLightColor(colorInt: Int, moodValue: Int = 4): ByteArray {
    // The oiid is moodValue + 4. The default of 4 writes oiid 8, the one getXD1AmbientLightColor
    // reads. Values 0 to 3 write oiids 4 to 7, so 0 hits the same oiid that setAmbientLightModel
    // writes. The bytes use setColor's HSV layout.
    val xD1Color = getColorHsvArray(colorInt)
    return writeData(
        C300SIID.SIID_Ambient_Light.siidValue,
        moodValue + 4,
        C300DataType.DATA_FORMAT_UINT32.dataType,
        xD1Color
    )
}
