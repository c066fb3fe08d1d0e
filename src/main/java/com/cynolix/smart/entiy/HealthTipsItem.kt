/*
 * Holds a title, a link and a picture, each paired with a key string, plus an index. index and
 * titleKey are private and show up only in equality, hashing and the printed form.
 */
package com.cynolix.smart.entiy

class HealthTipsItem {

    private var index: Int = 0

    /**
     * All six string fields are lateinit. Comparing, hashing or printing an item before every one
     * of them is set throws UninitializedPropertyAccessException.
     */
    lateinit var link: String
        private set

    lateinit var linkKey: String
        private set

    lateinit var picture: String
        private set

    lateinit var pictureKey: String
        private set

    lateinit var title: String
        private set

    private lateinit var titleKey: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthTipsItem) return false

        if (index != other.index) return false
        if (link != other.link) return false
        if (linkKey != other.linkKey) return false
        if (picture != other.picture) return false
        if (pictureKey != other.pictureKey) return false
        if (title != other.title) return false
        if (titleKey != other.titleKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from index and folds in the six strings in declaration order, multiplying by 31
        // at each step. Swapping the values of two fields therefore usually changes the hash.
        var result = index.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + linkKey.hashCode()
        result = 31 * result + picture.hashCode()
        result = 31 * result + pictureKey.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + titleKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "HealthTipsItem(index=$index, link=$link, linkKey=$linkKey, picture=$picture, pictureKey=$pictureKey, title=$title, titleKey=$titleKey)"
    }

}
