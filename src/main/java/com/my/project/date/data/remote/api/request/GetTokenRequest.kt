/*
 * Wraps a single phone string as the only field of the request.
 */
package com.my.project.date.data.remote.api.request

data class GetTokenRequest(
    val phone: String
)
