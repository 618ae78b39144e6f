/*
 * Pairs a user's message text with the timestamp it was sent.
 */
package com.my.project.date.domain.bots

data class PendingReply(
    val userMessage: String,
    val userMessageTimestamp: Long
)
