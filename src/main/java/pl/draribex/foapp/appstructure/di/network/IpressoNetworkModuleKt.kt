/*
 * Registers Koin bindings for the iPresso service: one shared OkHttp client, one Retrofit built on
 * that client, and the remote service created from that Retrofit. Every request made through the
 * service passes through the client's two interceptors, which get the configuration DAO and the
 * local source from Koin. Each binding is looked up by a qualifier from IpressoNetworkModule, so
 * the client, Retrofit and provider never mix with other modules' instances.
 */
@file:JvmName("IpressoNetworkModuleKt")

package pl.draribex.foapp.appstructure.di.network

import java.net.CookieHandler
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.draribex.foapp.appstructure.di.network.interceptor.BaseUrlProvider
import pl.draribex.foapp.appstructure.di.network.interceptor.IpressoBaseUrlInterceptor
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao
import pl.draribex.foapp.data.source.analytics.ipresso.service.IpressoRemoteService
import pl.draribex.foapp.data.source.analytics.ipresso.service.interceptor.AddApplicationHashInterceptor
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource
import pl.draribex.foapp.domain.utils.analytics.IpressoAction
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

/** Network dependencies for the iPresso analytics service. */
val ipressoNetworkModule = module {

    // A single instance, so every iPresso call shares it. Interceptors run in the order they are
    // added, so the application-hash interceptor sees the request before the base-URL interceptor
    // does.
    single<OkHttpClient>(named(IpressoNetworkModule.OK_HTTP)) {
        OkHttpClient.Builder()
            // keeps no idle connections, so every request opens a fresh one
            .connectionPool(
                ConnectionPool(
                    0,
                    1,
                    TimeUnit.MICROSECONDS
                )
            )
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cookieJar(JavaNetCookieJar(get<CookieHandler>()))
            .addInterceptor(AddApplicationHashInterceptor(get<IpressoConfigurationDao>()))
            .addInterceptor(IpressoBaseUrlInterceptor(get<IpressoLocalSource>()))
            .build()
    }


    // Moshi comes from Koin, and the RxJava2 adapter lets service methods return Rx types. The
    // base URL is fixed here.
    single<Retrofit>(named(IpressoNetworkModule.RETROFIT)) {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("http://base_url_not_used/")
            .client(get<OkHttpClient>(named(IpressoNetworkModule.OK_HTTP)))
            .build()
    }

    single<IpressoRemoteService> {
        get<Retrofit>(named(IpressoNetworkModule.RETROFIT)).create(IpressoRemoteService::class.java)
    }

    // A factory, so each lookup builds a new provider. The endpoint is read from the local source
    // on every call, not captured once.
    factory<BaseUrlProvider>(named(IpressoNetworkModule.BASE_URL_PROVIDER)) {
        val source = get<IpressoLocalSource>()
        BaseUrlProvider {
            source.getEndpoint(IpressoAction.AUTHORIZATION)
        }
    }

}

/**
 * Logs at info level under the IpressoRemoteService tag.
 */
private fun logIpressoMessage(message: String) {
    Timber.tag("IpressoRemoteService").i(message)
}
