package com.cynolix.smart.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynolix.smart.entiy.HealthMeasureBean

@Dao
interface HealthHistoryDao {

    /**
     * Rows whose primary key already exists are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(measures: List<HealthMeasureBean>)

    @Query("delete  from healthmeasurebean")
    fun deleteAll()

    /**
     * Newest row by generateTime for this member, leaving out rows flagged isNeedShowOffline; null
     * when the member has none.
     */
    @Query("select * from healthmeasurebean where memberId=:userId and isNeedShowOffline=0 ORDER BY generateTime DESC limit 1")
    fun getLastDataRealTime(userId: Int): HealthMeasureBean?


}
