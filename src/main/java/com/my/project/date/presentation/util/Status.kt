/*
 * Groups a guid and three string parameters into one immutable value.
 */
package com.my.project.date.presentation.util

data class Status(
    val guid: String,
    val param_1: String,
    val param_2: String,
    val param_3: String
)
