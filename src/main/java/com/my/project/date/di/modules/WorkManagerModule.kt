/*
 * Registers a ChildWorkerFactory for each of three worker classes and binds CustomWorkerFactory as
 * WorkManager's WorkerFactory.
 */
package com.my.project.date.di.modules

import androidx.work.WorkerFactory
import com.my.project.date.di.factories.ChildWorkerFactory
import com.my.project.date.di.factories.CustomWorkerFactory
import com.my.project.date.presentation.workmanager.BotChatAnalyticsOneTimeWorker
import com.my.project.date.presentation.workmanager.BotChatAnalyticsWorkerFactory
import com.my.project.date.presentation.workmanager.BotLikeWorker
import com.my.project.date.presentation.workmanager.BotLikeWorkerFactory
import com.my.project.date.presentation.workmanager.UpdateMessagesWorker
import com.my.project.date.presentation.workmanager.UpdateMessagesWorkerFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class WorkManagerModule {

    /**
     * These entries form the class-to-Provider<ChildWorkerFactory> map that CustomWorkerFactory
     * takes in its constructor; a worker class matching no entry gets null from createWorker.
     */
    @Binds
    @IntoMap
    @WorkerKey(UpdateMessagesWorker::class)
    abstract fun bindUpdateMessagesWorker(factory: UpdateMessagesWorkerFactory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(BotLikeWorker::class)
    abstract fun bindBotLikeWorker(factory: BotLikeWorkerFactory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(BotChatAnalyticsOneTimeWorker::class)
    abstract fun bindBotChatAnalyticsWorker(factory: BotChatAnalyticsWorkerFactory): ChildWorkerFactory

    /**
     * Code that asks for the WorkerFactory type receives a CustomWorkerFactory, built fresh per
     * request because it carries no scope.
     */
    @Binds
    abstract fun bindWorkerFactory(factory: CustomWorkerFactory): WorkerFactory
}
