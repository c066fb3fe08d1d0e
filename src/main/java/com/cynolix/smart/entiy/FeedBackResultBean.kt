/*
 * Holds one page of the feedback list: the FeedBackRecord items plus paging counters. Only records
 * and totalRecords are readable from outside. currentPage and totalPages are private and show up
 * only through equals, hashCode and toString.
 */
package com.cynolix.smart.entiy

class FeedBackResultBean {
        private var currentPage: Int? = null
        var records: List<FeedBackRecord>? = null
                private set
        private var totalPages: Int? = null
        var totalRecords: Int? = null
                private set

        /**
         * All four properties take part. records is compared element by element via
         * FeedBackRecord.equals, so two pages with equal records in the same order are equal.
         */
        override fun equals(`other`: Any?): Boolean {
                if (this === other) {
                return true
                }
                if (other !is FeedBackResultBean) {
                return false
                }
                if (currentPage != other.currentPage) {
                return false
                }
                if (records != other.records) {
                return false
                }
                if (totalPages != other.totalPages) {
                return false
                }
                if (totalRecords != other.totalRecords) {
                return false
                }
                return true
                }

        /**
         * Same four properties as equals, in the same order, with a null counting as 0.
         */
        override fun hashCode(): Int {
                var result = currentPage?.hashCode() ?: 0
                result = 31 * result + (records?.hashCode() ?: 0)
                result = 31 * result + (totalPages?.hashCode() ?: 0)
                result = 31 * result + (totalRecords?.hashCode() ?: 0)
                return result
                }

        override fun toString(): String = "FeedBackResultBean(currentPage=$currentPage, records=$records, totalPages=$totalPages" +
                ", totalRecords=$totalRecords)"
        }
