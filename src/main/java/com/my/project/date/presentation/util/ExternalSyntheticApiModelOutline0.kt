package com.my.project.date.presentation.util

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

// ktlint-disable filename
object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun m(
        channelId: String,
        name: CharSequence,
        importance: Int
    ): NotificationChannel {
        return NotificationChannel(channelId, name, importance)
    }

    @JvmStatic
    fun m() {}
}
