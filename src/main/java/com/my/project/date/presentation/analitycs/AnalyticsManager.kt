/*
 * Every event is wrapped in one envelope holding its name, the stored profile id, a timestamp in
 * seconds and its parameters, then handed to AnalyticsSender. logEvent and logRegistrationEvent
 * launch that on a private scope and drop the result. sendBotChatReport suspends instead and
 * returns whether the endpoint accepted the report.
 */
package com.my.project.date.presentation.analitycs

import com.google.gson.Gson
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.MessageDataClass
import com.my.project.date.data.remote.api.request.AnalyticsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Turns app events into reports for the logs endpoint: AnalyticsRequest with the package name as
 * app_id and the event as JSON text. The log* calls return at once and send in the background.
 */
class AnalyticsManager(
    private val analyticsSender: AnalyticsSender,
    private val prefsHelper: PrefsHelper
) {
    /**
     * SupervisorJob keeps one failed send from cancelling the others. Nothing here cancels the
     * scope, so sends outlive any screen.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()

    fun logRegistrationEvent(profileId: Long, gender: String?) {
        logEvent(EVENT_REGISTRATION, mapOf("profile_id" to profileId, "gender" to gender))
    }

    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        // The Boolean from sendEvent is discarded, so this path never retries a failed send.
        scope.launch { sendEvent(name, params) }
    }

    // Waits for the answer, for a worker that retries on failure
    suspend fun sendBotChatReport(botId: Long, messages: List<MessageDataClass>, scheduledAt: Long): Boolean =
        sendEvent(
            EVENT_BOT_CHAT_REPORT,
            mapOf(
                "bot_id" to botId,
                "scheduled_at" to scheduledAt,
                "message_count" to messages.size,
                "user_message_count" to messages.count { !it.typeIncome },
                "messages" to messages.map {
                    // Each message becomes a plain map for Gson; user_message_count counts the
                    // messages whose typeIncome is false.
                    mapOf(
                        "from" to it.id_from,
                        "to" to it.id_to,
                        "incoming" to it.typeIncome,
                        "text" to it.text,
                        "timestamp" to it.timestamp
                    )
                }
            )
        )

    private suspend fun sendEvent(name: String, params: Map<String, Any?>): Boolean {
        // profile_id and the clock are read when the send runs. Integer division turns 12345 ms
        // into 12 seconds.
        val event = mapOf(
            "event" to name,
            "profile_id" to prefsHelper.myProfileId,
            "timestamp" to System.currentTimeMillis() / 1000,
            "params" to params
        )
        val request = AnalyticsRequest(app_id = prefsHelper.context.packageName, error_text = gson.toJson(event))
        return analyticsSender.send(request)
    }

    companion object {
        const val EVENT_REGISTRATION = "registration"
        const val EVENT_BOT_CHAT_REPORT = "bot_chat_report"
    }
}
