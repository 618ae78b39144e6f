/*
 * Enqueues background jobs with WorkManager: two periodic jobs kept unique by fixed names, and a
 * one-time analytics job for each bot whose unique name embeds the bot id. Every request requires
 * a connected network, so a due run waits until connectivity returns.
 */
package com.my.project.date.presentation.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WorkManagerHelper @Inject constructor(private val context: Context) {
    fun scheduleMessageUpdateWork() {
        // WorkManager raises periodic intervals below its 15-minute minimum to that minimum, so
        // this runs roughly every 15 minutes, not every 5.
        val messageUpdateRequest = PeriodicWorkRequestBuilder<UpdateMessagesWorker>(5, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // UPDATE keeps an already enqueued job under this name and updates its specification
        // rather than cancelling and re-creating it, so repeated calls do not restart the
        // schedule.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "MessageUpdateWork",
            ExistingPeriodicWorkPolicy.UPDATE,
            messageUpdateRequest
        )
    }

    fun scheduleBotLike() {
        val request = PeriodicWorkRequestBuilder<BotLikeWorker>(2, TimeUnit.HOURS) // Раз в 2 часа
            .setInitialDelay(15, TimeUnit.MINUTES) // Чуть задержка, чтоб не сразу
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "InsertBotPairsWork", // Разный ID
            ExistingPeriodicWorkPolicy.UPDATE, // Update, чтоб не дублировать
            request
        )
    }
    fun scheduleBotChatAnalytics(botId: Long) {
        val workManager = WorkManager.getInstance(context)
        // For example, botId 42 gives BotChatAnalytics_42, so each bot has at most one pending
        // analytics job.
        val uniqueWorkName = "BotChatAnalytics_$botId" // Уникальное имя на бота

        // Отменяем предыдущую задачу для этого бота (если была)
        workManager.cancelUniqueWork(uniqueWorkName)

        // KEY_SCHEDULED_AT holds the enqueue time in Unix seconds, because milliseconds are
        // divided by 1000.
        val inputData = Data.Builder()
            .putLong(BotChatAnalyticsOneTimeWorker.KEY_BOT_ID, botId)
            .putLong(BotChatAnalyticsOneTimeWorker.KEY_SCHEDULED_AT, System.currentTimeMillis() / 1000)
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Runs once, no earlier than an hour after scheduling; scheduling again for the same bot
        // starts that hour over.
        val workRequest = OneTimeWorkRequestBuilder<BotChatAnalyticsOneTimeWorker>()
            .setInitialDelay(1, TimeUnit.HOURS)
            .setConstraints(constraints)
            .setInputData(inputData)
            .build()

        workManager.enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.REPLACE, // Заменяет если уже был
            workRequest
        )
    }
}
