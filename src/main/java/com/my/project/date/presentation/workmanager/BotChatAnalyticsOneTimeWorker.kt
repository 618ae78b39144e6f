/*
 * A WorkManager job that builds one bot conversation's transcript and reports it. doWork reads the
 * bot id and schedule time from inputData and loads every stored message once. It keeps the
 * messages exchanged in either direction between that bot and my profile id, orders them by
 * timestamp, and passes them with scheduledAt to the analytics manager. The manager's boolean
 * answer decides success or retry, and any exception also retries.
 */
package com.my.project.date.presentation.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.my.project.date.data.datasources.LocalDataSource
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.presentation.analitycs.AnalyticsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Reports one bot chat (input "bot_id", "scheduled_at" in seconds, see
 * WorkManagerHelper.scheduleBotChatAnalytics) from the messages stored in Room to the logs
 * endpoint. A report that does not get through is retried.
 */
class BotChatAnalyticsOneTimeWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val localDataSource: LocalDataSource,
    private val prefsHelper: PrefsHelper,
    private val analyticsManager: AnalyticsManager
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {
        val botId = inputData.getLong(KEY_BOT_ID, -1L)
        // A missing or non-positive id means permanent failure, since a retry would read the same
        // input.
        if (botId <= 0L) return ListenableWorker.Result.failure()
        // A missing time defaults to 0 and is passed on unchanged.
        val scheduledAt = inputData.getLong(KEY_SCHEDULED_AT, 0L)

        return try {
            val myId = prefsHelper.myProfileId
            // Only the first emission of the full message flow is read, then filtered in memory.
            // Example: with bot 7 and my id 3, the messages 7→3 and 3→7 are kept and 7→4 is
            // dropped.
            val messages = withContext(Dispatchers.IO) { localDataSource.getAllMessages().first() }
                .filter { (it.id_from == botId && it.id_to == myId) || (it.id_from == myId && it.id_to == botId) }
                .sortedBy { it.timestamp }
            if (analyticsManager.sendBotChatReport(botId, messages, scheduledAt)) {
                ListenableWorker.Result.success()
            } else {
                ListenableWorker.Result.retry()
            }
        } catch (e: Exception) {
            Log.e("BotChatAnalyticsWorker", "${e.message}")
            ListenableWorker.Result.retry()
        }
    }

    companion object {
        /**
         * These keys must equal the ones the scheduling side writes into the input data, or every
         * run fails on the bot id check.
         */
        const val KEY_BOT_ID = "bot_id"
        const val KEY_SCHEDULED_AT = "scheduled_at"
    }
}
