/*
 * Wraps an optional agreement list, and equality and hash delegate to that list. Two wrappers
 * match when both lists are null, or when they hold elements that are equal pairwise in the same
 * order.
 */
package com.cynolix.smart.entiy

class PrivacyList {
    private var agreementList: ArrayList<Agreement>? = null

    fun getAgreementList(): ArrayList<Agreement>? {
        return agreementList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyList) return false

        val that = other as PrivacyList?

        return if (agreementList != null) agreementList == that!!.agreementList else that!!.agreementList == null

    }

    override fun hashCode(): Int {
        return agreementList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PrivacyList(agreementList=$agreementList)"
    }


}
