/*
 * Room type converters that store a Gson JsonElement column as JSON text and parse it back. The
 * pair is symmetric, and a null value stays null in both directions.
 */
package com.cynolix.smart.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class CustomDeskModeUploadConverter {

    private var gson: Gson = Gson()

    @TypeConverter
    fun toUser(data: String?): JsonElement? {
        // The TypeToken only tells Gson to build a JsonElement tree instead of binding the text to
        // a class. Gson returns null for null input.
        val listType = object : TypeToken<JsonElement>() {}.type
        return gson.fromJson<JsonElement>(data, listType)
    }

    @TypeConverter
    fun toString(data: JsonElement?): String? {
        // A null element is stored as SQL NULL rather than the text "null".
        return data?.let { gson.toJson(it) }
    }
}
