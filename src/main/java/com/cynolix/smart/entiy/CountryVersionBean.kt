/*
 * Holds a country list with a version string. Equality compares the lists element by element
 * through ArrayList.equals, so it depends on AreaBean's equals.
 */
package com.cynolix.smart.entiy

import java.util.ArrayList

class CountryVersionBean{
    val countryList: ArrayList<AreaBean>? = null
    val version: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryVersionBean) return false

        if (countryList != other.countryList) return false
        if (version != other.version) return false

        return true
    }

    /**
     * A null list or a null version adds 0 through the nullable hashCode extension. A non-null
     * list hashes from its elements in order.
     */
    override fun hashCode(): Int {
        var result = countryList.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryVersionBean(countryList=$countryList, version=$version)"
    }

}
