/*
 * Declares the Retrofit contract for the remote service: each method describes one HTTP call
 * (verb, path, path and query parameters, optional JSON body), and Retrofit builds the
 * implementation as a runtime proxy that returns RxJava2 types. Calls cover subscriber account and
 * session, agreements and documents, bookmarks, catalogue and search, playback and video sessions,
 * profiles and payments. Paths without a leading slash resolve against the configured base URL,
 * paths starting with "/" replace the base URL's path, and @Url methods take the whole address
 * from the caller. Several methods share one endpoint and differ only in the parameters sent or in
 * the type the response is parsed into.
 */
package pl.draribex.foapp.data.source.ixdador.service

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.data.source.ixdador.service.pojo.AdultPinPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.CaptchaTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfileAvatarPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.AgreementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.MainAgreementsIdsPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarksPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.CategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.SubCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.DocumentPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.SearchDocumentPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginTokenPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.BirthDateRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.GenderRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordChangeBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordResetByTokenBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.RegisterRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.payment.PaymentsPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview.PlaybackPreviewPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.ProductPlayListPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.search.SearchProgrammeResultPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.search.SearchResultPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.upsell.UpsellPojo
import pl.draribex.foapp.domain.model.AdultPin
import pl.draribex.foapp.domain.model.MsisdnData
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType
import pl.draribex.foapp.domain.model.payment.PaymentBody
import pl.draribex.foapp.domain.model.subscriber.Otc
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.ResponseBody

/**
 * With Retrofit's RxJava2 adapter, Single and Completable results fail with an HTTP error on
 * non-2xx statuses, while methods wrapping Response emit for every status and leave the check to
 * the caller; Observable results emit one parsed body and then complete.
 */
interface IxdaDorRemoteService {

    /**
     * Wrapped in Response so the caller can read the status code and headers, and a non-2xx reply
     * does not become an error.
     */
    @GET("info")
    fun getApiInfo(): Single<Response<ApiInfoPojo>>

    /**
     * Completable discards any response body; only success or failure of the call reaches the
     * caller.
     */
    @POST("subscribers/register")
    fun register(
        @Body body: RegisterRequestBody
    ): Completable

    @POST("subscribers/login")
    fun postSubscriberLogin(
        @Body body: LoginRequestBody
    ): Single<SubscriberDetailPojo>

    @PUT("subscribers/password/reset/token")
    fun passwordResetByToken(
        @Body body: PasswordResetByTokenBody
    ): Single<SubscriberDetailPojo>

    @PUT("subscribers/password")
    fun passwordChange(
        @Body body: PasswordChangeBody
    ): Completable

    @GET("subscribers/detail")
    fun getSubscriberDetail(): Single<SubscriberDetailPojo>

    @POST("subscribers/logout")
    fun postSubscriberLogout(): Completable

    @PUT("subscribers/birth")
    fun setBirthDate(@Body body: BirthDateRequestBody): Completable

    @PUT("subscribers/gender")
    fun setGender(@Body body: GenderRequestBody): Completable

    /**
     * The leading slash drops any path in the base URL; the group enum is turned into the query
     * value by Retrofit's string conversion, which is toString unless a converter supplies
     * another.
     */
    @GET("/api/subscribers/agreements")
    fun getAgreements(@Query("group") group: AgreementsGroupType): Single<List<AgreementPojo>>

    /**
     * This, getTermsAndConditions and getPrivacyPolicy send the identical request; only the id
     * passed in decides which agreement comes back.
     */
    @GET("/api/subscribers/agreements/{id}")
    fun getAgreementById(@Path("id") agreementId: Int): Single<AgreementPojo>

    @GET("/api/subscribers/agreements/{id}")
    fun getTermsAndConditions(@Path("id") agreementId: Int): Single<AgreementPojo>

    @GET("/api/subscribers/agreements/{id}")
    fun getPrivacyPolicy(@Path("id") agreementId: Int): Single<AgreementPojo>

    @GET("/api/documents/agreement-tenant/content")
    fun getMainAgreementsIds(): Single<MainAgreementsIdsPojo>

    @GET("documents/search/content")
    fun getSearchDocument(): Single<SearchDocumentPojo>

    /**
     * Returned as a raw ResponseBody, not converted, so the caller reads the content itself and
     * must close the body.
     */
    @GET("documents/about/content")
    fun getAbout(): Single<ResponseBody>

    @GET("/api/documents/contact")
    fun getHelpAndContactDocument(): Single<DocumentPojo>

