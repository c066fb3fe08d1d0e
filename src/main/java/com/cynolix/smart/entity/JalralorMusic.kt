/*
 * Holds one music entry's fields as private properties and gives it value semantics: equals,
 * hashCode and toString all walk the same twelve fields in the same declared order. Because equals
 * and hashCode cover exactly the same fields, two entries that compare equal always hash alike,
 * which keeps them usable in hash-based collections and in the list equality of MusicListBean.
 */
package com.cynolix.smart.entity

/**
 * 音乐详情：响应数据实体类
 *
 */
class JalralorMusic {
    private var isVip = false
    private var musicId = 0
    /**
     * The lateinit String fields throw UninitializedPropertyAccessException when read unset, so
     * equals, hashCode and toString need every one of them assigned first.
     */
    private lateinit var musicLink: String
    private lateinit var pictureDetail: String
    private lateinit var pictureIndex: String
    private lateinit var title: String
    private lateinit var typeCode: String
    private var isFullScreen = false
    private var sortNum = 0
    private lateinit var pictureBackgroundColor: String
    private lateinit var blurBackgroundColorJson: String
    private lateinit var titleKey: String

    /**
     * Returns true at once for the same instance and false for any other type, then compares field
     * by field and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JalralorMusic) {
            return false
        }
        if (this.isVip != other.isVip) {
            return false
        }
        if (this.musicId != other.musicId) {
            return false
        }
        if (this.musicLink != other.musicLink) {
            return false
        }
        if (pictureDetail != other.pictureDetail) {
            return false
        }
        if (pictureIndex != other.pictureIndex) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (typeCode != other.typeCode) {
            return false
        }
        if (isFullScreen != other.isFullScreen) {
            return false
        }
        if (this.sortNum != other.sortNum) {
            return false
        }
        if (pictureBackgroundColor != other.pictureBackgroundColor) {
            return false
        }
        if (blurBackgroundColorJson != other.blurBackgroundColorJson) {
            return false
        }
        if (this.titleKey != other.titleKey) {
            return false
        }
        return true
    }

    /**
     * Each step computes hash * 31 + next, since (hash shl 5) - hash equals hash * 31, with Int
     * overflow wrapping silently. Example: isVip false gives 1237, then musicId 5 gives 1237 * 31
     * + 5 = 38352, and the chain continues through the remaining ten fields.
     */
    override fun hashCode(): Int {
        var hash = isVip.hashCode()
        hash = (hash shl 5) - hash + musicId.hashCode()
        hash = (hash shl 5) - hash + musicLink.hashCode()
        hash = (hash shl 5) - hash + pictureDetail.hashCode()
        hash = (hash shl 5) - hash + pictureIndex.hashCode()
        hash = (hash shl 5) - hash + title.hashCode()
        hash = (hash shl 5) - hash + typeCode.hashCode()
        hash = (hash shl 5) - hash + isFullScreen.hashCode()
        hash = (hash shl 5) - hash + sortNum.hashCode()
        hash = (hash shl 5) - hash + pictureBackgroundColor.hashCode()
        hash = (hash shl 5) - hash + blurBackgroundColorJson.hashCode()
        hash = (hash shl 5) - hash + titleKey.hashCode()
        return hash
    }

    override fun toString(): String {
        return "JalralorMusic(isVip=${this.isVip}, musicId=${this.musicId}, musicLink=${this.musicLink}, pictureDetail=${this.pictureDetail}, pictureIndex=${this.pictureIndex}, title=${this.title}, typeCode=${this.typeCode}, isFullScreen=${this.isFullScreen}, sortNum=${this.sortNum}, pictureBackgroundColor=${this.pictureBackgroundColor}, blurBackgroundColorJson=${this.blurBackgroundColorJson}, titleKey=${this.titleKey})"
    }
}
