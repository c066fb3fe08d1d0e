/*
 * Groups purchase channel data into domestic and overseas lists, compared and hashed by list
 * contents.
 */
package com.cynolix.smart.entiy

class PurchaseChannel {

    private var domestic: ArrayList<ChannelData>? = null
    private var overseas: ArrayList<ChannelData>? = null

    fun getDomestic(): ArrayList<ChannelData>? {
        return domestic
    }

    fun getOverseas(): ArrayList<ChannelData>? {
        return overseas
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseChannel) return false

        val that = other as PurchaseChannel?

        if (if (domestic != null) domestic != that!!.domestic else that!!.domestic != null)
            return false
        return if (overseas != null) overseas == that.overseas else that.overseas == null

    }

    /**
     * A null list adds 0 and an empty list adds 1. An empty domestic list with overseas null
     * hashes to 31, while two nulls hash to 0, and those two objects are not equal.
     */
    override fun hashCode(): Int {
        var result = domestic?.hashCode() ?: 0
        result = 31 * result + (overseas?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PurchaseChannel(domestic=$domestic, overseas=$overseas)"
    }


}
