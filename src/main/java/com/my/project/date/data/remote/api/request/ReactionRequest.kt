/*
 * Carries one action type string, and the companion builds two fixed values.
 */
package com.my.project.date.data.remote.api.request

data class ReactionRequest(
    val action_type: String
) {
    companion object {
        /**
         * These factories return new instances holding "like" or "dislike".
         */
        fun getLikeBody() = ReactionRequest("like")
        fun getDislikeBody() = ReactionRequest("dislike")
    }
}
