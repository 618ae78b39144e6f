/*
 * Holds a message text with its Long timestamp, nested inside SendMessageResponse.
 */
package com.my.project.date.data.remote.api.response

data class MessageData(
    val timestamp: Long,
    val message: String,
)
