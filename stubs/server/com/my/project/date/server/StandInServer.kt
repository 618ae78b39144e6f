// Stand-in for the app's servers: its API (ApiService), the logs endpoint, the bot endpoint (a
// language-model service), the SMS sign-in service and the attribution tracker. It runs in process on
// 127.0.0.1 (a free port), serves the HTTP surface the app uses and does the work on in-memory state
// from the requests it gets. It is not a rebuild of those servers.
//
// This file: start/stop, routing, JSON and error replies. The work is split by concern:
// Accounts.kt (accounts, profiles, photos), Chats.kt (reactions, pairs, messages) and Services.kt
// (e-mail, SMS, logs, bot, attribution).
package com.my.project.date.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.my.project.date.data.remote.api.helpers.ErrorResponse
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StandInServer private constructor() {

    /** Guards all state of the stores below. */
    internal val lock = Any()

    /**
     * The app's own data classes go through this Gson. CreateUserRequest holds java.io.File values,
     * which Gson cannot reach by reflection on JDK 17: they travel as their path.
     */
    internal val gson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(File::class.java, FileAsPath)
        .create()

    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "stand-in-server").apply { isDaemon = true }
    }
    private val http: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val port: Int = http.address.port

    /** "http://127.0.0.1:<port>": every address the app names is sent here (system property date.server). */
    val origin: String = "http://127.0.0.1:$port"

    /** Accounts, tokens, profiles, profile search and photos. */
    val accounts = AccountStore(this)

    /** Reactions, pairs and messages. */
    val chats = ChatStore(this)

    /** Mails sent through POST /sendEmail. */
    val mail = MailOutbox(this)

    /** The SMS sign-in service. */
    val sms = SmsService(this)

    /** The logs endpoint (POST /app_logs/). */
    val logs = LogSink(this)

    /** The bot endpoint (a language-model service). */
    val bot = BotService(this)

    /** The attribution tracker (geo lookup, click id, postbacks). */
    val attribution = AttributionTracker(this)

    private val routes: List<Route> = accounts.routes() + chats.routes() + mail.routes() +
        sms.routes() + logs.routes() + bot.routes() + attribution.routes()

    private val requestLog = mutableListOf<String>()

    /** Every request received, as "METHOD /path?query -> status", oldest first. */
    val requests: List<String>
        get() = synchronized(lock) { requestLog.toList() }

    @Volatile
    private var stopped = false

    init {
        http.executor = executor
        http.createContext("/") { exchange -> handle(exchange) }
        // The HTTP dispatcher thread takes its daemon flag from the thread that starts the server, so
        // a running stand-in never keeps the JVM alive.
        val starter = Thread({ http.start() }, "stand-in-server-start").apply { isDaemon = true }
        starter.start()
        starter.join()
    }

    /** Stops serving; clears the date.server property when it still names this server. */
    fun stop() {
        if (stopped) return
        stopped = true
        http.stop(0)
        executor.shutdownNow()
        if (System.getProperty(PROPERTY) == origin) System.clearProperty(PROPERTY)
        synchronized(Companion) { if (sharedServer === this) sharedServer = null }
    }

    /** Forgets all state (accounts, profiles, photos, chats, mails, codes, logs, bot and tracker records, request log) and restores the default settings. */
    fun reset() {
        synchronized(lock) {
            accounts.reset()
            chats.reset()
            mail.reset()
            sms.reset()
            logs.reset()
            bot.reset()
            attribution.reset()
            requestLog.clear()
        }
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val rawPath = exchange.requestURI.path ?: "/"
        val path = if (rawPath.length > 1) rawPath.trimEnd('/').ifEmpty { "/" } else "/"
        val target = rawPath + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")
        val reply = try {
            val candidates = routes.mapNotNull { route -> route.pattern.matchEntire(path)?.let { route to it } }
            if (candidates.isEmpty()) throw HttpError(404, "not_found", "Nothing is served at $path")
            val (route, match) = candidates.firstOrNull { it.first.method == method }
                ?: throw HttpError(405, "method_not_allowed", "$method is not served at $path")
            route.handle(Call(this, exchange, match))
        } catch (e: HttpError) {
            errorReply(e.status, e.code, e.message)
        } catch (e: JsonParseException) {
            errorReply(400, "bad_json", "The body is not the expected JSON: ${e.message}")
        } catch (e: NullPointerException) {
            // A required field missing from the JSON body (Gson leaves it null).
            e.printStackTrace()
            errorReply(400, "missing_field", "A required field is missing")
        } catch (e: Exception) {
            e.printStackTrace()
            errorReply(500, "server_error", e.toString())
        }
        synchronized(lock) { requestLog.add("$method $target -> ${reply.status}") }
        println("[stand-in server] $method $target -> ${reply.status}")
        try {
            reply.contentType?.let { exchange.responseHeaders.set("Content-Type", it) }
            exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (reply.body.isNotEmpty()) exchange.responseBody.use { it.write(reply.body) }
        } finally {
            exchange.close()
        }
    }

    internal fun json(value: Any, status: Int = 200): Reply =
        Reply(status, "application/json; charset=utf-8", gson.toJson(value).toByteArray(Charsets.UTF_8))

    internal fun text(value: String, status: Int = 200): Reply =
        Reply(status, "text/plain; charset=utf-8", value.toByteArray(Charsets.UTF_8))

    private fun errorReply(status: Int, code: String, message: String): Reply =
        json(ErrorResponse(status = status, code = code, message = message), status)

    companion object {
        /** The system property the app's ServerAddress reads. */
        const val PROPERTY = "date.server"

        private var sharedServer: StandInServer? = null

        /** Starts a new stand-in on a free port and points the date.server property at it. */
        @JvmStatic
        fun start(): StandInServer {
            val server = StandInServer()
            System.setProperty(PROPERTY, server.origin)
            return server
        }

        /**
         * The one stand-in of this class loader (under Robolectric: of this sandbox), started on first
         * use; every call points the date.server property at it again.
         */
        @JvmStatic
        @Synchronized
        fun shared(): StandInServer {
            val server = sharedServer ?: start().also { sharedServer = it }
            System.setProperty(PROPERTY, server.origin)
            return server
        }
    }
}

