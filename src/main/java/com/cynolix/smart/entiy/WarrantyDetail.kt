/*
 * Stores the warranty detail for one warrantyId as a Room entity, holding remaining days of
 * electronic and mechanical coverage plus a list of detail items. The constructor fills the three
 * value fields, and warrantyId is assigned afterwards. Equality, hashing and the text form look
 * only at the three value fields.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.ArrayList

@Entity
class WarrantyDetail {
   constructor(electronicExpireRemainDayNum: Int?,
               items: ArrayList<WarranDetailtyItem>?,
               mechanicalExpireRemainDayNum: Int?){
       this.electronicExpireRemainDayNum = electronicExpireRemainDayNum
       this.mechanicalExpireRemainDayNum = mechanicalExpireRemainDayNum
       this.items = items
   }

    /**
     * Defaults to 0 and is not a constructor parameter, so callers set it after building the
     * object; since equals and hashCode ignore it, details with different ids can compare equal.
     */
    @PrimaryKey
    var warrantyId:Int= 0


    val electronicExpireRemainDayNum: Int?

    val items: ArrayList<WarranDetailtyItem>?

    val mechanicalExpireRemainDayNum: Int?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarrantyDetail) return false

        if (electronicExpireRemainDayNum != other.electronicExpireRemainDayNum) return false
        if (items != other.items) return false
        if (mechanicalExpireRemainDayNum != other.mechanicalExpireRemainDayNum) return false

        return true
    }

    override fun hashCode(): Int {
        // Null parts count as 0, so electronic 5, no items and mechanical 3 give 5, then 155, then
        // 4808.
        var result = electronicExpireRemainDayNum?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (mechanicalExpireRemainDayNum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WarrantyDetail(electronicExpireRemainDayNum=$electronicExpireRemainDayNum, items=$items, mechanicalExpireRemainDayNum=$mechanicalExpireRemainDayNum)"
    }

}
