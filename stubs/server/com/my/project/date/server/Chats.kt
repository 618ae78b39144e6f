// Stand-in for the app's servers (its API, the logs endpoint, the bot endpoint = a language-model
// service, the SMS sign-in service and the attribution tracker); it is not a rebuild of them.
// This file: the API's reactions (a like makes a pair at once, for both users), pairs with their last
// message, and messages (send, history with one user), on in-memory state.
package com.my.project.date.server

import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.remote.api.request.ReactionRequest
import com.my.project.date.data.remote.api.request.SendMessageRequest
import com.my.project.date.data.remote.api.response.GetMessageResponse
import com.my.project.date.data.remote.api.response.GetUserProfilePairsResponse
import com.my.project.date.data.remote.api.response.MessageData
import com.my.project.date.data.remote.api.response.ReactionResponse
import com.my.project.date.data.remote.api.response.ReceivedMessage
import com.my.project.date.data.remote.api.response.SendMessageResponse

/** A reaction of profile [fromProfileId] to profile [toProfileId]: "like" or "dislike"; [at] in seconds. */
data class Reaction(val fromProfileId: Long, val toProfileId: Long, val action: String, val at: Long)

/** A pair of two profiles, made at [createdAt] (seconds). */
data class Match(val firstProfileId: Long, val secondProfileId: Long, val createdAt: Long) {
    fun has(profileId: Long) = firstProfileId == profileId || secondProfileId == profileId
    fun partnerOf(profileId: Long) = if (firstProfileId == profileId) secondProfileId else firstProfileId
}

class ChatStore internal constructor(private val server: StandInServer) {

    /** Latest reaction per (from, to). */
    private val reactionsByPair = LinkedHashMap<Pair<Long, Long>, Reaction>()
    private val matches = mutableListOf<Match>()

    /** In arrival order; reads sort by created_at, stable for equal seconds. */
    private val messageLog = mutableListOf<ReceivedMessage>()

    // ---- for tests -------------------------------------------------------------------------

    /** Stores a reaction as POST api/v1/profile/{partner_id}/reaction does; a like also makes the pair. */
    fun react(fromProfileId: Long, toProfileId: Long, like: Boolean): Reaction = synchronized(server.lock) {
        val reaction = Reaction(fromProfileId, toProfileId, if (like) LIKE else DISLIKE, nowSeconds())
        reactionsByPair[fromProfileId to toProfileId] = reaction
        if (like) makePair(fromProfileId, toProfileId)
        reaction
    }

    /** All reactions (the latest per direction), oldest first. */
    fun reactions(): List<Reaction> = synchronized(server.lock) { reactionsByPair.values.toList() }

    /** Profiles [profileId] reacted to. */
    fun reactedBy(profileId: Long): Set<Long> = synchronized(server.lock) {
        reactionsByPair.values.filter { it.fromProfileId == profileId }.map { it.toProfileId }.toSet()
    }

    /** Makes [a] and [b] a pair; false when they already are one. */
    fun makePair(a: Long, b: Long): Boolean = synchronized(server.lock) {
        require(a != b) { "a profile cannot pair with itself" }
        if (arePaired(a, b)) return@synchronized false
        matches += Match(a, b, nowSeconds())
        true
    }

    fun arePaired(a: Long, b: Long): Boolean =
        synchronized(server.lock) { matches.any { it.has(a) && it.has(b) } }

    /** All pairs, oldest first. */
    fun pairs(): List<Match> = synchronized(server.lock) { matches.toList() }

    /** The pairs of [profileId] as GET api/v1/profile/pairs gives them to that user. */
    fun pairsOf(profileId: Long): List<PairUserDataClass> = synchronized(server.lock) {
        matches.filter { it.has(profileId) }.map { match ->
            val partner = match.partnerOf(profileId)
            val last = messagesBetween(profileId, partner).lastOrNull()
            PairUserDataClass(
                pair_user_id = partner,
                user_id = profileId,
                last_message = last?.message_text,
                last_message_date = last?.created_at,
                last_message_image_url = null,
            )
        }
    }

