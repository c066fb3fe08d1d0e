/*
 * Carries warranty fields passed once through the constructor plus a settable purchaseDate.
 * equals, hashCode and toString cover the eight constructor values only, so purchaseDate never
 * affects equality or appears in the string.
 */
package com.cynolix.smart.entiy

/**
 * Des: 添加保修 请求数据实体类
 *
 */
class AddWarranty(
    private val contactInformation: String,
    private val country: String?,
    private val orderNumber: String?,
    private val purchaseChannel: String,
    private val purchaseProof: ArrayList<String>,
    private val sn: String,
    private val token: String,
    private val userId: Int
) {


    /**
     * Left null unless assigned after construction; changing it leaves equals and hashCode
     * unchanged.
     */
    var purchaseDate: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddWarranty) {
            return false
        }
        if (this.contactInformation != other.contactInformation) {
            return false
        }
        if (this.country != other.country) {
            return false
        }
        if (this.orderNumber != other.orderNumber) {
            return false
        }
        if (this.purchaseChannel != other.purchaseChannel) {
            return false
        }
        if (this.purchaseProof != other.purchaseProof) {
            return false
        }
        if (this.sn != other.sn) {
            return false
        }
        if (this.token != other.token) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        return true
    }

    /**
     * country and orderNumber are nullable and contribute 0 when null; userId's Int hash is the
     * value itself, so it is added unchanged as the last step.
     */
    override fun hashCode(): Int {
        var hash = contactInformation.hashCode()
        hash = (hash shl 5) - hash + country.hashCode()
        hash = (hash shl 5) - hash + orderNumber.hashCode()
        hash = (hash shl 5) - hash + purchaseChannel.hashCode()
        hash = (hash shl 5) - hash + purchaseProof.hashCode()
        hash = (hash shl 5) - hash + sn.hashCode()
        hash = (hash shl 5) - hash + token.hashCode()
        hash = (hash shl 5) - hash + userId.hashCode()
        return hash
    }

    override fun toString(): String {
        return "AddWarranty(contactInformation=$contactInformation, country=$country, orderNumber=$orderNumber, purchaseChannel=$purchaseChannel, purchaseProof=$purchaseProof, sn=$sn, token=$token, userId=$userId)"
    }
}
