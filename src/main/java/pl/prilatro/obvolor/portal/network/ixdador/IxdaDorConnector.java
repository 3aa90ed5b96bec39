/*
 * Declares the HTTP API of the portal backend as a Retrofit service interface. Retrofit builds the
 * implementation, and each method becomes one request whose URL comes from the annotation path
 * plus its @Path and @Query arguments. Each call is returned unexecuted as an RxJava Single or
 * Completable, and the request runs only when that is subscribed. Methods returning Response<T>
 * let the caller inspect status and headers. Plain Single<T> and Completable methods report a
 * non-2xx status as an error instead. Relative paths resolve against whatever base URL the
 * Retrofit instance was built with.
 */
package pl.prilatro.obvolor.portal.network.ixdador;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo;
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfileAvatarPojo;
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo;
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo;
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo;
import pl.draribex.foapp.domain.model.subscriber.Otc;
import pl.prilatro.obvolor.portal.models.BillingDetails;
import pl.prilatro.obvolor.portal.models.Bookmark;
import pl.prilatro.obvolor.portal.models.Bookmarks;
import pl.prilatro.obvolor.portal.models.DynamicMenuItem;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.Epgs;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.FavoriteBookmark;
import pl.prilatro.obvolor.portal.models.LoginRequest;
import pl.prilatro.obvolor.portal.models.LoginToken;
import pl.prilatro.obvolor.portal.models.Logo;
import pl.prilatro.obvolor.portal.models.OfflineRemoteItem;
import pl.prilatro.obvolor.portal.models.OrderItemList;
import pl.prilatro.obvolor.portal.models.PagedListResult;
import pl.prilatro.obvolor.portal.models.PaymentInfoResponse;
import pl.prilatro.obvolor.portal.models.Pin;
import pl.prilatro.obvolor.portal.models.PlayerConfiguration;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.Recommendation;
import pl.prilatro.obvolor.portal.models.Recommendations;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.models.SettingsItem;
import pl.prilatro.obvolor.portal.models.SubscriptionPayment;
import pl.prilatro.obvolor.portal.models.TvodPurchaseRequest;
import pl.prilatro.obvolor.portal.models.category.CategoryItem;
import pl.prilatro.obvolor.portal.models.category.MainCategory;
import pl.prilatro.obvolor.portal.models.payment.AvailableItem;
import pl.prilatro.obvolor.portal.models.playlist.PlayList;
import pl.prilatro.obvolor.portal.models.rating.AssetRateInfoResponseBody;
import pl.prilatro.obvolor.portal.models.rating.DeleteRatingRequestBody;
import pl.prilatro.obvolor.portal.models.rating.RateResponseBody;
import pl.prilatro.obvolor.portal.models.rating.RatingRequestBody;
import pl.prilatro.obvolor.portal.models.response.PartnersResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Api service
 */
public interface IxdaDorConnector {
    String PARAM_LIVE_ID = "liveId[]";
    String PARAM_SINCE = "since";
    String PARAM_TILL = "till";
    String PARAM_KIDS = "kids";
    /**
     * With a List of FILTER_AVAILABLE and FILTER_FAVOURITE, the query becomes
     * filter[]=AVAILABLE&filter[]=FAVOURITE. An empty list adds no filter parameter at all.
     */
    String PARAM_FILTER = "filter[]";
    String PARAM_ORDER = "order";
    String PARAM_SORT = "sort";
    /**
     * The paging pair takes an offset and a page size. For example, offset 40 with limit 20 sends
     * firstResult=40&maxResults=20. Both are primitive ints, so they are always sent.
     */
    String PARAM_PAGING_FIRST_RESULT = "firstResult";
    String PARAM_PAGING_MAX_RESULTS = "maxResults";
    String FILTER_AVAILABLE = "AVAILABLE";
    String FILTER_FAVOURITE = "FAVOURITE";
    /**
     * A whole query fragment rather than a parameter name. It is concatenated into the
     * getVodSectionsForCategory path after the '?', so it must stay a constant for the annotation
     * to compile.
     */
    String NO_SUB_DATA = "subscriberData=false";

    //  ------------------------------------  subscribers
    @PUT("subscribers/httpsession")
    Single<HttpSessionPojo> pingHttpSession(@Body String authToken);

    /**
     * Wrapped in Response, so an error status arrives as a value instead of an error. The caller
     * must check isSuccessful, and the body can be null.
     */
    @GET("info")
    Single<Response<ApiInfoPojo>> getApiInfo();

    /**
     * Retrofit requires Void as the body type for HEAD requests, so only the status code and
     * headers carry information.
     */
    @HEAD("subscribers/products/available")
    Single<Response<Void>> headAvailableProducts();

