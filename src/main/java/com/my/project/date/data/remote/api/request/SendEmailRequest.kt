/*
 * Groups an email's title, body text and recipient address together.
 */
package com.my.project.date.data.remote.api.request

data class SendEmailRequest(
    val title: String,
    val text: String,
    val email: String,
)
