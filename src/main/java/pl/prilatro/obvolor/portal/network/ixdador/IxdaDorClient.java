/*
 * Wraps the IxdaDor REST connector in a singleton client that exposes each endpoint as an RxJava
 * Single, Completable or Observable, most of them subscribed on the io scheduler. The connector is
 * built lazily from a Koin-injected Retrofit instance, so no network object exists until the first
 * call. After AndroidAnnotations injection, setup restores the API token from preferences and
 * replays cached API info into a BehaviorSubject, which getApiInfo later refreshes while also
 * updating server time and the tenant logo. Bookmark calls take the current profile's identity
 * from ProfileManager and per-type hash values from the cookie store, keyed by the BookmarkType
 * enum. Kids mode from preferences is passed along on several requests.
 */
package pl.prilatro.obvolor.portal.network.ixdador;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.ResponseBody;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.jetbrains.annotations.NotNull;
import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent;
import pl.draribex.foapp.data.source.ixdador.converter.ApiInfoConverter;
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.ProfileAvatarConverter;
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.ProfileConverter;
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter;
import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo;
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo;
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo;
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo;
import pl.draribex.foapp.domain.model.Profile;
import pl.draribex.foapp.domain.model.ProfileAvatar;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo;
import pl.draribex.foapp.domain.model.subscriber.Otc;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.BaseBookmark;
import pl.prilatro.obvolor.portal.models.BasicProfile;
import pl.prilatro.obvolor.portal.models.BillingDetails;
import pl.prilatro.obvolor.portal.models.Bookmark;
import pl.prilatro.obvolor.portal.models.Bookmarks;
import pl.prilatro.obvolor.portal.models.CoverImage;
import pl.prilatro.obvolor.portal.models.DynamicMenuItem;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.EpgRangedModel;
import pl.prilatro.obvolor.portal.models.Epgs;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.FavoriteBookmark;
import pl.prilatro.obvolor.portal.models.LoginRequest;
import pl.prilatro.obvolor.portal.models.LoginToken;
import pl.prilatro.obvolor.portal.models.Logo;
import pl.prilatro.obvolor.portal.models.OfflineRemoteItem;
import pl.prilatro.obvolor.portal.models.OrderItemList;
import pl.prilatro.obvolor.portal.models.PagedListResult;
import pl.prilatro.obvolor.portal.models.PagingOptions;
import pl.prilatro.obvolor.portal.models.PaymentInfoResponse;
import pl.prilatro.obvolor.portal.models.Pin;
import pl.prilatro.obvolor.portal.models.PlayerConfiguration;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.Recommendation;
import pl.prilatro.obvolor.portal.models.Recommendations;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.models.SectionElement;
import pl.prilatro.obvolor.portal.models.SettingsItem;
import pl.prilatro.obvolor.portal.models.SortOrder;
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
import pl.prilatro.obvolor.portal.network.BaseRestClient;
import pl.prilatro.obvolor.portal.utils.DateTimeUtils;
import pl.prilatro.obvolor.portal.utils.ext.BookmarksExtKt;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Singleton REST facade over the IxdaDor API. Nearly every call is moved to the io scheduler, so
 * subscribers receive results off the main thread unless they add observeOn themselves.
 */
@SuppressWarnings( "CanBeFinal" )
@EBean(scope = EBean.Scope.Singleton)
public class IxdaDorClient extends BaseRestClient {

    public static final String TAG = IxdaDorClient.class.getSimpleName();

    /**
     * Minute-precision pattern with a numeric zone offset, so seconds are dropped from every
     * formatted time.
     */
    public static final String YYYY_MM_DDTHH_MM_ZZ = "yyyy-MM-dd'T'HH:mmZZ";

    /**
     * Fixed to UTC because an Instant carries no zone, and formatting it with date fields would
     * otherwise throw. With this zone the offset part always renders as zero.
     */
    public final static DateTimeFormatter formatter = DateTimeFormatter
            .ofPattern(YYYY_MM_DDTHH_MM_ZZ)
            .withZone(ZoneOffset.UTC);

    /**
     * Holds the latest ApiInfo and hands it to each new subscriber at once. It is fed from the
     * offline cache in setup and from each successful getApiInfo.
     */
    public final BehaviorSubject<ApiInfo> apiInfoSubject = BehaviorSubject.create();

