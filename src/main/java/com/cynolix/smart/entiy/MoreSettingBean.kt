package com.cynolix.smart.entiy

import com.chad.library.adapter.base.entity.MultiItemEntity

class MoreSettingBean(override val itemType: Int, var title: String?) : MultiItemEntity {
    var data: String? = null
    var isEnable = false
}
