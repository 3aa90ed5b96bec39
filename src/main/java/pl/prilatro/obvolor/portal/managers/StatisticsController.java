/*
 * Collects app usage and playback events and reports them two ways. Each event becomes an
 * IpressoBaseActivityRequest stamped with the stored customer hash and contact id/type. It is then
 * either queued for background delivery through IpressoClient or flattened into a Bundle and
 * logged at once to Firebase Analytics. Delivery needs a contact: setup either starts draining the
 * queue when a contact id is stored or creates an anonymous contact, whose saveContact then starts
 * the drain. Login status events merge the anonymous contact into the user's contact on login, or
 * create a fresh anonymous one on logout. Push tokens are kept in preferences and sent once a
 * contact exists; screen views and profile changes go to Koin-injected use cases instead.
 */
package pl.prilatro.obvolor.portal.managers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Lazy;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SupposeBackground;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.apputils.rx.RxExtensionsKt;
import pl.draribex.foapp.domain.interactor.analytics.ChangeProfileEventUseCase;
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase;
import pl.draribex.foapp.domain.model.Profile;
import pl.prilatro.obvolor.portal.App;
import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider;
import pl.prilatro.obvolor.portal.models.IpressoBaseActivityRequest;
import pl.prilatro.obvolor.portal.models.IpressoBaseResponse;
import pl.prilatro.obvolor.portal.models.IpressoContactAnonymousCreate;
import pl.prilatro.obvolor.portal.models.IpressoContactAnonymousCreateResponse;
import pl.prilatro.obvolor.portal.models.IpressoContactCreateResponseData;
import pl.prilatro.obvolor.portal.models.IpressoContactFind;
import pl.prilatro.obvolor.portal.models.IpressoContactMerge;
import pl.prilatro.obvolor.portal.models.IpressoSetPushToken;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.network.BaseRestClient;
import pl.prilatro.obvolor.portal.network.analytics.IpressoClient;
import pl.prilatro.obvolor.portal.network.analytics.parameter.Parameters;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

/**
 * Singleton scope gives one shared instance for the whole app, so the queue, the sending flag and
 * tokenToSet are shared by every caller.
 */
@EBean(scope = EBean.Scope.Singleton)
public class StatisticsController {

    /**
     * These keys are sent verbatim as parameter names, so changing a value changes the name the
     * receiving side gets.
     */
    private static final String PARAM_SERVICE = "param_service";
    private static final String BUFFERING_DURATION = "param_buffering_duration";
    private static final String BUFFERING_TIME = "param_time_of_bufferinng";
    private static final String PARAM_STOP_TIME = "param_time_of_stop";
    private static final String PARAM_PAUSE_TIME = "param_time_of_pause";
    private static final String PARAM_RATING = "param_rating";
    private static final String PARAM_AUTOLOGIN = "param_autologin";
    private static final String PARAM_STREAM_QUALITY = "param_stream_quality";
    private static final String TIME_OF_ERROR = "param_time_of_error";
    private static final String ERROR_CODE = "param_error_code";

    /**
     * Written as the service parameter on every request built by both request factories.
     */
    public static final String PRODUCT_TYPE_SVOD = "sVOD";

    /**
     * Koin resolves these lazily on the first getValue(), so the use cases are created at the
     * first onView or onChangeProfile call, not with this bean.
     */
    private final Lazy<ReportShowAppViewUseCase> reportShowAppView = KoinJavaComponent.inject(ReportShowAppViewUseCase.class);
    private final Lazy<ChangeProfileEventUseCase> reportChangeProfile = KoinJavaComponent.inject(ChangeProfileEventUseCase.class);

    @Bean
    public TvProductDetailsProvider productDetailsProvider;
    @Bean
    public IpressoClient client;
    @Bean
    public LoginManager loginManager;
    @RootContext
    public App app;
    @Bean
    public EventBus bus;
    @Pref
    public PreferencesManager_ preferencesManager;

    /**
     * Null until setup runs; sendActivityForGoogleAnalytics logs through it.
     */
    private FirebaseAnalytics analytics;

