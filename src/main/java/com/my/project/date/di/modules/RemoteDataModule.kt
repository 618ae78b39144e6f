/*
 * Builds the network stack as a chain: PrefsHelper feeds an OkHttp client inside a single
 * Retrofit, which generates ApiService, which in turn backs AnalyticsSender. All three are
 * singletons, so every caller shares one client with one set of interceptors.
 */
package com.my.project.date.di.modules

import com.my.project.date.data.local.PrefsHelper
import com.my.project.date.data.remote.GsonProvider
import com.my.project.date.data.remote.ServerAddress
import com.my.project.date.data.remote.api.ApiService
import com.my.project.date.data.remote.api.AuthInterceptor
import com.my.project.date.presentation.analitycs.AnalyticsSender
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RemoteDataModule {

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        prefsHelper: PrefsHelper,
    ): Retrofit {
        // BASIC logs only the request and response lines, no headers (credentials) or bodies.
        val logger = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        val authInterceptor = AuthInterceptor(prefsHelper)
        // Application interceptors run in the order added. ServerAddress.interceptor sees the
        // request first, then AuthInterceptor, and the logger runs last, so it logs the request as
        // the first two left it.
        val client = OkHttpClient.Builder()
            .addInterceptor(ServerAddress.interceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(logger)
            .readTimeout(30L, TimeUnit.SECONDS)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .build()

        // Relative paths in ApiService are resolved against this base URL before the interceptors
        // run, and response bodies are parsed with the Gson instance from GsonProvider.
        return Retrofit.Builder()
            .baseUrl("https://app.example")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.provideLenientGson()))
            .build()
    }

    @Provides
    @Singleton
    fun provideAnalyticsSender(apiService: ApiService): AnalyticsSender {
        return AnalyticsSender(apiService)
    }
}
