package com.my.project.date.presentation.ui.adapters

/**
 * One row of a dropdown: the shown name and its icon's drawable resource.
 */
data class GenderDataClass(
    val name: String,
    val icon: Int
)
