/*
 * Holds an interest name with a checked flag that can change after creation.
 */
package com.my.project.date.presentation.ui.fragments.profile.models

data class Interest(
    val name: String,
    var isChecked: Boolean
)
