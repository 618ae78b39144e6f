/*
 * Every call goes through post. post passes BASE_URL plus a path through ServerAddress.rewrite,
 * sends a JSON map there, and parses a 2xx answer as ResponseInitEntity. sendCode records the
 * number that verifyCode sends along with the code, so a code can only be verified after sendCode.
 */
package com.my.project.date.presentation.managers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.my.project.date.data.remote.ServerAddress
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Phone verification through the SMS service: init (region and footer), send a code to a number,
 * verify the code for that number. Callbacks run on the main thread; any failure gives null.
 */
class SmsApiManager(context: Context) {

    /**
     * One client per manager; a connect or read that takes longer than 30 seconds ends in
     * onFailure and a null result.
     */
    private val client = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    // The number the last code went to; verifyCode checks against it
    private var phoneNumber: String? = null

    // The second argument is the caller's region, "" on failure
    fun initSms(onInit: (ResponseInitEntity?, String) -> Unit) {
        // orEmpty turns a null response into an empty region.
        post("init", emptyMap()) { response -> onInit(response, response?.geo.orEmpty()) }
    }

    fun sendCode(number: String, onResult: (ResponseInitEntity?) -> Unit) {
        // Stored before the request, so verifyCode uses this number even if the send fails.
        phoneNumber = number
        post("send", mapOf("phone" to number), onResult)
    }

    fun verifyCode(code: String, onResult: (ResponseInitEntity?) -> Unit) {
        val number = phoneNumber
        if (number == null) {
            // Posted rather than called directly, so the callback never runs inside verifyCode,
            // even on the main thread.
            mainHandler.post { onResult(null) }
            return
        }
        post("verify", mapOf("phone" to number, "code" to code), onResult)
    }

    private fun post(path: String, body: Map<String, String>, onResult: (ResponseInitEntity?) -> Unit) {
        val request = Request.Builder()
            .url(ServerAddress.rewrite(BASE_URL + path))
            .post(gson.toJson(body).toRequestBody(JSON))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "$path failed: ${e.message}")
                mainHandler.post { onResult(null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val entity = response.use {
                    // A non-2xx status gives null without reading the body; use closes the
                    // response on every path.
                    if (!it.isSuccessful) return@use null
                    try {
                        // An empty body makes fromJson return null, and malformed JSON throws;
                        // both cases end as null.
                        gson.fromJson(it.body?.string(), ResponseInitEntity::class.java)
                    } catch (e: Exception) {
                        Log.e(TAG, "$path: unreadable answer: ${e.message}")
                        null
                    }
                }
                mainHandler.post { onResult(entity) }
            }
        })
    }

    private companion object {
        const val TAG = "SmsApiManager"
        const val BASE_URL = "https://sms.example/api/sms/"
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
