/*
 * Room access that bulk-inserts equipment binding history rows. Any row whose primary key is
 * already stored is replaced.
 */
package com.cynolix.smart.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.cynolix.smart.entiy.EquipmentBindingHistory

@Dao
interface EquipmentBindingHistoryDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: MutableList<EquipmentBindingHistory>)

}
