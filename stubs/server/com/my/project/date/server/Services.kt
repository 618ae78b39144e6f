// Stand-in for the app's servers (its API, the logs endpoint, the bot endpoint = a language-model
// service, the SMS sign-in service and the attribution tracker); it is not a rebuild of them.
// This file: the API's e-mail sending (an outbox), the logs endpoint, the bot endpoint (a plain
// stand-in for a language-model service: its reply is made from the request), the SMS sign-in service
// (codes generated, kept and printed) and the attribution tracker (geo lookup, click id, postbacks).
package com.my.project.date.server

import com.my.project.date.data.remote.api.request.AnalyticsRequest
import com.my.project.date.data.remote.api.request.GetBotMessageRequest
import com.my.project.date.data.remote.api.request.SendEmailRequest
import com.my.project.date.data.remote.api.response.BotChoice
import com.my.project.date.data.remote.api.response.BotMessage
import com.my.project.date.data.remote.api.response.GetBotMessageResponse
import com.my.project.date.data.remote.api.response.ReactionResponse
import com.my.project.date.presentation.managers.ResponseInitEntity
import com.my.project.date.presentation.util.GeoResponse
import com.my.project.date.presentation.util.GetClickIdBody
import com.my.project.date.presentation.util.IpResponse
import com.my.project.date.presentation.util.Status
import java.security.SecureRandom
import java.util.UUID

// ---- e-mail ----------------------------------------------------------------------------------

/** A mail sent through POST /sendEmail; [sentAt] in seconds. */
data class Mail(val email: String, val title: String, val text: String, val sentAt: Long)

class MailOutbox internal constructor(private val server: StandInServer) {
    private val outbox = mutableListOf<Mail>()

    /** Every mail sent, oldest first. */
    val mails: List<Mail>
        get() = synchronized(server.lock) { outbox.toList() }

    fun lastMailTo(email: String): Mail? = synchronized(server.lock) {
        outbox.lastOrNull { it.email.equals(email.trim(), ignoreCase = true) }
    }

    /** The last run of 4 to 8 digits in the last mail to [email] (its text, else its title). */
    fun lastCodeMailedTo(email: String): String? {
        val mail = lastMailTo(email) ?: return null
        return CODE.findAll(mail.text).lastOrNull()?.value ?: CODE.findAll(mail.title).lastOrNull()?.value
    }

    internal fun reset() = synchronized(server.lock) { outbox.clear() }

    internal fun routes(): List<Route> = listOf(
        Route("POST", "/sendEmail") { call ->
            val request = call.json(SendEmailRequest::class.java)
            val email = request.email.trim()
            if (!EMAIL.matches(email)) throw HttpError(422, "invalid_email", "\"$email\" is not an e-mail address")
            val mail = Mail(email, request.title.orEmpty(), request.text.orEmpty(), nowSeconds())
            synchronized(server.lock) { outbox += mail }
            println("[stand-in mail] to ${mail.email}: ${mail.title} | ${mail.text}")
            server.json(ReactionResponse(success = true))
        },
    )

    private companion object {
        val CODE = Regex("(?<!\\d)\\d{4,8}(?!\\d)")
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}

// ---- logs endpoint ---------------------------------------------------------------------------

class LogSink internal constructor(private val server: StandInServer) {
    private val received = mutableListOf<AnalyticsRequest>()

    /** Every AnalyticsRequest received at POST /app_logs/, oldest first. */
    val entries: List<AnalyticsRequest>
        get() = synchronized(server.lock) { received.toList() }

    /** The error_text of every entry, oldest first. */
    val lines: List<String>
        get() = entries.map { it.error_text }

    internal fun reset() = synchronized(server.lock) { received.clear() }

    internal fun routes(): List<Route> = listOf(
        Route("POST", "/app_logs") { call ->
            val request = call.json(AnalyticsRequest::class.java)
            if (request.app_id.isBlank()) throw HttpError(422, "invalid_app_id", "app_id is required")
            synchronized(server.lock) { received += request }
            server.json(emptyMap<String, String>())
        },
    )
}

// ---- bot endpoint (a language-model service) -------------------------------------------------

class BotService internal constructor(private val server: StandInServer) {
    private val received = mutableListOf<GetBotMessageRequest>()

