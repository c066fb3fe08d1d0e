/*
 * Carries two optional lists of privacy details, one of additions and one of updates, compared and
 * hashed by list contents.
 */
package com.cynolix.smart.entiy

class PrivacyUpdateBean {
    private var addList: List<PrivacyDetail>? = null
    private var updateList: List<PrivacyDetail>? = null

    fun getAddList(): List<PrivacyDetail>? {
        return addList
    }

    fun getUpdateList(): List<PrivacyDetail>? {
        return updateList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyUpdateBean) return false

        val that = other as PrivacyUpdateBean?

        if (if (addList != null) addList != that!!.addList else that!!.addList != null) return false
        return if (updateList != null) updateList == that.updateList else that.updateList == null

    }

    override fun hashCode(): Int {
        var result = addList?.hashCode() ?: 0
        result = 31 * result + (updateList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrivacyUpdateBean(addList=$addList, updateList=$updateList)"
    }


}
