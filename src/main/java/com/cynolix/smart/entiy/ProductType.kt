/*
 * Describes a product: show flags, color, minimum app version, picture, spu code, product key,
 * color variants and a device name key, mostly read through getters. equals, hashCode and toString
 * cover the first eight fields and leave out deviceNameKey, the only field with a setter here. Two
 * products therefore stay equal, with the same hash, when only their device name keys differ.
 */
package com.cynolix.smart.entiy

class ProductType {
    /**
     * A boxed Boolean, so null, false and true are three distinct values in equals, and an unset
     * flag never matches an explicit false.
     */
    private var appShowStatus: Boolean? = null
    private var color: String? = null
    private var minAppVersion: String? = null
    private var pic: String? = null
    private var spuCode: String? = null
    private var appAssembleShowStatus: Boolean? = null
    private var productKey: String? = null
    /**
     * Compared with ArrayList equality, which checks the size and then each ProductColorArrayItem
     * in order by color and picLink.
     */
    private var multiColor: ArrayList<ProductColorArrayItem>? = null
    private var deviceNameKey: String? = null
    fun getAppShowStatus(): Boolean? {
        return appShowStatus
    }

    fun getColor(): String? {
        return color
    }

    fun getPic(): String? {
        return pic
    }

    fun getSpuCode(): String? {
        return spuCode
    }

    fun getAppAssembleShowStatus(): Boolean? {
        return appAssembleShowStatus
    }

    fun getProductKey(): String? {
        return productKey
    }

    fun getMultiColor(): ArrayList<ProductColorArrayItem>? {
        return multiColor
    }

    fun getDeviceNameKey(): String? {
        return deviceNameKey
    }

    /**
     * deviceNameKey is outside equals and hashCode, so calling this on a product held in a hash
     * set or used as a map key leaves its hash unchanged.
     */
    fun setDeviceNameKey(deviceNameKey: String?) {
        this.deviceNameKey = deviceNameKey
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductType) return false

        val that = other as ProductType?

        if (if (appShowStatus != null) appShowStatus != that!!.appShowStatus else that!!.appShowStatus != null)
            return false
        if (if (color != null) color != that.color else that.color != null) return false
        if (if (minAppVersion != null) minAppVersion != that.minAppVersion else that.minAppVersion != null)
            return false
        if (if (pic != null) pic != that.pic else that.pic != null) return false
        if (if (spuCode != null) spuCode != that.spuCode else that.spuCode != null) return false
        if (if (appAssembleShowStatus != null)
                appAssembleShowStatus != that.appAssembleShowStatus
            else
                that.appAssembleShowStatus != null)
            return false
        if (if (productKey != null) productKey != that.productKey else that.productKey != null)
            return false
        return if (multiColor != null) multiColor == that.multiColor else that.multiColor == null

    }

    override fun hashCode(): Int {
        // Follows the same field order as equals with a multiplier of 31. A null field contributes
        // 0, so a product whose fields are all null hashes to 0.
        var result = if (appShowStatus != null) appShowStatus!!.hashCode() else 0
        result = 31 * result + if (color != null) color!!.hashCode() else 0
        result = 31 * result + if (minAppVersion != null) minAppVersion!!.hashCode() else 0
        result = 31 * result + if (pic != null) pic!!.hashCode() else 0
        result = 31 * result + if (spuCode != null) spuCode!!.hashCode() else 0
        result =
            31 * result + if (appAssembleShowStatus != null) appAssembleShowStatus!!.hashCode() else 0
        result = 31 * result + if (productKey != null) productKey!!.hashCode() else 0
        result = 31 * result + if (multiColor != null) multiColor!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ProductType(appShowStatus=$appShowStatus, color=$color, minAppVersion=$minAppVersion, pic=$pic, spuCode=$spuCode, appAssembleShowStatus=$appAssembleShowStatus, productKey=$productKey, multiColor=$multiColor)"
    }


}
