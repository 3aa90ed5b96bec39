/*
 * Builds the Retrofit client for the remote service on first access, decoding JSON with the given
 * Moshi and letting service methods return RxJava 2 types; Retrofit rejects a base URL that does
 * not end in a slash, so that error surfaces on first read.
 */
package pl.galverex.mobile.amb.di

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import pl.galverex.mobile.amb.data.galverex.service.GalverexRemoteService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class NetworkModule(
    private val okHttpClient: OkHttpClient,
    private val baseUrlApi: String,
    private val moshi: Moshi
){
    val galverexRemoteService : GalverexRemoteService by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrlApi)
            .client(okHttpClient)
            .build().create(GalverexRemoteService::class.java)
    }
}
