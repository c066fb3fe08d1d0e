/*
 * Describes one row for a multi-type list adapter, tagged with the warranty field it stands for.
 */
package com.cynolix.smart.entiy

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.util.ArrayList

data class WarrantyAddShowItem(
    override val itemType: Int,
    val warrantyAddItemPosition: WarrantyAddItemPosition
) : MultiItemEntity  {
    /**
     * title, content, isNecessary and pathList sit outside the constructor, so the generated
     * equals, hashCode and copy ignore them.
     */
    var title: String = ""
    var content: String = ""
    var isNecessary: Boolean = false
    var pathList: ArrayList<String>? = null
}
