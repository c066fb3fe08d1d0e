/*
 * Describes one settings row keyed by title and integer position, with mutable display flags and
 * optional content.
 */
package com.cynolix.smart.entiy

class SettingItem constructor(
    val title: String,
    val settingItemPosition : Int
){
    var showPlaceholderString = false
    var showArrow = true
    var content: String? = null
    /**
     * Items match on title and position only. showArrow, showPlaceholderString and content are
     * ignored, so equality holds after those change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingItem) return false
        if (title != other!!.title) return false
        if (settingItemPosition != other!!.settingItemPosition) return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode() * 31 + settingItemPosition.hashCode()
    }


    override fun toString(): String {
        return "SettingItem(title=$title, settingItemPosition=$settingItemPosition)"
    }
}
