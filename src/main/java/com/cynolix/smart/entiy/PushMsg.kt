/*
 * Holds the identifiers and display type of a push message, plus a body accessor. Because getBody
 * returns null, the body terms in equals and hashCode add nothing, and toString prints body=null.
 * Equality therefore rests on agoo_msg_id, display_type and msg_id.
 */
package com.cynolix.smart.entiy

class PushMsg {
    private var agoo_msg_id: String? = null
    private var display_type: String? = null
    private var msg_id: String? = null

    // the body is never filled in, so it is always null
    fun getBody(): PushBody? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushMsg) return false

        val pushMsg = other as PushMsg?

        if (if (agoo_msg_id != null) agoo_msg_id != pushMsg!!.agoo_msg_id else pushMsg!!.agoo_msg_id != null)
            return false
        if (getBody() != pushMsg.getBody()) return false
        if (if (display_type != null)
                display_type != pushMsg.display_type
            else
                pushMsg.display_type != null)
            return false
        return if (msg_id != null) msg_id == pushMsg.msg_id else pushMsg.msg_id == null

    }

    override fun hashCode(): Int {
        // With all three strings null, each step adds 0 and the hash is 0. Only the string fields
        // move the result.
        var result = if (agoo_msg_id != null) agoo_msg_id.hashCode() else 0
        result = 31 * result + (getBody()?.hashCode() ?: 0)
        result = 31 * result + if (display_type != null) display_type.hashCode() else 0
        result = 31 * result + if (msg_id != null) msg_id.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "PushMsg(agoo_msg_id=$agoo_msg_id, body=${getBody()}, display_type=$display_type, msg_id=$msg_id)"
    }


}
