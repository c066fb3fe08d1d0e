/*
 * Declares the app's Room database: the annotations list the entity classes that become its tables
 * and the converters that turn custom field types into storable column values. Room generates the
 * concrete subclass that implements the DAO getters. An instance comes from Room's database
 * builder, and queries are reached through the eight DAO accessors. Entities without a matching
 * accessor here are still tables in the same schema.
 */
package com.cynolix.smart.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cynolix.smart.database.converter.ActivityCalendarConverter
import com.cynolix.smart.database.converter.AllDayStatisticConverter
import com.cynolix.smart.database.converter.ArrayListConverter
import com.cynolix.smart.database.converter.CustomDeskModeUploadConverter
import com.cynolix.smart.database.converter.MusicTypeConverter
import com.cynolix.smart.database.converter.MusicUploadConverter
import com.cynolix.smart.database.converter.RecentActivityConverter
import com.cynolix.smart.database.converter.JalralorMusicConverter
import com.cynolix.smart.database.converter.SingleDayStatisticConverter
import com.cynolix.smart.database.converter.TodayActivityConverter
import com.cynolix.smart.database.converter.UserConverter
import com.cynolix.smart.database.converter.WarranDetailtyItemConverter
import com.cynolix.smart.database.dao.BindEquipmentInfoDao
import com.cynolix.smart.database.dao.EquipmentBindingHistoryDao
import com.cynolix.smart.database.dao.HealthHistoryDao
import com.cynolix.smart.database.dao.PushInfoDao
import com.cynolix.smart.database.dao.UnBindDeviceInfoDao
import com.cynolix.smart.database.dao.UserDao
import com.cynolix.smart.database.dao.WarrantyDao
import com.cynolix.smart.database.dao.WarrantyDetailDao
import com.cynolix.smart.entity.MusicLike
import com.cynolix.smart.entity.MusicListBean
import com.cynolix.smart.entity.Tracking
import com.cynolix.smart.entiy.ActivityAllDataBean
import com.cynolix.smart.entiy.ActivityCalendar
import com.cynolix.smart.entiy.ActivityDayBean
import com.cynolix.smart.entiy.BindDeviceInfo
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.DiaryResponse
import com.cynolix.smart.entiy.EquipmentBindingHistory
import com.cynolix.smart.entiy.HealthMeasureBean
import com.cynolix.smart.entiy.HealthPlanBean
import com.cynolix.smart.entiy.HealthRecords
import com.cynolix.smart.entiy.LanguageBean
import com.cynolix.smart.entiy.PushInfoData
import com.cynolix.smart.entiy.UnBindDeviceInfo
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.ValueTime
import com.cynolix.smart.entiy.Warranty
import com.cynolix.smart.entiy.WarrantyDetail

/**
 * Each listed class must be a Room entity. Room checks the stored schema against this list when
 * the database opens, so adding an entity or changing a field needs a version above 1 plus a
 * migration or a destructive fallback; otherwise opening the database fails.
 */
@Database(
    entities = [User::class, BindDeviceInfo::class, HealthMeasureBean::class, ValueTime::class,
        BindDeviceResultBean::class, PushInfoData::class, EquipmentBindingHistory::class, ActivityDayBean::class,
        ActivityAllDataBean::class, ActivityCalendar::class, DiaryResponse::class, MusicListBean::class, MusicLike::class,
        Tracking::class, HealthRecords::class, UnBindDeviceInfo::class, LanguageBean::class, Warranty::class,
        WarrantyDetail::class, HealthPlanBean::class
    ], version = 1
)
/**
 * Converters declared on the database are visible to every entity and DAO in it, so a new entity
 * with a field of a custom type needs only a matching converter added to this list.
 */
@TypeConverters(UserConverter::class, SingleDayStatisticConverter::class, ArrayListConverter::class,
    TodayActivityConverter::class, AllDayStatisticConverter::class, RecentActivityConverter::class,
    ActivityCalendarConverter::class, JalralorMusicConverter::class, MusicTypeConverter::class,
    MusicUploadConverter::class, CustomDeskModeUploadConverter::class,WarranDetailtyItemConverter::class)
/**
 * The class must stay abstract because Room generates the subclass. Each abstract getter must take
 * no arguments and return a DAO type, and Room returns its generated implementation of that DAO.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun bindEquipmentInfoDao(): BindEquipmentInfoDao
    abstract fun userDao(): UserDao
    abstract fun healthHistoryDao(): HealthHistoryDao
    abstract fun equipmentBindingHistoryDao(): EquipmentBindingHistoryDao
    abstract fun pushInfoDao(): PushInfoDao
    abstract fun unBindDeviceInfoDao(): UnBindDeviceInfoDao
    abstract fun warrantyDao(): WarrantyDao
    abstract fun warrantyDetailDao(): WarrantyDetailDao
}
