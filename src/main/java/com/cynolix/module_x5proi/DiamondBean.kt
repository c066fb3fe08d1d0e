/*
 * Holds the display settings for one animated diamond item: a name, an edge color, a highlight
 * color and a flag for running singly or all together.
 */
package com.cynolix.module_x5proi

import android.graphics.Color

class DiamondBean(val name: String) {
    /**
     * 边的颜色
     */
    var sideColor:Int = Color.DKGRAY
    /**
     * 高亮颜色
     */
    var highlightColor:Int = Color.RED

    /**
     * true跑单个 false 跑全部
     */
    var isSingleAnim:Boolean = false

    /**
     * Only the name is compared; colors and the run flag are ignored, so two beans with the same
     * name are equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiamondBean) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "DiamondBean(name=$name)"
    }

}
