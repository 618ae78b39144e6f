/*
 * Gives the rest of the app one object over the database's three DAOs. It forwards each call
 * unchanged except insertProfile, which first fills missing profile fields through withDefaults.
 * Flow-returning reads re-query whenever their table is written, so a profile insert made here
 * reaches collectors of getProfileFlowById and getAllProfilesExcluding.
 */
package com.my.project.date.data.datasources

import com.my.project.date.data.local.AppDatabase
import com.my.project.date.data.local.entities.GeoPosition
import com.my.project.date.data.local.entities.MessageDataClass
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.local.entities.Profile
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * One pass-through per DAO method. The non-suspending ones block, so call them off the main
 * thread (Room refuses main-thread queries).
 */
class LocalDataSource @Inject constructor(private val appDatabase: AppDatabase) {

    /**
     * These are getters, not stored values: each use asks the database again, and AppDatabase_Impl
     * hands back the same cached DAO after the first call.
     */
    private val profileDao get() = appDatabase.profileDao()
    private val dialogsDao get() = appDatabase.dialogsDao()
    private val messagesDao get() = appDatabase.messagesDao()

    // Profiles

    suspend fun insertProfile(profile: Profile) = profileDao.insertProfile(profile.withDefaults())

    fun getProfileById(userId: Long): Profile? = profileDao.getProfileById(userId)

    fun getProfileFlowById(userId: Long): Flow<Profile?> = profileDao.getProfileFlowById(userId)

    /**
     * Emits every profile except the one with excludedUserId. When no other row exists, the flow
     * emits an empty list rather than nothing.
     */
    fun getAllProfilesExcluding(excludedUserId: Long): Flow<List<Profile>> =
        profileDao.getAllProfilesExcluding(excludedUserId)

    // Pairs

    fun insertProfilePair(pairUser: PairUserDataClass) = dialogsDao.insertProfilePair(pairUser)

    // Null when no pair has this id, whatever the DAO declares
    fun getProfilePairById(userId: Long): PairUserDataClass? = dialogsDao.getProfilePairById(userId)

    fun getAllProfilePairs(): Flow<List<PairUserDataClass>> = dialogsDao.getAllProfilePairs()

    fun insertProfilePairs(pairs: List<PairUserDataClass>) = dialogsDao.insertProfilePairs(pairs)

    // Messages

    fun insertMessage(message: MessageDataClass) = messagesDao.insertMessage(message)

    fun getAllMessages(): Flow<List<MessageDataClass>> = messagesDao.getAllMessages()

    fun markMessagesAsRead(pairUserId: Long) = messagesDao.markMessagesAsRead(pairUserId)

    // Gson leaves a field the server left out as null even where Kotlin declares it non-null;
    // the profiles columns are NOT NULL, so such a profile is stored with empty values.
    private fun Profile.withDefaults(): Profile = copy(
        name = name.orDefault(""),
        gender = gender.orDefault(""),
        geo_position = geo_position.orDefault(GeoPosition(0.0, 0.0)),
        photos = photos.orDefault(emptyList()),
        interests = interests.orDefault(emptyList())
    )

    /**
     * Works for any non-null T. For example, a null photos list becomes emptyList(), while a
     * present list is kept as it is.
     */
    private fun <T : Any> T?.orDefault(default: T): T = this ?: default
}
