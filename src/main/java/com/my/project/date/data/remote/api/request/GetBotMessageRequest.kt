/*
 * Bundles the user name, bot name, bot prompt and the user's request text.
 */
package com.my.project.date.data.remote.api.request

data class GetBotMessageRequest(
    val user_name: String,
    val bot_name: String,
    val bot_prompt: String,
    val userRequest: String,
)
