/*
 * Server calls go through call, which logs failures and turns them into null. Returned profiles
 * are written to Room, and my own stored profile is edited in place through updateMyStoredProfile.
 * Reactions and leaving a chat also update the liked and matched id sets in PrefsHelper, and a
 * like creates the pair row locally.
 */
package com.my.project.date.data.repositories

import android.util.Log
import com.my.project.date.data.datasources.LocalDataSource
import com.my.project.date.data.datasources.RemoteDataSource
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.GeoPosition
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.local.entities.Photo
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.data.remote.api.helpers.Result
import com.my.project.date.data.remote.api.request.CreateUserRequest
import com.my.project.date.data.remote.api.request.GeoPositionString
import com.my.project.date.data.remote.api.request.GetTokenRequest
import com.my.project.date.data.remote.api.request.ReactionRequest
import com.my.project.date.data.remote.api.request.SearchProfilesRequest
import com.my.project.date.data.remote.api.request.SendEmailRequest
import com.my.project.date.data.remote.api.request.UpdateUserRequest
import com.my.project.date.data.remote.api.response.GetTokenResponse
import com.my.project.date.domain.bots.UserBots
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * My account and profiles: the server is asked first and what it returns is kept in Room. Failures
 * are logged and reported as null / false / an empty list; callbacks run in the caller's coroutine.
 */
