/*
 * Carries one banner entry with an index, a link, a picture and a key for the link and for the
 * picture; only picture is reachable outside the class, yet equals, hashCode and toString all
 * cover the five fields.
 */
package com.cynolix.smart.entiy

class BannerDataItem {

    private var index = 0
    private var link: String? = null
    private var linkKey: String? = null
        var picture: String? = null
    private var pictureKey: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BannerDataItem) return false

        if (index != o.index) return false
        if (link != o.link) return false
        if (linkKey != o.linkKey) return false
        if (picture != o.picture) return false
        if (pictureKey != o.pictureKey) return false

        return true
    }

    /**
     * Null link, linkKey, picture or pictureKey hash as 0 through Kotlin's nullable hashCode
     * extension, so an untouched item with index 0 hashes to 0.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + linkKey.hashCode()
        result = 31 * result + picture.hashCode()
        result = 31 * result + pictureKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "BannerDataItem(index=$index, link=$link, linkKey=$linkKey, picture=$picture, pictureKey=$pictureKey)"
    }
}
