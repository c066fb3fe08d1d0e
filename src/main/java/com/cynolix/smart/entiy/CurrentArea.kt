/*
 * Describes an area by ISO code, plus Chinese and English names.
 */
package com.cynolix.smart.entiy

class CurrentArea {
    val isoCode: String? = null
    val cnName: String? = null
    val enName: String? = null

    /**
     * Only isoCode decides equality and the hash, so the same code with different names counts as
     * one area.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentArea) return false

        if (isoCode != other.isoCode) return false

        return true
    }

    override fun hashCode(): Int {
        return isoCode.hashCode()
    }

    override fun toString(): String {
        return "CurrentArea(isoCode=$isoCode)"
    }


}
