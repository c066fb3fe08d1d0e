/*
 * Holds four strings named facebook, x, youTube and tikTok, readable from outside but only
 * assignable within the class, with value equality over all four.
 */
package com.cynolix.smart.entiy

class AboutThirdBean {
    lateinit var facebook: String
        private set

    lateinit var x: String
        private set

    lateinit var youTube: String
        private set

    lateinit var tikTok: String
        private set

    /**
     * Compares the four fields in declared order and stops at the first difference; each must
     * already be assigned or reading it throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AboutThirdBean) {
            return false
        }
        if (this.facebook != other.facebook) {
            return false
        }
        if (this.x != other.x) {
            return false
        }
        if (this.youTube != other.youTube) {
            return false
        }
        if (this.tikTok != other.tikTok) {
            return false
        }
        return true
    }

    /**
     * Folds the fields as hash * 31 + next, starting from the facebook hash.
     */
    override fun hashCode(): Int {
        var hash = facebook.hashCode()

        hash = (hash shl 5) - hash + x.hashCode()
        hash = (hash shl 5) - hash + youTube.hashCode()
        hash = (hash shl 5) - hash + tikTok.hashCode()
        return hash
    }

    override fun toString(): String {
        return "AboutThirdBean(facebook=$facebook, x=$x, youTube=$youTube, tikTok=$tikTok)"
    }
}
