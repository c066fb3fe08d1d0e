/*
 * Room table row keyed by equipment id, so each id is stored once.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UnBindDeviceInfo(@PrimaryKey val equipmentId:Int)
