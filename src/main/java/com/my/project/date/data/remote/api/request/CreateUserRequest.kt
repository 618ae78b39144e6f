/*
 * Holds optional profile fields, each defaulting to null, so callers set only what they have.
 */
package com.my.project.date.data.remote.api.request

import java.io.File

/**
 * Photos are File objects, and the position uses string coordinates from GeoPositionString.
 */
data class CreateUserRequest(
    val name: String? = null,
    val birthday: Long? = null,
    val gender: String? = null,
    val description: String? = null,
    val photos: List<File>? = null,
    val geo_position: GeoPositionString? = null,
    val interests: List<String>? = null,
    val type: String? = null,
)
