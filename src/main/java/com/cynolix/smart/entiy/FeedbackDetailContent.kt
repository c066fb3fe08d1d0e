/*
 * Models one message element in a feedback thread (text, picture or video) with its author and
 * time. It serves as a multi-type list item by turning elementType into an index. isShowTime is
 * the only property that can be set from outside.
 */
package com.cynolix.smart.entiy

import com.chad.library.adapter.base.entity.MultiItemEntity

class FeedbackDetailContent : MultiItemEntity {
        /**
         * Scans FeedBackElementType in declaration order and returns the index whose value equals
         * elementType, so "VIDEO" gives 2. A null, unknown or differently cased string such as
         * "video" falls through to 0, the same as TEXT. Recomputed on every read.
         */
        override val itemType: Int
                get() {
                var result = 0
                for ((i, type) in FeedBackElementType.values().withIndex()) {
                if (elementType == type.value) {
                return i
                }
                }
                return result
                }

        var content: String? = null
                private set
        var createTime: Long? = null
                private set
        var elementType: String? = null
                private set
        /**
         * Not part of equals, hashCode or toString, so two items that differ only in this flag are
         * equal.
         */
        var isShowTime: Boolean = false
        private var userId: String? = null
        var userName: String? = null
                private set
        var userType: String? = null
                private set

        /**
         * Compares the six stored properties, private userId included.
         */
        override fun equals(`other`: Any?): Boolean {
                if (this === other) {
                return true
                }
                if (other !is FeedbackDetailContent) {
                return false
                }
                if (content != other.content) {
                return false
                }
                if (createTime != other.createTime) {
                return false
                }
                if (elementType != other.elementType) {
                return false
                }
                if (userId != other.userId) {
                return false
                }
                if (userName != other.userName) {
                return false
                }
                if (userType != other.userType) {
                return false
                }
                return true
                }

        override fun hashCode(): Int {
                var result = content?.hashCode() ?: 0
                result = 31 * result + (createTime?.hashCode() ?: 0)
                result = 31 * result + (elementType?.hashCode() ?: 0)
                result = 31 * result + (userId?.hashCode() ?: 0)
                result = 31 * result + (userName?.hashCode() ?: 0)
                result = 31 * result + (userType?.hashCode() ?: 0)
                return result
                }

        override fun toString(): String = "FeedbackDetailContent(content=$content, createTime=$createTime, elementType=$elementType" +
                ", userId=$userId, userName=$userName, userType=$userType)"
        }
