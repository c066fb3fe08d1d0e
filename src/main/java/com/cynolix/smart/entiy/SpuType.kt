/*
 * Implements MultiItemEntity so a multi-type list adapter can choose a layout from itemType, and
 * carries product metadata in nullable properties. Equals, hashCode and toString use only spuCode
 * and itemType.
 */
package com.cynolix.smart.entiy

import com.chad.library.adapter.base.entity.MultiItemEntity

class SpuType constructor(val spuCode: String?, override val itemType: Int) : MultiItemEntity {

    /**
     * seriesName, spuPic and appShowStatus have private setters, so outside code can only read
     * them.
     */
    var seriesName: String? = null
        private set
    //产品key
    var productKey: String? = null

    var scanShowName: String? = null


    //分类标识
    var categoryCode: String? = null

    //产品标识
    var spuKey: String? = null

    //产品图片
     var spuPic: String? = null
        private set

    var manualPdfKey: String? = null


    var seriesKey: String? = null


    var appShowStatus: Boolean? = null
        private set


    var blePrefix: List<String>? = null


    //产品标签key
    var subTitleSlognKey: String? = null


    var faqLinkKey: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpuType) return false
        if (spuCode != other!!.spuCode) return false
        if (itemType != other!!.itemType) return false
        return true
    }

    override fun hashCode(): Int {
        // A null spuCode hashes as 0, so SpuType(null, 2) hashes to 0*31+2 = 2.
        return (spuCode?.hashCode()?:0) * 31 + itemType.hashCode()
    }


    override fun toString(): String {
        return "SpuType(spuCode=$spuCode, itemType=$itemType)"
    }
}
