/*
 * Describes one message with id_from and id_to ids, its text and a created_at Long.
 */
package com.my.project.date.data.remote.api.response

data class ReceivedMessage(
    val id_from: Long,
    val id_to: Long,
    val message_text: String,
    val created_at: Long,
)
