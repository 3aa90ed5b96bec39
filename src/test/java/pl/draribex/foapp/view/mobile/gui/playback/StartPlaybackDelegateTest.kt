package pl.draribex.foapp.view.mobile.gui.playback

import android.os.Looper
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import android.content.Context
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.net.CookieHandler
import java.net.CookieManager
import okhttp3.Cache
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import pl.draribex.foapp.apputils.datetime.LocalDateTimeAdapter
import pl.draribex.foapp.apputils.datetime.ZonedDateTimeAdapter
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.foapp.domain.interactor.ixdador.ForceHttpSessionPingUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.DeleteFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetPlaybackStartTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackIsInFavoriteUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.tenant.GetTenantUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.AuthRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.ServerTimeRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.PerformanceAnalyticsDelegate
import pl.draribex.foapp.domain.utils.analytics.AnalyticsReportTypes
import pl.draribex.foapp.domain.utils.analytics.PerformanceAnalyticsEventType
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import pl.draribex.foapp.view.mobile.gui.util.network.NetworkStateObserver
import pl.prilatro.obvolor.portal.legacy.repo.LegacyLanguageRepoImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartOverLiveProgrammeDialog
import pl.draribex.foapp.view.mobile.R
import android.view.View
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.mediaStartOffsetMs
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession.VideoSessionKeeper
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackItemParams
import pl.prilatro.obvolor.portal.BaseUrls
import pl.prilatro.obvolor.stubserver.StubApiServer

/**
 * Jobs: playback started through StartPlaybackDelegate (as MainActivity starts it) opens
 * PlaybackActivity, whose player screen prepares the stand-in server's stream; an item with a
 * bookmark first asks whether to resume, and resuming starts the player at the bookmark; a live channel
 * with a stored start time offers start-over instead.
 */
@RunWith(RobolectricTestRunner::class)
class StartPlaybackDelegateTest {

    private val server = StubApiServer()

    /** Where the signed-out user's bookmark of the item stands (0: none). */
    private var bookmarkMs = 0L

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

    /**
     * What the app's other modules (the portal's legacy use cases, its managers) give the playback
     * view models, until those modules are in the build: a signed-out user without bookmarks or
     * favourites.
     */
    @Before
    fun setUp() {
        server.start().useForApp()
        val app = GlobalContext.get().get<Context>()
        loadKoinModules(module {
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
            single<GetCurrentProfileUseCase> { object : GetCurrentProfileUseCase { override fun invoke() = Profile.EMPTY } }
            single<GetPlaybackStartTimeUseCase> { object : GetPlaybackStartTimeUseCase { override fun invoke(id: Int) = Single.just(bookmarkMs) } }
            single<GetBookmarkPlayTimeByIdUseCase> { object : GetBookmarkPlayTimeByIdUseCase { override fun invoke(id: Int, videoType: VideoType) = Single.just(0) } }
            single<PostWatchedBookmarkUseCase> { object : PostWatchedBookmarkUseCase { override fun invoke(item: IxdaDorItem, videoType: VideoType, playTimeSeconds: Int) = Completable.complete() } }
            single<TrackIsInFavoriteUseCase> { object : TrackIsInFavoriteUseCase { override fun invoke(id: Int) = Observable.just(false) } }
            single<AddFavoriteUseCase> { object : AddFavoriteUseCase { override fun invoke(id: Int, favorite: Boolean) = Completable.complete() } }
            single<DeleteFavoriteUseCase> { object : DeleteFavoriteUseCase { override fun invoke(id: Int) = Completable.complete() } }
            single<GetApiInfoUseCase> { object : GetApiInfoUseCase { override fun invoke() = null } }
            single { ForceHttpSessionPingUseCase() }
            single<GetSubscriberDetailUseCase> { object : GetSubscriberDetailUseCase { override fun invoke() = SubscriberDetail.EMPTY_USER } }
            single { NetworkStateObserver(app) }
            // The iPresso and Firebase analytics delegates are not in the build yet: NPAW's stands in for them
            single<AnalyticsDelegate>(qualifier = AnalyticsRepo.IPRESSO) { get(AnalyticsRepo.NPAW) }
            single<AnalyticsDelegate>(qualifier = AnalyticsRepo.FIREBASE) { get(AnalyticsRepo.NPAW) }
            single<PerformanceAnalyticsDelegate> {
                object : PerformanceAnalyticsDelegate {
                    override fun startTimer(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType) = Unit
                    override fun endTimer(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType) = Unit
                    override fun cancelTimer(reportType: AnalyticsReportTypes, eventType: PerformanceAnalyticsEventType) = Unit
                }
            }
            single<ServerTimeRepo> {
                object : ServerTimeRepo {
                    override val serverTime: Long get() = System.currentTimeMillis()
                    override val serverZoneId: ZoneId = ZoneId.of("Europe/Vilnius")
                    override val serverTimeZoneOffset: Int get() = serverZoneId.rules.getOffset(Instant.now()).totalSeconds * 1000
                }
            }
        })
    }

