package com.my.project.date.di.factories

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider

class CustomWorkerFactory @Inject constructor(
    private val workerFactories: @JvmSuppressWildcards MutableMap<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // This matches a key that is the requested class or one of its subclasses. A name that no
        // longer resolves to a class (work saved by an older version) gives null.
        val workerClass = runCatching { Class.forName(workerClassName) }.getOrNull() ?: return null
        val factory =
            workerFactories.entries.find { workerClass.isAssignableFrom(it.key) }
                ?.value
        // Returning null makes WorkManager fall back to its default reflective creation.
        return factory?.get()?.create(appContext, workerParameters)
    }
}
