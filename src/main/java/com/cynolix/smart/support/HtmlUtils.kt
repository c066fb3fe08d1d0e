package com.cynolix.smart.support

import java.util.Locale

fun getSystemLanguage(): String {
    // 获取设备当前的语言对象
    val locale = Locale.getDefault()
    // 获取语言代码，如 "zh", "en" 等
    val language = locale.language
    // 获取国家代码，如 "CN", "US" 等
    val country = locale.country
    // 根据语言和国家判断具体类型
    return when {
        // 简体中文（中国大陆）
        language.equals("zh", ignoreCase = true) && country.equals("CN", ignoreCase = true) -> {
            "zhCn"
        }
        // 繁体中文（台湾、香港）
        language.equals("zh", ignoreCase = true) && (country.equals("TW", ignoreCase = true) || country.equals("HK", ignoreCase = true)) -> {
            "zhTw"
        }
        // 英文
        language.equals("en", ignoreCase = true) -> {
            "en"
        }
        // 默认为 zhCn
        else -> {
            "zhCn"
        }
    }
}