    @After
    fun tearDown() {
        // the playback's tracking session and video session end with it
        IxdaDorTracking.sessions.keys.toList().forEach { IxdaDorTracking.endSession(it) }
        VideoSessionKeeper.stop()
        stopKoin()
        server.stop()
        System.clearProperty(BaseUrls.API_PROPERTY)
        System.clearProperty(BaseUrls.IPRESSO_PROPERTY)
    }

    private fun runMain(ms: Long, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }


    private fun startPlayback(id: Int = 302, type: IxdaDorItem.Type = IxdaDorItem.Type.VOD, videoType: VideoType = VideoType.MOVIE): PlaybackActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        StartPlaybackDelegate_.getInstance_(host).play(host, id, type, MediaSourceType.VIDEO, videoType)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(PlaybackActivity::class.java, started).setup().get()
    }

    private fun PlaybackActivity.playerFragment(): OttPlaybackFragment? =
        supportFragmentManager.fragments.filterIsInstance<OttPlaybackFragment>().firstOrNull()

    @Test
    fun playbackStartedThroughTheDelegateOpensThePlayerOnTheServersStream() {
        val activity = startPlayback()
        val trackLists = mutableListOf<Collection<Track>>()
        runMain(30_000) {
            activity.playerFragment()?.ottViewModel?.trackFormatsLiveData?.value?.let { trackLists.add(it) }
            trackLists.isNotEmpty()
        }

        val ottViewModel = activity.playerFragment()!!.ottViewModel
        assertEquals(302, activity.playerFragment()!!.playbackViewModel.playbackData?.item?.id)
        assertEquals(server.apiUrl + "media/302/manifest.mpd", ottViewModel.ottPlaybackDataLiveData.value?.sourceUrl)
        assertTrue(trackLists.isNotEmpty())
    }

    @Test
    fun aBookmarkedItemAsksFirstAndResumesAtTheBookmark() {
        bookmarkMs = 120_000L
        val activity = startPlayback()
        runMain(10_000) { activity.supportFragmentManager.fragments.any { it is StartFromBookmarkDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<StartFromBookmarkDialog>().single()
        assertEquals(null, activity.playerFragment())

        // the dialog's "continue watching" button
        (dialog.requireView() as ViewGroup).getChildAt(2).performClick()
        runMain(30_000) { activity.playerFragment()?.ottViewModel?.ottPlaybackDataLiveData?.value != null }

        val playbackData = activity.playerFragment()!!.ottViewModel.ottPlaybackDataLiveData.value
        assertNotNull(playbackData)
        assertEquals(120_000L, playbackData!!.mediaStartOffsetMs)
    }

    @Test
    fun aLiveChannelWithABookmarkOffersStartOverInsteadAndStartsAtTheBookmarkOnRequest() {
        bookmarkMs = 60_000L
        val activity = startPlayback(701, IxdaDorItem.Type.OTT_LIVE, VideoType.LIVE)
        runMain(10_000) { activity.supportFragmentManager.fragments.any { it is StartOverLiveProgrammeDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<StartOverLiveProgrammeDialog>().single()
        assertTrue(activity.supportFragmentManager.fragments.none { it is StartFromBookmarkDialog })

        // "from the beginning" plays from the stored start time
        dialog.requireView().findViewById<View>(R.id.negativeButton).performClick()
        runMain(30_000) { activity.playerFragment()?.ottViewModel?.ottPlaybackDataLiveData?.value != null }
        assertEquals(true, activity.playerFragment()!!.playbackViewModel.playbackData?.useStartTime)
        assertEquals(60_000L, activity.playerFragment()!!.ottViewModel.ottPlaybackDataLiveData.value!!.mediaStartOffsetMs)
    }
}
