/*
 * Defines the Room language database: a single table of LanguageBean rows at schema version 38,
 * read through languageDao.
 */
package com.cynolix.smart.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cynolix.smart.database.dao.LanguageDao
import com.cynolix.smart.entiy.LanguageBean

@Database(entities = [LanguageBean::class], version = 38)
abstract class LanguageDatabase : RoomDatabase() {

    abstract fun languageDao(): LanguageDao

}
