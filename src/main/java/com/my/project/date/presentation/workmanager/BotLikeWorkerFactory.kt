/*
 * An assisted factory for BotLikeWorker. The caller passes the context and parameters, and Dagger
 * injects the dialogs repository and prefs helper.
 */
package com.my.project.date.presentation.workmanager

import android.content.Context
import androidx.work.WorkerParameters
import com.my.project.date.di.factories.ChildWorkerFactory
import dagger.assisted.AssistedFactory

/**
 * Dagger generates this factory. create returns the concrete worker behind the ChildWorkerFactory
 * type.
 */
@AssistedFactory
interface BotLikeWorkerFactory : ChildWorkerFactory {
    override fun create(
        appContext: Context,
        params: WorkerParameters
    ): BotLikeWorker
}
