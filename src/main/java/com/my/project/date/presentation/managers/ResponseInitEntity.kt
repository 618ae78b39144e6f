package com.my.project.date.presentation.managers

/**
 * Answer of the SMS service: success, the caller's region (e.g. "AE") and the footer text shown
 * under the code input. Every field has a default, so Gson fills a missing one with it.
 */
data class ResponseInitEntity(
    val success: Boolean = false,
    val geo: String = "",
    val footer: String = ""
)
