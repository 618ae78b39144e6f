/*
 * Adds authentication to every request as an OkHttp interceptor. The token is read again from
 * PrefsHelper for each request, so a token saved after sign-in applies to the next call without
 * rebuilding the client.
 */
package com.my.project.date.data.remote.api

import com.my.project.date.data.local.PrefsHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored bearer token to every request; requests go out unchanged while no token is
 * stored yet (sign-in).
 */
class AuthInterceptor(private val prefsHelper: PrefsHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = prefsHelper.userToken
        val request = if (token.isNotEmpty()) {
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }
}
