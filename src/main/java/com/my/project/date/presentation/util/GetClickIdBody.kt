/*
 * Groups a package name, geo value and version into one immutable value.
 */
package com.my.project.date.presentation.util

data class GetClickIdBody(
    val packageName: String,
    val geo: String,
    val version: String
)