    /**
     * The Response wrapper lets the caller read the status and error body of a rejected login
     * without catching an exception.
     */
    @POST("subscribers/login")
    Single<Response<SubscriberDetailPojo>> login(@Body LoginRequest loginData);

    /**
     * A Completable discards any response body. It completes on a 2xx status and errors otherwise.
     */
    @POST("subscribers/logout")
    Completable logout(@Body String authToken);

    /**
     * Unlike login, a non-2xx status here is emitted as an error rather than as a value.
     */
    @GET("subscribers/detail")
    Single<SubscriberDetailPojo> getSubscriberDetail();

    //  ------------------------------------  menus
    @GET("documents/menu_V3/content")
    Single<List<DynamicMenuItem>> getMenu();

    /**
     * The kids and regular menus, both top and bottom, are separate document paths. Choosing which
     * one to call is left to the caller.
     */
    @GET("documents/menu_KIDS_V2/content")
    Single<List<DynamicMenuItem>> getKidsMenu();

    @GET("documents/menu_bottom_V2/content")
    Single<List<DynamicMenuItem>> getBottomMenu();

    @GET("documents/menu_bottom_KIDS_V2/content")
    Single<List<DynamicMenuItem>> getBottomKidsMenu();

    // ------------------------------------ default categories
    @GET("items/categories")
    Single<List<MainCategory>> getAllCategories();

    @GET("items/categories/{label}")
    Single<List<CategoryItem>> getCategoriesByLabel(@Path("label") String label);

    // ------------------------------------ default search
    @GET("items/search?clips=true")
    Single<PagedListResult<Product>> search(@Query("keyword") String searchPhrase);

    /**
     * A null keyword drops the keyword parameter entirely, because Retrofit skips null query
     * values.
     */
    @GET("products/vods/search")
    Single<PagedListResult<Product>> searchVod(@Query("keyword") String searchPhrase);

    @GET("products/lives/search")
    Single<PagedListResult<Product>> searchLive(@Query("keyword") String searchPhrase);

    @GET("products/lives/programmes/search")
    Single<PagedListResult<Product>> searchLiveProgrammes(@Query("keyword") String searchPhrase);

    /**
     * The fixed query string in the path is kept, and the keyword is appended after it. For
     * example, keyword "abc" gives items/search?kids=true&clips=true&keyword=abc.
     */
    @GET("items/search?kids=true&clips=true")
    Single<PagedListResult<Product>> searchKids(@Query("keyword") String searchPhrase);

    @GET("products/vods/search?kids=true")
    Single<PagedListResult<Product>> searchKidsVod(@Query("keyword") String searchPhrase);

    @GET("products/lives/search?kids=true")
    Single<PagedListResult<Product>> searchKidsLive(@Query("keyword") String searchPhrase);

    @GET("products/lives/programmes/search?kids=true")
    Single<PagedListResult<Product>> searchLiveProgrammesKids(@Query("keyword") String searchPhrase);

    //  ------------------------------------  profiles
    @POST("subscribers/profiles")
    Single<ProfilePojo> createProfile(@Body ProfilePojo profile);

    /**
     * The profile id appears only in the path. The body holds the new profile data, and the
     * response is parsed back into the same type.
     */
    @PUT("subscribers/profiles/{profileId}")
    Single<ProfilePojo> updateProfile(@Path("profileId") int profileId, @Body ProfilePojo profile);

    @DELETE("subscribers/profiles/{profileId}")
    Completable removeProfile(@Path("profileId") int profileId);

    @GET("subscribers/profiles/avatars")
    Single<List<ProfileAvatarPojo>> getAvatars();

    /**
     * Returns the raw body without parsing. The caller owns the ResponseBody and must read it
     * fully or close it.
     */
    @GET("documents/about/content")
    Single<ResponseBody> getAbout();

    @GET("documents/adult-consent/content")
    Single<ResponseBody> getAdultConsent();

    @GET("documents/gdpr-notice/content")
    Single<ResponseBody> getPrivacy();

    /**
     * Unlike the other document endpoints above, this content is parsed into typed objects.
     */
    @GET("documents/login-partners/content")
    Single<List<PartnersResponse>> getLoginPartners();

    //  ------------------------------------------ vod products
    @GET("products/vods/{id}")
    Single<ProductDetails> getProductVod(@Path("id") int id, @Query("kids") boolean kids);

    /**
     * Both dai and the id are primitives and are always sent. A null videoType omits that
     * parameter.
     */
    @GET("products/{id}/{mediaType}/player/configuration")
    Single<PlayerConfiguration> getPlayerConfiguration(@Path("id") int id,
                                                       @Path("mediaType") String mediaType,
                                                       @Query("videoType") String videoType,
                                                       @Query("dai") boolean dai);

