/*
 * Pairs a height-mode icon's normal and selected drawable resource ids.
 */
package com.cynolix.xd1pro.dialog

data class HeightIconItem(
    val iconResId: Int,
    val selectedIconResId: Int
)
