/*
 * Models each row of a profile screen list as one subtype of a sealed hierarchy, mostly as
 * read-only Title and editable Edit pairs for the same section. Because the hierarchy is sealed, a
 * when over these items can cover every subtype without an else branch, and as data types their
 * equality and hashing come from the carried fields.
 */
package com.my.project.date.presentation.ui.fragments.profile

import com.my.project.date.data.local.entities.Photo
import com.my.project.date.data.local.entities.Profile

sealed class ProfileDelegateItems {

    /**
     * Data objects carry no fields, so each is one shared instance equal only to itself.
     */
    data object ProfileCreateMain : ProfileDelegateItems()

    data object ProfileTitleToolbar : ProfileDelegateItems()

    data class ProfileEditToolbar(val profile: Profile) : ProfileDelegateItems()

    data class ProfileEditPhotosToolbar(val profile: Profile) : ProfileDelegateItems()

    /**
     * Callers that omit isChatBtnVisible get false.
     */
    data class ProfileTitleMain(val profile: Profile,
                                val isChatBtnVisible: Boolean = false) : ProfileDelegateItems()

    data class ProfileEditMain(val name: String,
                               val gender: String,
                               val birthday: Long,
                               val photos: List<Photo>) : ProfileDelegateItems()

    data class ProfileTitleGender(val gender: String) : ProfileDelegateItems()

    data class ProfileEditGender(val gender: String) : ProfileDelegateItems()

    data class ProfileTitleLookingFor(val profile: Profile) : ProfileDelegateItems()

    data class ProfileEditLookingFor(val profile: Profile) : ProfileDelegateItems()

    data class ProfileTitleDescription(val description: String) : ProfileDelegateItems()

    data class ProfileEditDescription(val description: String) : ProfileDelegateItems()

    data class ProfileTitlePassions(val passions: List<String>) : ProfileDelegateItems()

    data class ProfileEditPassions(val passions: List<String>) : ProfileDelegateItems()

    data class ProfileEditPhotos(val photos: List<Photo>, val gender: String) : ProfileDelegateItems()
}
