/*
 * Pairs a media path with an item type for multi-type lists.
 */
package com.cynolix.smart.entiy

import com.chad.library.adapter.base.entity.MultiItemEntity

class FeedBackMediaMultiItemEntity(val mediaPath: String, override val itemType: Int) : MultiItemEntity {

        companion object
}