    /**
     * Volatile so a write on one thread is visible to reads on others. It is restored from
     * preferences in setup, replaced through setApiToken, and may be null.
     */
    public volatile String apiToken;
    /**
     * Looked up in Koin under a named qualifier only on first getValue, not when this bean is
     * constructed.
     */
    @NotNull
    public final Lazy<Retrofit> retrofit = KoinJavaComponent.inject(Retrofit.class, new StringQualifier("IxdaDor_retrofit_legacy"));
    /**
     * Creates the connector proxy once, on first use, from the Retrofit above. Every endpoint
     * method below goes through this one instance.
     */
    public final Lazy<IxdaDorConnector> api = LazyKt.lazy(() -> retrofit.getValue().create(IxdaDorConnector.class));

    /**
     * Filled in by AndroidAnnotations after construction. These fields are null in the constructor
     * and usable only from setup onward.
     */
    @RootContext
    public Context context;

    @Bean
    public OfflineCache offlineCache;

    @Bean
    public TimeProvider timeProvider;

    @Bean
    public ProfileManager profileManager;

    @Pref
    public PreferencesManager_ preferencesManager;

    public IxdaDorClient() {
        super();
    }

    /**
     * Runs after injection, so the preferences and the offline cache exist here. The base setup
     * runs first, then this client's own state is restored.
     */
    @AfterInject
    @Override
    public void setup() {
        super.setup();
        // getOr(null) leaves apiToken null when no token was ever saved.
        this.apiToken = preferencesManager.apiToken().getOr(null);
        // Seeds the subject with cached info so trackApiInfo subscribers get a value before any
        // network call. With nothing cached, the subject stays empty and getCurrentApiInfo returns
        // null.
        Optional.ofNullable(offlineCache.getApiInfo()).ifPresent(apiInfoSubject::onNext);
    }

    /**
     * Builds a Basic authorization value from the Base64 of the byte array. NO_WRAP keeps a
     * newline out of the header.
     */
    public String getCredentials() {
        byte[] byteArray = "".getBytes();
        String base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        return "Basic " + base64;
    }

    public Completable pingVideoSession(String sessionId, String prolongUrl) {
        // A non-empty prolongUrl takes precedence, and a null or empty one falls back to the
        // session-id endpoint. Example: prolongUrl "" with sessionId "s1" pings by "s1".
        if (prolongUrl != null && !prolongUrl.isEmpty()) {
            return api.getValue()
                    .pingVideoSessionToProlongUrl(prolongUrl)
                    .subscribeOn(Schedulers.io());
        } else {
            return api.getValue()
                    .pingVideoSession(sessionId)
                    .subscribeOn(Schedulers.io());
        }
    }

    public Completable removeVideoSession(String sessionId, String prolongUrl) {
        // Same choice as pingVideoSession: the prolong URL when it is present, otherwise the
        // session id.
        if (prolongUrl != null && !prolongUrl.isEmpty()) {
            return api.getValue()
                    .removeVideoSessionToProlongUrl(prolongUrl)
                    .subscribeOn(Schedulers.io());
        } else {
            return api.getValue()
                    .removeVideoSession(sessionId)
                    .subscribeOn(Schedulers.io());
        }
    }

