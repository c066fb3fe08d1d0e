/*
 * Room access to the table of bound devices. Rows can be looked up or deleted by equipmentId or by
 * MAC address.
 */
package com.cynolix.smart.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cynolix.smart.entiy.BindDeviceResultBean

@Dao
interface BindEquipmentInfoDao {

    /**
     * REPLACE overwrites any existing row that has the same primary key, so re-inserting a device
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(home: BindDeviceResultBean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(home: MutableList<BindDeviceResultBean>)

    /**
     * Room matches the row by primary key and returns how many rows changed, so 0 means the device
     * was not stored.
     */
    @Update
    fun updateDevice(device: BindDeviceResultBean) : Int

    @Update
    fun updateDevice(devices: MutableList<BindDeviceResultBean>)

    /**
     * Returns the number of rows removed, which is 0 when no device has that id.
     */
    @Query("delete  from binddeviceresultbean where equipmentId =:equipmentId")
    fun deleteDevice(equipmentId: Int) : Int

    @Query("delete  from binddeviceresultbean")
    fun deleteAllDevice() : Int

    /**
     * Same delete as above but keyed by MAC address. The overload is chosen by the argument type,
     * String or Int.
     */
    @Query("delete  from binddeviceresultbean where macAddress =:deviceAddress")
    fun deleteDevice(deviceAddress: String) : Int


    /**
     * The LiveData re-emits the full list whenever the table changes, so observers see inserts and
     * deletes without re-querying.
     */
    @Query("select * from binddeviceresultbean")
    fun loadAllBindDevice(): LiveData<List<BindDeviceResultBean>>

    /**
     * Blocking one-shot read of the same rows. Room rejects it on the main thread unless
     * main-thread queries are allowed.
     */
    @Query("select * from binddeviceresultbean")
    fun loadAllBindDevices(): List<BindDeviceResultBean>

    /**
     * Returns null when no row has this MAC address. If several rows match, only the first is
     * returned.
     */
    @Query("select * from binddeviceresultbean where macAddress =:macAddress")
    fun queryDevice(macAddress : String): BindDeviceResultBean?

    @Query("select * from binddeviceresultbean where equipmentId =:equipmentId")
    fun queryDevice(equipmentId : Int): BindDeviceResultBean?



}
