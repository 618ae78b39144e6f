package com.my.project.date.data.remote.api.response

/**
 * Only tells whether the photo was removed.
 */
data class DeletePhotoResponse(
    val success: Boolean
)
