/*
 * Drives my profile screen. uiState merges the profile flow from Room with a private mode flow: no
 * profile always gives Create, otherwise the mode chooses Edit, EditPhotos or Title. Every server
 * call (reload, profile update, photo upload and delete) goes through runLoading, which runs it on
 * the IO dispatcher, counts the calls for isLoading and turns failures into messages. Results
 * reach the screen only through the repository's flow; updateUserProfile alone also switches the
 * mode back to Title.
 */
package com.my.project.date.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.my.project.date.data.remote.api.request.UpdateUserRequest
import com.my.project.date.data.repositories.ProfileRepository
import com.my.project.date.presentation.analitycs.AnalyticsManager
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My profile from Room in one of three modes: shown, edited, photos edited. Changes go to the
 * server, whose answer lands in Room and flows back here.
 */
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    private enum class Mode { TITLE, EDIT, EDIT_PHOTOS }

    /**
     * Starts in TITLE. It survives profile reloads, because combine pairs each new profile with
     * the latest mode.
     */
    private val mode = MutableStateFlow(Mode.TITLE)

    val uiState: StateFlow<ProfileUIState> =
        combine(profileRepository.getMyProfileFlow(), mode) { profile, mode ->
            when {
                profile == null -> ProfileUIState.Create
                mode == Mode.EDIT -> ProfileUIState.Edit(profile)
                mode == Mode.EDIT_PHOTOS -> ProfileUIState.EditPhotos(profile)
                else -> ProfileUIState.Title(profile)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ProfileUIState.Create)

    /**
     * Changed only in the launched coroutine, outside withContext, so always on viewModelScope's
     * main dispatcher and never on IO threads.
     */
    private var runningRequests = 0
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * With no replay, a message emitted while nobody collects is lost. With a collector, up to
     * four messages wait in the buffer before tryEmit returns false and drops the next.
     */
    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    init {
        // Construction alone starts a server load.
        refresh()
    }

    fun showTitle() {
        mode.value = Mode.TITLE
    }

    fun showEdit() {
        mode.value = Mode.EDIT
    }

    fun showEditPhotos() {
        mode.value = Mode.EDIT_PHOTOS
    }

    /**
     * Reloads my profile from the server.
     */
    fun refresh() {
        runLoading {
            // A single snapshot of the stored profile decides the call. A stored profile is
            // reloaded by its user_id; without one, getMyProfile is used, which takes no id.
            val myProfile = profileRepository.getMyProfileFlow().first()
            if (myProfile != null) {
                profileRepository.getProfileFromServer(myProfile.user_id)
            } else {
                profileRepository.getMyProfile()
            }
        }
    }

    fun updateUserProfile(request: UpdateUserRequest) {
        runLoading {
            val updated = profileRepository.updateUserProfile(request)
            // A null result counts as a failure and leaves the mode unchanged, so the Edit state
            // stays shown.
            if (updated != null) {
                analyticsManager.logEvent("profile_updated", mapOf("profile_id" to updated.user_id))
                mode.value = Mode.TITLE
            } else {
                _messages.tryEmit("Profile was not saved. Please try again.")
            }
        }
    }

    fun uploadPhotos(files: List<File>) {
        // An empty list returns before runLoading, so isLoading does not change.
        if (files.isEmpty()) return
        runLoading {
            val photos = profileRepository.uploadProfilePhoto(files)
            if (photos == null) {
                _messages.tryEmit("Photo was not uploaded. Please try again.")
            } else {
                analyticsManager.logEvent("photo_uploaded", mapOf("count" to files.size))
            }
        }
    }

    fun deletePhoto(photoId: Int) {
        runLoading {
            if (!profileRepository.deleteProfilePhoto(photoId)) {
                _messages.tryEmit("Photo was not deleted. Please try again.")
            }
        }
    }

    /**
     * Loading stays true until the last running request ends.
     */
    private fun runLoading(block: suspend () -> Unit) {
        viewModelScope.launch {
            // Example: an upload and a delete overlap, so the count goes 1, then 2. The first to
            // finish sets it to 1 and loading stays true; the second sets it to 0 and false.
            runningRequests++
            _isLoading.value = true
            try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: Exception) {
                Log.e("TAG", "Profile request failed: ${e.message}")
                _messages.tryEmit("Network error. Please try again.")
            } finally {
                runningRequests--
                _isLoading.value = runningRequests > 0
            }
        }
    }
}
