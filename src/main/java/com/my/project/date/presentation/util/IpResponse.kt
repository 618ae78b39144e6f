/*
 * Wraps a single geo string in a data class with value-based equality.
 */
package com.my.project.date.presentation.util

data class IpResponse(
    val geo: String
)
