// Stand-in for the app's servers (its API, the logs endpoint, the bot endpoint = a language-model
// service, the SMS sign-in service and the attribution tracker); it is not a rebuild of them.
// This file: the API's accounts and tokens (POST /token), profiles (create, update, read, search) and
// photos (multipart upload, delete, and the stand-in's own GET /media/{id}.jpg), on in-memory state;
// the bots' photo paths (/opt/media/...) get a generated placeholder.
package com.my.project.date.server

import com.my.project.date.data.local.entities.GeoPosition
import com.my.project.date.data.local.entities.Photo
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.data.remote.api.request.CreateUserRequest
import com.my.project.date.data.remote.api.request.GeoPositionString
import com.my.project.date.data.remote.api.request.GetTokenRequest
import com.my.project.date.data.remote.api.request.SearchProfilesRequest
import com.my.project.date.data.remote.api.request.UpdateUserRequest
import com.my.project.date.data.remote.api.response.DeletePhotoResponse
import com.my.project.date.data.remote.api.response.GetProfileResponse
import com.my.project.date.data.remote.api.response.GetTokenResponse
import com.my.project.date.data.remote.api.response.SearchProfilesResponse
import com.my.project.date.data.remote.api.response.UploadPhotoResponse
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** One account: the identifier it signs in with (phone number or e-mail), its token and its profile id (0 until it has a profile). */
class Account internal constructor(val identifier: String, val token: String) {
    @Volatile
    var profileId: Long = 0L
        internal set

    override fun toString(): String = "Account(identifier=$identifier, profileId=$profileId)"
}

/** An uploaded (or directly created) photo: its bytes as GET /media/{id}.jpg serves them. */
class StoredPhoto internal constructor(
    val id: Int,
    val profileId: Long,
    val fileName: String,
    val contentType: String,
    val bytes: ByteArray,
)

class AccountStore internal constructor(private val server: StandInServer) {

    private val byIdentifier = LinkedHashMap<String, Account>()
    private val byToken = HashMap<String, Account>()
    private val profilesById = LinkedHashMap<Long, Profile>()
    private val photosById = LinkedHashMap<Int, StoredPhoto>()

    // Ids keep growing across reset(), so a stale id from an earlier test never names a new record.
    private var lastProfileId = 0L
    private var lastPhotoId = 0

    // ---- for tests -------------------------------------------------------------------------

    /** All accounts, oldest first. */
    val all: List<Account>
        get() = synchronized(server.lock) { byIdentifier.values.toList() }

    /** The account of [identifier] (phone number or e-mail), created on first use, as POST /token does. */
    fun accountFor(identifier: String): Account = synchronized(server.lock) {
        val key = normalizeIdentifier(identifier)
        require(key.isNotEmpty()) { "identifier is empty" }
        byIdentifier.getOrPut(key) {
            Account(key, "tok_" + UUID.randomUUID().toString().replace("-", "")).also { byToken[it.token] = it }
        }
    }

    fun account(identifier: String): Account? =
        synchronized(server.lock) { byIdentifier[normalizeIdentifier(identifier)] }

    fun accountByToken(token: String): Account? = synchronized(server.lock) { byToken[token] }

    fun accountOfProfile(profileId: Long): Account? =
        synchronized(server.lock) { byIdentifier.values.firstOrNull { it.profileId == profileId } }

    /**
     * Creates the account of [identifier] with a profile, as sign-in plus registration would, and
     * [photos] generated JPEG photos. [birthday] is in seconds; [gender] "male" or "female".
     */
    fun createAccount(
        identifier: String,
        name: String,
        gender: String,
        birthday: Long,
        interests: List<String> = emptyList(),
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        photos: Int = 0,
        description: String? = null,
    ): Account = synchronized(server.lock) {
        val account = accountFor(identifier)
        check(account.profileId == 0L) { "$identifier already has profile ${account.profileId}" }
        val profile = createProfile(
            account, name, birthday, gender, description, GeoPosition(latitude = latitude, longitude = longitude),
            interests, type = 0,
        )
        repeat(photos) { index ->
            storePhoto(profile.user_id, "photo${index + 1}.jpg", "image/jpeg", generatedJpeg(profile.user_id.toInt() * 7 + index))
        }
        account
    }

    /** The profile with [id] as GET api/v1/profile/{id} gives it, or null. */
    fun profile(id: Long): Profile? = synchronized(server.lock) { profilesById[id] }

    /** All profiles, oldest first. */
    fun profiles(): List<Profile> = synchronized(server.lock) { profilesById.values.toList() }

    /** The stored photo with [id] (bytes, owner, type), or null. */
    fun photo(id: Int): StoredPhoto? = synchronized(server.lock) { photosById[id] }

    /** The photos of profile [profileId], oldest first. */
    fun photosOf(profileId: Long): List<Photo> = synchronized(server.lock) { profilesById[profileId]?.photos.orEmpty() }

    internal fun hasProfile(id: Long): Boolean = synchronized(server.lock) { id in profilesById }

