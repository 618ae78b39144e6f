/*
 * Declares the suspend HTTP calls Retrofit turns into requests for tokens, profiles, photos,
 * reactions, messages, analytics and bot replies. Each call returns the raw Response so callers
 * can inspect the status and error body, as BaseApiResponse.safeApiCall does.
 */
package com.my.project.date.data.remote.api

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
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment in
     * the base URL.
     */
    @POST("/token")
    suspend fun getToken(
        @Body
        user: GetTokenRequest
    ): Response<GetTokenResponse>

    @POST("/sendEmail")
    suspend fun sendEmail(
        @Body
        sendEmailRequest: SendEmailRequest
    ): Response<ReactionResponse>

    /**
     * This path is host-rooted like getToken, unlike the api/v1 calls below without a leading
     * slash, which append to the base URL.
     */
    @POST("/api/v1/profile_messages")
    suspend fun sendMessage(
        @Body
        user: SendMessageRequest
    ): Response<SendMessageResponse>

    @GET("api/v1/profile/{user_id}")
    suspend fun getUserProfile(
        @Path("user_id")
        userId: Long
    ): Response<GetProfileResponse>

    @DELETE("api/v1/profile/photos/{id}")
    suspend fun deleteProfilePhoto(
        @Path("id")
        photoId: Int
    ): Response<DeletePhotoResponse>

    /**
     * This call shares its endpoint with createUserProfile; only the serialized request body type
     * differs.
     */
    @POST("api/v1/profile")
    suspend fun updateUserProfile(
        @Body
        user: UpdateUserRequest
    ): Response<GetProfileResponse>

    @POST("api/v1/profile")
    suspend fun createUserProfile(
        @Body
        user: CreateUserRequest
    ): Response<GetProfileResponse>

    /**
     * Retrofit leaves a null page out of the query, and callers that omit per_page send
     * per_page=100.
     */
    @GET("api/v1/profile_messages")
    suspend fun getMessagesByDate(
        @Query("date") date: Long,
        @Query("page") page: Int? = null,
        @Query("per_page")
        per_page: Int? = GET_MESSAGES_PER_PAGE,
    ): Response<GetMessageResponse>

    @GET("api/v1/profile/pairs")
    suspend fun getUserProfilePairs(): Response<GetUserProfilePairsResponse>

    @POST("api/v1/profile/search")
    suspend fun searchProfiles(
        @Body
        searchProfilesRequest: SearchProfilesRequest
    ): Response<SearchProfilesResponse>

    /**
     * Each element of the array becomes its own part of one multipart request, so several photos
     * go up in a single upload.
     */
    @Multipart
    @POST("api/v1/profile/photo")
    suspend fun uploadProfilePhoto(
        @Part
        photos: Array<MultipartBody.Part>,
    ): Response<UploadPhotoResponse>

    /**
     * The userId argument fills the partner_id path segment, and the reaction itself travels in
     * the body.
     */
    @POST("api/v1/profile/{partner_id}/reaction")
    suspend fun sendReaction(
        @Path("partner_id") userId: Long,
        @Body reactionRequest: ReactionRequest
    ): Response<ReactionResponse>

    /**
     * id_to is always sent; date and page are dropped from the query when null, so a first call
     * may pass only id_to.
     */
    @GET("api/v1/profile_messages/history")
    suspend fun getMessagesHistoryWith(
        @Query("id_to") id_to: Long,
        @Query("date") date: Long? = null,
        @Query("page") page: Int? = null,
        @Query("per_page")
        per_page: Int? = GET_MESSAGES_PER_PAGE,
    ): Response<GetMessageResponse>

    /**
     * An absolute URL here overrides the base URL, so this request goes to its own host, and
     * Response<Unit> keeps no body.
     */
    @POST("https://logs.example/app_logs/")
    suspend fun sendAnalytics(
        @Body analyticsRequest: AnalyticsRequest
    ): Response<Unit>

    /**
     * This URL is also absolute, so the base URL is ignored for this call too.
     */
    @POST("http://203.0.113.10:18223")
    suspend fun getBotMessage(
        @Body getBotMessageRequest: GetBotMessageRequest
    ): Response<GetBotMessageResponse>

    companion object {

        // This is the default per_page for both message queries; being private, callers change it
        // only by passing their own value.
        private const val GET_MESSAGES_PER_PAGE = 100
    }
}
