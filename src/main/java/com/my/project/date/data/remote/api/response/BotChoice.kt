/*
 * Wraps one BotMessage, one entry in a bot response's choices list.
 */
package com.my.project.date.data.remote.api.response

data class BotChoice(
    val message: BotMessage
)
