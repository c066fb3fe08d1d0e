/*
 * Pairs a category code and a category key, either of which may be null, with value equality over
 * both.
 */
package com.cynolix.smart.entiy

class CategoryType(val categoryCode:String?,val categoryKey:String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryType) return false

        if (categoryCode != other.categoryCode) return false
        if (categoryKey != other.categoryKey) return false

        return true
    }

    /**
     * A null field contributes 0. For example, a null code with a non-null key hashes to 31*0 +
     * key.hashCode().
     */
    override fun hashCode(): Int {
        var result = categoryCode?.hashCode() ?: 0
        result = 31 * result + (categoryKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryType(categoryCode=$categoryCode, categoryKey=$categoryKey)"
    }


}