    /**
     * The query name is sent with its brackets, percent-encoded; a null token leaves that
     * parameter out of the URL entirely.
     */
    @DELETE("int/subscribers/bookmarks")
    fun deleteBookmark(
        @Query("itemId[]") itemId: Int,
        @Query("type") bookmarktype: String,
        @Query("profileId") profileId: Int,
        @Query("token") token: String?
    ): Completable

    /**
     * Null hash or kids are omitted from the query rather than sent as empty values.
     */
    @GET("subscribers/bookmarks")
    fun getBookmarksByType(
        @Query("type") type: String,
        @Query("hash") hash: String?,
        @Query("kids") kids: Boolean?
    ): Single<BookmarksPojo>

    @POST("int/subscribers/bookmarks")
    fun postBookmark(
        @Body body: BookmarkRequestBody,
        @Query("type") type: String
    ): Completable

    /**
     * The type value is URL-encoded, so a "/" inside it becomes %2F instead of adding a path
     * segment; this endpoint pattern is also used by getSearchDocument and getAbout, which parse
     * the reply differently.
     */
    @GET("documents/{type}/content")
    fun getMenu(@Path("type") type: String): Single<List<MenuItemPojo>>

    /**
     * GET reads the upsell offer for the item; setUpsell below POSTs to the same path with no
     * body.
     */
    @GET("/api/products/bundles/upsell/{itemId}")
    fun getUpsell(@Path("itemId") id: Int): Single<UpsellPojo>

    @POST("/api/products/bundles/upsell/{itemId}")
    fun setUpsell(@Path("itemId") id: Int): Completable

    /**
     * Same path as getAllVods, which sends paging and category parameters instead and returns an
     * Observable.
     */
    @GET("products/vods")
    fun getVods(
        @Query("startsWith") startWith: String = ""
    ): Single<PagePojo>

    @GET("products/vods/characters")
    fun getVodIndexCharacters(): Single<List<String>>

    @GET("items/{id}")
    fun getItem(@Path("id") id: Int): Single<ItemPojo>

    /**
     * getEpisode sends the identical request; both parse the reply into IxdaDorItemPojo.
     */
    @GET("products/vods/{id}")
    fun getVod(@Path("id") vodId: Int): Single<IxdaDorItemPojo>

    @GET("products/vods/{id}/recommendations")
    fun getVodRecommendations(@Path("id") vodId: Int): Single<List<IxdaDorItemPojo>>

    @GET("products/vods/{id}/serials/recommendations")
    fun getVodSerialRecommendations(@Path("id") vodId: Int): Single<List<IxdaDorItemPojo>>

    @GET("products/vods/serials/{id}")
    fun getSerial(@Path("id") serialId: Int): Single<IxdaDorItemPojo>

    @GET("products/vods/serials/{id}/seasons")
    fun getSerialSeasons(@Path("id") serialId: Int): Single<List<IxdaDorItemPojo>>

    @GET("products/vods/serials/{serialId}/seasons/{seasonId}/episodes")
    fun getSeasonEpisodes(
        @Path("serialId") serialId: Int,
        @Path("seasonId") seasonId: Int
    ): Single<List<IxdaDorItemPojo>>

    @GET("products/vods/{id}")
    fun getEpisode(@Path("id") episodeId: Int): Single<IxdaDorItemPojo>

    /**
     * An Observable here still emits a single list per subscription, since one HTTP call yields
     * one response.
     */
    @GET("products/lives")
    fun getAllLives(): Observable<List<IxdaDorItemPojo>>

    /**
     * Each list element becomes its own liveId[] parameter, e.g. ids 3 and 7 give
     * liveId[]=3&liveId[]=7; an empty list sends none, and since/till are passed through in
     * whatever format the caller builds.
     */
    @GET("products/lives/programmes")
    fun getLiveProgrammesList(
        @Query("liveId[]") liveId: List<Int>,
        @Query("since") since: String,
        @Query("till") till: String
    ): Single<List<IxdaDorItemPojo>>

    @GET("products/lives/{id}")
    fun getLive(@Path("id") liveId: Int): Single<IxdaDorItemPojo>

    @GET("products/lives/programmes/{id}")
    fun getProgramme(@Path("id") programmeId: Int): Single<IxdaDorItemPojo>

    /**
     * With the defaults the first page of up to 100 results is requested; to get the next page a
     * caller passes firstResult = 100 with the same maxResults.
     */
    @GET("items/search")
    fun getAllSearchItems(
        @Query("keyword") keyword: String,
        @Query("firstResult") firstResult: Int = 0,
        @Query("maxResults") maxResults: Int = 100,
        @Query("kids") kids: Boolean = false,
        @Query("episodes") episodes: Boolean = false,
    ): Single<SearchResultPojo>