    /**
     * Buffering stalls shorter than this many milliseconds (1000 by default) are not reported by
     * onPossibleVideoBuffering.
     */
    private long minBufferingTimeMilliseconds = 1000;

    public void setMinBufferingTimeMilliseconds(long minBufferingMilliseconds) {
        minBufferingTimeMilliseconds = minBufferingMilliseconds;
    }

    public long getMinBufferingTimeMilliseconds() {
        return minBufferingTimeMilliseconds;
    }

    /**
     * Makes sure only one drain loop is started; it is reset only when that loop is interrupted.
     */
    private boolean sending;
    /**
     * Holds a push token that arrived while no contact existed; sendActivities passes it back to
     * maybeUpdateFirebaseToken once delivery starts.
     */
    private String tokenToSet;
    /**
     * Unbounded FIFO: queueActivityForIpresso adds from any thread, and sendActivitiesBkg blocks
     * on take() to consume.
     */
    private final LinkedBlockingQueue<IpressoBaseActivityRequest> queue = new LinkedBlockingQueue<>();

    /**
     * Player error categories, each carrying an optional integer code that getErrorMessage matches
     * against. For example, code 5 maps to ERROR_INVALID_RESPONSE_CODE and code 42 maps to
     * UNSPECIFIED.
     */
    public enum VideoSessionError {
        // Types:
        TYPE_SEVERE(0),
        // Codes:
        ERROR_NO_MATCHING_VIDEO(1),
        /**
         * Internal error in the code.
         */
        ERROR_ILLEGAL_STATE(2),
        /**
         * Device has been detected in the rooted state.
         */
        ERROR_DEVICE_ROOTED(3),
        /**
         * The DRM profile is not supported.
         */
        ERROR_UNSUPPORTED_DRM(4),

        /**
         * The http status code is not satisfied.
         */
        ERROR_INVALID_RESPONSE_CODE(5),
        /**
         * The http content type is not satisfied.
         */
        ERROR_INVALID_CONTENT_TYPE(6),
        ERROR_DOWNLOAD_VIDEO_DEFINITION(7),
        /**
         * HTTP Data source class has thrown an exception - connection stability issue.
         */
        ERROR_HTTP_DATA_SOURCE(8),
        ERROR_MALFORMED_URL(9),
        /**
         * Socket timeout exception during video streaming
         */
        ERROR_SOCKET_TIMEOUT(10),

        /**
         * Parser exception during video streaming
         */
        ERROR_PARSER_EXCEPTION(11),
        /**
         * Base exception from Exo player.
         */
        ERROR_EXOPLAYER(12),
        /**
         * Decoder instantiation error.
         */
        ERROR_DECODER(13),

        // General error codes.
        ERROR_WARNING(98),
        /**
         * General message.
         */
        ERROR_GENERAL(99),
        /**
         * Constants with a null code are reachable only by name; getErrorMessage never returns
         * them for a code, except UNSPECIFIED as its fallback.
         */
        SESSION_LIMIT_EXCEEDED(null),
        VIDEO_SESSION_EXPIRED(null),
        WATCHING_TOO_LONG(null),
        UNSPECIFIED(null);

        public final Integer playerError;

        VideoSessionError(Integer playerError) {
            this.playerError = playerError;
        }

        public Integer getPlayerError() {
            return playerError;
        }
    }

    /**
     * Mutable holder the player fills in. Parameters.videoTechnicalParameters reads it, and
     * onPossibleVideoBuffering consumes and then clears the two buffering fields. The boxed fields
     * may be null.
     */
    public static class VideoSessionStats {
        private String resolution;
        private String cdnAssetUrl;
        private Integer minBitrate;
        private Integer maxBitrate;
        private Integer bitrate;
        /**
         * Wall-clock milliseconds, compared against TimeProvider's currentTimeMillis, taken when
         * buffering began.
         */
        private Long lastEventBufferingStartTime;
        /**
         * Playback position in milliseconds at the moment buffering began.
         */
        private Long lastEventBufferingVideoPlayTime;

