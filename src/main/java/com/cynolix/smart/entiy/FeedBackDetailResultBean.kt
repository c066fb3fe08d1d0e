/*
 * Holds the detail of one feedback entry: its status, text, problem types and a list of
 * FeedbackDetailContent items, plus ids and timestamps. Only feedbackContent and
 * problemTypeMultiList can be read from outside, and no property can be set from outside.
 * Everything else is reachable only through equals, hashCode and toString.
 */
package com.cynolix.smart.entiy

class FeedBackDetailResultBean {
        private var createTime: String? = null
        private var createTimeUtc: Long? = null
        /**
         * Typed as Any?, so equality and hashing here use whatever equals and hashCode the runtime
         * value has; updateBy works the same way.
         */
        private var equipmentId: Any? = null
        var feedbackContent: List<FeedbackDetailContent>? = null
                private set
        private var feedbackId: Int? = null
        private var feedbackStatus: String? = null
        private var feedbackText: String? = null
        private var problemType: Int? = null
        /**
         * The getter returns the ArrayList itself, so adding to or removing from it changes later
         * equals and hashCode results for this object.
         */
        var problemTypeMultiList: ArrayList<Int>? = null
                private set
        private var sn: String? = null
        private var updateBy: Any? = null
        private var userId: Int? = null

        /**
         * Compares all twelve properties with ==, so two nullable fields match when both are null.
         * feedbackContent is compared element by element through FeedbackDetailContent.equals,
         * which ignores isShowTime.
         */
        override fun equals(`other`: Any?): Boolean {
                if (this === other) {
                return true
                }
                if (other !is FeedBackDetailResultBean) {
                return false
                }
                if (createTime != other.createTime) {
                return false
                }
                if (createTimeUtc != other.createTimeUtc) {
                return false
                }
                if (equipmentId != other.equipmentId) {
                return false
                }
                if (feedbackContent != other.feedbackContent) {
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
                if (sn != other.sn) {
                return false
                }
                if (updateBy != other.updateBy) {
                return false
                }
                if (userId != other.userId) {
                return false
                }
                if (problemTypeMultiList != other.problemTypeMultiList) {
                return false
                }
                return true
                }

        /**
         * Folds the same twelve properties as equals, in the same order, with the 31 multiplier,
         * and a null adds 0. For example, with only userId = 5 set the result is 31 * 5 = 155;
         * larger values let Int overflow wrap silently.
         */
        override fun hashCode(): Int {
                var result = createTime?.hashCode() ?: 0
                result = 31 * result + (createTimeUtc?.hashCode() ?: 0)
                result = 31 * result + (equipmentId?.hashCode() ?: 0)
                result = 31 * result + (feedbackContent?.hashCode() ?: 0)
                result = 31 * result + (feedbackId?.hashCode() ?: 0)
                result = 31 * result + (feedbackStatus?.hashCode() ?: 0)
                result = 31 * result + (feedbackText?.hashCode() ?: 0)
                result = 31 * result + (problemType?.hashCode() ?: 0)
                result = 31 * result + (sn?.hashCode() ?: 0)
                result = 31 * result + (updateBy?.hashCode() ?: 0)
                result = 31 * result + (userId?.hashCode() ?: 0)
                result = 31 * result + (problemTypeMultiList?.hashCode() ?: 0)
                return result
                }

        override fun toString(): String = "FeedBackDetailResultBean(createTime=$createTime, createTimeUtc=$createTimeUtc" +
                ", equipmentId=$equipmentId, feedbackContent=$feedbackContent, feedbackId=$feedbackId" +
                ", feedbackStatus=$feedbackStatus, feedbackText=$feedbackText, problemType=$problemType" +
                ", sn=$sn, updateBy=$updateBy, userId=$userId" +
                ", problemTypeMultiList=$problemTypeMultiList)"
        }
