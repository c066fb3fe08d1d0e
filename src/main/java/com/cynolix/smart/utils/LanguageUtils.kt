/*
 * Resolves display strings for a language code from the local language table behind DbHelper's
 * languageDao. The code comes from MMKV's "KEY_LanguageCode" or, failing that, from the device
 * locale matched against the language list stored as JSON under "KEY_LanguageType". Lookup helpers
 * then fetch text by key, replace or split on the "{$}" placeholder, or fall back to bundled
 * string resources.
 */
package com.cynolix.smart.utils

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.cynolix.common.R
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.LangType
import com.cynolix.smart.entiy.LanguageBean
import com.cynolix.smart.entiy.gson

private const val TAG = "LanguageUtils"

 /**
  * A stored non-empty code wins. Otherwise the code falls back to "en-US" unless a zh-CN or en-US
  * entry contains the locale language, so the final !! always has a value.
  */
 fun getLangCode(context: Context): String {
    var langStr = MMKV.defaultMMKV().decodeString("KEY_LanguageCode")
    if (TextUtils.isEmpty(langStr)) {
        val language = context.resources?.configuration?.locale?.language
        val mmkv = MMKV.defaultMMKV().decodeString("KEY_LanguageType")
        val languageStr: List<LangType>? = if (mmkv != null) {
            gson(true).fromJson<java.util.ArrayList<LangType>>(
                mmkv,
                object : TypeToken<java.util.ArrayList<LangType?>?>() {}.type
            )
        } else null
        langStr = "en-US"
        if (languageStr != null) {
            // 只保留中文和英文
            val tmpList = arrayListOf<LangType>()
            for (pp in languageStr) {
               if (pp.sysAndroidName == "zh-CN" || pp.sysAndroidName == "en-US"){
                   tmpList.add(pp)
               }
            }
            for (i in 0 until tmpList.size) {
                // Matching is by substring. Locale "zh" picks "zh-CN". A null locale becomes
                // "null" and matches nothing, leaving "en-US".
                if (tmpList[i].sysAndroidName.contains(language.toString())) {
                    langStr = tmpList[i].sysAndroidName
                    break
                }
            }
        }
    }
    info(TAG, "getLangCode: ")
    return langStr!!
}
/**
 * Unlike getLangCode, this searches the whole stored list and returns langTypeKeyName, not
 * sysAndroidName. With no match it returns the stored code or raw locale language, which may be
 * null.
 */
fun getUpdateSettingLangCode(context: Context): String? {
    var langStr = MMKV.defaultMMKV().decodeString("KEY_LanguageCode")
    if (TextUtils.isEmpty(langStr)) {
        val language = context.resources?.configuration?.locale?.language
        langStr = language
    }
    val mmkv = MMKV.defaultMMKV().decodeString("KEY_LanguageType")
    val languageStr: List<LangType>? = if (mmkv != null) {
        gson(true).fromJson<java.util.ArrayList<LangType>>(
            mmkv,
            object : TypeToken<java.util.ArrayList<LangType?>?>() {}.type
        )
    } else null
    if (languageStr != null) {
        for (i in 0 until languageStr.size) {
            if (languageStr[i].sysAndroidName.contains(langStr.toString())) {
                langStr = languageStr[i].langTypeKeyName
                break
            }
        }
    }
    info(TAG, "getLangCode: ")
    return langStr
}

fun getShowText(langType: String?, context: Context): String? {
    val langCode = getLangCode(context)
    info(TAG, "getShowText: $langCode")
    return getShowText(langType, langCode)
}

/**
 * Every "{$}" is replaced: "Hi {$}" with "Tom" gives "Hi Tom". The result is null when the key has
 * no text.
 */
fun getFormatLanguage(context: Context, key: String, formatValue: String): String? {
    val languageText = getShowText(key, context)
    var formatString:String?=null
    languageText?.let {
        info("getFormatLanguage","getFormatLanguage: $languageText")
        formatString=   languageText.replace("{\$}", formatValue)
    }
    return formatString
}
/**
 * "a{$}b" splits into ["a", "b"]. Text without the placeholder yields a one-element list.
 */
fun getSpannedLanguageArray(context: Context, key: String): List<String>? {
    val languageText = getShowText(key, context)
    var valueArray:List<String>?=null
    languageText?.let {
        valueArray=languageText.split("{\$}")
    }
    return valueArray
}
fun getShowText(
    langType: String?,
    langCode: String?
): String? {
    var ret: String? = null
    // Both arguments must be non-empty. Otherwise null is returned without querying the database.
    if (!langCode.isNullOrEmpty() && !langType.isNullOrEmpty())
        DbHelper?.getInstance()?.languageDao?.findLanguage(langCode, langType)?.let {
            ret = it.text
        }
    return ret
}

fun getConfirmText(context: Context): String {
    return getShowText("common_confirm", context)?:context.getString(R.string.confirm)
}
fun getCancelText(context: Context): String {
    return getShowText("common_cancel", context)?:context.getString(R.string.cancel)
}
fun getShowTextLike(key: String, context: Context): List<LanguageBean>? {
    val langCode = getLangCode(context)
    return getShowTextLike(key, langCode)
}

fun getShowTextLike(
    key: String,
    langCode: String?
): List<LanguageBean>? {
    var list: List<LanguageBean>? = null
    if (!langCode.isNullOrEmpty()) {
        DbHelper?.getInstance()?.languageDao?.findLanguageLike(langCode, key)?.let {
            list = it
        }
    }
    return list
}

/**
 * keyValues must be at least as long as defaultValues. Each index falls back to its default when
 * no translation exists.
 */
fun getArrayLanguage(context: Context, defaultValues: Array<String>, keyValues: Array<String>):ArrayList<String>{
    val list = ArrayList<String>()
    for (i in 0 until defaultValues.size) {
        val showName = getShowText(keyValues[i], context)?.replace("\u3001", ",")
        list.add(showName ?: defaultValues[i])
    }
    return list
}

/**
 * Drops the first two chars and the last one, so "ab1234z" gives "1234". Keys shorter than three
 * chars throw.
 */
fun getLanguageKey(key:String?):String{
    return key?.subSequence(2, key.length - 1).toString()
}
