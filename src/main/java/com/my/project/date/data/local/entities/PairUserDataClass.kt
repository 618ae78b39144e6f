/*
 * Room row for one dialog keyed by pair_user_id; a null last_message_date keeps the row out of the
 * with-messages query.
 */
package com.my.project.date.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dialogs")
data class PairUserDataClass(
    @PrimaryKey val pair_user_id: Long,
    val user_id: Long,
    val last_message: String? = null,
    val last_message_date: Long? = null,
    val last_message_image_url: String? = null
)
