/*
 * Saves one click id string in the app's private shared preferences file, which is named after the
 * package, and reads it back through a property.
 */
package com.my.project.date.presentation.util

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

class Prefs(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * Reads null until a value is saved. Setting null removes the key, and the edit is applied
     * asynchronously.
     */
    var clickId: String?
        get() = sharedPreferences.getString(CLICK_ID, null)
        set(value) = sharedPreferences.edit { putString(CLICK_ID, value) }

    private companion object {
        const val CLICK_ID = "com.heartzy.app_CLICK_ID"
    }
}
