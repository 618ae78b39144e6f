/*
 * Holds the list of BotChoice entries that makes up a bot message response.
 */
package com.my.project.date.data.remote.api.response

data class GetBotMessageResponse(
    val choices: List<BotChoice>
)
