/*
 * Room type converters that store a list of warranty detail items as JSON text and rebuild it when
 * read.
 */
package com.cynolix.smart.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.WarranDetailtyItem

class WarranDetailtyItemConverter {

    private var gson: Gson = Gson()

    @TypeConverter
    fun toUser(data: String?): ArrayList<WarranDetailtyItem>? {
        // The anonymous TypeToken keeps the element type, which erasure would otherwise lose, so
        // Gson builds WarranDetailtyItem objects rather than maps.
        val listType = object : TypeToken<ArrayList<WarranDetailtyItem>>() {}.type
        return gson.fromJson<ArrayList<WarranDetailtyItem>>(data, listType)
    }

    @TypeConverter
    fun toString(data: ArrayList<WarranDetailtyItem>?): String? {
        // A null list becomes the text "null", which toUser parses back to null.
        return gson.toJson(data)
    }
}
