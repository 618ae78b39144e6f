/*
 * Pairs an app identifier with an error text in one immutable value.
 */
package com.my.project.date.data.remote.api.request

data class AnalyticsRequest(
    val app_id: String,
    val error_text: String,
)
