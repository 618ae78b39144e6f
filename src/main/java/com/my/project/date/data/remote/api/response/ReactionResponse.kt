/*
 * Reports the result of a reaction as a single success flag.
 */
package com.my.project.date.data.remote.api.response

data class ReactionResponse(
    val success: Boolean
)
