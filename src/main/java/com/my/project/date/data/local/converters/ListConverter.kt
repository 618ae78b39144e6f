/*
 * Room converter that turns a List<String> into a Gson JSON string and back.
 */
package com.my.project.date.data.local.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ListConverter {
    @TypeConverter
    fun fromString(value: String): List<String> {
        // TypeToken keeps the String element type, which erasure would otherwise drop.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<String>): String {
        return Gson().toJson(list)
    }
}
