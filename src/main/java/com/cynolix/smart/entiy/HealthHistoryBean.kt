/*
 * Wraps a list of HealthMeasureBean records with page and record totals. totalRecords is private
 * and only affects equality, hashing and the printed form.
 */
package com.cynolix.smart.entiy

class HealthHistoryBean {
    lateinit var pages: List<HealthMeasureBean>
        private set

    var totalPages: Int = 0
        get() = field
        private set

    private var totalRecords: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthHistoryBean) return false

        // List equality compares elements in order through HealthMeasureBean.equals, which looks
        // only at generateTime. Lists whose records differ in any other field therefore still
        // match.
        if (pages != other.pages) return false
        if (totalPages != other.totalPages) return false
        if (totalRecords != other.totalRecords) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pages.hashCode()
        result = 31 * result + totalPages.hashCode()
        result = 31 * result + totalRecords.hashCode()
        return result
    }

    override fun toString(): String {
        return "HealthHistoryBean(pages=$pages, totalPages=$totalPages, totalRecords=$totalRecords)"
    }


}
