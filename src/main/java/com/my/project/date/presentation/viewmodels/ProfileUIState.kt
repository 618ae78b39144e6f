/*
 * Closed set of profile screen states, so a when over them can be exhaustive; every state except
 * Create carries a nullable profile.
 */
package com.my.project.date.presentation.viewmodels

import com.my.project.date.data.local.entities.Profile

sealed class ProfileUIState{
    data object Create : ProfileUIState()

    data class Title(
        val profile: Profile?
    ) : ProfileUIState()

    data class Edit(
        val profile: Profile?
    ) : ProfileUIState()

    data class EditPhotos(
        val profile: Profile?
    ) : ProfileUIState()

}
