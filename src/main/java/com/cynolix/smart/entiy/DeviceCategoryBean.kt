/*
 * Holds lists of category, product and SPU types plus a version string, and compares instances by
 * all four fields.
 */
package com.cynolix.smart.entiy

class DeviceCategoryBean {

    /**
     * This field is private and has no getter, yet equals, hashCode and toString still use it.
     */
    private lateinit var categoryType: List<CategoryType>

    /**
     * The setter is private, so code outside the class can read this list but cannot assign it.
     */
    lateinit var productType: List<ProductType>
        private set

    lateinit var spuType: List<SpuType>
        private set

    lateinit var version: String
        private set

    /**
     * Every lateinit field is read here, so comparing an instance with a field that was never
     * assigned throws UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceCategoryBean) return false

        if (categoryType != other.categoryType) return false
        if (productType != other.productType) return false
        if (spuType != other.spuType) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryType.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + spuType.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceCategoryBean(categoryType=$categoryType, productType=$productType, spuType=$spuType, version=$version)"
    }

}
