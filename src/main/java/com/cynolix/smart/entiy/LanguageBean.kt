/*
 * Holds one translated text per key and language, stored by Room under the composite key of key
 * plus langCode, while equality and hashing use only key and text.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity

/**
 * @Description 多语言本地存储 bean
 */
@Entity(primaryKeys = ["key", "langCode"])
class LanguageBean constructor(
    val key:String,
    val text:String?
){
    // 语言代码，与 key 一起构成主键
    var langCode: String = ""

    /**
     * langCode is not compared, so entries with the same key and text in two languages are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageBean) return false

        if (key != other.key) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LanguageBean(key=$key, text=$text)"
    }
}
