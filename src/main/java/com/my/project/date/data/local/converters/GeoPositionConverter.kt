/*
 * Room converter storing a GeoPosition in one text column as latitude and longitude joined by
 * DELIMITER.
 */
package com.my.project.date.data.local.converters

import androidx.room.TypeConverter
import com.my.project.date.data.local.entities.GeoPosition

object GeoPositionConverter {

    private const val DELIMITER = "SPLIT"

    @TypeConverter
    fun toGeoPosition(geoString: String): GeoPosition {
        // For example, "12.5SPLIT-3.0" splits into "12.5" and "-3.0": first gives latitude and
        // last gives longitude.
        return GeoPosition(
            latitude = geoString.split(DELIMITER).first().toDouble(),
            longitude = geoString.split(DELIMITER).last().toDouble()
        )
    }

    @TypeConverter
    fun toString(geo: GeoPosition): String {
        return "${geo.latitude}${DELIMITER}${geo.longitude}"
    }
}
