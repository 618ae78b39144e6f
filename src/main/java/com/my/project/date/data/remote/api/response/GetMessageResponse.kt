/*
 * Holds the list of ReceivedMessage entries under the data property.
 */
package com.my.project.date.data.remote.api.response

data class GetMessageResponse(
    val data: List<ReceivedMessage>,
)