/**
 * Wall-clock seconds. Under Robolectric, System.currentTimeMillis() in loaded code reads the paused
 * looper clock; a server keeps real time, so this reads java.time.
 */
internal fun nowSeconds(): Long = Instant.now().epochSecond

/** A reply with an ErrorResponse body. */
internal class HttpError(val status: Int, val code: String, override val message: String) : RuntimeException(message)

internal class Reply(val status: Int, val contentType: String?, val body: ByteArray)

internal class Route(val method: String, path: String, val handle: (Call) -> Reply) {
    /** [path] is a regular expression over the whole path (no trailing slash). */
    val pattern = Regex(path)
}

/** One request as a route sees it. */
internal class Call(
    private val server: StandInServer,
    private val exchange: HttpExchange,
    private val match: MatchResult,
) {
    val body: ByteArray by lazy { exchange.requestBody.use { it.readBytes() } }

    val query: Map<String, String> by lazy {
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            val value = if ('=' in pair) pair.substringAfter('=') else ""
            URLDecoder.decode(name, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }
    }

    /** The [index]th group of the route's path pattern. */
    fun pathPart(index: Int): String = match.groupValues[index]

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun queryLong(name: String): Long? = query[name]?.takeIf { it.isNotBlank() }?.let {
        it.toLongOrNull() ?: throw HttpError(422, "invalid_parameter", "$name must be a number")
    }

    fun queryInt(name: String): Int? = queryLong(name)?.toInt()

    fun bodyText(): String = String(body, Charsets.UTF_8)

    fun jsonTree(): JsonElement {
        val text = bodyText()
        if (text.isBlank()) return JsonObject()
        return JsonParser.parseString(text)
    }

    fun jsonObject(): JsonObject = jsonTree().takeIf { it.isJsonObject }?.asJsonObject
        ?: throw HttpError(400, "bad_json", "The body must be a JSON object")

    fun <T> json(type: Class<T>): T = server.gson.fromJson(jsonObject(), type)

    /** The account named by "Authorization: Bearer <token>"; 401 without a known token. */
    fun caller(): Account {
        val value = header("Authorization")?.trim().orEmpty()
        if (!value.startsWith("Bearer ", ignoreCase = true)) {
            throw HttpError(401, "unauthenticated", "Authorization: Bearer <token> is required")
        }
        val token = value.substring("Bearer ".length).trim()
        return server.accounts.accountByToken(token)
            ?: throw HttpError(401, "unauthenticated", "Unknown token")
    }

    /** The caller's profile id; 409 while the caller has no profile. */
    fun callerProfileId(): Long = caller().profileId.takeIf { it != 0L }
        ?: throw HttpError(409, "no_profile", "The caller has no profile yet")

    fun contentType(): String = header("Content-Type").orEmpty()
}

/** java.io.File as its path string, both ways. */
private object FileAsPath : TypeAdapter<File>() {
    override fun write(out: JsonWriter, value: File?) {
        if (value == null) out.nullValue() else out.value(value.path)
    }

    override fun read(input: JsonReader): File? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        return File(input.nextString())
    }
}
