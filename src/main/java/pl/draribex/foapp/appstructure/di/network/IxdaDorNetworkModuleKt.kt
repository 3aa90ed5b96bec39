/*
 * Registers Koin singletons for the IxdaDor HTTP stack. One OkHttpClient carries cookies, a cache,
 * 30-second timeouts and a chain of interceptors that add headers to each request. Two Retrofit
 * instances share that client and base URL but differ in converter and call adapter: Moshi with
 * RxJava2, or Gson with RxErrorHandlingCallAdapterFactory. The remote service interface is created
 * from the Moshi-based one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.draribex.foapp.appstructure.di.network

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.squareup.moshi.Moshi
import java.net.CookieHandler
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddApiAuthInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddBasicAuthInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddDeviceInfoInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddLangInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddPlatformInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddProfileUidInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddTenantInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.NetworkExceptionInterceptor
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.prilatro.obvolor.portal.network.RxErrorHandlingCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

private const val encodedLength: Int = 231
private val encodedBytes: ByteArray = "".toByteArray()
private const val serviceEncodedLength: Int = 22
private val serviceEncodedBytes: ByteArray = "".toByteArray()

/**
 * Each single is built the first time it is requested and then reused. The qualifier strings must
 * match exactly between definition and lookup, because the Retrofit definitions find the client
 * only by the name "IxdaDor_okHTTP".
 */
val ixdaDorNetworkModule: Module = module { 
    single<OkHttpClient>(qualifier=named("IxdaDor_okHTTP")) {
        // CookieHandler and Cache are not defined here, so they must come from another module
        // loaded into the same Koin context, or get fails when the client is first built. The
        // connect, read and write timeouts are each 30 seconds, and failed connections are
        // retried.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder().cookieJar(JavaNetCookieJar(get<CookieHandler>()))
            .cache(get<Cache>())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        // Application interceptors are called in the order they are added. This means each one
        // sees the request after the earlier ones have changed it. NetworkExceptionInterceptor,
        // added last, is the innermost of them. AndroidDeviceInfoRepo is looked up twice, once for
        // the platform interceptor and once for the device-info interceptor.
        builder.addInterceptor(AddPlatformInterceptor(get<AndroidDeviceInfoRepo>()))
            .addInterceptor(AddLangInterceptor(get<LanguageRepo>()))
            .addInterceptor(AddTenantInterceptor(get<GetTenantUseCase>()))
            .addInterceptor(AddBasicAuthInterceptor(get<GetAuthorizationHeaderValueUseCase>()))
            .addInterceptor(AddProfileUidInterceptor(get<GetCurrentProfileUidUseCase>()))
            .addInterceptor(AddApiAuthInterceptor(get<GetAuthTokenSyncUseCase>()))
            .addInterceptor(AddDeviceInfoInterceptor(get<AndroidDeviceInfoRepo>()))
            .addInterceptor(NetworkExceptionInterceptor())
        // Because this is a single, both Retrofit instances below get this same client object and
        // so share its cache and cookie jar.
        return@single builder.build()
    }

    single<Retrofit>(qualifier=named("IxdaDor_retrofit")) {
        // Moshi handles body conversion, and the RxJava2 adapter lets service methods return Rx
        // types. BaseUrls.api() is read once, when this single is first created.
        val builder: Retrofit.Builder = Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(pl.prilatro.obvolor.portal.BaseUrls.api())
        return@single builder.client(get<OkHttpClient>(qualifier=named("IxdaDor_okHTTP"))).build()
    }

    // This instance uses the same client and base URL as the one above and differs only in using
    // Gson and RxErrorHandlingCallAdapterFactory. It is reachable only through the
    // "IxdaDor_retrofit_legacy" qualifier.
    single<Retrofit>(qualifier=named("IxdaDor_retrofit_legacy")) {
        val builder: Retrofit.Builder = Retrofit.Builder().addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .baseUrl(pl.prilatro.obvolor.portal.BaseUrls.api())
        return@single builder.client(get<OkHttpClient>(qualifier=named("IxdaDor_okHTTP"))).build()
    }

    // The service is bound without a qualifier, so callers use a plain get of
    // IxdaDorRemoteService. It is always created from the Moshi-based Retrofit, never from the
    // legacy one.
    single<IxdaDorRemoteService> {
        get<Retrofit>(qualifier=named("IxdaDor_retrofit")).create(IxdaDorRemoteService::class.java)
    }
}

// Decodes a string stored in encodedBytes
private fun decodeModuleString(first: Byte, second: Int, third: Byte): String {
    val lastIndex: Int = third * 3 + 67
    var index: Int = second * 3 + 4
    var value: Int = 112 - first * 4
    val out = ByteArray(lastIndex + 1)
    var written = 0
    while (true) {
        out[written] = value.toByte()
        if (written == lastIndex) {
            break
        }
        val delta: Byte = encodedBytes[index]
        index++
        value = value - delta - 3
        written++
    }
    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
}

// Decodes a string stored in serviceEncodedBytes
private fun decodeServiceString(first: Byte, second: Int, third: Int): String {
    val length: Int = 68 - first * 3
    var value: Int = 112 - third * 2
    var index: Int = second * 2 + 4
    val out = ByteArray(length)
    var written = 0
    out[written++] = value.toByte()
    while (written != length) {
        val delta: Byte = serviceEncodedBytes[index]
        index++
        value = value + delta - 3
        out[written++] = value.toByte()
    }
    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
}

private fun logIxdaDorApiService(message: String) {
    val log: String = "IxdaDorApiService:   " + message
    println(log)
}
