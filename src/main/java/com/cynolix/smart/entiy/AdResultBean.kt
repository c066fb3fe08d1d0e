/*
 * Wraps a nullable list of Ad with value equality delegated to the list.
 */
package com.cynolix.smart.entiy

/**
 * Des: 广告响应数据实体类
 *
 */
class AdResultBean {
    var adList: ArrayList<Ad>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdResultBean) {
            return false
        }
        if (this.adList != other.adList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Null gives 0; otherwise the list hash combines each Ad's hashCode.
        return if (adList == null) 0 else adList.hashCode()
    }

    override fun toString(): String {
        return "AdResultBean(adList=$adList)"
    }
}
