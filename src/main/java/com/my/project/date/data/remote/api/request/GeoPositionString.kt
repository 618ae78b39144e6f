/*
 * Keeps latitude and longitude as strings rather than numbers for the request types.
 */
package com.my.project.date.data.remote.api.request

data class GeoPositionString(
    val latitude: String,
    val longitude: String,
)
