/*
 * Holds a PairUserDataClass list under data, reusing the local entity type.
 */
package com.my.project.date.data.remote.api.response

import com.my.project.date.data.local.entities.PairUserDataClass

data class GetUserProfilePairsResponse(
    val data: List<PairUserDataClass>,
)
