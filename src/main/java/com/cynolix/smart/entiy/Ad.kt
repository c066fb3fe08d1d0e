/*
 * Describes one ad with a name, file list, jump type and value, and position key and name; only
 * fileInfos, jumpType and jumpValue are readable outside, and all fields are nullable.
 */
package com.cynolix.smart.entiy

class Ad {
    private var adName: String? = null
    var fileInfos: List<FileInfo>? = null
        private set
    var jumpType: String? = null
        private set
    var jumpValue: String? = null
        private set
    private var positionKey: String? = null
    private var positionName: String? = null

    /**
     * Field-by-field comparison in which two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Ad) {
            return false
        }
        if (this.adName != other.adName) {
            return false
        }
        if (this.fileInfos != other.fileInfos) {
            return false
        }
        if (this.jumpType != other.jumpType) {
            return false
        }
        if (this.jumpValue != other.jumpValue) {
            return false
        }
        if (this.positionKey != other.positionKey) {
            return false
        }
        if (this.positionName != other.positionName) {
            return false
        }
        return true
    }

    /**
     * Nullable hashCode yields 0 for null, so an Ad with every field null hashes to 0; with only
     * jumpType set, the result is its hash times 31 for each of the three later fields, that is
     * 29791 times it.
     */
    override fun hashCode(): Int {
        var hash = adName.hashCode()
        hash = (hash shl 5) - hash + fileInfos.hashCode()
        hash = (hash shl 5) - hash + jumpType.hashCode()
        hash = (hash shl 5) - hash + jumpValue.hashCode()
        hash = (hash shl 5) - hash + positionKey.hashCode()
        hash = (hash shl 5) - hash + positionName.hashCode()
        return hash
    }

    override fun toString(): String {
        return "Ad(adName=$adName, fileInfos=$fileInfos, jumpType=$jumpType, jumpValue=$jumpValue, positionKey=$positionKey, positionName=$positionName)"
    }
}
