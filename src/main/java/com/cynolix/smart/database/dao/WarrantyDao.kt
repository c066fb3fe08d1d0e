/*
 * Room access that replaces the whole stored warranty list in bulk and reads it back.
 */
package com.cynolix.smart.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynolix.smart.entiy.Warranty

@Dao
interface WarrantyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(home: MutableList<Warranty>)

    @Query("select * from warranty")
    fun loadAllWarranty(): MutableList<Warranty>

    /**
     * Empties the table. Calling this before insertAll leaves only the new list.
     */
    @Query("delete  from warranty")
    fun deleteAll()

}
