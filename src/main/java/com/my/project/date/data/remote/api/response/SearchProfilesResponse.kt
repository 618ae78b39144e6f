/*
 * Holds the list of Profile results under data, reusing the local entity type.
 */
package com.my.project.date.data.remote.api.response

import com.my.project.date.data.local.entities.Profile

data class SearchProfilesResponse(
    val data: List<Profile>,
)