    internal fun reset() = synchronized(server.lock) {
        byIdentifier.clear()
        byToken.clear()
        profilesById.clear()
        photosById.clear()
    }

    // ---- HTTP ------------------------------------------------------------------------------

    internal fun routes(): List<Route> = listOf(
        Route("POST", "/token") { call -> token(call) },
        Route("POST", "/api/v1/profile") { call -> createOrUpdate(call) },
        Route("GET", "/api/v1/profile/(\\d+)") { call -> read(call) },
        Route("POST", "/api/v1/profile/search") { call -> search(call) },
        Route("POST", "/api/v1/profile/photo") { call -> upload(call) },
        Route("DELETE", "/api/v1/profile/photos/(\\d+)") { call -> deletePhoto(call) },
        Route("GET", "/media/(\\d+)\\.jpg") { call -> media(call) },
        Route("GET", "/opt/media/.+") { call -> Reply(200, "image/jpeg", generatedJpeg(call.pathPart(0).hashCode())) },
    )

    private fun token(call: Call): Reply {
        val request = call.json(GetTokenRequest::class.java)
        val identifier = request.phone?.trim().orEmpty()
        if (identifier.isEmpty()) throw HttpError(422, "invalid_identifier", "phone (number or e-mail) is required")
        val account = accountFor(identifier)
        return server.json(GetTokenResponse(token = account.token, profile_id = account.profileId))
    }

    /** CreateUserRequest, or UpdateUserRequest when the body says "_method": "put". */
    private fun createOrUpdate(call: Call): Reply {
        val body = call.jsonObject()
        val methodField = body.get("_method")
        val isUpdate = methodField != null && methodField.isJsonPrimitive &&
            methodField.asString.equals("put", ignoreCase = true)
        return if (isUpdate) update(call, server.gson.fromJson(body, UpdateUserRequest::class.java))
        else create(call, server.gson.fromJson(body, CreateUserRequest::class.java))
    }

    private fun create(call: Call, request: CreateUserRequest): Reply {
        val account = call.caller()
        val name = request.name?.trim().orEmpty()
        if (name.isEmpty()) throw HttpError(422, "invalid_name", "name is required")
        val gender = checkGender(request.gender)
        val profile = synchronized(server.lock) {
            if (account.profileId != 0L) {
                throw HttpError(409, "profile_exists", "The caller already has profile ${account.profileId}")
            }
            createProfile(
                account, name, request.birthday ?: 0L, gender, request.description,
                toGeo(request.geo_position) ?: GeoPosition(latitude = 0.0, longitude = 0.0),
                request.interests.orEmpty(), type = request.type?.toIntOrNull() ?: 0,
            )
        }
        return server.json(GetProfileResponse(data = profile))
    }

    private fun update(call: Call, request: UpdateUserRequest): Reply {
        val profileId = call.callerProfileId()
        val gender = request.gender?.let { checkGender(it) }
        request.name?.let { if (it.isBlank()) throw HttpError(422, "invalid_name", "name must not be blank") }
        val updated = synchronized(server.lock) {
            val current = profilesById[profileId] ?: throw HttpError(404, "not_found", "Profile $profileId not found")
            current.copy(
                name = request.name?.trim() ?: current.name,
                birthday = request.birthday ?: current.birthday,
                gender = gender ?: current.gender,
                description = request.description ?: current.description,
                geo_position = toGeo(request.geo_position) ?: current.geo_position,
                interests = request.interests ?: current.interests,
                type = request.type?.toIntOrNull() ?: current.type,
                updated_at = nowSeconds(),
                last_online = nowSeconds(),
            ).also { profilesById[profileId] = it }
        }
        return server.json(GetProfileResponse(data = updated))
    }

    private fun read(call: Call): Reply {
        call.caller()
        val id = call.pathPart(1).toLongOrNull() ?: throw HttpError(404, "not_found", "Profile not found")
        val profile = profile(id) ?: throw HttpError(404, "not_found", "Profile $id not found")
        return server.json(GetProfileResponse(data = profile))
    }

    /**
     * Other users of the asked gender within radius km of geo_position, sharing an interest when
     * interests are given, without those the caller reacted to; nearest first.
     */
    private fun search(call: Call): Reply {
        val caller = call.caller()
        val request = call.json(SearchProfilesRequest::class.java)
        val origin = toGeo(request.geo_position)
            ?: throw HttpError(422, "invalid_geo_position", "geo_position with latitude and longitude is required")
        val radiusKm = request.radius
        val wantedGender = request.gender?.trim().orEmpty()
        val wantedInterests = request.interests.orEmpty().map { it.trim().lowercase(Locale.ROOT) }.toSet()
        val reacted = server.chats.reactedBy(caller.profileId)
        val found = profiles()
            .asSequence()
            .filter { it.user_id != caller.profileId && it.user_id !in reacted }
            .filter { wantedGender.isEmpty() || it.gender.equals(wantedGender, ignoreCase = true) }
            .filter { wantedInterests.isEmpty() || it.interests.any { i -> i.trim().lowercase(Locale.ROOT) in wantedInterests } }
            .map { it to distanceKm(origin, it.geo_position) }
            .filter { (_, km) -> km <= radiusKm }
            .sortedBy { (_, km) -> km }
            .map { (profile, _) -> profile }
            .toList()
        return server.json(SearchProfilesResponse(data = found))
    }

