/*
 * Builds one kind of WorkManager worker; CustomWorkerFactory chooses among implementations by
 * worker class.
 */
package com.my.project.date.di.factories

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
