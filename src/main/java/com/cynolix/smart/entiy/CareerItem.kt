/*
 * Holds a label, a label key and a type, with value equality over all three.
 */
package com.cynolix.smart.entiy

class CareerItem {
    val label: String? = null
    val labelKey: String? = null
    val type: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CareerItem) return false

        if (label != other.label) return false
        if (labelKey != other.labelKey) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Calling hashCode on a null String? uses Kotlin's nullable extension, which returns 0. For
     * example, all three fields null give 31*(31*0+0)+0 = 0.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + labelKey.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CareerItem(label=$label, labelKey=$labelKey, type=$type)"
    }


}
