/*
 * Reads the stub server's JSON through a Retrofit client built from BaseRestClient's Gson and
 * RxErrorHandlingCallAdapterFactory, and checks which model classes come out. It also checks that
 * an HTTP error surfaces as ApiException and that TrackingClient's requests reach the server.
 * setUp starts a fresh StubApiServer before every test and builds the LegacyCalls proxy against
 * its apiUrl, and tearDown stops it. No test sees another's server or its recorded tracking
 * requests. Every call is made synchronously, with blockingGet, blockingAwait or a TestObserver
 * bounded by a timeout.
 */
package pl.prilatro.obvolor.portal.network

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.threeten.bp.Instant
import pl.prilatro.obvolor.portal.models.Epg
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.network.analytics.TrackingClient
import pl.prilatro.obvolor.portal.network.ixdador.ApiException
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode
import pl.prilatro.obvolor.stubserver.StubApiServer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import pl.prilatro.obvolor.portal.models.Epgs
import pl.prilatro.obvolor.portal.models.Section

/**
 * The calls of IxdaDorConnector these tests make (IxdaDorConnector itself comes into the build with
 * the data part's pojos).
 */
interface LegacyCalls {
    /**
     * Retrofit keeps the query fixed in the path and appends the recommendations parameter after
     * it, leaving that parameter out when it is null.
     */
    @GET("products/sections/v2/{label}?subscriberData=false")
    fun getSectionsByLabel(@Path("label") label: String, @Query("recommendations") recommendations: Boolean?): Single<List<Section>>

    @GET("items/{id}")
    fun getItemById(@Path("id") id: Int): Single<Product>

    /**
     * Retrofit sends a list parameter once per element, so an empty filter list adds nothing; a
     * null category leaves mainCategoryId[] out.
     */
    @GET("products/lives")
    fun getLiveListNoPrograms(@Query("mainCategoryId[]") categoryLabel: String?, @Query("filter[]") filters: List<String>): Single<Epgs>

    @GET("products/lives/programmes")
    fun getEpg(@Query("since") since: String, @Query("till") till: String, @Query("liveId[]") liveIds: List<Int>): Single<List<EpgProgram>>
}

/**
 * The legacy Gson client (BaseRestClient's Gson, RxErrorHandlingCallAdapterFactory) against the
 * stand-in API server.
 */
class LegacyGsonClientTest {
    private lateinit var server: StubApiServer
    private lateinit var api: LegacyCalls

    @Before
    fun setUp() {
        server = StubApiServer().start()
        // The converter uses the app's own Gson, so which model class is built for each item is
        // that Gson's choice, as productsAreReadAsTheClassTheirTypeNames checks.
        api = Retrofit.Builder()
            .baseUrl(server.apiUrl)
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(BaseRestClient.getGson()))
            .build()
            .create(LegacyCalls::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun homeSectionsAreReadWithTheirProducts() {
        val sections = api.getSectionsByLabel("main", null).blockingGet()

        // first throws if no section has the hero layout, so a missing hero fails the test instead
        // of passing with nothing to check.
        val hero = sections.first { it.isHeroLayout }
        // The hero's items are taken as of the current instant, so this depends on the stub data
        // covering the present time.
        val items = hero.getItemsByTimePosition(Instant.now(), null)
        assertTrue(items.isNotEmpty())
        assertTrue(items.all { it.id > 0 && it.title != null && it.images?.get("16x9") != null })
        assertTrue(sections.any { it.isFavourite } && sections.any { it.isWatched })
    }

    @Test
    fun productsAreReadAsTheClassTheirTypeNames() {
        // Both calls declare Product, yet id 701 must come back as the Epg subclass and 301 as
        // exactly Product.
        assertTrue(api.getItemById(701).blockingGet() is Epg)
        val vod: Product = api.getItemById(301).blockingGet()
        assertEquals(Product::class.java, vod.javaClass)
        assertTrue(vod.isVod)

        val lives = api.getLiveListNoPrograms(null, emptyList()).blockingGet()
        assertTrue(lives.isNotEmpty() && lives.lives.all { it.isLive })

        val now = Instant.now()
        // The window runs from an hour before now to an hour after, both written as ISO-8601 by
        // Instant.toString, so a programme airing now falls inside it for the isLiveNow check.
        val programmes = api.getEpg(now.minusSeconds(3600).toString(), now.plusSeconds(3600).toString(), listOf(701)).blockingGet()
        assertTrue(programmes.isNotEmpty())
        programmes.forEach {
            assertTrue(it is EpgProgram && it.isLiveEpgProgramme)
            assertEquals(701, it.liveId)
            assertTrue(it.since.isBefore(it.till))
        }
        assertTrue(programmes.any { it.isLiveNow })
    }

    @Test
    fun anHttpErrorArrivesAsApiExceptionWithTheServersCode() {
        // awaitDone bounds the wait at ten seconds, so a hung call fails instead of blocking, and
        // single() requires exactly one error.
        val error = api.getItemById(999_999).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().single()

        assertTrue(error is ApiException)
        error as ApiException
        assertEquals(404, error.httpCode)
        assertEquals("ITEM_NOT_FOUND", error.errorCode)
        // The server's ITEM_NOT_FOUND is not a name ErrorCode.fromString knows, so it maps to
        // ERROR_UNSPECIFIED, while ITEM_NOT_EXISTS maps to its own constant.
        assertEquals(ErrorCode.ERROR_UNSPECIFIED, ErrorCode.fromString(error.errorCode))
        assertEquals(ErrorCode.ITEM_NOT_EXISTS, ErrorCode.fromString("ITEM_NOT_EXISTS"))
    }

    @Test
    fun trackingSessionAndEventsReachTheTrackingServer() {
        val client = TrackingClient()
        // Tracking goes to the server's baseUrl, not to apiUrl.
        client.setupTracking(server.baseUrl)

        // blockingAwait waits for each request to complete, so init is recorded before the event
        // and both exist before the checks read them.
        client.initializeSession("s1", "dev", 1, 120L, 7, "301", "VOD", "http://x/m.mpd", "", "DASH", null,
            "ANDROID", "PHONE", null, "Android", "15", "Google", null, null, "").blockingAwait()
        client.sendSessionEvent("s1", 1, "", 30, "[[1,0,0,0]]").blockingAwait()

        // The list is copied before indexing: entry 0 is the init request and entry 1 the event.
        val requests = server.trackingRequests.toList()
        assertTrue(requests[0].startsWith("init.gif?") && "sessionId=s1" in requests[0] && "productId=301" in requests[0])
        assertTrue("mimeType" !in requests[0])
        assertTrue(requests[1].startsWith("events.gif?") && "sessionDuration=30" in requests[1])
    }
}