    /**
     * A null videoSessionId is omitted from the query rather than sent as a literal "null".
     */
    @GET("products/{id}/{mediaType}/playlist")
    Single<PlayList> getPlayerList(@Path("id") int id, @Path("mediaType") String mediaType,
                                   @Query("videoType") String videoType,
                                   @Query("videoSessionId") String videoSessionId);

    @GET("products/vods/{id}/recommendations")
    Single<Recommendations> getProductRecommendation(@Path("id") int id);

    @GET("products/{id}/related/CLIP")
    Single<List<Product>> getClips(@Path("id") int productId);

    @GET("products/vods/serials/{id}/seasons")
    Single<List<Season>> getSeasons(@Path("id") int serialId);

    /**
     * Both ids are path segments. The season id is scoped under its serial.
     */
    @GET("products/vods/serials/{serialId}/seasons/{seasonId}/episodes")
    Single<List<Episode>> getEpisodes(@Path("serialId") int serialId, @Path("seasonId") int seasonId);

    @GET("products/vods/{id}/serials/recommendations")
    Single<Recommendations> getSeriesRecommendation(@Path("id") int id);

    @GET("products/vods/serials/{id}")
    Single<ProductDetails> getSeriesDetails(@Path("id") int id);

    /**
     * Hits the same endpoint as getProductVod but sends no kids parameter.
     */
    @GET("products/vods/{id}")
    Single<ProductDetails> getEpisode(@Path("id") int id);

    /**
     * categoryId is a boxed Integer, so null omits categoryId[]. For example, null with offset 0,
     * limit 20, sort "title" and order "asc" sends
     * firstResult=0&maxResults=20&sort=title&order=asc.
     */
    @GET("products/vods")
    Single<PagedListResult<Product>> getVodCatalogItems(@Query("categoryId[]") Integer categoryId,
                                                        @Query(PARAM_PAGING_FIRST_RESULT) int offset,
                                                        @Query(PARAM_PAGING_MAX_RESULTS) int limit,
                                                        @Query(PARAM_SORT) String sort,
                                                        @Query(PARAM_ORDER) String order);


    /**
     * Shares its path with getSection. This variant adds paging and sorting to the same section
     * request.
     */
    @GET("products/sections/{id}")
    Single<Section> getSectionCatalogItems(@Path("id") int sectionId,
                                           @Query(PARAM_PAGING_FIRST_RESULT) int offset,
                                           @Query(PARAM_PAGING_MAX_RESULTS) int limit,
                                           @Query(PARAM_SORT) String sort,
                                           @Query(PARAM_ORDER) String order);

    @GET("products/sections/{id}")
    Single<Section> getSection(@Path("id") int sectionId);

    /**
     * Uses the same paging and nullable-category rules as getVodCatalogItems, but on the programme
     * catalog.
     */
    @GET("products/lives/programmes/catalog")
    Single<PagedListResult<Product>> getProgramCatalogItems(@Query("categoryId[]") Integer categoryId,
                                                            @Query(PARAM_PAGING_FIRST_RESULT) int offset,
                                                            @Query(PARAM_PAGING_MAX_RESULTS) int limit,
                                                            @Query(PARAM_SORT) String sort,
                                                            @Query(PARAM_ORDER) String order);

    //  ------------------------------------  live/epg mode products
    @GET("products/lives")
    Single<Epgs> getLiveList(@Query("mainCategoryId[]") int categoryId,
                             @Query(PARAM_SORT) String sort,
                             @Query(PARAM_ORDER) String order,
                             @Query(PARAM_FILTER) List<String> stringList);

    /**
     * Sends the same mainCategoryId[] parameter name as getLiveList, but with a String label, and
     * sends no sort or order.
     */
    @GET("products/lives")
    Single<Epgs> getLiveListNoPrograms(@Query("mainCategoryId[]") String categoryLabel,
                                       @Query(PARAM_FILTER) List<String> stringList);

    @GET("products/lives/{id}")
    Single<Epg> getLive(@Path("id") int liveId);

    /**
     * Each id in liveIds becomes its own liveId[] parameter. For example, [3, 7] gives
     * liveId[]=3&liveId[]=7. The since and till strings are passed through unformatted.
     */
    @GET("products/lives/programmes")
    Single<List<EpgProgram>> getEpg(@Query(PARAM_SINCE) String timeSince,
                                    @Query(PARAM_TILL) String timeTill,
                                    @Query(PARAM_LIVE_ID) List<Integer> liveIds);