    @GET("products/vods/search")
    fun getSearchVods(
        @Query("keyword") searchKey: String,
        @Query("firstResult") firstResult: Int = 0,
        @Query("maxResults") maxResults: Int = 100,
        @Query("kids") kids: Boolean = false,
        @Query("episodes") episodes: Boolean = false,
    ): Single<SearchResultPojo>

    /**
     * Unlike the two searches above, kids defaults to true here, and explain is sent as false
     * unless the caller asks otherwise.
     */
    @GET("products/lives/programmes/search")
    fun getSearchLiveProgrammes(
        @Query("keyword") searchKey: String,
        @Query("firstResult") firstResult: Int = 0,
        @Query("maxResults") maxResults: Int = 100,
        @Query("explain") explain: Boolean = false,
        @Query("kids") kids: Boolean = true,
    ): Single<SearchProgrammeResultPojo>

    @GET("products/categories/{categoryId}")
    fun getCategoryById(@Path("categoryId") categoryId: Int): Single<CategoryPojo>

    @GET("items/categories/{label}")
    fun getCategoriesByLabel(@Path("label") mainCategoryLabel: String): Observable<List<SubCategoryPojo>>

    /**
     * Three methods query items/categories: this one filters by main category id,
     * getCategoriesByType by item type and kids flag, and getAllCategories sends no filter and
     * parses MainCategoryPojo instead.
     */
    @GET("items/categories")
    fun getCategories(@Query("mainCategoryId") mainCategoryId: Int): Observable<List<SubCategoryPojo>>

    @GET("items/categories")
    fun getCategoriesByType(
        @Query("itemType") categoryType: String,
        @Query("kids") kids: Boolean
    ): Observable<List<SubCategoryPojo>>

    @GET("items/categories")
    fun getAllCategories(): Observable<List<MainCategoryPojo>>

    /**
     * Four methods hit this sections endpoint; the first two parse the reply as CategoryPojo lists
     * and the last two as IxdaDorItemPojo lists, so each must match what the given section
     * returns.
     */
    @GET("products/sections/v2/{sectionName}")
    fun getSectionsByCategoryLabel(
        @Path("sectionName") label: String,
        @Query("recommendations") areRecommendationsAvailable: Boolean
    ): Observable<List<CategoryPojo>>

    @GET("products/sections/v2/{sectionName}")
    fun getSectionsByLabelAndCategoryId(
        @Path("sectionName") label: String,
        @Query("categoryId") id: Int,
        @Query("recommendations") areRecommendationsAvailable: Boolean
    ): Observable<List<CategoryPojo>>

    @GET("products/sections/v2/{sectionName}")
    fun getSectionsByLabel(
        @Path("sectionName") label: String,
        @Query("recommendations") areRecommendationsAvailable: Boolean
    ): Observable<List<IxdaDorItemPojo>>

    /**
     * When subCategoryId is null the categoryId parameter is dropped, making the request identical
     * to getSectionsByLabel.
     */
    @GET("products/sections/v2/{sectionName}")
    fun getCatalogByLabelAndId(
        @Path("sectionName") mainCategoryLabel: String,
        @Query("categoryId") subCategoryId: String?,
        @Query("recommendations") recommendations: Boolean
    ): Observable<List<IxdaDorItemPojo>>

    /**
     * categoryId[] takes a single string and is sent once; null sort or order are omitted, leaving
     * ordering to the server.
     */
    @GET("products/vods")
    fun getAllVods(
        @Query("firstResult") firstResult: Int,
        @Query("maxResults") maxResults: Int,
        @Query("categoryId[]") categoryId: String,
        @Query("sort") sortBy: String?,
        @Query("order") sortOrder: String?
    ): Observable<PagePojo>

    /**
     * Without an explicit value at most 5 related items are requested.
     */
    @GET("products/{productId}/related/{itemType}")
    fun getClips(
        @Path("productId") itemId: Int,
        @Path("itemType") itemType: String,
        @Query("maxResults") maxResults: Int = 5
    ): Single<List<IxdaDorItemPojo>>

    /**
     * The caller supplies the full or relative URL, which bypasses the path templating used
     * elsewhere.
     */
    @GET
    fun getPlaybackPreview(
        @Url url: String
    ): Single<PlaybackPreviewPojo>

