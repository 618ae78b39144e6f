/*
 * Identifies the sender and receiver by Long ids alongside the message text.
 */
package com.my.project.date.data.remote.api.request

data class SendMessageRequest(
    val id_from: Long,
    val id_to: Long,
    val message_text: String,
)
