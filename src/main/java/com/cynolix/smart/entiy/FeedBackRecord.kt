/*
 * Represents one row of the feedback list: id, status, text, problem types, creation time and
 * reply/read flags. All stored properties are readable but have private setters. isClosed is
 * derived from feedbackStatus rather than stored.
 */
package com.cynolix.smart.entiy

class FeedBackRecord {
        var createTimeUtc: Long? = null
                private set
        var feedbackId: Int? = null
                private set
        var feedbackStatus: String? = null
                private set
        var feedbackText: String? = null
                private set
        var problemType: Int? = null
                private set
        /**
         * Nullable, so an absent flag stays null and is distinct from false in equals; isRead
         * works the same way.
         */
        var isCanReply: Boolean? = null
                private set
        var isRead: Boolean? = null
                private set
        var problemTypeMultiList: ArrayList<Int>? = null
                private set

        /**
         * Exact, case-sensitive match on "CLOSED": "closed" or a null status both give false.
         */
        val isClosed: Boolean
                get() = feedbackStatus == "CLOSED"

        /**
         * Compares the eight stored properties. isClosed is left out because it follows from
         * feedbackStatus. Mutating the returned problemTypeMultiList changes the outcome.
         */
        override fun equals(`other`: Any?): Boolean {
                if (this === other) {
                return true
                }
                if (other !is FeedBackRecord) {
                return false
                }
                if (createTimeUtc != other.createTimeUtc) {
                return false
                }
                if (feedbackId != other.feedbackId) {
                return false
                }
                if (feedbackStatus != other.feedbackStatus) {
                return false
                }
                if (feedbackText != other.feedbackText) {
                return false
                }
                if (problemType != other.problemType) {
                return false
                }
                if (isCanReply != other.isCanReply) {
                return false
                }
                if (isRead != other.isRead) {
                return false
                }
                if (problemTypeMultiList != other.problemTypeMultiList) {
                return false
                }
                return true
                }

        /**
         * Uses the same eight properties and order as equals. For example, with only isRead = true
         * set, Boolean's hash 1231 becomes 31 * 1231 = 38161 after the final step.
         */
        override fun hashCode(): Int {
                var result = createTimeUtc?.hashCode() ?: 0
                result = 31 * result + (feedbackId?.hashCode() ?: 0)
                result = 31 * result + (feedbackStatus?.hashCode() ?: 0)
                result = 31 * result + (feedbackText?.hashCode() ?: 0)
                result = 31 * result + (problemType?.hashCode() ?: 0)
                result = 31 * result + (isCanReply?.hashCode() ?: 0)
                result = 31 * result + (isRead?.hashCode() ?: 0)
                result = 31 * result + (problemTypeMultiList?.hashCode() ?: 0)
                return result
                }

        override fun toString(): String = "FeedBackRecord(createTimeUtc=$createTimeUtc, feedbackId=$feedbackId, feedbackStatus=$feedbackStatus" +
                ", feedbackText=$feedbackText, problemType=$problemType, isCanReply=$isCanReply" +
                ", isRead=$isRead, problemTypeMultiList=$problemTypeMultiList)"
        }