        public Integer getBitrate() {
            return bitrate;
        }

        public String getCdnAssetUrl() {
            return cdnAssetUrl;
        }

        public Long getLastEventBufferingStartTime() {
            return lastEventBufferingStartTime;
        }

        public Long getLastEventBufferingVideoPlayTime() {
            return lastEventBufferingVideoPlayTime;
        }

        public Integer getMaxBitrate() {
            return maxBitrate;
        }

        public Integer getMinBitrate() {
            return minBitrate;
        }

        public String getResolution() {
            return resolution;
        }

        public void setBitrate(Integer bitrate) {
            this.bitrate = bitrate;
        }

        public void setCdnAssetUrl(String cdnAssetUrl) {
            this.cdnAssetUrl = cdnAssetUrl;
        }

        public void setLastEventBufferingStartTime(Long lastEventBufferingStartTime) {
            this.lastEventBufferingStartTime = lastEventBufferingStartTime;
        }

        public void setLastEventBufferingVideoPlayTime(Long lastEventBufferingVideoPlayTime) {
            this.lastEventBufferingVideoPlayTime = lastEventBufferingVideoPlayTime;
        }

        public void setMaxBitrate(Integer maxBitrate) {
            this.maxBitrate = maxBitrate;
        }

        public void setMinBitrate(Integer minBitrate) {
            this.minBitrate = minBitrate;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }
    }


    /**
     * A null code gives UNSPECIFIED. Otherwise the constants are scanned in declaration order and
     * the first one whose code matches is returned, with UNSPECIFIED when none matches.
     */
    public static VideoSessionError getErrorMessage(Integer playerErrorCode) {
        if (playerErrorCode == null)
            return VideoSessionError.UNSPECIFIED;

        return Iterables.find(Arrays.asList(VideoSessionError.values()),
                videoSessionError -> videoSessionError.getPlayerError() != null &&
                        videoSessionError.getPlayerError() == playerErrorCode,
                VideoSessionError.UNSPECIFIED);
    }

    /**
     * Runs once after injection: it creates the analytics instance, makes sure a contact exists,
     * then registers on the bus so LoginStatusChanged events reach onEvent.
     */
    @AfterInject
    public void setup() {
        analytics = FirebaseAnalytics.getInstance(app);

        ensureRegistered();

        bus.register(this);
    }

    /**
     * With a stored contact id, delivery starts immediately. Otherwise events pile up in the queue
     * until the anonymous contact is created and saveContact calls sendActivities.
     */
    private void ensureRegistered() {
        if (hasContact()) {
            Timber.d("has contact " + preferencesManager.ipressoContactId().get() + ", anonymous: " + isContactAnonymous());
            sendActivities();
        } else {
            Timber.d("no contact, create anonymous");
            createAnonymousContact();
        }
    }

    /**
     * Runs on the background executor. Only a successful body that has data reaches saveContact,
     * which gets a null email (clearing the stored one) and the saved push token. Failures are
     * only logged, so no contact is stored and the queue is not drained.
     */
    @Background
    public void createAnonymousContactBkg(final String firebaseToken) {
        client.contactAnonymousCreate(new IpressoContactAnonymousCreate(getCustomerId()))
                .subscribe(
                        response -> {
                            if (response.body() != null && response.body().isSuccess() && response.body().hasData()) {
                                IpressoContactCreateResponseData data = response.body().getData();
                                saveContact(data, null, firebaseToken);
                            }
                        }
                        , Timber::e);
    }

    /**
     * The stored push token is read and then removed first. Because of this, saveContact later
     * reads a null old token and registers the token fresh for the new contact.
     */
    private void createAnonymousContact() {
        String firebaseToken = preferencesManager.ipressoPushToken().getOr(null);
        preferencesManager.ipressoPushToken().remove();
        createAnonymousContactBkg(firebaseToken);
    }

