/*
 * Holds the Photo list returned under data, reusing the local entity type.
 */
package com.my.project.date.data.remote.api.response

import com.my.project.date.data.local.entities.Photo

data class UploadPhotoResponse(
    val data: List<Photo>,
)
