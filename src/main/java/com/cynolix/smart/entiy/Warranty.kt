/*
 * Holds one product warranty record as a Room table row, pairing purchase details with expiry
 * dates and remaining-day counts for electronic and mechanical coverage.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * sn is the primary key and the only non-nullable property, so every other column may be stored as
 * null.
 */
@Entity
data class Warranty (
    val contactInformation: String?,
    val country: String?,
    val createTime: String?,
    val electronicExpireRemainDayNum: Int?,
    val electronicExpireTime: String?,
    val mechanicalExpireRemainDayNum: Int?,
    val mechanicalExpireTime: String?,
    val orderNumber: String?,
    val productModel: String?,
    val productName: String?,
    val purchaseChannel: String?,
    val purchaseDate: String?,
    val purchaseProof: String?,
    @PrimaryKey
    val sn: String,
    val updateTime: String?,
    val userId: Int?,
    val warrantyId: Int?,
    val productValue: Int?,
    val color: String?,
    val productKey: String?
)
