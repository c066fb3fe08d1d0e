/*
 * Holds one agreement entry: its id, creation and update times, link, link key, name, version and
 * name key, with getters for five of them. equals and hashCode use the same eight fields. Two
 * items with matching values therefore collide as set members and map keys, and toString prints
 * every field.
 */
package com.cynolix.smart.entiy

class PrivacyItem {
    /**
     * Zero by default and used as the hashCode seed. With every string field null, the hash is
     * agreementId times 31 to the seventh power, wrapped to Int.
     */
    private var agreementId: Int = 0
    private var createTime: String? = null
    private var link: String? = null
    private var linkKey: String? = null
    private var name: String? = null
    private var updateTime: String? = null
    private var version: String? = null
    private var nameKey: String? = null

    fun getAgreementId(): Int {
        return agreementId
    }

    fun getLink(): String? {
        return link
    }

    fun getLinkKey(): String? {
        return linkKey
    }

    fun getName(): String? {
        return name
    }

    fun getNameKey(): String? {
        return nameKey
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacyItem) return false

        val that = other as PrivacyItem?

        if (agreementId != that!!.agreementId) return false
        // Each nullable field uses the same test: two nulls match, a null and a non-null differ,
        // and otherwise String equality decides.
        if (if (createTime != null) createTime != that.createTime else that.createTime != null) return false
        if (if (link != null) link != that.link else that.link != null) return false
        if (if (linkKey != null) linkKey != that.linkKey else that.linkKey != null) return false
        if (if (name != null) name != that.name else that.name != null) return false
        if (if (updateTime != null) updateTime != that.updateTime else that.updateTime != null) return false
        if (if (version != null) version != that.version else that.version != null) return false
        return if (nameKey != null) nameKey == that.nameKey else that.nameKey == null

    }

    override fun hashCode(): Int {
        var result = agreementId
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (linkKey?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (nameKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PrivacyItem(agreementId=$agreementId, createTime=$createTime, link=$link, linkKey=$linkKey, name=$name, updateTime=$updateTime, version=$version, nameKey=$nameKey)"
    }


}
