/*
 * Holds the pair of image resources one icon shows when unselected and selected.
 */
package com.cynolix.module_x5proi

data class IconItem(
    val iconResId: Int,        // 默认状态的图标
    val selectedIconResId: Int // 选中状态的图标
)
