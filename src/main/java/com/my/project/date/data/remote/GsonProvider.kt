/*
 * Builds a Gson instance whose type adapters are supplied through a registered
 * LenientGsonAdapterFactory.
 */
package com.my.project.date.data.remote

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    fun provideLenientGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapterFactory(LenientGsonAdapterFactory())
            .create()
    }
}