    /** False makes the endpoint answer 503, as an unreachable model service would fail. */
    @Volatile
    var available: Boolean = true

    /** Every request received, oldest first. */
    val requests: List<GetBotMessageRequest>
        get() = synchronized(server.lock) { received.toList() }

    /** The reply the endpoint gives to [request]: made from the bot's name, the user's name and text. */
    fun replyTo(request: GetBotMessageRequest): String {
        val said = request.userRequest.trim().replace(Regex("\\s+"), " ")
        val quoted = if (said.length > MAX_QUOTE) said.take(MAX_QUOTE - 3) + "..." else said
        val userName = request.user_name.trim().ifEmpty { "there" }
        val botName = request.bot_name.trim()
        return if (quoted.isEmpty()) {
            "Hi $userName, $botName here. How is your day going?"
        } else {
            "$botName here. \"$quoted\" - tell me more about that, $userName?"
        }
    }

    internal fun reset() = synchronized(server.lock) {
        received.clear()
        available = true
    }

    internal fun routes(): List<Route> = listOf(
        Route("POST", "/") { call ->
            if (!available) throw HttpError(503, "unavailable", "The model service is not available")
            val request = call.json(GetBotMessageRequest::class.java)
            val reply = replyTo(request)
            synchronized(server.lock) { received += request }
            server.json(
                GetBotMessageResponse(
                    choices = listOf(BotChoice(message = BotMessage(role = "assistant", content = reply))),
                ),
            )
        },
    )

    private companion object {
        const val MAX_QUOTE = 80
    }
}

// ---- SMS sign-in service ---------------------------------------------------------------------

/** A code the SMS service sent to [phone] (digits only); [sentAt] in seconds. */
data class SmsCode(val phone: String, val code: String, val sentAt: Long)

/** A verification asked of the SMS service, and its outcome. */
data class SmsVerification(val phone: String, val code: String, val success: Boolean)

class SmsService internal constructor(private val server: StandInServer) {
    private val random = SecureRandom()
    private val sentCodes = mutableListOf<SmsCode>()
    private val verificationLog = mutableListOf<SmsVerification>()
    private val refused = mutableSetOf<String>()

    /** False makes init (and send) answer 503, as an unreachable service would; the app then offers e-mail sign-in. */
    @Volatile
    var available: Boolean = true

    /** The region init and send report (ISO 3166 alpha-2). */
    @Volatile
    var region: String = DEFAULT_REGION

    /** The footer text init and send report. */
    @Volatile
    var footer: String = DEFAULT_FOOTER

    /** Every code sent, oldest first. */
    val sent: List<SmsCode>
        get() = synchronized(server.lock) { sentCodes.toList() }

    /** Every verification asked, oldest first. */
    val verifications: List<SmsVerification>
        get() = synchronized(server.lock) { verificationLog.toList() }

    /** The last code sent to [phone] (any formatting; digits compared), or null. */
    fun lastCodeFor(phone: String): String? {
        val digits = digitsOf(phone)
        return synchronized(server.lock) { sentCodes.lastOrNull { it.phone == digits }?.code }
    }

    /** Numbers the service refuses to send to (send answers success = false). */
    fun refuse(phone: String) = synchronized(server.lock) { refused += digitsOf(phone) }

    internal fun reset() = synchronized(server.lock) {
        sentCodes.clear()
        verificationLog.clear()
        refused.clear()
        available = true
        region = DEFAULT_REGION
        footer = DEFAULT_FOOTER
    }

