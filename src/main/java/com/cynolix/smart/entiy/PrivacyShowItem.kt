/*
 * Row model for a multi-type list adapter: itemType picks the row layout. The row may also carry a
 * privacy entry, an agreement, a type name and a visibility flag that defaults to true.
 */
package com.cynolix.smart.entiy

import com.chad.library.adapter.base.entity.MultiItemEntity

class PrivacyShowItem(
    override val itemType: Int) : MultiItemEntity {

    var privacyItem: PrivacyItem? = null
    private var isShow: Boolean=true
    var agreement: Agreement? = null
    var typeName: String? = null

    fun isShow(): Boolean {
        return isShow
    }

    /**
     * Only itemType counts, so two rows of type 2 holding different entries are equal, and both
     * hash to 2.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyShowItem) return false

        val that = other as PrivacyShowItem?

        return itemType == that!!.itemType

    }

    override fun hashCode(): Int {
        return itemType
    }

    override fun toString(): String {
        return "PrivacyShowItem(itemType=$itemType)"
    }


}
