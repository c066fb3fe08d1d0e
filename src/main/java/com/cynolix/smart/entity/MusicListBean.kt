/*
 * Room entity keyed by version that bundles a list of JalralorMusic entries, an untyped type list
 * and an update flag, with equals, hashCode and toString all covering those four fields.
 */
package com.cynolix.smart.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 音乐列表响应数据实体类
 *
 */
@Entity
class MusicListBean {
    @PrimaryKey
    lateinit var version: String
        private set
    /**
     * List equality checks size and then each element with JalralorMusic.equals, so every entry's
     * lateinit fields must be set.
     */
    lateinit var musicList: ArrayList<JalralorMusic>
        private set
    lateinit var musicTypeList: ArrayList<Any>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MusicListBean) {
            return false
        }
        if (this.isNeedUpdate != other.isNeedUpdate) {
            return false
        }
        if (this.version != other.version) {
            return false
        }
        if (this.musicList != other.musicList) {
            return false
        }
        if (this.musicTypeList != other.musicTypeList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from the Boolean hash (1231 for true, 1237 for false) and folds in version,
        // musicList and musicTypeList as hash * 31 + next.
        var hash = isNeedUpdate.hashCode()
        var hash1 = (hash shl 5) - hash + version.hashCode()
        hash1 = (hash1 shl 5) - hash1 + musicList.hashCode()
        hash1 = (hash1 shl 5) - hash1 + musicTypeList.hashCode()
        return hash1
    }

    override fun toString(): String {
        return "MusicListBean(isNeedUpdate=${this.isNeedUpdate}, version=$version, musicList=$musicList, musicTypeList=${this.musicTypeList})"
    }

    /**
     * Declared after the methods but still read by them; defaults to false.
     */
    var isNeedUpdate = false
        private set

}