    @GET("products/lives/programmes/{id}")
    Single<EpgProgram> getProgramDetails(@Path("id") int programId);

    /**
     * Uses the generic products path rather than the lives subtree.
     */
    @GET("products/{id}")
    Single<ProductDetails> getLiveDetails(@Path("id") int id);

    /**
     * A null recommendations value leaves only the fixed subscriberData=false in the query.
     */
    @GET("products/sections/v2/{label}?subscriberData=false")
    Single<List<Section>> getSectionsByLabel(@Path("label") String label,
                                             @Query("recommendations") Boolean recommendations);

    @GET("products/sections/v2/{label}?subscriberData=false")
    Single<List<Section>> getSectionsByLabelAndCategory(@Path("label") String label,
                                                        @Query("categoryId") int categoryId,
                                                        @Query("recommendations") Boolean recommendations);

    /**
     * profileUid and subscriberId are boxed, so either can be null and is then left out of the
     * request.
     */
    @GET("int/items/{id}/recommendations")
    Single<Recommendation> getDetailRecommendationSection(@Path("id") int id,
                                                          @Query("profileUid") Integer profileUid,
                                                          @Query("subscriberId") Integer subscriberId);

    /**
     * The label is suffixed with _catalog inside the same segment. For example, label "movies"
     * with category 5 gives products/sections/v2/movies_catalog?subscriberData=false&categoryId=5.
     */
    @GET("products/sections/v2/{label}_catalog?" + NO_SUB_DATA)
    Single<List<Section>> getVodSectionsForCategory(@Path("label") String label,
                                                    @Query("categoryId") int categoryId);

    /**
     * The leading slash makes Retrofit resolve this against the host root, replacing any path part
     * of the base URL. The captcha image comes back as raw bytes.
     */
    @GET("/api/captcha/LOGIN")
    Single<ResponseBody> getCaptchaImage(@Query("reload") boolean reload);

    /**
     * Also root-relative. The Response wrapper exposes the status, so a rejected PIN is a value
     * rather than an error.
     */
    @POST("/api/subscribers/adult/pin")
    Single<Response<ResponseBody>> confirmPin(@Body Pin pin);

    @GET("documents/mobile-settings/content")
    Single<List<SettingsItem>> getSettings();

    @GET("items/logos")
    Single<List<Logo>> getLogos();

    @GET("products/sections/v2/login")
    Single<List<Section>> getLoginSection();

    /**
     * rank is a primitive and is always sent. The profile and subscriber ids are dropped when
     * null.
     */
    @GET("int/sections/recommendations")
    Single<Recommendation> getRecommendedSection(@Query("label") String label,
                                                 @Query("rank") int rank,
                                                 @Query("profileUid") Integer profileUid,
                                                 @Query("subscriberId") Integer subscriberId);

    @GET("items/{id}")
    Single<Product> getItemById(@Path("id") int id);

    /**
     * All four identifiers form the path, and the channel string is URL-encoded as one segment.
     * The purchase details travel in the body.
     */
    @POST("payments/products/{productId}/schedules/{scheduleId}/channels/{channel}")
    Single<Response<ResponseBody>> buyProduct(@Path("productId") int productId,
                                              @Path("scheduleId") int scheduleId,
                                              @Path("channel") String channel,
                                              @Body TvodPurchaseRequest purchaseRequest);

    @POST("payments/msisdn")
    Single<Response<ResponseBody>> sendPhoneNumber(@Body TvodPurchaseRequest purchaseRequest);

    @GET("subscribers/products/available/till")
    Single<List<AvailableItem>> getAvailableItems();

    @PUT("products/videosessions/{videoSessionId}")
    Completable pingVideoSession(@Path("videoSessionId") String videoSessionId);

    @PUT
    Completable pingVideoSessionToProlongUrl(@Url String url);

    @POST("contacts/forget")
    Completable forgetAccount();

    @DELETE("products/videosessions/{videoSessionId}")
    Completable removeVideoSession(@Path("videoSessionId") String videoSessionId);

    /**
     * Deletes a session at a caller-supplied URL, pairing with pingVideoSessionToProlongUrl.
     */
    @DELETE
    Completable removeVideoSessionToProlongUrl(@Url String url);

    //Paid
    @GET("payments/info")
    Single<Response<PaymentInfoResponse>> verifyPayment();

    /**
     * Each channel in the list becomes a separate channel[] parameter.
     */
    @GET("subscribers/payments")
    Single<OrderItemList> getPayments(@Query("channel[]") List<String> channel);


    @GET("subscribers/downloads")
    Single<List<OfflineRemoteItem>> downloads();

