/*
 * Lists seven settings entries, from account through about, in declared ordinal order.
 */
package com.cynolix.smart.entiy

enum class SettingItemPosition {
    SETTING_ACCOUNT,
    SETTING_LANGUAGE,

    /**
     * 温度单位
     */
    SETTING_UNIT,

    /**
     * 设置缓存
     */
    SETTING_CACHE,

    SETTING_MSG,

    SETTING_PERMISSION,

    SETTING_ABOUT

}
