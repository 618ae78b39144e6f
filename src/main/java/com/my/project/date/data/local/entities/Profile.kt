/*
 * Room row for a user profile keyed by user_id; getAllBotProfiles filters on type, and the object
 * and list fields need type converters to be stored.
 */
package com.my.project.date.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profiles")
data class Profile(
    @PrimaryKey val user_id: Long,
    val last_online: Long,
    val created_at: Long,
    val updated_at: Long,
    val name: String,
    val birthday: Long,
    val gender: String,
    val description: String?,
    val geo_position: GeoPosition,
    val photos: List<Photo>,
    val interests: List<String>,
    val type: Int
)
