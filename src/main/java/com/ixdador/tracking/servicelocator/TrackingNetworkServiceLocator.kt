/*
 * Lazily builds and caches one OkHttpClient, one Retrofit instance and one TrackingRemoteService,
 * each created on its first request and reused afterwards. provideTrackingRemoteService is the
 * only public entry point. It needs Retrofit, which in turn needs the client, so all three are
 * created during the first call.
 */
package com.ixdador.tracking.servicelocator

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.ixdador.tracking.service.TrackingRemoteService
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal object TrackingNetworkServiceLocator {

    private var okHttpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    private var trackingRemoteService: TrackingRemoteService? = null

    fun provideTrackingRemoteService(): TrackingRemoteService {
        if (trackingRemoteService == null) {
            trackingRemoteService = createTrackingRemoteService()
        }
        return trackingRemoteService!!
    }

    private fun provideRetrofit(): Retrofit {
        if (retrofit == null) {
            retrofit = createRetrofit()
        }
        return retrofit!!
    }

    private fun provideOkHttpClient(): OkHttpClient {
        if (okHttpClient == null) {
            okHttpClient = createOkHttpClient()
        }
        return okHttpClient!!
    }

    private fun createTrackingRemoteService(): TrackingRemoteService {
        return provideRetrofit().create(TrackingRemoteService::class.java)
    }

    private fun createRetrofit(): Retrofit {
        // Retrofit.Builder.build() throws without a base URL, so one is always set here.
        // RxJava2CallAdapterFactory lets service methods return RxJava 2 types such as
        // Completable.
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("http://base_url_not_used/")
            .client(provideOkHttpClient())
            .build()
    }

    private fun createOkHttpClient(): OkHttpClient {
        val timeoutUnit = TimeUnit.SECONDS
        // The pool keeps at most one idle connection for 48 seconds. Connect, read and write each
        // time out after 30 seconds, and connection failures are retried.
        val builder = OkHttpClient.Builder()
            .connectionPool(ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION_SEC, timeoutUnit))
            .connectTimeout(TIMEOUT_IN_SEC, timeoutUnit)
            .readTimeout(TIMEOUT_IN_SEC, timeoutUnit)
            .writeTimeout(TIMEOUT_IN_SEC, timeoutUnit)
            .retryOnConnectionFailure(true)
        return builder.build()
    }

    private fun logMessage(msg: String) {
        Timber.tag("TrackingApiService").d(msg)
    }

    private const val MAX_IDLE_CONNECTIONS = 1
    private const val KEEP_ALIVE_DURATION_SEC = 48L
    private const val TIMEOUT_IN_SEC = 30L
}
