/*
 * Turns a Retrofit call into a Result: a 2xx with a body becomes Success, a null body throws, a
 * 500 is rethrown as HttpException, and any other status becomes Error with the parsed
 * ErrorResponse. Exceptions from the call itself propagate unchanged.
 */
package com.my.project.date.data.remote.api.helpers

import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseApiResponse {
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Result<T> {
        val response = apiCall()
        return if (response.isSuccessful) {
            response.body()?.let { Result.Success(it) }
                ?: throw Exception("Response body is null")
        } else {
            if (response.code() == 500) {
                throw HttpException(response)
            }

            // An unparsable or empty error body falls back to a generic parse error
            val errorResponse = try {
                val gson = Gson()
                // A missing error body makes fromJson return null, so the !! throws into the
                // fallback.
                gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)!!
            } catch (e: Exception) {
                ErrorResponse(
                    -1,
                    "parse_error",
                    "Failed to parse error body"
                )
            }
            Result.Error(errorResponse)
        }
    }
}