    /**
     * A null or empty token is ignored, and so is one equal to the stored token. It is also
     * skipped while the same user is still logged in. Without a contact the token is stashed in
     * tokenToSet for sendActivities to retry; otherwise it is sent with the stored token as the
     * old one.
     */
    public void maybeUpdateFirebaseToken(String newToken) {

        String firebaseToken = preferencesManager.ipressoPushToken().getOr(null);
        Timber.d("FireBase Token: %s", firebaseToken != null ? "<set>" : "<none>");

        if (TextUtils.isEmpty(newToken)) {
            return;
        }

        if (!newToken.equals(firebaseToken)) {

            // user already logged in
            if (loginManager.getUserId() != null && Objects.equals(loginManager.getPreviouslyLoggedInUserId(), loginManager.getUserId())) {
                return;
            }

            if (!hasContact()) {

                tokenToSet = newToken;

            } else {

                tokenToSet = null;
                String oldToken = preferencesManager.ipressoPushToken().getOr(null);
                updatePushToken(newToken, oldToken, preferencesManager.ipressoContactType().get(), preferencesManager.ipressoContactId().get());
            }
        }
    }

    /**
     * The token is saved to preferences only when the response reports success. After a failed
     * call the stored token still differs, so the next maybeUpdateFirebaseToken call with the same
     * token tries again.
     */
    public void updatePushToken(String token, String oldToken, Integer typeContact, String idContact) {
        IpressoSetPushToken ipressoSetPushToken = IpressoSetPushToken.builder()
                .token(token)
                .oldToken(oldToken)
                .tokenType(2)
                .idCustomer(getCustomerId())
                .system("android")
                .typeContact(typeContact)
                .idContact(idContact)
                .build();

        client.setPushToken(ipressoSetPushToken)
                .subscribe(
                        response -> {
                            if (response.body().isSuccess()) {
                                // update preferences
                                preferencesManager.ipressoPushToken().put(token);
                            }
                        }
                        , Timber::e);
    }

    /**
     * Only the presence of the contact id key is checked, not its value.
     */
    private boolean hasContact() {
        return preferencesManager.ipressoContactId().exists();
    }

    // contact type 2 marks an anonymous contact
    private boolean isContactAnonymous() {
        return preferencesManager.ipressoContactType().get() == 2;
    }

    /**
     * Looks up the contact by email. When the lookup succeeds with data and isNewUser is set, the
     * found contact is merged with the current anonymous one. Either way, the found contact is
     * then saved. Lookup or HTTP failures are only logged, and the anonymous contact stays stored.
     */
    @SuppressLint("CheckResult")
    @Background
    public void mergeContact(String email, final String idContant, final int typeContact, boolean isNewUser, String newFirebaseToken) {
        client.contactFind(new IpressoContactFind(getCustomerId(), email))
                .subscribe(
                        response -> {
                            IpressoContactAnonymousCreateResponse<IpressoContactCreateResponseData> result = response.body();
                            if (response.isSuccessful()) {
                                if (result.isSuccess() && result.hasData()) {
                                    // onEvent sets isNewUser when the stored contact email differs
                                    // from the login email.
                                    if (isNewUser) {
                                        IpressoContactMerge merge = IpressoContactMerge
                                                .builder()
                                                .idCustomer(getCustomerId())
                                                .contact(result.getData())
                                                .contact(IpressoContactCreateResponseData.builder().idContact(idContant).typeContact(typeContact).build())
                                                .build();

                                        client.contactMerge(merge)
                                                .subscribe(
                                                        mResponse -> {
                                                            if (mResponse.isSuccessful()) {
                                                                Timber.d("merge contact success");
                                                            } else {
                                                                Timber.d("merge contact failed");
                                                            }
                                                            // The merge outcome only affects logging; the
                                                            // bookkeeping below runs whether the merge succeeded
                                                            // or failed. The email set is read with an empty
                                                            // default, extended, and written back only when the
                                                            // email is not already in it.
                                                            Set<String> usersOnThisDevice = preferencesManager
                                                                    .firstLoginOnDevice()
                                                                    .getOr(new HashSet<>());
                                                            if (!usersOnThisDevice.contains(loginManager.getEmail())) {
                                                                usersOnThisDevice.add(loginManager.getEmail());
                                                                preferencesManager
                                                                        .firstLoginOnDevice()
                                                                        .put(usersOnThisDevice);
                                                            }

                                                            // Saving first switches the stored ids to the found
                                                            // contact, and makeActivityIpressoRequest reads
                                                            // them. This way, the login event that follows is
                                                            // attributed to the found contact.
                                                            saveContact(result.getData(), email, newFirebaseToken);
                                                            userLogIn();
                                                        }
                                                        , error -> Timber.e(error, "merge contact error")
                                                );

                                    } else {
                                        Timber.d("find contact success, no merge");
                                        //this contact already exists, just log it in
                                        saveContact(result.getData(), email, newFirebaseToken);
                                    }
                                } else {
                                    Timber.d("find contact failed");
                                }
                            }
                        }
                        , error -> Timber.e(error, "find contact error"));
    }

