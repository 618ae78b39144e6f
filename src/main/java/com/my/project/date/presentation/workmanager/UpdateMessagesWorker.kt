package com.my.project.date.presentation.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.local.entities.PairUserDataClass
import com.my.project.date.data.remote.api.helpers.Result as ApiResult
import com.my.project.date.data.repositories.ChatsRepository
import com.my.project.date.data.repositories.DialogsRepository
import com.my.project.date.data.repositories.ProfileRepository
import com.my.project.date.domain.bots.UserBots
import com.my.project.date.presentation.managers.AppNotificationManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Compares the server's pair list with the locally stored one and sends new-message and new-match
 * notifications for the differences, including pairs with bot profiles.
 */
class UpdateMessagesWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val workerParams: WorkerParameters,
    private val dialogsRepository: DialogsRepository,
    private val profileRepository: ProfileRepository,
    private val chatsRepository: ChatsRepository,
    private val appNotificationManager: AppNotificationManager,
    private val prefsHelper: PrefsHelper
) : CoroutineWorker(context, workerParams) {

    /**
     * Any exception makes WorkManager retry the run. Success is returned only after the pairs flow
     * finishes collecting.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {

        try {

            // Results that are not Success are skipped without notifying or saving.
            dialogsRepository.getUserProfilePairsFlow().collect { apiResult ->
                if (apiResult is ApiResult.Success) {
                    val receivedPairs = apiResult.data.data
                    // Local pairs are read before receivedPairs is saved at the end, so every
                    // check below compares against the state from the previous run.
                    val localPairs = dialogsRepository.getMyProfilePairs().first()

                    // --- Определяем, что ИЗМЕНИЛОСЬ, и отправляем уведомления ---

                    // Создаем множества PairId из локальных и полученных данных
                    val localPairIds = localPairs.map { it.pair_user_id }.toSet()
                    // Set difference below gives IDs that are on the server but not stored
                    // locally.
                    val receivedPairIds = receivedPairs.map { it.pair_user_id }.toSet()

                    // Проверяем наличие повторных пар (проверяем на изменения даты сообщения для всех пар)
                    for (receivedPair in receivedPairs) {
                        // Linear search for each received pair, so the cost grows with local count
                        // times received count.
                        val localPair = localPairs.find { it.pair_user_id == receivedPair.pair_user_id }
                        // Нас интересуют только существующие пары; bot pairs are checked below
                        if (localPair != null && !UserBots.isBot(localPair.pair_user_id)) {
                            // Any change notifies, including a date that becomes null or moves
                            // back. No profile means no notification.
                            if (receivedPair.last_message_date != localPair.last_message_date) {
                                val senderProfile = profileRepository.getProfileById(receivedPair.pair_user_id)
                                senderProfile?.let {
                                    appNotificationManager.sendNewMessageNotification(
                                        senderId = it.user_id,
                                        senderName = it.name,
                                        senderAvatar = it.photos.firstOrNull()?.original_url,
                                        senderGender = it.gender
                                    )
                                }
                            }
                        }
                    }

                    // Проверяем наличие новых профайл пар
                    val newPairIds = receivedPairIds - localPairIds
                    // Saved one ID at a time. If one throws, earlier IDs stay saved and the next
                    // run no longer treats them as new.
                    for (newPairId in newPairIds) {
                        // Сначала сохраняем полные данные и профиль для новой пары
                        dialogsRepository.fetchAndSaveProfilesByPairUserIds(listOf(newPairId))

                        // ...а затем читаем полный профиль ИЗ БАЗЫ для отправки уведомления
                        val newPairProfile = profileRepository.getProfileById(newPairId)
                        // The profile is read after the fetch-and-save call, so a failed fetch
                        // leaves it null and no notification is sent.
                        newPairProfile?.let {
                            appNotificationManager.sendNewMatchNotification(it.name)
                        }
                    }

                    // Проверяем лайкнутых/дизлайкнутых ботов
                    val allBotProfiles = prefsHelper.botProfiles
                    // Bots that were liked or disliked but have no local pair are turned into
                    // pairs here. localPairIds comes from before this run, so each bot is added
                    // once.
                    val likedOrDislikedIds = prefsHelper.likedOrDislikedIds

                    val newBotPairs = allBotProfiles
                        .filter { it.user_id in likedOrDislikedIds } // Только те, что лайкнуты/дизлайкнуты
                        .filter { it.user_id !in localPairIds } // Но которых нет в локальной БД

                    for (botProfile in newBotPairs) {

                        // New bot pairs start with null message fields. The bot check below skips null dates,
                        // so they get no message notification until a date is stored.
                        dialogsRepository.saveProfilePairs(listOf(PairUserDataClass(
                            pair_user_id = botProfile.user_id,
                            user_id = prefsHelper.myProfileId,
                            last_message = null,
                            last_message_date = null
                        )))

                        // Отправляем то же самое уведомление, что и при настоящем матче
                        appNotificationManager.sendNewMatchNotification(botProfile.name)
                    }

                    // Проверяем новые сообщения от существующих ботов
                    val existingBotPairs = localPairs.filter { botPair ->
                        prefsHelper.botProfiles.any { it.user_id == botPair.pair_user_id }
                    }

                    // Uses localPairs from the start of the run, so bot pairs added above
                    // are not checked until the next run.
                    for (localPair in existingBotPairs) {
                        val matchingPair = receivedPairs.find { it.pair_user_id == localPair.pair_user_id }
                        val serverMessageDate = matchingPair?.last_message_date
                        val localMessageDate = localPair.last_message_date

                        // Notifies only if the server date is later. A missing server entry or a
                        // null date on either side means no notification.
                        if (serverMessageDate != null && localMessageDate != null &&
                            serverMessageDate > localMessageDate) {
                            // Новое сообщение от бота - отправляем уведомление
                            val botProfile = profileRepository.getProfileById(localPair.pair_user_id)
                            botProfile?.let {
                                appNotificationManager.sendNewMessageNotification(
                                    senderId = it.user_id,
                                    senderName = it.name,
                                    senderAvatar = it.photos.firstOrNull()?.original_url,
                                    senderGender = it.gender
                                )

                            }
                        }
                    }

                    // Проверяем непрочитанные сообщения и запланированные ответы ботов
                    chatsRepository.checkForUnreadBotMessages()

                    // Обрабатываем все запланированные ответы ботам
                    chatsRepository.processPendingBotReplies()



                    // Теперь, ПОСЛЕ ВСЕХ ПРОВЕРОК (включая ботов), сохраняем полные данные в БД.
                    dialogsRepository.saveProfilePairs(receivedPairs)
                }
            }

            ListenableWorker.Result.success()
        } catch (e: Exception) {
            // Only the message is logged. The stack trace is dropped.
            Log.e("TAG", "${e.message}")
            ListenableWorker.Result.retry()
        }
    }
}
