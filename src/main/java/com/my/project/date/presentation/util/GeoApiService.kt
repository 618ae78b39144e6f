/*
 * Retrofit interface for the geo lookup; getGeo returns a Deferred that callers await.
 */
package com.my.project.date.presentation.util

import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface GeoApiService {
    @GET("inf_aab.php?json")
    fun getGeo(): Deferred<GeoResponse>
}
