/*
 * Holds a list of PrivacyItem entries with a type, type name and agreed time, all readable but
 * only assignable within the class.
 */
package com.cynolix.smart.entiy

class Agreement {
    /**
     * items is lateinit, so equals, hashCode and toString throw until it is assigned; the three
     * nullable strings may stay null.
     */
    lateinit var items:ArrayList<PrivacyItem>
        private set
    var type: String? = null
        private set
    var typeName: String? = null
        private set
    var userAgreedTime: String? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Agreement) {
            return false
        }
        if (this.items != other.items) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.typeName != other.typeName) {
            return false
        }
        if (this.userAgreedTime != other.userAgreedTime) {
            return false
        }
        return true
    }

    /**
     * Starts from the items list hash and folds in the strings as hash * 31 + next, each null
     * adding 0.
     */
    override fun hashCode(): Int {
        var hash = items.hashCode()
        hash = (hash shl 5) - hash + type.hashCode()
        hash = (hash shl 5) - hash + typeName.hashCode()
        hash = (hash shl 5) - hash + userAgreedTime.hashCode()
        return hash
    }

    override fun toString(): String {
        return "Agreement(items=$items, type=$type, typeName=$typeName, userAgreedTime=$userAgreedTime)"
    }
}