    /**
     * Stores the id and type when data is present, stores or clears the email, starts delivery (a
     * no-op while already sending), and then re-registers any given push token against this
     * contact.
     */
    public void saveContact(IpressoContactCreateResponseData data, String email, String newFirebaseToken) {
        Timber.d("response: %s", data);
        if (data != null) {

            preferencesManager.ipressoContactId().put(data.getIdContact());
            preferencesManager.ipressoContactType().put(data.getTypeContact());
        }

        if (TextUtils.isEmpty(email)) {
            preferencesManager.ipressoContactEmail().remove();
        } else {
            preferencesManager.ipressoContactEmail().put(email);
        }

        // This must run before the token update below. sendActivities also flushes tokenToSet,
        // which now sees a stored contact.
        sendActivities();

        if (!TextUtils.isEmpty(newFirebaseToken)) {
            String oldToken = preferencesManager.ipressoPushToken().getOr(null);
            updatePushToken(newFirebaseToken, oldToken, data.getTypeContact(), data.getIdContact());
        }

        Timber.d("user created and saved " + preferencesManager.ipressoContactId() + " anona:" + isContactAnonymous());
    }

    private String getCustomerId() {
        return preferencesManager.customerHash().get();
    }

    @SuppressLint("CheckResult")
    @SupposeBackground
    public void sendActivity(IpressoBaseActivityRequest request) {
        Timber.d("=== sendActivity() === Sending a queue to iPresso service.");
        client.activityAdd(request).subscribe(response -> {
                    if (response.isSuccessful()) {
                        Timber.d("adding activity %s", request);
                        IpressoBaseResponse body = (IpressoContactAnonymousCreateResponse) response.body();
                        if (body.isSuccess()) {
                            Timber.d("activity added! %s", body);
                        } else {
                            Timber.d("activity add failed! %s", body);
                        }
                    } else {
                        Timber.d("activity add failed! ");
                    }
                }
                , Timber::e);
    }

    /**
     * The first call sets the flag, starts the background drain and flushes any stashed token;
     * later calls return at once.
     */
    private void sendActivities() {
        if (sending) return;

        sending = true;

        sendActivitiesBkg();

        maybeUpdateFirebaseToken(tokenToSet);
    }

    /**
     * Loops for as long as it runs, blocking in take() while the queue is empty. It leaves only on
     * interrupt, which clears sending so a later sendActivities can start a new loop.
     */
    @Background
    public void sendActivitiesBkg() {
        try {
            while (true) {
                sendActivity(queue.take());
            }
        } catch (InterruptedException e) {
            sending = false;
        }
    }

    /**
     * Contact ids are read when the event is built, not when it is sent. The request carries
     * device parameters with the app version, technical parameters and user parameters serialised
     * with the shared Gson.
     */
    private IpressoBaseActivityRequest makeActivityIpressoRequest() {
        IpressoBaseActivityRequest request = new IpressoBaseActivityRequest();
        request.setIdCustomer(getCustomerId());
        request.setTypeContact(preferencesManager.ipressoContactType().get());
        request.setIdContact(preferencesManager.ipressoContactId().get());
        request.setParameter(Maps.newHashMap());

        request.setParam(PARAM_SERVICE, PRODUCT_TYPE_SVOD);
        request.mergeMap(Parameters.deviceParameters(Strings.getAppVersion()));
        request.mergeMap(Parameters.technicalParameters(app));
        request.mergeMap(Parameters.userParametersIpresso(preferencesManager, BaseRestClient.getGson()));
        return request;
    }

