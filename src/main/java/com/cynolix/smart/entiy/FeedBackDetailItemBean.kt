/*
 * Holds a timestamp and an optional list of feedback detail entries.
 */
package com.cynolix.smart.entiy

class FeedBackDetailItemBean(
    val time: Long,
) {
   var feedbackDetailArray: List<FeedbackDetailContent>? = null
    /**
     * Only time takes part in equality, the hash and toString, so items with the same time compare
     * equal even when their detail lists differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedBackDetailItemBean) return false

        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        return time.hashCode()
    }

    override fun toString(): String {
        return "FeedBackDetailItemBean(time=$time)"
    }
}
