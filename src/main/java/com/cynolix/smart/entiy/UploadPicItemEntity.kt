package com.cynolix.smart.entiy

import com.chad.library.adapter.base.entity.MultiItemEntity

class UploadPicItemEntity(override val itemType: Int) : MultiItemEntity {
    var path: String? = null
}
