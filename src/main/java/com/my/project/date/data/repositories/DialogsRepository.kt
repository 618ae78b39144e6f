/*
 * Keeps the Room copy of my pairs and their partners' profiles in step with the server.
 * refreshPairs fetches the pairs, stores the partner profiles (bots from prefs, users from the
 * server), compares the last-message dates with the stored pairs to report chats with new
 * messages, and then saves the pairs.
 */
package com.my.project.date.data.repositories

import com.my.project.date.data.datasources.LocalDataSource
import com.my.project.date.data.datasources.RemoteDataSource
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.local.entities.Profile
import com.my.project.date.data.remote.api.helpers.ErrorResponse
import com.my.project.date.data.remote.api.helpers.Result
import com.my.project.date.data.remote.api.response.GetUserProfilePairsResponse
import com.my.project.date.domain.bots.UserBots
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * My pairs: the server's list, the stored one in Room, and the partners' profiles. Bot pairs exist
 * only here; their profiles come from PrefsHelper.botProfiles.
 */
class DialogsRepository @Inject constructor(
    private val localDataSource: LocalDataSource,
    private val prefsHelper: PrefsHelper,
    private val remoteDataSource: RemoteDataSource,
) {

    // One emission; a network failure arrives as Result.Error instead of an exception
    fun getUserProfilePairsFlow(): Flow<Result<GetUserProfilePairsResponse>> = flow {
        val result = try {
            remoteDataSource.getUserProfilePairs()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Network failures get code -1 and "network_error", so collectors treat every outcome
            // as a Result.
            Result.Error(ErrorResponse(-1, "network_error", e.message ?: "Request failed"))
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    fun getMyProfilePairs(): Flow<List<PairUserDataClass>> = localDataSource.getAllProfilePairs()

    /**
     * myProfileId is read when this is called, so a flow taken before sign-in keeps excluding the
     * old id.
     */
    fun getPairProfilesFlow(): Flow<List<Profile>> =
        localDataSource.getAllProfilesExcluding(prefsHelper.myProfileId)

    // One failing id does not stop the others
    suspend fun fetchAndSaveProfilesByPairUserIds(ids: List<Long>) {
        val botProfiles = prefsHelper.botProfiles
        for (id in ids) {
            // Bot profiles never go to the network.
            val profile = if (UserBots.isBot(id)) {
                botProfiles.find { it.user_id == id }
            } else {
                apiCall(TAG, "getProfile $id") { remoteDataSource.getUserProfile(id) }?.data
            }
            // A profile that is missing or failed to load is skipped.
            profile?.let { withContext(Dispatchers.IO) { localDataSource.insertProfile(it) } }
        }
    }

    suspend fun saveProfilePairs(pairs: List<PairUserDataClass>) = withContext(Dispatchers.IO) {
        localDataSource.insertProfilePairs(pairs)
    }

    // Stored pairs whose last message date changed (the sync worker's rule) go to onNewMessages
    // before the pairs are saved
    suspend fun refreshPairs(onNewMessages: (Set<Long>) -> Unit = {}): Boolean {
        val pairs = apiCall(TAG, "getPairs") { remoteDataSource.getUserProfilePairs() }?.data ?: return false
        fetchAndSaveProfilesByPairUserIds(pairs.map { it.pair_user_id })
        // Read before saveProfilePairs, so the comparison still sees the old dates.
        val stored = getMyProfilePairs().first().associateBy { it.pair_user_id }
        onNewMessages(pairs.filter { pair ->
            stored[pair.pair_user_id]?.let { it.last_message_date != pair.last_message_date } == true
        }.map { it.pair_user_id }.toSet())
        saveProfilePairs(pairs)
        return true
    }

    private companion object {
        const val TAG = "DialogsRepository"
    }
}
