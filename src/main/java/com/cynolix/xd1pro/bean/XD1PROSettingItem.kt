/*
 * A settings list row for a multi-type adapter: itemType picks the layout and settingEnumItem the
 * row's meaning, while the vars hold mutable display state.
 */
package com.cynolix.xd1pro.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cynolix.smart.entiy.DeskMode

data class XD1PROSettingItem(override val itemType: Int, val name: String, val settingEnumItem: SettingEnumItem) :
    MultiItemEntity {
    var subTitle: String? = null;
    var showValue: String = ""
    var isEnable:Boolean = false
    var diyheight:DeskMode?=null
}
