package com.my.project.date.data.remote.api.response

/**
 * One chat message of the bot endpoint; role is "assistant" for the bot's reply.
 */
data class BotMessage(
    val role: String,
    val content: String
)
