package pl.prilatro.obvolor.stubserver

import android.content.Context
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.CookieHandler
import java.net.CookieManager
import okhttp3.Cache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import pl.draribex.foapp.appstructure.di.network.ixdaDorNetworkModule
import pl.draribex.foapp.apputils.datetime.LocalDateTimeAdapter
import pl.draribex.foapp.apputils.datetime.ZonedDateTimeAdapter
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.AuthRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.prilatro.obvolor.portal.BaseUrls
import pl.prilatro.obvolor.portal.legacy.repo.LegacyLanguageRepoImpl

/**
 * Job: the app's own API client, as ixdaDorNetworkModule builds it and pointed at the stand-in
 * server by BaseUrls, gets an item's details and a search result. What the app's other modules
 * give the client (cache, Moshi, the interceptors' sources) comes from a small module here until
 * those modules are in the build.
 */
@RunWith(RobolectricTestRunner::class)
class StubApiServerTest {

    private val server = StubApiServer()

    private val device = object : AndroidDeviceInfoRepo {
        override val platformName = "ANDROID_MOBILE"
        override val osVersion = "15"
        override val osName = "Android"
        override val osVersionWithBuildNumber = "15"
        override val maker = "robolectric"
        override val deviceId = "test-device"
        override val deviceInfo = "robolectric"
        override val serialNumber = ""
        override val terminalType = "PHONE"
    }

    private val signedOut = object : AuthRepo {
        override fun setAuthToken(token: String) = Unit
        override fun hasToken(): Observable<Boolean> = Observable.just(false)
        override val authTokenSync: String? = null
        override fun clearAllTokens(): Completable = Completable.complete()
        override val basicAuthCredentials: String? = null
        override val authorizationHeaderValue: String? = null
    }

    @Before
    fun setUp() {
        server.start().useForApp()
        val app = GlobalContext.get().get<Context>()
        loadKoinModules(listOf(module {
            single { Cache(app.cacheDir, 1024 * 1024) }
            single<CookieHandler> { CookieManager() }
            factory { Moshi.Builder().add(ZonedDateTimeAdapter).add(LocalDateTimeAdapter).build() }
            single { Gson() }
            single<LanguageRepo> { LegacyLanguageRepoImpl(app, LanguageDao(app)) }
            single<AndroidDeviceInfoRepo> { device }
            single<GetTenantUseCase> { object : GetTenantUseCase { override fun invoke() = "" } }
            single<GetAuthTokenSyncUseCase> { object : GetAuthTokenSyncUseCase { override fun invoke(): String? = null } }
            single<GetCurrentProfileUidUseCase> { object : GetCurrentProfileUidUseCase { override fun invoke() = "" } }
            single { GetAuthorizationHeaderValueUseCase(signedOut) }
        }, ixdaDorNetworkModule))
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty(BaseUrls.API_PROPERTY)
        System.clearProperty(BaseUrls.IPRESSO_PROPERTY)
    }

    @Test
    fun appClientGetsItemDetailsAndSearchResults() {
        val service = GlobalContext.get().get<IxdaDorRemoteService>()

        val vod = service.getVod(303).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("Greitasis kelias", vod.title)
        assertEquals(7020, vod.duration)

        // accents and case are ignored; episodes only when asked for
        val found = service.getAllSearchItems("DETEKTYV").subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(400), found.items.map { it.id })
        val withEpisodes = service.getSearchVods("senamiescio", episodes = true).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(413), withEpisodes.items.map { it.id })
    }
}
