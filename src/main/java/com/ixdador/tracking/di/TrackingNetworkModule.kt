/*
 * Koin module that builds the tracking network stack as three singletons resolved in a chain: a
 * named OkHttpClient feeds a named Retrofit, which creates the TrackingRemoteService bound by
 * type. The qualifier strings must match between each definition and its get call, or resolution
 * fails at runtime.
 */
package com.ixdador.tracking.di

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.ixdador.tracking.service.TrackingRemoteService
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import timber.log.Timber

private const val OK_HTTP = "Tracking_okHTTP"

private const val RETROFIT = "Tracking_Retrofit"

private const val MAX_IDLE_CONNECTIONS = 1

private const val KEEP_ALIVE_DURATION_SEC = 48L

private const val TIMEOUT_IN_SEC = 30L

val trackingNetworkModule = module {

    fun logMessage(message: String) {
        Timber.tag("TrackingApiService").d(message)
    }

    // The pool keeps at most one idle connection alive for 48 seconds. Connect, read and write
    // each time out after 30 seconds.
    single(named(OK_HTTP)) {
        OkHttpClient.Builder()
            .connectionPool(ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION_SEC, TimeUnit.SECONDS))
            .connectTimeout(TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    single(named(RETROFIT)) {
        // Retrofit.Builder.build refuses to run without a base URL, and the URL must end with '/'.
        val baseUrl = "http://base_url_not_used/"

        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .client(get(named(OK_HTTP)))
            .build()
    }

    // This definition has no qualifier, so consumers receive the service by its type alone.
    single {
        val retrofit = get<Retrofit>(named(RETROFIT))
        retrofit.create(TrackingRemoteService::class.java)
    }
}