    /**
     * The requested quality is sent as the request body rather than as a query parameter.
     */
    @POST("subscribers/downloads/products/{productId}")
    Single<OfflineRemoteItem> createDownload(@Path("productId") int productId, @Body String quality);

    @DELETE("subscribers/downloads/{downloadId}")
    Completable removeDownload(@Path("downloadId") int downloadId);

    @GET("subscribers/subscription/payments")
    Single<List<SubscriptionPayment>> getSubscriptionPayments();

    @GET("subscribers/subscription/billing")
    Single<BillingDetails> getBilling();

    /**
     * The bookmark type is fixed in the path's query string, and the bookmark itself is the body.
     */
    @POST("int/subscribers/bookmarks?type=WATCHED")
    Completable setWatched(@Body Bookmark bookmark);

    /**
     * Both hash and kids are sent. A null hash is dropped.
     */
    @GET("subscribers/bookmarks/continue/watching")
    Single<Bookmarks> getWatched(@Query("hash") String hash, @Query("kids") boolean kids);

    /**
     * type and itemType are fixed in the path, and only the serial id varies.
     */
    @GET("subscribers/bookmarks/continue/watching/{serialId}?type=WATCHED&itemType=SERIAL")
    Single<Bookmarks.ProductWrapper> getContinueWatchingEpisode(@Path("serialId") int serialId);

    /**
     * Takes a single item id under the array-style name itemId[], and also sends a token and
     * profile id. The rating, reminder and favourite deletions below follow the same pattern.
     */
    @DELETE("int/subscribers/bookmarks?type=WATCHED")
    Completable deleteWatched(@Query("itemId[]") int itemId,
                              @Query("token") String token,
                              @Query("profileId") int profileId);

    @POST("int/subscribers/bookmarks?type=RATING")
    Completable setRating(@Body Bookmark bookmark);

    @GET("subscribers/bookmarks?type=RATING&task=BASIC")
    Single<Bookmarks> getRating(@Query("kids") boolean kids, @Query("hash") String hash);

    @DELETE("int/subscribers/bookmarks?type=RATING")
    Completable deleteRating(@Query("itemId[]") int itemId,
                             @Query("token") String token,
                             @Query("profileId") int profileId);

    @POST("subscribers/bookmarks?type=REMINDER")
    Completable addReminder(@Body Bookmark bookmark);

    @DELETE("int/subscribers/bookmarks?type=REMINDER")
    Completable deleteReminder(@Query("itemId[]") int itemId,
                               @Query("token") String token,
                               @Query("profileId") int profileId);

    /**
     * Takes a FavoriteBookmark body rather than the Bookmark used by the other bookmark writes.
     */
    @POST("int/subscribers/bookmarks?type=FAVOURITE")
    Completable addFavorite(@Body FavoriteBookmark favoriteBookmark);

    @DELETE("int/subscribers/bookmarks?type=FAVOURITE")
    Completable deleteFavorite(@Query("itemId[]") int itemId,
                               @Query("token") String token,
                               @Query("profileId") int profileId);

    @GET("subscribers/bookmarks?type=FAVOURITE")
    Single<Bookmarks> getFavorites(@Query("kids") boolean kids, @Query("hash") String hash);

    /**
     * Returns a list of Bookmarks objects, unlike the other bookmark reads, which return a single
     * one.
     */
    @GET("subscribers/bookmarks/reminders?task=ITEM_DETAILS")
    Single<List<Bookmarks>> getReminders(@Query("kids") boolean kids,
                                         @Query("hash") String hash);

    /**
     * Both ids are primitives and are always sent, under the names assetUid and profileUid.
     */
    @GET("int/ratings")
    Single<AssetRateInfoResponseBody> getAssetRateInfo(@Query("assetUid") int itemId,
                                                       @Query("profileUid") int profileId);

    @GET("int/ratings/profile/rate")
    Single<RateResponseBody> getProfileRate(@Query("assetUid") int itemId,
                                            @Query("profileUid") int profileId,
                                            @Query("ratingToken") String ratingToken);

    @POST("int/ratings")
    Completable sendNewRating(@Body RatingRequestBody ratingRequest);

    @HTTP(method = "DELETE", path = "int/ratings", hasBody = true)
    Completable deleteRating(@Body DeleteRatingRequestBody rating);

    /**
     * Takes no arguments, so any identification must come from headers added outside this
     * interface.
     */
    @POST("subscribers/login/token")
    Single<LoginToken> loginToken();

    /**
     * Sends the one-time code as a PUT body, and only the status matters to the Completable.
     */
    @PUT("subscribers/devices/otc")
    Completable validateOtc(@Body Otc body);
}
