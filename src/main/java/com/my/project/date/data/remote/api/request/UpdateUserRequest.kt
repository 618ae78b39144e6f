/*
 * Carries optional profile fields for an update; every field defaults to null, and _method
 * defaults to "put".
 */
package com.my.project.date.data.remote.api.request

data class UpdateUserRequest(
    val name: String? = null,
    val birthday: Long? = null,
    val gender: String? = null,
    val description: String? = null,
    val geo_position: GeoPositionString? = null,
    val interests: List<String>? = null,
    val type: String? = null,
    val _method: String = "put",
)
