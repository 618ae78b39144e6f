/*
 * Posts a GetClickIdBody to the click_id endpoint and passes the decoded Status, or null on any
 * failure, to a callback.
 */
package com.my.project.date.presentation.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The attribution tracker's params call on the `retrofit` of CompaignPostback.kt: the install
 * parameters in, a Status with a new guid (the click id) out.
 */
interface SlotsApiService {
    @POST("click_id")
    fun getParamsAsync(@Body body: GetClickIdBody): Deferred<Status>
}

class SlotsRepository {
    /**
     * Lazy, so the shared retrofit instance is touched only on the first call.
     */
    private val api: SlotsApiService by lazy { retrofit.create(SlotsApiService::class.java) }

    // The callback gets null when the tracker cannot be reached or answers with an error
    fun getParams(body: GetClickIdBody, callback: (Status?) -> Unit) {
        // A new scope per call, tied to no lifecycle: the callback runs on an IO thread, and
        // callers that touch views must switch threads themselves.
        CoroutineScope(Dispatchers.IO).launch {
            val status = try {
                api.getParamsAsync(body).await()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            callback(status)
        }
    }
}
