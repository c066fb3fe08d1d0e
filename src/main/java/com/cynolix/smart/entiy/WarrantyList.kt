/*
 * Wraps an optional list of Warranty records, with equality and hashing based on that list alone.
 */
package com.cynolix.smart.entiy

import java.util.ArrayList

class WarrantyList {
    /**
     * The setter is private and nothing in the class assigns it, so outside code only reads it,
     * and null means no list.
     */
    var warrantyList: ArrayList<Warranty>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarrantyList) return false


        if (warrantyList != other.warrantyList) return false

        return true
    }

    override fun hashCode(): Int {
        // null-safe: an unfilled list hashes to 0
        return warrantyList.hashCode()
    }

    override fun toString(): String {
        return "WarrantyList(warrantyList=$warrantyList)"
    }

}