    /**
     * Same base as the queued variant, but the device parameters get no app version, the user
     * parameters are the Firebase set, and there are no technical parameters.
     */
    private IpressoBaseActivityRequest makeActivityGoogleAnalyticsRequest() {
        IpressoBaseActivityRequest request = new IpressoBaseActivityRequest();
        request.setIdCustomer(getCustomerId());
        request.setTypeContact(preferencesManager.ipressoContactType().get());
        request.setIdContact(preferencesManager.ipressoContactId().get());
        request.setParameter(Maps.newHashMap());

        request.setParam(PARAM_SERVICE, PRODUCT_TYPE_SVOD);
        request.mergeMap(Parameters.deviceParameters(null));
        request.mergeMap(Parameters.userParametersGoogleAnalytics(preferencesManager));
        return request;
    }

    /**
     * Only logs and enqueues; the drain loop does the sending.
     */
    private void queueActivityForIpresso(IpressoBaseActivityRequest request) {
        Timber.d("StatsController.req_ipresso[key=%s, idContant=%s, idCustomer=%s]"
                , request.getKey()
                , request.getIdContact()
                , request.getIdCustomer());
        Timber.d("StatsController.req_ipresso_params[%s]", request.getParameter());
        queue.add(request);
    }

    /**
     * Only Integer, Long and String values are copied into the Bundle; values of any other type
     * are dropped without notice. The event is logged immediately, with the request key as its
     * name.
     */
    private void sendActivityForGoogleAnalytics(IpressoBaseActivityRequest request) {
        Timber.d("StatsController.req_ga[key=%s]", request.getKey());
        Timber.d("StatsController.req_ga_params[%s]", request.getParameter());
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : request.getParameter().entrySet()) {
            if (entry.getValue() instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) request.getParameter().get(entry.getKey()));
            } else if (entry.getValue() instanceof Long) {
                bundle.putLong(entry.getKey(), (Long) request.getParameter().get(entry.getKey()));
            } else if (entry.getValue() instanceof String) {
                bundle.putString(entry.getKey(), (String) request.getParameter().get(entry.getKey()));
            }
        }
        analytics.logEvent(request.getKey(), bundle);
    }

    /**
     * The same key goes to both sinks. mergeContact calls this after saving the found contact.
     */
    public void userLogIn() {
        IpressoBaseActivityRequest ipressoRequest = makeActivityIpressoRequest();
        ipressoRequest.setKey("login");
        queueActivityForIpresso(ipressoRequest);

        IpressoBaseActivityRequest request = makeActivityGoogleAnalyticsRequest();
        request.setKey("login");
        sendActivityForGoogleAnalytics(request);
    }

    public void userLogOut() {
        IpressoBaseActivityRequest ipressoRequest = makeActivityIpressoRequest();
        ipressoRequest.setKey("logout");
        queueActivityForIpresso(ipressoRequest);

        IpressoBaseActivityRequest request = makeActivityGoogleAnalyticsRequest();
        request.setKey("logout");
        sendActivityForGoogleAnalytics(request);
    }

    public void sendShowLoginForm() {
        IpressoBaseActivityRequest ipressoRequest = makeActivityIpressoRequest();
        ipressoRequest.setKey("show_sign_up_form");
        queueActivityForIpresso(ipressoRequest);

        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("show_sign_up_form");
        sendActivityForGoogleAnalytics(request);
    }

    /**
     * Sent only to the queue, never to Firebase.
     */
    public void onPlayingSettingsChanged(Product product, VideoSessionStats videoSessionStats, Integer currentQuality) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("change_playing_settings");
        request.setParam(PARAM_STREAM_QUALITY, currentQuality);
        request.mergeMap(Parameters.videoTechnicalParameters(videoSessionStats));
        request.mergeMap(Parameters.videoMetaData(product, false));
        queueActivityForIpresso(request);
    }

    /**
     * An unknown productId still sends the rating, just without product metadata.
     */
    public void onRatingContentChange(int productId, int rating) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("rate_content");
        request.setParam(PARAM_RATING, rating);
        Product product = productDetailsProvider.getProduct(productId);
        if (product != null) {
            request.mergeMap(Parameters.videoMetaData(product, false));
        }
        queueActivityForIpresso(request);
    }

    public void onDownloadStarted(Product product) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("download_start");
        request.mergeMap(Parameters.videoMetaData(product, false));
        queueActivityForIpresso(request);
    }

    public void onDownloadEnd(Product product) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("download_end");
        request.mergeMap(Parameters.videoMetaData(product, false));
        queueActivityForIpresso(request);
    }

    public void onDownloadError(Product product, int errorCode) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("download_error");
        request.mergeMap(Parameters.videoMetaData(product, false));
        request.setParam(ERROR_CODE, errorCode);
        queueActivityForIpresso(request);
    }

    public void onVideoStarted(Product product, VideoSessionStats videoSessionStats) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("start_playing");
        request.mergeMap(Parameters.videoMetaData(product, false));
        request.mergeMap(Parameters.videoTechnicalParameters(videoSessionStats));
        queueActivityForIpresso(request);

        IpressoBaseActivityRequest request2 = makeActivityGoogleAnalyticsRequest();
        request2.setKey("start_playing");
        request2.mergeMap(Parameters.videoMetaDataGoogleAnalytics(product));
        sendActivityForGoogleAnalytics(request2);
    }

    /**
     * Integer division floors the time: 61999 ms becomes 61 s. A negative time leaves the
     * stop-time parameter out of both requests.
     */
    public void onVideoEnded(Product product, long videoSessionPlayTimeMs) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        IpressoBaseActivityRequest request2 = makeActivityGoogleAnalyticsRequest();

        request.setKey("stop_playing");
        request2.setKey("stop_playing");

        if (videoSessionPlayTimeMs >= 0) {
            long videoSessionPlayTimeSeconds = videoSessionPlayTimeMs / 1000;
            request.setParam(PARAM_STOP_TIME, videoSessionPlayTimeSeconds);
            request2.setParam(PARAM_STOP_TIME, videoSessionPlayTimeSeconds);
        }

        request.mergeMap(Parameters.videoMetaData(product, false));
        request2.mergeMap(Parameters.videoMetaDataGoogleAnalytics(product));

        queueActivityForIpresso(request);
        sendActivityForGoogleAnalytics(request2);
    }

    /**
     * The error code is sent as the given String. A null product is allowed and only drops the
     * metadata.
     */
    public void onVideoError(Product product, VideoSessionStats videoSessionStats, long currentPlaybackTimeMs, String playerError) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("error_while_playing");
        if (currentPlaybackTimeMs >= 0) {
            long playbackTimeSeconds = currentPlaybackTimeMs / 1000;
            request.setParam(TIME_OF_ERROR, playbackTimeSeconds);
        }
        request.setParam(ERROR_CODE, playerError);
        if (product != null) {
            request.mergeMap(Parameters.videoMetaData(product, false));
        }
        request.mergeMap(Parameters.videoTechnicalParameters(videoSessionStats));
        queueActivityForIpresso(request);
    }

    /**
     * A negative position leaves the pause-time parameter out.
     */
    public void onVideoPaused(Product product, VideoSessionStats videoSessionStats, long currentPlaybackTimeMs) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("pause_playing");
        if (currentPlaybackTimeMs >= 0) {
            long playbackTimeSeconds = currentPlaybackTimeMs / 1000;
            request.setParam(PARAM_PAUSE_TIME, playbackTimeSeconds);
        }
        if (product != null) {
            request.mergeMap(Parameters.videoMetaData(product, false));
        }
        request.mergeMap(Parameters.videoTechnicalParameters(videoSessionStats));
        queueActivityForIpresso(request);
    }

    /**
     * Reports one stall when both buffering fields are set and the stall lasted at least the
     * threshold. A stall that is too short returns without clearing the fields, so a later call
     * can still report it. Example: start at 10000, now 10600, threshold 1000 gives 600 ms, which
     * is skipped; at 12400 it gives 2400 ms and is reported.
     */
    public void onPossibleVideoBuffering(Product product, VideoSessionStats videoSessionStats) {
        Long bufferingStartTime = videoSessionStats.getLastEventBufferingStartTime();
        Long bufferingVideoPlayTime = videoSessionStats.getLastEventBufferingVideoPlayTime();
        if (bufferingStartTime == null || bufferingVideoPlayTime == null) {
            return;
        }
        long durationMillis = TimeProvider.get().currentTimeMillis() - bufferingStartTime;
        if (durationMillis < minBufferingTimeMilliseconds) {
            Timber.v("skip buffering event: durationMillis(%s) < minBufferingTimeMilliseconds(%s)", durationMillis, minBufferingTimeMilliseconds);
            return;
        }

        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("buffering_while_playing");

        // The play position is floored (65400 ms becomes 65 s). The duration below is rounded
        // instead, so 2500 ms becomes 3 s and 2400 ms becomes 2 s.
        if (bufferingVideoPlayTime >= 0) {
            long flooredVideoPlayDurationSeconds = bufferingVideoPlayTime / 1000;
            request.setParam(BUFFERING_TIME, flooredVideoPlayDurationSeconds);
        }

        long roundedBufferingDurationSeconds = Math.round(durationMillis / 1000.0);
        request.setParam(BUFFERING_DURATION, roundedBufferingDurationSeconds);

        request.mergeMap(Parameters.videoMetaData(product, false));
        request.mergeMap(Parameters.videoTechnicalParameters(videoSessionStats));

        // Clearing both fields makes sure the same stall is reported only once.
        videoSessionStats.setLastEventBufferingVideoPlayTime(null);
        videoSessionStats.setLastEventBufferingStartTime(null);
        queueActivityForIpresso(request);
    }

    public void onFavourite(Product product) {
        IpressoBaseActivityRequest request = makeActivityIpressoRequest();
        request.setKey("add_to_favorites");
        if (product != null) {
            request.mergeMap(Parameters.videoMetaData(product, false));
        }
        queueActivityForIpresso(request);
    }

    /**
     * On login with an anonymous contact, the contacts are merged; null emails count as empty
     * strings when comparing. On logout with a named contact, a fresh anonymous contact is
     * created. All other combinations do nothing.
     */
    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged event) {
        if (loginManager.isLoggedIn()) {
            if (hasContact() && isContactAnonymous()) {
                String email = loginManager.getEmail();
                mergeContact(email,
                        preferencesManager.ipressoContactId().get(),
                        preferencesManager.ipressoContactType().get(),
                        !preferencesManager.ipressoContactEmail().getOr("").equals(email != null ? email : ""),
                        preferencesManager.ipressoPushToken().getOr(null));
            }
        } else {
            if (hasContact() && !isContactAnonymous()) {
                createAnonymousContact();
            }
        }
    }

    /**
     * A null argument is logged as an error and the view is dropped. The use case call is
     * fire-and-forget, so its result and errors are not awaited here.
     */
    public void onView(String viewType, String screenName) {
        if (viewType == null) {
            Timber.e(new NullPointerException("viewType == null"));
            return;
        }

        if (screenName == null) {
            Timber.e(new NullPointerException("viewName == null"));
            return;
        }

        RxExtensionsKt.fireAndForget(reportShowAppView.getValue().invoke(screenName, viewType, null, null));
    }

    public void onChangeProfile(Profile previousProfile, Profile currentProfile) {
        RxExtensionsKt.fireAndForget(reportChangeProfile.getValue().invoke(previousProfile, currentProfile));
    }
}
