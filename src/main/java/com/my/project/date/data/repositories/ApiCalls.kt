/*
 * Gives the repositories one way to turn a Result-returning call into a nullable value, so each
 * caller only has to check for null.
 */
package com.my.project.date.data.repositories

import android.util.Log
import com.my.project.date.data.remote.api.helpers.Result
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs one RemoteDataSource call on the IO dispatcher: the data on success, null (logged) on an
 * error answer or a network failure. Cancellation still cancels.
 */
internal suspend fun <T> apiCall(tag: String, name: String, request: suspend () -> Result<T>): T? =
    withContext(Dispatchers.IO) {
        try {
            // The request runs inside withContext, so its exceptions reach the catches below.
            when (val result = request()) {
                is Result.Success -> result.data
                is Result.Error -> {
                    Log.e(tag, "$name: ${result.errorResponse}")
                    null
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the generic
            // catch would swallow cancellation and return null.
            throw e
        } catch (e: Exception) {
            Log.e(tag, "$name: ${e.message}")
            null
        }
    }
