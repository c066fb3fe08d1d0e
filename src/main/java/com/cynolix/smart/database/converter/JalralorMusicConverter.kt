/*
 * Room type converters that write music lists to JSON text. No converter here reads that text back
 * into lists.
 */
package com.cynolix.smart.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.cynolix.smart.entity.JalralorMusic

class JalralorMusicConverter {

    private var gson: Gson = Gson()

    @TypeConverter
    fun MusicListToList(data: ArrayList<JalralorMusic>?): String? = gson.toJson(data)

    @TypeConverter
    fun MusicTypeListToList(data: ArrayList<Any>?): String? = gson.toJson(data)
}