    /** Multipart parts named "photos" become photos of the caller's profile; replies with all of them. */
    private fun upload(call: Call): Reply {
        val profileId = call.callerProfileId()
        val boundary = Multipart.boundaryOf(call.contentType())
            ?: throw HttpError(415, "not_multipart", "multipart/form-data with a boundary is required")
        val photos = Multipart.parse(call.body, boundary).filter { it.name == "photos" && it.bytes.isNotEmpty() }
        if (photos.isEmpty()) throw HttpError(422, "no_photos", "No non-empty part named \"photos\"")
        val all = synchronized(server.lock) {
            photos.forEach { part ->
                storePhoto(profileId, part.fileName ?: "photo.jpg", part.contentType ?: "image/jpeg", part.bytes)
            }
            photosOf(profileId)
        }
        return server.json(UploadPhotoResponse(data = all))
    }

    /** success is true when the photo belonged to the caller's profile and is gone now. */
    private fun deletePhoto(call: Call): Reply {
        val profileId = call.callerProfileId()
        val photoId = call.pathPart(1).toIntOrNull()
        val deleted = synchronized(server.lock) {
            val stored = photoId?.let { photosById[it] }
            if (stored == null || stored.profileId != profileId) {
                false
            } else {
                photosById.remove(stored.id)
                profilesById[profileId]?.let { profile ->
                    profilesById[profileId] = profile.copy(
                        photos = profile.photos.filter { it.id != stored.id },
                        updated_at = nowSeconds(),
                    )
                }
                true
            }
        }
        return server.json(DeletePhotoResponse(success = deleted))
    }

    private fun media(call: Call): Reply {
        val stored = call.pathPart(1).toIntOrNull()?.let { photo(it) }
            ?: throw HttpError(404, "not_found", "No such photo")
        return Reply(200, stored.contentType, stored.bytes)
    }

    // ---- state changes (callers hold server.lock) ------------------------------------------

    private fun createProfile(
        account: Account,
        name: String,
        birthday: Long,
        gender: String,
        description: String?,
        geo: GeoPosition,
        interests: List<String>,
        type: Int,
    ): Profile {
        val now = nowSeconds()
        val profile = Profile(
            user_id = ++lastProfileId,
            last_online = now,
            created_at = now,
            updated_at = now,
            name = name,
            birthday = birthday,
            gender = gender,
            description = description,
            geo_position = geo,
            photos = emptyList(),
            interests = interests,
            type = type,
        )
        profilesById[profile.user_id] = profile
        account.profileId = profile.user_id
        return profile
    }

    private fun storePhoto(profileId: Long, fileName: String, contentType: String, bytes: ByteArray): Photo {
        val id = ++lastPhotoId
        photosById[id] = StoredPhoto(id, profileId, fileName, contentType, bytes)
        val photo = Photo(id = id, original_url = "${server.origin}/media/$id.jpg")
        profilesById[profileId]?.let { profile ->
            profilesById[profileId] = profile.copy(photos = profile.photos + photo, updated_at = nowSeconds())
        }
        return photo
    }

    // ---- helpers ---------------------------------------------------------------------------

    private fun normalizeIdentifier(identifier: String): String {
        val trimmed = identifier.trim()
        return if ('@' in trimmed) trimmed.lowercase(Locale.ROOT) else trimmed
    }

    private fun checkGender(gender: String?): String {
        val value = gender?.trim()?.lowercase(Locale.ROOT).orEmpty()
        if (value != "male" && value != "female") {
            throw HttpError(422, "invalid_gender", "gender must be \"male\" or \"female\"")
        }
        return value
    }

    private fun toGeo(geo: GeoPositionString?): GeoPosition? {
        if (geo == null) return null
        val latitude = geo.latitude?.trim()?.toDoubleOrNull()
        val longitude = geo.longitude?.trim()?.toDoubleOrNull()
        if (latitude == null || longitude == null) {
            throw HttpError(422, "invalid_geo_position", "latitude and longitude must be numbers")
        }
        return GeoPosition(latitude = latitude, longitude = longitude)
    }

    /** Great-circle distance (haversine) in kilometres. */
    private fun distanceKm(a: GeoPosition, b: GeoPosition): Double {
        val lat1 = Math.toRadians(a.latitude)
        val lat2 = Math.toRadians(b.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS_KM * asin(min(1.0, sqrt(h)))
    }

    /** A small single-colour JPEG for photos created directly by tests, and the bots' placeholders. */
    private fun generatedJpeg(seed: Int): ByteArray {
        val size = 96
        val rgb = java.awt.Color.HSBtoRGB((seed * 0.137f) % 1f, 0.45f, 0.9f)
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until size) for (x in 0 until size) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    private companion object {
        const val EARTH_RADIUS_KM = 6371.0088
    }
}
