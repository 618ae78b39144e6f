/*
 * Position, radius and gender are required, and interests default to an empty list.
 */
package com.my.project.date.data.remote.api.request

data class SearchProfilesRequest(
    val geo_position: GeoPositionString,
    val interests: List<String> = emptyList(),
    val radius: Double,
    val gender: String
)
