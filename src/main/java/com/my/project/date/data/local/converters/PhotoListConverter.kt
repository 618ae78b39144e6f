/*
 * Stores a profile's photo list as one JSON text column and reads it back, creating a new Gson on
 * each call. ProfileDao_Impl uses it through INSTANCE for the photos column.
 */
package com.my.project.date.data.local.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.my.project.date.data.local.entities.Photo

object PhotoListConverter {
    @TypeConverter
    fun fromPhotosString(value: String): List<Photo> {
        // The TypeToken keeps Photo as the element type; a raw List would give maps.
        val listType = object : TypeToken<List<Photo>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromPhotoList(list: List<Photo>): String {
        return Gson().toJson(list)
    }
}