    /**
     * Builds the playlist address from id, media type and video type; getPlaylistFromUrl returns
     * the same type from a caller-supplied URL.
     */
    @Deprecated("Use [getPlaylistFromUrl]")
    @GET("products/{id}/{mediaType}/playlist")
    fun getPlaylist(
        @Path("id") productId: Int,
        @Path("mediaType") mediaType: String,
        @Query("videoType") videoType: String
    ): Single<ProductPlayListPojo>

    @GET
    fun getPlaylistFromUrl(@Url url: String): Single<ProductPlayListPojo>

    /**
     * The dai flag is sent as the literal true or false.
     */
    @GET("products/{productId}/{mediaType}/player/configuration")
    fun getPlayerConfiguration(
        @Path("productId") productId: Int,
        @Path("mediaType") mediaType: String,
        @Query("videoType") videoType: String,
        @Query("dai") isDaiAvailable: Boolean
    ): Single<PlayerConfigPojo>

    @PUT("subscribers/httpsession")
    fun putHttpSession(): Observable<HttpSessionPojo>

    /**
     * PUT on this path returns a new pin wrapped in Response so the status is visible;
     * verifyAdultPin POSTs a pin to the same path and only reports success or failure.
     */
    @PUT("subscribers/adult/pin")
    fun changeAdultPin(): Observable<Response<AdultPinPojo>>

    @POST("subscribers/adult/pin")
    fun verifyAdultPin(@Body adultPin: AdultPin): Completable

    /**
     * The argument named vodId fills the videoSessionId segment; deleteVideoSessionId uses the
     * same path with DELETE.
     */
    @PUT("products/videosessions/{videoSessionId}")
    fun putVideoSessionId(@Path("videoSessionId") vodId: String): Completable

    /**
     * Reply kept as Response with a raw body so the caller can read status, headers and the
     * captcha bytes itself; reload is sent as false unless set.
     */
    @GET("captcha/{type}")
    fun getCaptcha(
            @Path("type") type: CaptchaTypePojo,
            @Query("reload") reload: Boolean = false,
    ): Single<Response<ResponseBody>>

    /**
     * Takes a complete session URL from the caller instead of the videosessions path;
     * deleteVideoSessionToProlongUrl does the same with DELETE.
     */
    @PUT
    fun putVideoSessionToProlongUrl(@Url url: String): Completable


    @DELETE("products/videosessions/{videoSessionId}")
    fun deleteVideoSessionId(@Path("videoSessionId") vodId: String): Completable

    @DELETE
    fun deleteVideoSessionToProlongUrl(@Url url: String): Completable

    /**
     * Create and update both send a ProfilePojo body and parse the stored profile from the reply.
     */
    @POST("subscribers/profiles")
    fun createProfile(@Body profile: ProfilePojo): Single<ProfilePojo>

    @PUT("subscribers/profiles/{profileId}")
    fun updateProfile(@Path("profileId") id: Int, @Body profile: ProfilePojo): Single<ProfilePojo>

    @DELETE("subscribers/profiles/{profileId}")
    fun removeProfile(@Path("profileId") id: Int): Completable

    @GET("subscribers/profiles/avatars")
    fun getAvatars(): Observable<List<ProfileAvatarPojo>>

    @POST("subscribers/login/token")
    fun getLoginToken(): Single<LoginTokenPojo>

    @POST("payments/msisdn")
    fun providePhoneNumber(@Body msisdnData: MsisdnData): Completable

    /**
     * Each channel becomes a separate channel[] parameter in the query.
     */
    @GET("subscribers/payments")
    fun getPaymentsForPaymentChannels(@Query("channel[]") channel: List<String>): Single<PaymentsPojo>

    /**
     * Product, schedule and channel are all path segments, so each value is URL-encoded into the
     * path; the payment details travel in the body.
     */
    @POST("payments/products/{productId}/schedules/{scheduleId}/channels/{channel}")
    fun makePayment(
        @Path("productId") productId: Int,
        @Path("scheduleId") scheduleId: Int,
        @Path("channel") channel: String,
        @Body paymentBody: PaymentBody
    ): Completable

    /**
     * GET returns the available product ids; headAvailableProducts uses HEAD on the same path,
     * which has no body and therefore must be typed Response<Void>.
     */
    @GET("subscribers/products/available")
    fun getAvailableProducts(): Single<List<Int>>

    @HEAD("subscribers/products/available")
    fun headAvailableProducts(): Single<Response<Void>>

    /**
     * Sends the Otc codes as the JSON body; success is signalled only by completion.
     */
    @PUT("subscribers/devices/otc")
    fun addTvDevice(@Body codes: Otc): Completable
}
