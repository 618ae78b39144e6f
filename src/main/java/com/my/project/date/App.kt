package com.my.project.date

import android.content.Context

import com.my.project.date.di.AppComponent

/**
 * App returns its own member property; any other Context defers to applicationContext, which must
 * be the App.
 */
val Context.appComponent: AppComponent
    get() = when (this) {
        is App -> appComponent
        else -> this.applicationContext.appComponent
    }
