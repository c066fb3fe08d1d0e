/*
 * Holds one feedback content element, an element type and its content, both private and compared
 * together.
 */
package com.cynolix.smart.entiy

class FeedBackContent(
    private val elementType: String,
    private val content: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedBackContent) return false

        if (elementType != other.elementType) return false
        if (content != other.content) return false

        return true
    }

    /**
     * The order of the two fields matters, so swapping the element type and the content generally
     * gives a different hash.
     */
    override fun hashCode(): Int {
        var result = elementType.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedBackContent(elementType=$elementType, content=$content)"
    }
}
