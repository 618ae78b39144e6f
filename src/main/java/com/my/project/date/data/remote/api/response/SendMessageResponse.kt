/*
 * Wraps the MessageData of a sent message under the data property.
 */
package com.my.project.date.data.remote.api.response

data class SendMessageResponse(
    val data: MessageData
)
