/*
 * A single navigate call pops everything down to and including the current like entry and then
 * adds a new one.
 */
package com.my.project.date.presentation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.my.project.date.R

/**
 * Goes to the like tab with a fresh back stack, so no chat stays behind it.
 */
internal fun Fragment.openLikeTab() {
    findNavController().navigate(
        R.id.navigation_like,
        null,
        navOptions {
            popUpTo(R.id.navigation_like) { inclusive = true }
            launchSingleTop = true
        }
    )
}
