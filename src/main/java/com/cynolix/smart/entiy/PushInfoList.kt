/*
 * Wraps an array of PushInfoData. Equality runs element by element, so messages match on their
 * fields while their Room ids are ignored.
 */
package com.cynolix.smart.entiy

class PushInfoList {
    var msgArray: ArrayList<PushInfoData>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushInfoList) return false

        val that = other as PushInfoList?

        return if (msgArray != null) msgArray == that!!.msgArray else that!!.msgArray == null

    }

    override fun hashCode(): Int {
        return msgArray?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PushInfoList(msgArray=$msgArray)"
    }


}
