/*
 * Wraps an optional bound-device record with a row type for multi-item list adapters.
 */
package com.cynolix.smart.entiy

import com.chad.library.adapter.base.entity.MultiItemEntity

class BindDeviceInfoItemEntity(override val itemType: Int, val bindDeviceInfo: BindDeviceResultBean?) :
    MultiItemEntity {
    companion object
}
