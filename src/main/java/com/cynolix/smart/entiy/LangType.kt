package com.cynolix.smart.entiy

/**
 * @Description 多语言选择bean
 *
 * － 语言类型
- langTypeKeyName : 名称代码翻译keyName
- sysAndroidName : 安卓选中的系统语言
- sysIosName : IOS选中的系统语言
 */
data class LangType(
        val displayName: String,
        val langTypeKeyName: String,
        val sysAndroidName: String,
        val sysIosName: String,
)
