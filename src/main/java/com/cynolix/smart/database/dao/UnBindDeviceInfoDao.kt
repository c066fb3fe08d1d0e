/*
 * Room access to records of device unbinds. Each record is inserted, listed, and then deleted by
 * equipmentId.
 */
package com.cynolix.smart.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynolix.smart.entiy.UnBindDeviceInfo

@Dao
interface UnBindDeviceInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(unBindInfo: UnBindDeviceInfo)

    @Query("select * from unbinddeviceinfo")
    fun loadAllUnBindInfo(): MutableList<UnBindDeviceInfo>

    /**
     * Removes every record for that equipmentId. If none exists, it does nothing.
     */
    @Query("delete from unbinddeviceinfo where equipmentId =:equipmentId")
    fun deleteUnBindInfo(equipmentId: Int)

}