    /** Stores a message from [fromProfileId] to [toProfileId], as POST /api/v1/profile_messages does. */
    fun addMessage(
        fromProfileId: Long,
        toProfileId: Long,
        text: String,
        createdAt: Long = nowSeconds(),
    ): ReceivedMessage = synchronized(server.lock) {
        ReceivedMessage(id_from = fromProfileId, id_to = toProfileId, message_text = text, created_at = createdAt)
            .also { messageLog += it }
    }

    /** All messages, by created_at. */
    fun messages(): List<ReceivedMessage> = synchronized(server.lock) { messageLog.sortedBy { it.created_at } }

    /** Messages between [a] and [b] in both directions, oldest first. */
    fun messagesBetween(a: Long, b: Long): List<ReceivedMessage> = synchronized(server.lock) {
        messageLog.filter { (it.id_from == a && it.id_to == b) || (it.id_from == b && it.id_to == a) }
            .sortedBy { it.created_at }
    }

    internal fun reset() = synchronized(server.lock) {
        reactionsByPair.clear()
        matches.clear()
        messageLog.clear()
    }

    // ---- HTTP ------------------------------------------------------------------------------

    internal fun routes(): List<Route> = listOf(
        Route("POST", "/api/v1/profile/(\\d+)/reaction") { call -> reaction(call) },
        Route("GET", "/api/v1/profile/pairs") { call -> pairs(call) },
        Route("POST", "/api/v1/profile_messages") { call -> send(call) },
        Route("GET", "/api/v1/profile_messages/history") { call -> history(call) },
    )

    private fun reaction(call: Call): Reply {
        val me = call.callerProfileId()
        val partner = call.pathPart(1).toLongOrNull()
        if (partner == null || !server.accounts.hasProfile(partner)) {
            throw HttpError(404, "not_found", "Profile ${call.pathPart(1)} not found")
        }
        if (partner == me) throw HttpError(422, "invalid_partner", "A user cannot react to themselves")
        val action = call.json(ReactionRequest::class.java).action_type?.trim()?.lowercase()
        if (action != LIKE && action != DISLIKE) {
            throw HttpError(422, "invalid_action_type", "action_type must be \"$LIKE\" or \"$DISLIKE\"")
        }
        react(me, partner, action == LIKE)
        return server.json(ReactionResponse(success = true))
    }

    private fun pairs(call: Call): Reply =
        server.json(GetUserProfilePairsResponse(data = pairsOf(call.callerProfileId())))

    private fun send(call: Call): Reply {
        val me = call.callerProfileId()
        val request = call.json(SendMessageRequest::class.java)
        if (request.id_from != me) throw HttpError(403, "forbidden", "id_from must be the caller's profile id $me")
        if (!server.accounts.hasProfile(request.id_to)) {
            throw HttpError(404, "not_found", "Profile ${request.id_to} not found")
        }
        val text = request.message_text
        if (text.isBlank()) throw HttpError(422, "invalid_message_text", "message_text must not be blank")
        val stored = addMessage(me, request.id_to, text)
        return server.json(SendMessageResponse(data = MessageData(timestamp = stored.created_at, message = stored.message_text)))
    }

    /** Messages in both directions between the caller and `id_to` (after `date` when given), oldest first, paged. */
    private fun history(call: Call): Reply {
        val me = call.callerProfileId()
        val other = call.queryLong("id_to") ?: throw HttpError(422, "invalid_parameter", "id_to is required")
        val since = call.queryLong("date")
        val found = messagesBetween(me, other).filter { since == null || it.created_at > since }
        return server.json(GetMessageResponse(data = page(found, call)))
    }

    /** `page` counts from 1 (default 1); `per_page` defaults to 100. */
    private fun page(all: List<ReceivedMessage>, call: Call): List<ReceivedMessage> {
        val perPage = (call.queryInt("per_page") ?: DEFAULT_PER_PAGE).coerceIn(1, MAX_PER_PAGE)
        val page = (call.queryInt("page") ?: 1).coerceAtLeast(1)
        return all.drop((page - 1) * perPage).take(perPage)
    }

    private companion object {
        const val LIKE = "like"
        const val DISLIKE = "dislike"
        const val DEFAULT_PER_PAGE = 100
        const val MAX_PER_PAGE = 1000
    }
}
