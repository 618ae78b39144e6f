/*
 * Turns each REST call of ApiService into a suspending method that returns Result, so callers
 * branch on success or error instead of reading raw responses. Every method is a one-line
 * delegation to safeApiCall from BaseApiResponse, which owns the mapping. No state is kept besides
 * the injected ApiService. Only getMessagesHistoryWith adds behaviour, filling in a page size when
 * the caller gives none.
 */
package com.my.project.date.data.datasources

import com.my.project.date.data.remote.api.ApiService
import com.my.project.date.data.remote.api.helpers.BaseApiResponse
import com.my.project.date.data.remote.api.helpers.Result
import com.my.project.date.data.remote.api.request.AnalyticsRequest
import com.my.project.date.data.remote.api.request.CreateUserRequest
import com.my.project.date.data.remote.api.request.GetBotMessageRequest
import com.my.project.date.data.remote.api.request.GetTokenRequest
import com.my.project.date.data.remote.api.request.ReactionRequest
import com.my.project.date.data.remote.api.request.SearchProfilesRequest
import com.my.project.date.data.remote.api.request.SendEmailRequest
import com.my.project.date.data.remote.api.request.SendMessageRequest
import com.my.project.date.data.remote.api.request.UpdateUserRequest
import com.my.project.date.data.remote.api.response.DeletePhotoResponse
import com.my.project.date.data.remote.api.response.GetBotMessageResponse
import com.my.project.date.data.remote.api.response.GetMessageResponse
import com.my.project.date.data.remote.api.response.GetProfileResponse
import com.my.project.date.data.remote.api.response.GetTokenResponse
import com.my.project.date.data.remote.api.response.GetUserProfilePairsResponse
import com.my.project.date.data.remote.api.response.ReactionResponse
import com.my.project.date.data.remote.api.response.SearchProfilesResponse
import com.my.project.date.data.remote.api.response.SendMessageResponse
import com.my.project.date.data.remote.api.response.UploadPhotoResponse
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * One call per ApiService method, wrapped by safeApiCall: an HTTP error becomes Result.Error,
 * while network failures, HTTP 500 and empty bodies still throw to the caller.
 */
class RemoteDataSource @Inject constructor(private val apiService: ApiService) : BaseApiResponse() {

    /**
     * The token response is handed back as it is, and nothing here stores it.
     */
    suspend fun getToken(user: GetTokenRequest): Result<GetTokenResponse> =
        safeApiCall { apiService.getToken(user) }

    suspend fun sendEmail(sendEmailRequest: SendEmailRequest): Result<ReactionResponse> =
        safeApiCall { apiService.sendEmail(sendEmailRequest) }

    suspend fun sendMessage(user: SendMessageRequest): Result<SendMessageResponse> =
        safeApiCall { apiService.sendMessage(user) }

    suspend fun getUserProfile(userId: Long): Result<GetProfileResponse> =
        safeApiCall { apiService.getUserProfile(userId) }

    suspend fun deleteProfilePhoto(photoId: Int): Result<DeletePhotoResponse> =
        safeApiCall { apiService.deleteProfilePhoto(photoId) }

    suspend fun updateUserProfile(user: UpdateUserRequest): Result<GetProfileResponse> =
        safeApiCall { apiService.updateUserProfile(user) }

    suspend fun createUserProfile(user: CreateUserRequest): Result<GetProfileResponse> =
        safeApiCall { apiService.createUserProfile(user) }

    suspend fun getUserProfilePairs(): Result<GetUserProfilePairsResponse> =
        safeApiCall { apiService.getUserProfilePairs() }

    suspend fun searchProfiles(searchProfilesRequest: SearchProfilesRequest): Result<SearchProfilesResponse> =
        safeApiCall { apiService.searchProfiles(searchProfilesRequest) }

    /**
     * All parts go in one request, so an array of three photos makes one call and yields one
     * Result, not three.
     */
    suspend fun uploadProfilePhoto(photos: Array<MultipartBody.Part>): Result<UploadPhotoResponse> =
        safeApiCall { apiService.uploadProfilePhoto(photos) }

    suspend fun sendReaction(userId: Long, reactionRequest: ReactionRequest): Result<ReactionResponse> =
        safeApiCall { apiService.sendReaction(userId, reactionRequest) }

    /**
     * date and page default to null and are passed on as null, while per_page becomes 100 unless
     * the caller passes another value or an explicit null. For example, getMessagesHistoryWith(7)
     * calls ApiService with 7, null, null, 100.
     */
    suspend fun getMessagesHistoryWith(
        id_to: Long,
        date: Long? = null,
        page: Int? = null,
        per_page: Int? = MESSAGES_PER_PAGE,
    ): Result<GetMessageResponse> =
        safeApiCall { apiService.getMessagesHistoryWith(id_to, date, page, per_page) }

    /**
     * Success carries no data, so callers can only tell whether the analytics request succeeded.
     */
    suspend fun sendAnalytics(analyticsRequest: AnalyticsRequest): Result<Unit> =
        safeApiCall { apiService.sendAnalytics(analyticsRequest) }

    suspend fun getBotMessage(getBotMessageRequest: GetBotMessageRequest): Result<GetBotMessageResponse> =
        safeApiCall { apiService.getBotMessage(getBotMessageRequest) }

    /**
     * Private, so the page size can only change here. Changing it changes the default for every
     * history call that omits per_page.
     */
    private companion object {
        // The same page size ApiService uses by default
        const val MESSAGES_PER_PAGE = 100
    }
}
