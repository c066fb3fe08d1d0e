/*
 * Room entity for one push or announcement message, with a generated row id. It stores the message
 * ids, content, link flags, read and deleted state, time, type and title. equals and hashCode
 * compare the twelve constructor fields and skip id, so a row loaded from the database equals an
 * unsaved copy whose fields match. Apart from id, isRead and isUserDeleted are the only var
 * fields, and both take part in equality and hash.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PushInfoData(val announcementId: Long?, val content: String, val isAnnouncement: Boolean, val isLink: Boolean, val isLinkExternal: Boolean
                   , var isRead: Boolean, var isUserDeleted: Boolean, val link: String?, val msgCenterUnicastId: Long?, val msgTime: String, val msgType: Long, val title: String) {
    /**
     * Starts at 0, so Room treats the row as new and assigns the key on insert. It is not part of
     * equality.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushInfoData) return false

        val pushInfoData = other as PushInfoData?

        if (if (announcementId != null) announcementId != pushInfoData!!.announcementId else pushInfoData!!.announcementId != null)
            return false
        if (if (content != null) content != pushInfoData.content else pushInfoData.content != null)
            return false
        if (isAnnouncement != pushInfoData.isAnnouncement) return false
        if (isLink != pushInfoData.isLink) return false
        if (isLinkExternal != pushInfoData.isLinkExternal) return false
        // Flipping isRead or isUserDeleted changes the hash. An instance held in a hash set or
        // used as a map key has to be removed before the change and re-added after it.
        if (isRead != pushInfoData.isRead) return false
        if (isUserDeleted != pushInfoData.isUserDeleted) return false
        if (if (link != null) link != pushInfoData.link else pushInfoData.link != null) return false
        if (if (msgCenterUnicastId != null)
                msgCenterUnicastId != pushInfoData.msgCenterUnicastId
            else
                pushInfoData.msgCenterUnicastId != null)
            return false
        if (if (msgTime != null) msgTime != pushInfoData.msgTime else pushInfoData.msgTime != null)
            return false
        if (msgType != pushInfoData.msgType) return false
        return if (title != null) title == pushInfoData.title else pushInfoData.title == null

    }

    override fun hashCode(): Int {
        var result = if (announcementId != null) announcementId.hashCode() else 0
        result = 31 * result + if (content != null) content.hashCode() else 0
        // Booleans hash as in Java, 1231 for true and 1237 for false, so each flag changes the
        // result even when every nullable field is null.
        result = 31 * result + isAnnouncement.hashCode()
        result = 31 * result + isLink.hashCode()
        result = 31 * result + isLinkExternal.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + isUserDeleted.hashCode()
        result = 31 * result + if (link != null) link.hashCode() else 0
        result = 31 * result + if (msgCenterUnicastId != null) msgCenterUnicastId.hashCode() else 0
        result = 31 * result + if (msgTime != null) msgTime.hashCode() else 0
        result = 31 * result + msgType.hashCode()
        result = 31 * result + if (title != null) title.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "PushInfoData(announcementId=$announcementId, content=$content, isAnnouncement=$isAnnouncement, isLink=$isLink, isLinkExternal=$isLinkExternal, isRead=$isRead, isUserDeleted=$isUserDeleted, link=$link, msgCenterUnicastId=$msgCenterUnicastId, msgTime=$msgTime, msgType=$msgType, title=$title)"
    }

}
