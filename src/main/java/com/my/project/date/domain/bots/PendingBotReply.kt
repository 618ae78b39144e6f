/*
 * Records a user message awaiting a bot's reply, timestamped at creation in milliseconds.
 */
package com.my.project.date.domain.bots

data class PendingBotReply(
    val botUserId: Long,
    val userMessageText: String,
    val createdAt: Long = System.currentTimeMillis()
)