class ProfileRepository @Inject constructor(
    private val localDataSource: LocalDataSource,
    private val prefsHelper: PrefsHelper,
    private val remoteDataSource: RemoteDataSource,
) {

    // Token for a phone number or an e-mail; the caller stores it (OnboardingMainViewModel.saveToken)
    suspend fun getToken(identifier: String, onGetToken: (GetTokenResponse?) -> Unit) {
        // The callback always runs, and it gets null when the call fails.
        onGetToken(call("getToken") { remoteDataSource.getToken(GetTokenRequest(identifier)) })
    }

    suspend fun getProfileFromServer(profileId: Long, onProfileFound: (Profile) -> Unit = {}) {
        // When the server has no profile or cannot be reached, the callback is not called.
        val profile = fetchProfile(profileId) ?: return
        onProfileFound(profile)
    }

    suspend fun createProfileToServer(request: CreateUserRequest, onProfileCreated: (Long) -> Unit) {
        // On failure nothing is saved, myProfileId is left unchanged and the callback does not
        // run.
        val profile = call("createProfile") { remoteDataSource.createUserProfile(request) }?.data ?: return
        saveProfile(profile)
        // Set after the profile is in Room, so readers of myProfileId find the stored profile.
        prefsHelper.myProfileId = profile.user_id
        onProfileCreated(profile.user_id)
    }

    // The server answers with all photos of my profile, which replace the stored ones
    suspend fun uploadProfilePhoto(files: List<File>): List<Photo>? {
        // No files means no request is sent.
        if (files.isEmpty()) return null
        val parts = files.map { file ->
            MultipartBody.Part.createFormData(
                "photos", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
            )
        }.toTypedArray()
        val photos = call("uploadPhoto") { remoteDataSource.uploadProfilePhoto(parts) }?.data ?: return null
        // Skipped silently if my profile is not in Room.
        updateMyStoredProfile { it.copy(photos = photos) }
        return photos
    }

    suspend fun deleteProfilePhoto(photoId: Int): Boolean {
        // A failed call counts as not deleted, so the stored photos change only when the server
        // confirms.
        val deleted = call("deletePhoto") { remoteDataSource.deleteProfilePhoto(photoId) }?.success == true
        if (deleted) updateMyStoredProfile { profile -> profile.copy(photos = profile.photos.filter { it.id != photoId }) }
        return deleted
    }

    suspend fun updateUserProfile(request: UpdateUserRequest): Profile? {
        val profile = call("updateProfile") { remoteDataSource.updateUserProfile(request) }?.data ?: return null
        saveProfile(profile)
        return profile
    }

    suspend fun sendEmail(email: String, title: String, text: String): Boolean =
        call("sendEmail") { remoteDataSource.sendEmail(SendEmailRequest(title, text, email)) }?.success == true

    suspend fun getProfileById(userId: Long): Profile? = withContext(Dispatchers.IO) {
        localDataSource.getProfileById(userId)
    }

    // Room, else the bot profiles kept in prefs
    suspend fun getProfileOrBot(userId: Long): Profile? =
        getProfileById(userId) ?: prefsHelper.botProfiles.firstOrNull { it.user_id == userId }

    /**
     * Ends a chat: it is no longer the running one, and a user gets a dislike so the server stops
     * the contact.
     */
    suspend fun leaveChat(partnerId: Long) {
        // Local state changes first, regardless of what the server later answers.
        prefsHelper.matchedUserIds = prefsHelper.matchedUserIds - partnerId
        prefsHelper.likedOrDislikedIds = prefsHelper.likedOrDislikedIds + partnerId
        if (!UserBots.isBot(partnerId)) {
            // The reaction also adds the partner to likedOrDislikedIds again; a failure is logged
            // and the local change above stays.
            try {
                sendReaction(partnerId, false)
            } catch (e: Exception) {
                Log.e(TAG, "Leave reaction failed: ${e.message}")
            }
        }
    }

    fun getMyProfileFlow(): Flow<Profile?> = localDataSource.getProfileFlowById(prefsHelper.myProfileId)

    suspend fun getMyProfile(): Profile? {
        val myId = prefsHelper.myProfileId
        // A myProfileId of 0 means there is no account yet, so nothing is looked up.
        if (myId == 0L) return null
        // Room first; only a missing profile is fetched from the server and then stored.
        return getProfileById(myId) ?: fetchProfile(myId)
    }

    suspend fun searchProfiles(request: SearchProfilesRequest): List<Profile> =
        call("searchProfiles") { remoteDataSource.searchProfiles(request) }?.data.orEmpty()

    /**
     * A like makes a pair on the server at once, so the pair is stored right away; the chat that
     * follows reads it from Room, beside the partner's profile that the caller already holds.
     */
    suspend fun sendReaction(userId: Long, like: Boolean): Boolean {
        val body = if (like) ReactionRequest.getLikeBody() else ReactionRequest.getDislikeBody()
        val sent = call("sendReaction") { remoteDataSource.sendReaction(userId, body) }?.success == true
        // When the server rejects the reaction or cannot be reached, prefs and Room are left
        // untouched.
        if (!sent) return false
        prefsHelper.likedOrDislikedIds = prefsHelper.likedOrDislikedIds + userId
        if (like) {
            withContext(Dispatchers.IO) {
                // An existing pair is kept as it is, so its last message survives.
                if (localDataSource.getProfilePairById(userId) == null) {
                    localDataSource.insertProfilePair(PairUserDataClass(pair_user_id = userId, user_id = prefsHelper.myProfileId))
                }
            }
        }
        return true
    }

    suspend fun saveProfile(profile: Profile) = withContext(Dispatchers.IO) {
        localDataSource.insertProfile(profile)
    }

    suspend fun saveProfiles(profiles: List<Profile>) {
        // Profiles are saved one at a time, in list order.
        profiles.forEach { saveProfile(it) }
    }

    // Room keeps my position even when the server cannot be reached
    suspend fun updateGeoPosition(latitude: Double, longitude: Double) {
        val request = UpdateUserRequest(geo_position = GeoPositionString(latitude.toString(), longitude.toString()))
        // On success, updateUserProfile has already stored the server's profile; only on failure
        // is the position written locally.
        if (updateUserProfile(request) == null) {
            updateMyStoredProfile { it.copy(geo_position = GeoPosition(latitude, longitude)) }
        }
    }

    // Server profile into Room; null when the server has none or cannot be reached
    private suspend fun fetchProfile(profileId: Long): Profile? {
        val profile = call("getProfile") { remoteDataSource.getUserProfile(profileId) }?.data ?: return null
        saveProfile(profile)
        return profile
    }

    private suspend fun updateMyStoredProfile(change: (Profile) -> Profile) {
        // Without my profile in Room there is nothing to change, and nothing is saved.
        val profile = getProfileById(prefsHelper.myProfileId) ?: return
        saveProfile(change(profile))
    }

    private suspend fun <T> call(name: String, request: suspend () -> Result<T>): T? =
        apiCall(TAG, name, request)

    private companion object {
        const val TAG = "ProfileRepository"
    }
}
