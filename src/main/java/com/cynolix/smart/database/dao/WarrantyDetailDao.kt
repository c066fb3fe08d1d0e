/*
 * Room access that stores a warranty's detail and reads it back by warrantyId.
 */
package com.cynolix.smart.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynolix.smart.entiy.WarrantyDetail

@Dao
interface WarrantyDetailDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(home: WarrantyDetail)

    /**
     * Returns null when no detail has been stored for this warranty yet.
     */
    @Query("select * from warrantydetail where warrantyId =:id")
    fun loadWarrantyDetail(id: Int): WarrantyDetail?

}
