/*
 * Mutable registration holder: every field defaults to null and stays null until assigned, so
 * fields can be filled one at a time.
 */
package com.my.project.date.presentation.viewmodels

import com.my.project.date.data.local.entities.Photo

data class UserRegistrationData(
    var name: String? = null,
    var gender: String? = null,
    var dateOfBirth: Long? = null,
    var description: String? = null,
    var goal: String? = null,
    var interests: List<String>? = null,
    var photos: List<Photo>? = null
)
