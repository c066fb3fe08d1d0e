/*
 * Formats heights for the unit stored under MMKV key KEY_UNIT_MEASURE, where 1 means inches and
 * any other value means centimetres. Also provides HALF_UP one-decimal rounding and cm/inch
 * conversion helpers.
 */
package com.cynolix.smart.utils

import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.Pair

private const val TAG = "UnitUtils"
fun getShowHeightString(height: Float): String {
    val unit = MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0)
    info(TAG, "getShowHeightString: $height")
    // Values above 500 are treated as ten times the real height. For example, 1700 gives 67.0inch
    // (170 × 0.394) or 170cm. The cm branch truncates, so 170.6 shows as 170cm.
    return if (unit == 1) {
        "" + cmToInch(if (height > 500) roundToOneDecimal(height / 10.0).toFloat() else height) + "inch"
    } else {
        "${(if (height > 500) height / 10 else BigDecimal(height.toDouble()).setScale(1, RoundingMode.HALF_UP)).toInt()}cm"
    }
}

fun cmToInch(cm: Float): Double {
    return roundToOneDecimal(cm * 0.394)
}

fun roundToOneDecimal(value: Double): Double {
    info(TAG, "roundToOneDecimal: $value")
    return BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toDouble()
}

fun separateFeetByMath(value: Double): Pair<Int, Double> {
    // Going through the decimal string splits 5.7 exactly into 5 and 0.7, without binary-fraction
    // noise.
    val bd = BigDecimal(value.toString())
    val intPart = bd.toInt()
    val decimalPart = bd.subtract(BigDecimal(intPart)).toDouble()
    return Pair(intPart, decimalPart)
}

fun convertInchToCm(inch: Float): Double {
    return roundToOneDecimal(inch * 2.54)
}
