/*
 * Pairs a color with a picture link. ProductType compares its multiColor lists element by element
 * through this equality.
 */
package com.cynolix.smart.entiy

class ProductColorArrayItem {
    private var color: String? = null
    private var picLink: String? = null
    fun getColor(): String? {
        return color
    }

    fun getPicLink(): String? {
        return picLink
    }

    /**
     * Both fields are nullable and compared by value. Color "a" with a null picLink hashes to 97 ×
     * 31 = 3007, and two nulls give 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductColorArrayItem) return false

        val colorArray = other as ProductColorArrayItem?

        if (if (color != null) color != colorArray!!.color else colorArray!!.color != null) return false
        return if (picLink != null) picLink == colorArray.picLink else colorArray.picLink == null

    }

    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (picLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductColorArrayItem(color=$color, picLink=$picLink)"
    }


}
