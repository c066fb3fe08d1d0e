/*
 * Describes a desk height mode: auto flag, name, optional sit height, stand height, a custom
 * height and an icon index.
 */
package com.cynolix.smart.entiy

import com.cynolix.smart.utils.info
import java.math.BigDecimal
import java.math.RoundingMode

class DeskMode(
    val isAuto: Boolean,
    var name: String,
    private val sit: Int?,
    private val stand: Int
) {
    private val TAG="ResultBean"
    var custom = 0
    var iconPos = 0
    // 用户设置的高度，大于500时除以10并保留一位小数
    val setHeight: Float get() {
        info(TAG,"getSetHeight: ${custom}")
        return if (custom > 500) BigDecimal(custom / 10.0).setScale(1, RoundingMode.HALF_UP)
            .toFloat() else custom.toFloat()

    }

    /**
     * custom and iconPos are left out of equals, hashCode and toString, so modes that differ only
     * in those fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeskMode) return false

        if (isAuto != other.isAuto) return false
        if (name != other.name) return false
        if (sit != other.sit) return false
        if (stand != other.stand) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isAuto.hashCode()
        result = 31 * result + name.hashCode()
        // A null sit hashes like 0, so sit null and sit 0 share a hash even though equals tells
        // them apart.
        result = 31 * result + (sit ?: 0)
        result = 31 * result + stand
        return result
    }

    override fun toString(): String {
        return "DeskMode(isAuto=$isAuto, name=$name, sit=$sit, stand=$stand)"
    }


}
