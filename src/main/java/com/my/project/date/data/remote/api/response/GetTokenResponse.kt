/*
 * Carries a token string together with a numeric profile_id value.
 */
package com.my.project.date.data.remote.api.response

data class GetTokenResponse(
    val token: String,
    val profile_id: Long
)
