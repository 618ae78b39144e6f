/*
 * Redirects outgoing traffic to another origin chosen at run time. Retrofit base URLs can go
 * through rewrite and OkHttp clients can add interceptor; both use the same origin lookup and the
 * same moveTo.
 */
package com.my.project.date.data.remote

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The one place that reads the `date.server` JVM system property (e.g. `http://127.0.0.1:43210`).
 * When it is set, every request keeps its path and query but goes to that origin; when it is not,
 * the code's own addresses stay.
 */
object ServerAddress {
    const val PROPERTY = "date.server"

    // Read on every call, so a test may set the property after this object is loaded
    private fun origin(): HttpUrl? = System.getProperty(PROPERTY)?.trim()?.toHttpUrlOrNull()

    fun rewrite(url: String): String {
        // A property value that HttpUrl cannot parse counts as unset.
        val origin = origin() ?: return url
        // A URL that HttpUrl cannot parse, such as a relative path, is returned unchanged.
        val parsed = url.toHttpUrlOrNull() ?: return url
        return moveTo(parsed, origin).toString()
    }

    val interceptor: Interceptor = Interceptor { chain ->
        val origin = origin()
        val request = chain.request()
        if (origin == null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().url(moveTo(request.url, origin)).build())
        }
    }

    /**
     * Only the scheme, host and port are replaced, so the path, query, fragment and credentials of
     * the request survive.
     */
    private fun moveTo(url: HttpUrl, origin: HttpUrl): HttpUrl =
        url.newBuilder().scheme(origin.scheme).host(origin.host).port(origin.port).build()
}
