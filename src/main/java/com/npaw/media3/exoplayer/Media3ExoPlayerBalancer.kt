/*
 * Builds Media3 data source and media source factories backed by OkHttp. The client comes from the
 * balancer when it can be reached, and otherwise from a replaceable fallback client with a logging
 * interceptor. Extra headers are applied by wrapping whichever client is chosen in one more
 * interceptor.
 */
package com.npaw.media3.exoplayer

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.npaw.balancer.NPAWBalancer
import com.npaw.balancer.utils.extensions.Log.balancer
import com.npaw.shared.extensions.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class Media3ExoPlayerBalancer (private val npawPlugin: NPAWBalancer?){

    private var fallbackClient: OkHttpClient = OkHttpClient()

    private val fallbackInterceptor = Interceptor { chain ->
        val request = chain.request()
        Log.balancer.debug("Cannot intercept $request with Balancer due to null reference")
        chain.proceed(request)
    }

    private fun getHttpClient(): OkHttpClient {
        // The fallback path builds a new client on every call, copying fallbackClient's settings,
        // adding the logging interceptor and logging an error each time.
        return npawPlugin?.balancer?.getClient() ?: fallbackClient.newBuilder().apply {
            Log.balancer.error("Cannot intercept requests with Balancer due to null reference")
            addInterceptor(fallbackInterceptor)
        }.build()
    }

    fun getDataSourceFactory(): DataSource.Factory {
        return OkHttpDataSource.Factory(getHttpClient()::newCall)
    }

    fun getDataSourceFactory(extraHeaders: Map<String, String>?): DataSource.Factory {
        // Null or empty headers fall through to the plain factory, so an empty map gives the same
        // result as getDataSourceFactory().
        return extraHeaders.takeUnless {
            it.isNullOrEmpty()
        }?.let { headers ->
            val headersInterceptor = Interceptor { chain ->
                val requestBuilder = chain.request().newBuilder()
                // addHeader appends, so a header already on the request keeps its value beside the
                // added one.
                headers.forEach { requestBuilder.addHeader(it.key, it.value) }
                chain.proceed(requestBuilder.build())
            }
            getHttpClient().newBuilder().addInterceptor(headersInterceptor).build()
        }?.let { client ->
            OkHttpDataSource.Factory(client::newCall)
        } ?: getDataSourceFactory()
    }

    fun setCustomOkHttpClient(customOkHttpClient: OkHttpClient) = apply {
        if (npawPlugin == null) {
            fallbackClient = customOkHttpClient
        } else {
            npawPlugin.balancer.setCustomOkHttpClient(customOkHttpClient)
        }
    }

    fun getMediaSourceFactory() = DefaultMediaSourceFactory(getDataSourceFactory())
}
