/*
 * Each run picks at most one bot profile from prefs that has no pair yet, preferring bots not in
 * likedOrDislikedIds. It fetches and stores that bot's profile, saves the pair to the dialogs
 * store and appends it to botPairs in prefs. Any exception retries the run.
 */
package com.my.project.date.presentation.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.repositories.DialogsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

/**
 * A bot "likes" the user: each run turns one bot profile that is not yet a pair into a pair (its
 * profile stored too). Runs with no bot left do nothing.
 */
class BotLikeWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val dialogsRepository: DialogsRepository,
    private val prefsHelper: PrefsHelper
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {
        return try {
            val pairIds = dialogsRepository.getMyProfilePairs().first().map { it.pair_user_id }.toSet()
            // Bots the user has not reacted to go first
            val bot = prefsHelper.botProfiles
                .filter { it.user_id !in pairIds }
                .sortedBy { it.user_id in prefsHelper.likedOrDislikedIds }
                .firstOrNull()
                ?: return ListenableWorker.Result.success()

            val pair = PairUserDataClass(pair_user_id = bot.user_id, user_id = prefsHelper.myProfileId)
            // The profile is fetched before the pair is saved. If the fetch throws, no pair exists
            // yet and the retry picks the same bot.
            dialogsRepository.fetchAndSaveProfilesByPairUserIds(listOf(bot.user_id))
            dialogsRepository.saveProfilePairs(listOf(pair))
            // No longer a like candidate; the chat is an ordinary one, not the search's running chat
            prefsHelper.botPairs = prefsHelper.botPairs + pair
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            Log.e("BotLikeWorker", "${e.message}")
            ListenableWorker.Result.retry()
        }
    }
}
