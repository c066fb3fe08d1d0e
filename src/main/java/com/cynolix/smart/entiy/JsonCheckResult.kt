/*
 * Reports whether an update is needed, along with a link string. Both fields are read-only from
 * outside, and comparison, hashing and text form use only these two.
 */
package com.cynolix.smart.entiy

class JsonCheckResult {
    /**
     * downLink is lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException while it is unset.
     */
    lateinit var downLink: String
        private set

    var isNeedUpdate: Boolean = false
        get() = field
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonCheckResult) return false

        if (downLink != other.downLink) return false
        if (isNeedUpdate != other.isNeedUpdate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = downLink.hashCode()
        result = 31 * result + isNeedUpdate.hashCode()
        return result
    }

    override fun toString(): String {
        return "JsonCheckResult(downLink=$downLink, isNeedUpdate=$isNeedUpdate)"
    }

}
