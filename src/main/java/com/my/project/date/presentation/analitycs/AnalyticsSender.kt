/*
 * Turns one network call into a Boolean: a non-2xx status, or any exception other than
 * cancellation, gives false.
 */
package com.my.project.date.presentation.analitycs

import android.util.Log
import com.my.project.date.data.remote.api.ApiService
import com.my.project.date.data.remote.api.request.AnalyticsRequest
import kotlin.coroutines.cancellation.CancellationException

/**
 * Posts one report to the logs endpoint (ApiService.sendAnalytics).
 */
class AnalyticsSender(private val apiService: ApiService) {

    // True when the endpoint accepted the report; a failure is logged, never thrown
    suspend fun send(request: AnalyticsRequest): Boolean {
        return try {
            apiService.sendAnalytics(request).isSuccessful
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops rather than counting as a failed send.
            throw e
        } catch (e: Exception) {
            Log.e("AnalyticsSender", "send failed: ${e.message}")
            false
        }
    }
}
