/*
 * Reports an install and later events to a campaign postback endpoint, keyed by a click id stored
 * in Prefs. sendInstallEvent runs only while no click id is stored. It builds a body from the
 * package name, network country and trimmed OS version, adds a geo lookup result, asks
 * SlotsRepository for a guid and sends that guid as the click id of an install postback. The guid
 * is stored only after the response has been read, so later calls skip the install path. Each
 * network step runs in a new IO-dispatcher coroutine that prints and swallows any failure.
 */
package com.my.project.date.presentation.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.my.project.date.data.remote.ServerAddress
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Built once, on first access; it shares ServerAddress.interceptor, full body logging and
 * 30-second timeouts with retrofitGeoIp.
 */
internal val retrofit: Retrofit by lazy {
    val logging = HttpLoggingInterceptor()
    logging.level = HttpLoggingInterceptor.Level.BODY

    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ServerAddress.interceptor)
        .addInterceptor(logging)
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()

    Retrofit.Builder()
        .baseUrl("http://api.example/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}

/**
 * Has the same client setup as retrofit but a different base URL; getStatusParams creates
 * GeoApiService from it.
 */
val retrofitGeoIp: Retrofit by lazy {
    val logging = HttpLoggingInterceptor()
    logging.level = HttpLoggingInterceptor.Level.BODY

    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ServerAddress.interceptor)
        .addInterceptor(logging)
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()

    Retrofit.Builder()
        .baseUrl("http://geo.example/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
}

const val CLICK_ID = "com.heartzy.app_CLICK_ID"
const val packageNamePostback = "com.heartzy.app"

fun sendInstallEvent(context: Context) {
    val clickId = Prefs(context).clickId
    // An empty stored id counts as missing, so the install flow runs again.
    if (clickId.isNullOrEmpty()) {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCode = telephonyManager.networkCountryIso

        val version = getFormattedVersion()

        getStatusParams(context, GetClickIdBody(packageNamePostback, countryCode, version))
    }
}

private fun getStatusParams(context: Context, getClickIdBody: GetClickIdBody) {

    // The scope is new and never cancelled, so this returns at once and the work continues on its
    // own.
    CoroutineScope(Dispatchers.IO).launch {
        // Falls back to the original body when the geo lookup fails
        var body = getClickIdBody
        try {
            val request = retrofitGeoIp.create(GeoApiService::class.java).getGeo()
            val response = request.await()
            val geo = response.ip.geo
            body = getClickIdBody.copy(geo = geo)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        val repository = SlotsRepository()
        // A null response sends nothing and stores no id, so the next sendInstallEvent call
        // repeats the whole flow.
        repository.getParams(body) { getClickIdResponse ->
            getClickIdResponse?.run {
                sendInstallEvent(context, guid)
            }
        }
    }
}

/**
 * Drops trailing zero parts but always keeps the first one. For example, "10.0.0" splits into
 * three parts; i walks from 2 down to 0, so only "10" remains. "12.1.0" becomes "12.1", and an
 * empty release stays empty.
 */
private fun getFormattedVersion(): String {
    var version = Build.VERSION.RELEASE ?: ""
    var versionParts = version.split(".")
    var i = versionParts.size - 1
    while (i > 0) {
        if (versionParts[i] != "0") break
        i--
    }
    versionParts = versionParts.subList(0, i + 1)
    version = versionParts.joinToString(separator = ".")
    return version
}

/**
 * The call with two arguments above resolves to this private overload and not to the public one.
 */
private fun sendInstallEvent(context: Context, clickId: String) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val encodedClickId = URLEncoder.encode(clickId, "UTF-8")
            // The click id is URL-encoded so that reserved characters cannot break the query;
            // ServerAddress.rewrite gets the whole URL before it is opened.
            val url = URL(ServerAddress.rewrite("http://postback.example/postback.php?cid=YOUR_CAMPAIGN_ID&click_id=$encodedClickId&event=install&rebill=1"))
            val conn = url.openConnection()
            // Each response line is logged. If reading throws, the catch below skips storing the
            // id.
            conn.getInputStream().use { inputStream ->
                val reader = BufferedReader(InputStreamReader(inputStream))
                var line = reader.readLine()
                while (line != null) {
                    Log.e("TAG", line)
                    line = reader.readLine()
                }
            }
            // Stored once the tracker has answered, with a body or without
            Prefs(context).run {
                this.clickId = clickId
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

fun sendEventPostback(context: Context, event: String) {
    // Sends nothing when no id is stored. An empty id is still sent, unlike the install check.
    val clickId = Prefs(context).clickId ?: return
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val encodedClickId = URLEncoder.encode(clickId, "UTF-8")
            val encodedEvent = URLEncoder.encode(event, "UTF-8")
            val url = URL(ServerAddress.rewrite("http://postback.example/postback.php?cid=YOUR_CAMPAIGN_ID&click_id=$encodedClickId&event=$encodedEvent&rebill=1"))
            // The body is read and discarded, and the log line after it runs only if no exception
            // was thrown.
            url.openConnection().getInputStream().use { stream ->
                stream.reader().readText()
            }
            Log.d("Postback", "Event $event sent")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/**
 * The member edit() takes no arguments, so this overload does not clash with it; changes are saved
 * with apply(), which writes asynchronously.
 */
inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    this.edit().apply(action).apply()
}
