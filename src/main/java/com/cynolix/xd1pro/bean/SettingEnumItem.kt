/*
 * Tags each kind of settings row, so rows can be told apart beyond their itemType.
 */
package com.cynolix.xd1pro.bean

enum class SettingEnumItem {
    DEVICE_INFO,
    DEVICE_NAME,
    HEIGHT_SETTING_TITLE,
    HEIGHT_SETTING_DEFAULT,
    HEIGHT_SETTING_DIY,
    HEIGHT_SETTING_ADD,
    Sensitivity_SETTING,

    HEIGHT_SAVE_TOAST,
    ISSUES,
    OTA,
    UNBIND,
    RESET_FACTORY
}
