package com.my.project.date.data.local.converters

import androidx.room.TypeConverter
import com.my.project.date.data.local.entities.GeoPosition

object GeoPositionConverter {

    private const val DELIMITER = "SPLIT"

    @TypeConverter
    fun toPhoto(photoString: String): GeoPosition {
        // Parses "55.7SPLIT37.6" into latitude 55.7 and longitude 37.6; text without the delimiter
        // gives both fields the same number.
        return GeoPosition(
            latitude = photoString.split(DELIMITER).first().toDouble(),
            longitude = photoString.split(DELIMITER).last().toDouble()
        )
    }

    @TypeConverter
    fun toString(geo: GeoPosition): String {
        return "${geo.latitude}${DELIMITER}${geo.longitude}"
    }
}
