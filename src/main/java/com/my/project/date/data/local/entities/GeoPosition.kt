package com.my.project.date.data.local.entities

/**
 * Stored in one column of profiles through GeoPositionConverter.
 */
data class GeoPosition(
    val latitude: Double,
    val longitude: Double
)
