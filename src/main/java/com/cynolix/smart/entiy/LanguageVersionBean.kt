/*
 * Holds a versioned language package: a list of selectable languages, a JSON object of
 * translations and a version string. Every setter is private and there are no constructor
 * arguments, so values arrive only through reflection-based deserialization.
 */
package com.cynolix.smart.entiy

import com.google.gson.JsonObject

/**
 * @Description 多语言版本bean
 */
class LanguageVersionBean {
    var langType: ArrayList<LangType>? = null
        private set
    var multiLangList: JsonObject? = null
        private set
    var version: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageVersionBean) return false

        if (langType != other.langType) return false
        if (multiLangList != other.multiLangList) return false
        if (version != other.version) return false

        return true
    }

    /**
     * Calling hashCode on a null property uses Kotlin's nullable extension, which yields 0, so an
     * instance with all three properties null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = langType.hashCode()
        result = 31 * result + (multiLangList.hashCode())
        result = 31 * result + (version.hashCode())
        return result
    }


    override fun toString(): String {
        return "LanguageVersionBean(langType=$langType, multiLangList=$multiLangList, version=$version)"
    }

}

//- langType[数组]:
// - displayName : 显示名
//- langTypeKeyName : 名称代码翻译keyName
//- sysAndroidName : 安卓选中的系统语言
//- sysIosName : IOS选中的系统语言
//- multiLangList[对象]:
//- 国际化对象集合
//- version : 版本号
