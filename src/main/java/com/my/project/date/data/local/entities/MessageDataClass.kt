/*
 * Room row for one message; an omitted id becomes a new random UUID string, which serves as the
 * primary key.
 */
package com.my.project.date.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "messages")
data class MessageDataClass(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val timestamp: Long,
    val text: String,
    val typeIncome: Boolean,
    val id_to: Long,
    val id_from: Long,
    var isRead: Boolean = false,
    val imageUrl: String? = null
)