    internal fun routes(): List<Route> = listOf(
        Route("POST", "/api/sms/init") { _ ->
            requireAvailable()
            server.json(ResponseInitEntity(success = true, geo = region, footer = footer))
        },
        Route("POST", "/api/sms/send") { call ->
            requireAvailable()
            val phone = digitsOf(call.jsonObject().get("phone")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty())
            val accepted = phone.length in 8..15 && synchronized(server.lock) { phone !in refused }
            if (accepted) {
                val code = (0 until CODE_LENGTH).map { random.nextInt(10) }.joinToString("")
                synchronized(server.lock) { sentCodes += SmsCode(phone, code, nowSeconds()) }
                println("[stand-in SMS] code for +$phone: $code")
            }
            server.json(ResponseInitEntity(success = accepted, geo = region, footer = footer))
        },
        Route("POST", "/api/sms/verify") { call ->
            val body = call.jsonObject()
            val phone = digitsOf(body.get("phone")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty())
            val code = body.get("code")?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
            val expected = lastCodeFor(phone)
            val success = expected != null && code == expected
            synchronized(server.lock) { verificationLog += SmsVerification(phone, code, success) }
            server.json(ResponseInitEntity(success = success, geo = region, footer = footer))
        },
    )

    private fun requireAvailable() {
        if (!available) throw HttpError(503, "unavailable", "The SMS service is not available")
    }

    private fun digitsOf(phone: String) = phone.filter { it in '0'..'9' }

    companion object {
        const val DEFAULT_REGION = "AE"
        const val DEFAULT_FOOTER = "We sent you a sign-in code by SMS. Message and data rates may apply."
        const val CODE_LENGTH = 4
    }
}

// ---- attribution tracker ---------------------------------------------------------------------

/** A click id handed out for [request]. */
data class Click(val request: GetClickIdBody, val status: Status)

/** A postback received; [knownClick] tells whether the tracker handed out that click id. */
data class Postback(
    val cid: String?,
    val clickId: String?,
    val event: String?,
    val rebill: String?,
    val knownClick: Boolean,
)

class AttributionTracker internal constructor(private val server: StandInServer) {
    private val clickLog = mutableListOf<Click>()
    private val postbackLog = mutableListOf<Postback>()
    private var lookups = 0

    /** The region the geo lookup answers. */
    @Volatile
    var region: String = DEFAULT_REGION

    /** The body a postback is answered with. */
    @Volatile
    var postbackAnswer: String = DEFAULT_POSTBACK_ANSWER

    /** Click ids handed out (POST /click_id), oldest first. */
    val clicks: List<Click>
        get() = synchronized(server.lock) { clickLog.toList() }

    /** Postbacks received (GET /postback.php), oldest first. */
    val postbacks: List<Postback>
        get() = synchronized(server.lock) { postbackLog.toList() }

    /** How many geo lookups (GET /inf_aab.php) were answered. */
    val geoLookups: Int
        get() = synchronized(server.lock) { lookups }

    internal fun reset() = synchronized(server.lock) {
        clickLog.clear()
        postbackLog.clear()
        lookups = 0
        region = DEFAULT_REGION
        postbackAnswer = DEFAULT_POSTBACK_ANSWER
    }

    internal fun routes(): List<Route> = listOf(
        Route("GET", "/inf_aab\\.php") { _ ->
            synchronized(server.lock) { lookups++ }
            server.json(GeoResponse(ip = IpResponse(geo = region)))
        },
        Route("POST", "/click_id") { call ->
            val request = call.json(GetClickIdBody::class.java)
            if (request.packageName.isBlank()) throw HttpError(422, "invalid_package", "packageName is required")
            // A new click id; the params echo the install's package, region and OS version.
            val status = Status(
                guid = UUID.randomUUID().toString(),
                param_1 = request.packageName,
                param_2 = request.geo.orEmpty(),
                param_3 = request.version.orEmpty(),
            )
            synchronized(server.lock) { clickLog += Click(request, status) }
            server.json(status)
        },
        Route("GET", "/postback\\.php") { call ->
            val clickId = call.query["click_id"]
            val known = synchronized(server.lock) { clickLog.any { it.status.guid == clickId } }
            val postback = Postback(call.query["cid"], clickId, call.query["event"], call.query["rebill"], known)
            synchronized(server.lock) { postbackLog += postback }
            server.text(postbackAnswer)
        },
    )

    companion object {
        const val DEFAULT_REGION = "AE"
        const val DEFAULT_POSTBACK_ANSWER = "ok"
    }
}