    public Single<ApiInfo> getApiInfo() {
        // The map runs on the thread that delivers the response. The subject emission, the
        // server-time update and the cache write therefore happen there, not on the caller's
        // thread.
        return api.getValue()
                .getApiInfo()
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A non-successful response throws ApiException, which the Single delivers as
                    // an error, so none of the side effects below run.
                    if (!response.isSuccessful()) throw new ApiException(response);
                    ApiInfoPojo pojo = response.body();
                    ApiInfo info = ApiInfoConverter.INSTANCE.pojoToDomain(pojo);
                    // Emitted before the steps below, so trackApiInfo observers see the new info
                    // even if a later step fails.
                    apiInfoSubject.onNext(info);
                    // The raw response's HTTP Date header is converted to epoch milliseconds and
                    // handed to the time provider.
                    Long serverTime = DateTimeUtils.getEpochMilliFromHeader(response.raw().header("Date"));
                    timeProvider.updateServerTime(serverTime);
                    // Stores the logo location so it can be read back later without a network
                    // call.
                    offlineCache.putTenantLogoUrl(info.getLogoLocation());
                    return info;
                });
    }

    public Observable<Boolean> trackRatingActive() {
        // Maps each ApiInfo, including the one replayed on subscribe, to its rating flag, so
        // observers get the current flag at once and then every change.
        return apiInfoSubject.map(it -> it.getRatingActivated());
    }

    public Observable<ApiInfo> trackApiInfo() {
        return apiInfoSubject;
    }

    /**
     * Synchronous snapshot of the subject. It is null until setup or getApiInfo has pushed a
     * value.
     */
    public ApiInfo getCurrentApiInfo() {
        return apiInfoSubject.getValue();
    }

    public Single<OrderItemList> getPayments() {
        // Delegates with null params to getPayments(List).
        return getPayments(null);
    }

    public Single<Response<SubscriberDetailPojo>> login(LoginRequest loginRequest) {
        // Returns the raw Retrofit Response so callers can inspect status and headers. No success
        // check is made here.
        return api.getValue()
                .login(loginRequest)
                .subscribeOn(Schedulers.io());
    }

    public Completable logout() {
        return api.getValue()
                .logout("")
                .subscribeOn(Schedulers.io());
    }

    public Single<HttpSessionPojo> pingHttpSession(String sessionId) {
        return api.getValue()
                .pingHttpSession(sessionId)
                .subscribeOn(Schedulers.io());
    }

    public Single<RateResponseBody> getProfileRate(int profileId, int assetId, String profileToken) {
        return api.getValue()
                .getProfileRate(profileId, assetId, profileToken)
                .subscribeOn(Schedulers.io());
    }

    public Single<AssetRateInfoResponseBody> getAssetRateInfo(int assetId, int productType) {
        return api.getValue()
                .getAssetRateInfo(assetId, productType)
                .subscribeOn(Schedulers.io());
    }

    public Single<ProductDetails> getLiveDetails(int id) {
        // Each plain pass-through below moves its request to the io scheduler and returns the
        // connector's result unchanged.
        return api.getValue().getLiveDetails(id).subscribeOn(Schedulers.io());
    }

    public Single<ProductDetails> getSeriesDetails(int id) {
        return api.getValue().getSeriesDetails(id).subscribeOn(Schedulers.io());
    }

    public Single<EpgProgram> getProgramDetails(int id) {
        return api.getValue().getProgramDetails(id).subscribeOn(Schedulers.io());
    }

    public Single<SubscriberDetail> getSubscriberDetail() {
        // subscribeOn applies to the whole chain, so both the request and the pojo-to-domain
        // conversion run off the caller's thread.
        return api.getValue().getSubscriberDetail().map(SubscriberDetailConverter.INSTANCE::pojoToDomain).subscribeOn(Schedulers.io());
    }

    public Single<Integer> getProductRating(Integer id) {
        // Fetches the full ratings bookmark list on every call, then picks the entry for id from
        // its items with findBookmarkPlayTimeByProductId.
        return getRatings().flatMap(bookmarks ->
                Single.just(BookmarksExtKt.findBookmarkPlayTimeByProductId(bookmarks.getItems(), id))
        );
    }

    public Single<List<Section>> getLoginSection(){
        // No subscribeOn is applied here, so the thread depends on how the caller subscribes and
        // on the Retrofit call adapter.
        return api.getValue().getLoginSection();
    }

    public Single<List<PartnersResponse>> getLoginPartners() {
        return api.getValue().getLoginPartners().subscribeOn(Schedulers.io());
    }

    public Single<ResponseBody> getPrivacy() {
        return api.getValue().getPrivacy().subscribeOn(Schedulers.io());
    }

    public Single<ResponseBody> getAbout() {
        return api.getValue().getAbout().subscribeOn(Schedulers.io());
    }

    public Single<ResponseBody> getCaptchaImage(boolean reload) {
        return api.getValue().getCaptchaImage(reload).subscribeOn(Schedulers.io());
    }

    public Single<List<AvailableItem>> getAvailableItems() {
        return api.getValue().getAvailableItems().subscribeOn(Schedulers.io());
    }

    public Single<Response<Void>> headAvailableProducts() {
        // HEAD request: only status and headers matter, and the body type is Void.
        return api.getValue().headAvailableProducts().subscribeOn(Schedulers.io());
    }

    public Single<List<SubscriptionPayment>> getSubscriptionPayments() {
        return api.getValue().getSubscriptionPayments().subscribeOn(Schedulers.io());
    }

    public Completable forgetAccount() {
        // No subscribeOn is applied here, unlike most calls in this client.
        return api.getValue().forgetAccount();
    }

    public Completable deleteRating(int assetId) {
        // The profile token and id are read from ProfileManager when this method is called, not
        // when the Completable is subscribed. A profile switch in between still sends the old
        // profile.
        return api.getValue()
                .deleteRating(assetId, profileManager.getProfileToken(), profileManager.getProfileId())
                .subscribeOn(Schedulers.io());
    }

    public Completable deleteNewRating(DeleteRatingRequestBody body) {
        // Body-based variant, in which the caller supplies all identifying data in the request
        // body.
        return api.getValue()
                .deleteRating(body)
                .subscribeOn(Schedulers.io());
    }

    public Completable sendNewRating(RatingRequestBody body) {
        return api.getValue()
                .sendNewRating(body)
                .subscribeOn(Schedulers.io());
    }

    public Single<Bookmarks.ProductWrapper> getContinueWatchingEpisode(int productId) {
        return api.getValue().getContinueWatchingEpisode(productId).subscribeOn(Schedulers.io());
    }

    public Single<ProductDetails> getProductVod(int assetId) {
        // Kids mode is read from preferences at call time, so a Single built before the mode
        // changes still carries the old flag.
        return api.getValue().getProductVod(assetId, getKidsMode()).subscribeOn(Schedulers.io());
    }

    public Single<Epgs> getLiveList(int channelId, String startDateInclusive, String endDateExclusive, List<String> fields) {
        return api.getValue().getLiveList(channelId, startDateInclusive, endDateExclusive, fields).subscribeOn(Schedulers.io());
    }

    public Single<List<Episode>> getEpisodes(int seriesId, int seasonNumber) {
        return api.getValue().getEpisodes(seriesId, seasonNumber).subscribeOn(Schedulers.io());
    }

    public Single<Epgs> getLiveListNoPrograms(String startDateInclusive, List<String> fields) {
        return api.getValue().getLiveListNoPrograms(startDateInclusive, fields).subscribeOn(Schedulers.io());
    }

    public Single<List<EpgProgram>> getEpg(long from, long to, List<Integer> ids) {
        // Converts epoch milliseconds to Instants and delegates to the Instant overload.
        return getEpg(Instant.ofEpochMilli(from), Instant.ofEpochMilli(to), ids).subscribeOn(Schedulers.io());
    }

    public Single<List<EpgProgram>> getEpg(Instant from, Instant to, List<Integer> ids) {
        // Both bounds go through the UTC minute formatter. Example: a bound 90,000 ms past a whole
        // minute keeps one minute and loses its 30 seconds.
        String fromFormatted = formatter.format(from);
        String toFormatted = formatter.format(to);
        return api.getValue().getEpg(fromFormatted, toFormatted, ids).subscribeOn(Schedulers.io());
    }

    public Single<List<EpgRangedModel>> getRangedEpgs(long minTimestamp, long maxTimestamp, List<Integer> ids) {
        // groups the programs by channel id
        return getEpg(minTimestamp, maxTimestamp, ids)
                .observeOn(Schedulers.io())
                .flatMap(epgs -> Observable.fromIterable(epgs)
                        .toMultimap(it -> it.getLiveId())
                ).flatMap(it -> Observable.fromIterable(it.entrySet())
                        .map(rs -> new EpgRangedModel(rs.getKey(), rs.getValue())).toList()
                );
    }

    public Single<Epg> getLive(int channelId) {
        return api.getValue().getLive(channelId).subscribeOn(Schedulers.io());
    }

    public Single<Recommendations> getSeriesRecommendation(int seriesId) {
        return api.getValue().getSeriesRecommendation(seriesId).subscribeOn(Schedulers.io());
    }

    public Single<Recommendations> getProductRecommendation(int assetId) {
        return api.getValue().getProductRecommendation(assetId).subscribeOn(Schedulers.io());
    }

    public Single<ResponseBody> getAdultConsent() {
        return api.getValue().getAdultConsent().subscribeOn(Schedulers.io());
    }

    public Completable setWatched(Bookmark bookmark) {
        // Stamps the current profile onto the passed object before the request is built, and the
        // caller's bookmark keeps that profile afterward.
        addProfileToBookmark(bookmark);
        return api.getValue().setWatched(bookmark).subscribeOn(Schedulers.io());
    }

    public Single<Bookmarks> getWatched(boolean excludeCompletedBookmarks) {
        // Sends the cached watched-bookmarks hash, which is an empty string when no matching
        // cookie exists. Unlike the ratings and favorites calls, no kids-mode flag is passed.
        return api.getValue().getWatched(getBookmarkHash(BookmarkType.WATCHED), excludeCompletedBookmarks)
                .subscribeOn(Schedulers.io());
    }

    public Completable deleteWatched(int bookmarkId) {
        return api.getValue().deleteWatched(bookmarkId, profileManager.getProfileToken(), profileManager.getProfileId())
                .subscribeOn(Schedulers.io());
    }

    public Completable setRating(Bookmark bookmark) {
        addProfileToBookmark(bookmark);
        return api.getValue().setRating(bookmark).subscribeOn(Schedulers.io());
    }

    public Single<Bookmarks> getRatings() {
        // Kids mode and the rating hash are both evaluated when this method is called.
        return api.getValue().getRating(getKidsMode(), getBookmarkHash(BookmarkType.RATING))
                .subscribeOn(Schedulers.io());
    }

    public Completable addFavorite(FavoriteBookmark favoriteBookmark) {
        addProfileToBookmark(favoriteBookmark);
        return api.getValue().addFavorite(favoriteBookmark).subscribeOn(Schedulers.io());
    }

    public Completable deleteFavorite(int bookmarkId) {
        return api.getValue().deleteFavorite(bookmarkId, profileManager.getProfileToken(), profileManager.getProfileId())
                .subscribeOn(Schedulers.io());
    }

    public Single<Bookmarks> getFavorites() {
        return api.getValue().getFavorites(getKidsMode(), getBookmarkHash(BookmarkType.FAVOURITE))
                .subscribeOn(Schedulers.io());
    }

    public Completable addReminder(Bookmark reminder) {
        addProfileToBookmark(reminder);
        return api.getValue().addReminder(reminder).subscribeOn(Schedulers.io());
    }

    public Completable deleteReminder(int bookmarkId) {
        return api.getValue().deleteReminder(bookmarkId, profileManager.getProfileToken(), profileManager.getProfileId())
                .subscribeOn(Schedulers.io());
    }

    public Single<List<Bookmarks>> getReminders() {
        // Returns a list of Bookmarks groups rather than a single Bookmarks like the other
        // bookmark reads.
        return api.getValue().getReminders(getKidsMode(), getBookmarkHash(BookmarkType.REMINDER))
                .subscribeOn(Schedulers.io());
    }

    public Single<OrderItemList> getPayments(List<String> params) {
        // params may be null, as the no-argument overload passes.
        return api.getValue().getPayments(params).subscribeOn(Schedulers.io());
    }

    public Single<Recommendation> getDetailRecommendationSection(int productId,@Nullable Integer limit,@Nullable Integer offset) {
        // Null limit or offset is passed through unchanged to the connector.
        return api.getValue().getDetailRecommendationSection(productId,limit,offset).subscribeOn(Schedulers.io());
    }

    public Single<Recommendation> getRecommendedSection(String code,int productId,Integer limit,Integer offset) {
        return api.getValue().getRecommendedSection(code,productId,limit,offset).subscribeOn(Schedulers.io());
    }

    public Single<ProductDetails> getEpisode(int episodeNumber) {
        return api.getValue().getEpisode(episodeNumber).subscribeOn(Schedulers.io());
    }

    public Single<Response<ResponseBody>> buyProduct(int productId, int pricingId, String paymentProviderId,
                                           TvodPurchaseRequest tvodPurchaseRequest) {
        // The return type is the raw Response, so Retrofit delivers HTTP error statuses as values
        // instead of Single errors. Callers must check isSuccessful themselves.
        return api.getValue().buyProduct(productId, pricingId, paymentProviderId, tvodPurchaseRequest)
                .subscribeOn(Schedulers.io());
    }

    public Single<Response<PaymentInfoResponse>> verifyPayment() {
        // Also a raw Response, so a failed verification arrives as a value to inspect.
        return api.getValue().verifyPayment().subscribeOn(Schedulers.io());
    }

    public Completable validateOtc(Otc otc) {
        return api.getValue()
                .validateOtc(otc)
                .subscribeOn(Schedulers.io());
    }

    public Single<List<Season>> getSeasons(int seriesId) {
        return api.getValue().getSeasons(seriesId).subscribeOn(Schedulers.io());
    }

    public Single<Product> getItemById(int productId) {
        return api.getValue().getItemById(productId).subscribeOn(Schedulers.io());
    }

    public Single<PlayList> getPlayerList(int productId, String type, String protocol, String drmType) {
        return api.getValue().getPlayerList(productId,type, protocol,drmType).subscribeOn(Schedulers.io());
    }

    public Single<PlayerConfiguration> getPlayerConfiguration(int assetId, String protocol, String filter) {
        return api.getValue().getPlayerConfiguration(assetId,protocol,filter,true).subscribeOn(Schedulers.io());
    }

    public Single<List<CoverImage>> getLogos() {
        // Wraps each Logo in a CoverImage in the same order. An empty logo list yields an empty
        // list.
        return api.getValue().getLogos().map(it -> {
            List<CoverImage> result = new ArrayList<>();
            for (Logo logo : it) {
                result.add(new CoverImage(logo));
            }
            return result;
        }).subscribeOn(Schedulers.io());
    }

    public Single<List<SettingsItem>> getSettings() {
        return api.getValue().getSettings().subscribeOn(Schedulers.io());
    }

    public Single<List<ProfileAvatar>> getAvatars() {

        return api.getValue()
                .getAvatars()
                .map(ProfileAvatarConverter.INSTANCE::pojoListToDomainList)
                .subscribeOn(Schedulers.io());
    }

    public Single<Profile> updateProfile(int profileId, ProfilePojo profile) {
        return api.getValue().updateProfile(profileId, profile)
                .map(ProfileConverter.INSTANCE::pojoToDomain)
                .subscribeOn(Schedulers.io());
    }

    public Single<Profile> createProfile(ProfilePojo profile) {
        return api.getValue().createProfile(profile)
                .map(ProfileConverter.INSTANCE::pojoToDomain)
                .subscribeOn(Schedulers.io());
    }

    public Completable removeProfile(int profileId) {
        return api.getValue()
                .removeProfile(profileId)
                .subscribeOn(Schedulers.io());
    }

    public Single<LoginToken> loginToken() {
        return api.getValue()
                .loginToken()
                .subscribeOn(Schedulers.io());
    }

    public Single<List<MainCategory>> getAllCategories() {
        // Keeps only categories whose type is live or VOD. Example: a list of a live, a VOD and a
        // third-type category yields the first two. An empty response yields an empty list.
        return api.getValue()
                .getAllCategories()
                .subscribeOn(Schedulers.io())
                .flatMap(it -> Observable.fromIterable(it).filter(cat -> cat.isTypeLive() || cat.isTypeVod()).toList());
    }

    public Single<List<CategoryItem>> getCategoriesByLabel(String label) {
        return api.getValue()
                .getCategoriesByLabel(label)
                .subscribeOn(Schedulers.io())
                .flatMap(it -> Observable.fromIterable(it).filter(cat -> cat.getType().equals("LIVE") || cat.getType().equals("VOD")).toList());
    }

    public Single<PagedListResult<Product>> getPageOfLiveList(int categoryId, PagingOptions paging, SortOrder order) {
        // Paging offset and limit plus the sort field and direction become arguments of the
        // program catalog request.
        return api.getValue().getProgramCatalogItems(categoryId, paging.getOffset(), paging.getLimit(), order.getSort(), order.getOrder())
                .subscribeOn(Schedulers.io());
    }

    public Single<PagedListResult<Product>> getPageOfSectionList(int section, PagingOptions paging, SortOrder order, SingleLiveEvent<Section> sectionLiveEvent) {
        // Posts the fetched section to the live event before building the page, using postValue
        // because this runs off the main thread. Each element is then unwrapped to its product and
        // paired with the section's meta. Example: a section with three elements gives a page of
        // three products in element order.
        return getSectionCatalog(section, paging, order).flatMap(sect -> {
            sectionLiveEvent.postValue(sect);
            return Observable.fromIterable(sect.getElements())
                    .map(SectionElement::getItem)
                    .toList()
                    .map(items -> new PagedListResult<Product>(sect.getMeta(), items));
        });
    }

    public Single<PagedListResult<Product>> getPageOfVodsList(int categoryId, PagingOptions paging, SortOrder order) {
        // Same paging mapping as the live list, against the VOD catalog.
        return api.getValue().getVodCatalogItems(categoryId, paging.getOffset(), paging.getLimit(), order.getSort(), order.getOrder())
                .subscribeOn(Schedulers.io());
    }

    public final Single<Section> getSectionCatalog(int sectionId, PagingOptions paging, SortOrder order) {
        // Shared by getPageOfSectionList, which adds the page unwrapping on top.
        return api.getValue()
                .getSectionCatalogItems(sectionId, paging.getOffset(), paging.getLimit(), order.getSort(), order.getOrder())
                .subscribeOn(Schedulers.io());
    }

    public Single<List<Product>> getClips(int programId) {
        return api.getValue().getClips(programId).subscribeOn(Schedulers.io());
    }

    public Single<List<DynamicMenuItem>> getMenu() {
        // The menu variants are separate endpoints, and kids mode is not consulted here, so
        // callers pick the variant.
        return api.getValue().getMenu().subscribeOn(Schedulers.io());
    }

    public Single<List<DynamicMenuItem>> getBottomMenu() {
        return api.getValue().getBottomMenu().subscribeOn(Schedulers.io());
    }

    public Single<List<DynamicMenuItem>> getKidsMenu() {
        return api.getValue().getKidsMenu().subscribeOn(Schedulers.io());
    }

    public Single<List<DynamicMenuItem>> getBottomKidsMenu() {
        return api.getValue().getBottomKidsMenu().subscribeOn(Schedulers.io());
    }

    public Single<List<Section>> getSectionsByLabel(String label) {
        // Both section-by-label calls pass a fixed true as the trailing connector argument.
        return api.getValue().getSectionsByLabel(label, true).subscribeOn(Schedulers.io());
    }

    public Single<List<Section>> getSectionsByLabelAndCategory(String label, int categoryId) {
        return api.getValue().getSectionsByLabelAndCategory(label, categoryId, true).subscribeOn(Schedulers.io());
    }

    public Single<List<Section>> getVodSectionsForCategory(String label, int categoryId) {
        return api.getValue().getVodSectionsForCategory(label, categoryId).subscribeOn(Schedulers.io());
    }

    public Single<Section> getSection(int sectionId) {
        return api.getValue().getSection(sectionId).subscribeOn(Schedulers.io());
    }


    ///////SEARCH

    public Single<PagedListResult<Product>> search(String query) {
        // Each search flavour hits its own endpoint, and kids mode is not read here, so callers
        // choose between the kids and regular variants.
        return api.getValue().search(query).subscribeOn(Schedulers.io());
    }


    public Single<PagedListResult<Product>> searchKids(String query) {
        return api.getValue().searchKids(query).subscribeOn(Schedulers.io());
    }


    public Single<PagedListResult<Product>> searchLive(String query) {
        return api.getValue().searchLive(query).subscribeOn(Schedulers.io());
    }


    public Single<PagedListResult<Product>> searchKidsLive(String query) {
        return api.getValue().searchKidsLive(query).subscribeOn(Schedulers.io());
    }


    public Single<PagedListResult<Product>> searchVod(String query) {
        return api.getValue().searchVod(query).subscribeOn(Schedulers.io());
    }


    public Single<PagedListResult<Product>> searchKidsVod(String query) {
        return api.getValue().searchKidsVod(query).subscribeOn(Schedulers.io());
    }


    public Single<PagedListResult<Product>> searchLiveProgrammes(String query) {
        return api.getValue().searchLiveProgrammes(query).subscribeOn(Schedulers.io());
    }


    public Single<PagedListResult<Product>> searchLiveProgrammesKids(String query) {
        return api.getValue().searchLiveProgrammesKids(query).subscribeOn(Schedulers.io());
    }

    public Single<BillingDetails> getBilling() {
        return api.getValue().getBilling().subscribeOn(Schedulers.io());
    }

    //////PIN

    public Single<Response<ResponseBody>> confirmPin(Pin pin) {
        // Returns the raw Response, so a rejected PIN arrives as a status to inspect rather than
        // as an error.
        return api.getValue().confirmPin(pin).subscribeOn(Schedulers.io());
    }

    public Single<Response<ResponseBody>> sendPhoneNumber(TvodPurchaseRequest data) {
        return api.getValue().sendPhoneNumber(data).subscribeOn(Schedulers.io());
    }

    /////Downloads

    public Single<OfflineRemoteItem> createDownload(int assetId, String drm) {
        // Emits the server's record of the new download for the given asset and DRM type.
        return api.getValue().createDownload(assetId, drm).subscribeOn(Schedulers.io());
    }

    public Completable removeDownload(int assetId) {
        return api.getValue().removeDownload(assetId).subscribeOn(Schedulers.io());
    }

    public Single<List<OfflineRemoteItem>> downloads() {
        return api.getValue().downloads().subscribeOn(Schedulers.io());
    }


    public final boolean getKidsMode() {
        // Defaults to false when the preference was never written.
        return preferencesManager.isKidsModeEnabled().getOr(false);
    }

    public final String getBookmarkHash(BookmarkType type) {
        // Scans every cookie in the shared store and returns the value of the first one whose name
        // equals the type's key, whatever URI it belongs to. Example: a cookie named
        // cache_bookmark_rating supplies the RATING hash. An empty string is returned when none
        // matches.
        List<HttpCookie> cookies = getCookieStore().getCookies();
        for (HttpCookie cookie : cookies) {
            if (type.cookieKey.equals(cookie.getName())) {
                Timber.d("bookmark %s hash: %s", type.name(), cookie.getValue());
                return cookie.getValue();
            }
        }
        return "";
    }

    public void removeBookmarkHashes() {
        // Clears each BookmarkType in enum order, so a type added to the enum is included here.
        BookmarkType[] types = BookmarkType.values();
        for (BookmarkType type : types) {
            clearBookmarkHash(type);
        }
    }

    public void clearBookmarkHash(BookmarkType type) {
        // Walks every URI in the store and removes each cookie carrying the type's name, so a hash
        // stored under several URIs is removed from all of them.
        CookieStore cookieStore = getCookieStore();
        List<URI> uriList = cookieStore.getURIs();
        for (URI uri : uriList) {
            List<HttpCookie> cookies = cookieStore.get(uri);
            for (HttpCookie cookie : cookies) {
                if (type.cookieKey.equals(cookie.getName())) {
                    cookieStore.remove(uri, cookie);
                }
            }
        }
    }

    /**
     * Cookie names matched exactly, case-sensitively, by getBookmarkHash and clearBookmarkHash.
     */
    public static final String COOKIE_WATCHED_KEY = "cache_bookmark_watched";
    public static final String COOKIE_FAVOURITE_KEY = "cache_bookmark_favourite";
    public static final String COOKIE_RATING_KEY = "cache_bookmark_rating";
    public static final String COOKIE_REMINDER_KEY = "cache_bookmark_reminder";

    /**
     * Binds each bookmark kind to its cookie name. These four values are what removeBookmarkHashes
     * iterates.
     */
    public enum BookmarkType {
        WATCHED(COOKIE_WATCHED_KEY),
        FAVOURITE(COOKIE_FAVOURITE_KEY),
        RATING(COOKIE_RATING_KEY),
        REMINDER(COOKIE_REMINDER_KEY);

        public final String cookieKey;

        BookmarkType(String cookieKey) {
            this.cookieKey = cookieKey;
        }
    }

    public void setApiToken(String apiToken) {
        // Updates only the in-memory token, and this method does not write preferences.
        this.apiToken = apiToken;
    }

    @Nullable
    public String getApiToken() {
        return apiToken;
    }

    public final void addProfileToBookmark(BaseBookmark baseBookmark){
        // Replaces the bookmark's profile with a new BasicProfile built from the current id, token
        // and name. Each add or set bookmark call above runs this first.
        baseBookmark.setProfile(new BasicProfile(
                profileManager.getProfileId(),
                profileManager.getProfileToken(),
                profileManager.getProfileName()));

    }


}
