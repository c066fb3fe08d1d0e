/*
 * A row for a multi-type list adapter, where itemType selects the view type and value stays
 * mutable.
 */
package com.cynolix.smart.entiy

import com.chad.library.adapter.base.entity.MultiItemEntity

class UserInfoMultiItemEntity(val title: String?, var value: String, val infoType:Int, override val itemType: Int):
    MultiItemEntity {
    companion object
}
