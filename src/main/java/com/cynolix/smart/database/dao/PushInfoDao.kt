/*
 * Room access to stored push messages. Rows are inserted in bulk and updated one at a time, and
 * reads come back with or without the rows the user deleted.
 */
package com.cynolix.smart.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cynolix.smart.entiy.PushInfoData

@Dao
interface PushInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(home: MutableList<PushInfoData>)

    @Update
    fun updatePushInfo(info: PushInfoData)

    /**
     * Leaves out messages flagged isUserDeleted, so a deleted message stays in the table but is
     * hidden here.
     */
    @Query("select * from pushinfodata where isUserDeleted==0")
    fun loadAllNotDeletePushInfo(): LiveData<List<PushInfoData>>

    @Query("select * from pushinfodata")
    fun loadAllPushInfo(): List<PushInfoData>

    /**
     * Same rows as loadAllPushInfo, but observable and re-emitted on each table change.
     */
    @Query("select * from pushinfodata")
    fun loadAllPushInfoLive(): LiveData<List<PushInfoData>>
}
