/*
 * Concrete player activity that prepares the VideoActivity base class before the base code runs.
 * It fills the collaborator fields, reads the launch extras, restores saved state and binds views.
 * In onCreate, init_ runs before super.onCreate, so the managers, extras, bundle values and
 * retained player objects are already set when base code reads them. The later setContentView call
 * triggers onViewChanged, which binds the views and then calls onCreateAfterView. Across
 * configuration changes, the playlist, configuration, options and product travel in a
 * NonConfigurationInstancesHolder, while IDs, types and positions go through the saved-instance
 * bundle. IntentBuilder_ builds the launching intent with the same keys that injectExtras_ reads.
 */
package pl.prilatro.obvolor.portal.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;

import carbon.widget.Button;

import com.google.android.exoplayer.AspectRatioFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.threeten.bp.Instant;

import pl.obvolor.player.ObvoLorSubtitlesLayout;
import pl.obvolor.player.utils.PlayOptions;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.AppStateController_;
import pl.prilatro.obvolor.portal.managers.EpgLiveManager_;
import pl.prilatro.obvolor.portal.managers.EpgManager_;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineCacheStorage_;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.managers.WatchedManager_;
import pl.prilatro.obvolor.portal.managers.details.EpisodeDetailsManager_;
import pl.prilatro.obvolor.portal.managers.details.LiveDetailsManager_;
import pl.prilatro.obvolor.portal.managers.details.MovieDetailsManager_;
import pl.prilatro.obvolor.portal.managers.sessionKeeper.VideoSessionKeeper_;
import pl.prilatro.obvolor.portal.managers.tracking.TrackingController_;
import pl.prilatro.obvolor.portal.models.PlayerConfiguration;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.playlist.PlayList;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.DebugPlayerStatsTextView;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;
import pl.prilatro.obvolor.portal.views.SeasonEpisodePickerView;

@SuppressLint("Registered")
public final class VideoActivity_
    extends VideoActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These key constants must match the string literals used in injectExtras_,
     * onSaveInstanceState, restoreSavedInstanceState_ and IntentBuilder_. Renaming one place alone
     * makes that value silently absent, because reads either check containsKey or return null.
     */
    public static final String FORCE_START_FROM_BEGINNING_EXTRA = "forceStartFromBeginning";
    public static final String INVOKED_AUTOMATICALLY_EXTRA = "invokedAutomatically";
    public static final String MEDIA_TYPE_EXTRA = "mediaType";
    public static final String PRODUCT_ID_EXTRA = "productId";
    public static final String PRODUCT_TYPE_EXTRA = "productType";
    public static final String REFERRER_EXTRA = "referrer";
    public static final String START_TIME_EXTRA = "startTime";
    public static final String VIDEO_ID_EXTRA = "videoId";
    public static final String VIDEO_TYPE_EXTRA = "videoType";
    /**
     * Per-activity notifier. onCreate makes it the current static notifier while init_ registers
     * this activity as a listener, so this instance's setContentView calls reach this instance's
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class. getBean returns null for a class never put, and a second putBean
     * with the same class replaces the earlier bean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T> T getBean(final Class<T> clazz) {
        // The unchecked cast holds because putBean's signature only lets a bean be stored under
        // its own class type.
        @SuppressWarnings("unchecked")
        T result = ((T) beans_.get(clazz));
        return result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // While this notifier is current, registerOnViewChangedListener in init_ attaches to it.
        // Restoring the previous notifier afterwards keeps later registrations elsewhere from
        // landing on this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ must run before super.onCreate, so base onCreate code sees injected managers,
        // extras and restored state instead of nulls.
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so view binding and onCreateAfterView in onViewChanged
        // happen only once base onCreate has finished.
        setContentView(R.layout.activity_player);
    }

    private void init_(final Bundle bundle) {
        // storage and preferences are constructed directly with this activity as context, while
        // the remaining collaborators come from getInstance_ factories.
        storage = new OfflineCacheStorage_(this);
        preferences = new PreferencesManager_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Calling super bypasses the override below, so this gets the whole holder. It is non-null
        // when the activity is recreated after onRetainCustomNonConfigurationInstance returned
        // one, and the four player objects are then copied back.
        final NonConfigurationInstancesHolder nonConfigurationInstances_ = ((NonConfigurationInstancesHolder) super.getLastCustomNonConfigurationInstance());
        if (nonConfigurationInstances_!= null) {
            playList = nonConfigurationInstances_.playList;
            playerConfiguration = nonConfigurationInstances_.playerConfiguration;
            playOptions = nonConfigurationInstances_.playOptions;
            product = nonConfigurationInstances_.product;
        }
        strings = Strings_.getInstance_(this);
        appStateController = AppStateController_.getInstance_(this);
        restClient = IxdaDorClient_.getInstance_(this);
        watchedManager = WatchedManager_.getInstance_(this);
        bus = EventBus_.getInstance_(this);
        errorManager = ErrorManager_.getInstance_(this);
        toastUtils = ToastUtils_.getInstance_(this);
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(this);
        videoSessionKeeper = VideoSessionKeeper_.getInstance_(this);
        statisticsController = StatisticsController_.getInstance_(this);
        trackingController = TrackingController_.getInstance_(this);
        offlineCache = OfflineCache_.getInstance_(this);
        loginManager = LoginManager_.getInstance_(this);
        movieDetailsManager = MovieDetailsManager_.getInstance_(this);
        episodeDetailsManager = EpisodeDetailsManager_.getInstance_(this);
        liveDetailsManager = LiveDetailsManager_.getInstance_(this);
        epgLiveManager = EpgLiveManager_.getInstance_(this);
        epgManager = EpgManager_.getInstance_(this);
        timeProvider = TimeProvider_.getInstance_(this);
        // Extras are read before saved state, so for a recreated activity the bundle values
        // overwrite any same-named extras.
        injectExtras_();
        restoreSavedInstanceState_(bundle);
    }

    private void injectExtras_() {
        final Bundle extras_ = this.getIntent().getExtras();
        // With no extras at all, every field keeps its existing value.
        if (extras_ == null) {
            return ;
        }
        // The containsKey guards mean an absent key leaves the field untouched rather than setting
        // it to null or false.
        if (extras_.containsKey("videoType")) {
            videoType = ((VideoActivity.VideoType) extras_.getSerializable("videoType"));
        }
        if (extras_.containsKey("productType")) {
            productType = ((String) extras_.getString("productType"));
        }
        if (extras_.containsKey("mediaType")) {
            mediaType = ((String) extras_.getString("mediaType"));
        }
        if (extras_.containsKey("startTime")) {
            startTime = ((String) extras_.getString("startTime"));
        }
        if (extras_.containsKey("videoId")) {
            videoId = ((Integer) extras_.getSerializable("videoId"));
        }
        if (extras_.containsKey("productId")) {
            productId = ((Integer) extras_.getSerializable("productId"));
        }
        if (extras_.containsKey("referrer")) {
            referrer = ((String) extras_.getString("referrer"));
        }
        if (extras_.containsKey("invokedAutomatically")) {
            // invokedAutomatically and forceStartFromBeginning are set only here and are not
            // written to the saved bundle. After recreation they are read again from the intent.
            invokedAutomatically = ((boolean) extras_.getBoolean("invokedAutomatically"));
        }
        if (extras_.containsKey("forceStartFromBeginning")) {
            forceStartFromBeginning = ((boolean) extras_.getBoolean("forceStartFromBeginning"));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are the exact set read back in restoreSavedInstanceState_, so persisting
        // another field needs a matching line in both methods.
        outState.putSerializable("savedPlayerLastPositionMs", savedPlayerLastPositionMs);
        outState.putSerializable("savedPlayerLastLivePosition", savedPlayerLastLivePosition);
        outState.putSerializable("videoType", videoType);
        outState.putString("productType", productType);
        outState.putString("mediaType", mediaType);
        outState.putString("startTime", startTime);
        outState.putSerializable("videoId", videoId);
        outState.putSerializable("productId", productId);
        outState.putString("referrer", referrer);
        outState.putSerializable("startWatchingTime", startWatchingTime);
    }

    private void restoreSavedInstanceState_(final Bundle saveInstanceState_) {
        // A null bundle means a fresh start, so only extras and field defaults apply.
        if (saveInstanceState_ == null) {
            return ;
        }
        // Unlike injectExtras_, these reads are not guarded by containsKey, so a key missing from
        // the bundle sets its field to null.
        savedPlayerLastPositionMs = ((Integer) saveInstanceState_.getSerializable("savedPlayerLastPositionMs"));
        savedPlayerLastLivePosition = ((Float) saveInstanceState_.getSerializable("savedPlayerLastLivePosition"));
        videoType = ((VideoActivity.VideoType) saveInstanceState_.getSerializable("videoType"));
        productType = ((String) saveInstanceState_.getString("productType"));
        mediaType = ((String) saveInstanceState_.getString("mediaType"));
        startTime = ((String) saveInstanceState_.getString("startTime"));
        videoId = ((Integer) saveInstanceState_.getSerializable("videoId"));
        productId = ((Integer) saveInstanceState_.getSerializable("productId"));
        referrer = ((String) saveInstanceState_.getString("referrer"));
        // startWatchingTime was stored with putSerializable, so it comes back as the same Instant
        // value in the recreated activity.
        startWatchingTime = ((Instant) saveInstanceState_.getSerializable("startWatchingTime"));
    }

    @Override
    public Object getLastCustomNonConfigurationInstance() {
        // Unwraps the holder, so base-class code calling this method gets back only the object its
        // own onRetainCustomNonConfigurationInstance produced, or null when nothing was retained.
        final NonConfigurationInstancesHolder nonConfigurationInstances_ = ((NonConfigurationInstancesHolder) super.getLastCustomNonConfigurationInstance());
        return (nonConfigurationInstances_ == null)?(null):(nonConfigurationInstances_.superNonConfigurationInstance);
    }

    @Override
    public NonConfigurationInstancesHolder onRetainCustomNonConfigurationInstance() {
        final NonConfigurationInstancesHolder holder_ = new NonConfigurationInstancesHolder();
        // The base class's retained object is kept inside the holder so it survives alongside the
        // player objects. The override above hands it back unwrapped.
        holder_.superNonConfigurationInstance = super.onRetainCustomNonConfigurationInstance();
        // These four objects are kept in memory rather than in the bundle, and init_ copies them
        // back into the new activity before super.onCreate.
        holder_.playList = playList;
        holder_.playerConfiguration = playerConfiguration;
        holder_.playOptions = playOptions;
        holder_.product = product;
        return holder_;
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // internalFindViewById returns null for an id missing from the current layout. A view
        // whose type differs from its cast throws ClassCastException here.
        touchLayer = hasViews.internalFindViewById(R.id.touch_layer);
        surfaceContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.surface_container));
        mPreview = ((SurfaceView) hasViews.internalFindViewById(R.id.playersurface));
        mBuffer = ((ProgressBar) hasViews.internalFindViewById(R.id.buffer));
        bitrate = ((TextView) hasViews.internalFindViewById(R.id.bitrate));
        mVideoFrame = ((AspectRatioFrameLayout) hasViews.internalFindViewById(R.id.video_frame));
        subtitleLayout = ((ObvoLorSubtitlesLayout) hasViews.internalFindViewById(R.id.subtitles));
        askUserAboutBookmark = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.askUserAboutBookmark));
        limitedContentPrompt = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.limited_content_prompt));
        askUserAboutBookmarkBackground = ((ImageView) hasViews.internalFindViewById(R.id.askUserAboutBookmarkBackground));
        playFromBookmark = ((Button) hasViews.internalFindViewById(R.id.playFromBookmark));
        seasonEpisodePickerView = ((SeasonEpisodePickerView) hasViews.internalFindViewById(R.id.seasons_episodes_picker));
        debug = ((DebugPlayerStatsTextView) hasViews.internalFindViewById(R.id.debug));
        // Runs only after every view field is assigned. Because each setContentView overload
        // notifies, calling any of them again rebinds all fields and reruns onCreateAfterView.
        onCreateAfterView();
    }

    @Override
    public <T> void putBean(final Class<T> clazz, final T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void setIntent(final Intent newIntent) {
        super.setIntent(newIntent);
        // Swapping the intent re-reads its extras into the fields. Keys absent from the new intent
        // keep their previous values.
        injectExtras_();
    }

    @Override
    public void setContentView(final int viewId) {
        super.setContentView(viewId);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // T is inferred from the cast at each call site in onViewChanged.
        return findViewById(id);
    }

    /**
     * The three factories differ only in which object startForResult launches from.
     */
    public static VideoActivity_.IntentBuilder_ intent(final Context context) {
        return new VideoActivity_.IntentBuilder_(context);
    }

    public static VideoActivity_.IntentBuilder_ intent(final android.app.Fragment fragment) {
        return new VideoActivity_.IntentBuilder_(fragment);
    }

    public static VideoActivity_.IntentBuilder_ intent(final androidx.fragment.app.Fragment supportFragment) {
        return new VideoActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<VideoActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VideoActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from the fragment's activity, so the fragment must be attached
            // when the builder is created, or getActivity() returns null.
            super(fragment.getActivity(), VideoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), VideoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch source is chosen in this order: support fragment, then platform fragment,
            // then an Activity context. The fragment paths deliver the result to that fragment's
            // onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if ((context)instanceof Activity) {
                        Activity activity = ((Activity)(this.context));
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and a plain startActivity is used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores one extra and returns this builder for chaining, under the same key
         * injectExtras_ reads.
         */
        public VideoActivity_.IntentBuilder_ forceStartFromBeginning(boolean forceStartFromBeginning) {
            return super.extra("forceStartFromBeginning", forceStartFromBeginning);
        }

        public VideoActivity_.IntentBuilder_ invokedAutomatically(boolean invokedAutomatically) {
            return super.extra("invokedAutomatically", invokedAutomatically);
        }

        public VideoActivity_.IntentBuilder_ mediaType(String mediaType) {
            return super.extra("mediaType", mediaType);
        }

        /**
         * injectExtras_ reads this key with getSerializable and casts the result to Integer, so
         * the stored value must come back as an Integer.
         */
        public VideoActivity_.IntentBuilder_ productId(Integer productId) {
            return super.extra("productId", productId);
        }

        public VideoActivity_.IntentBuilder_ productType(String productType) {
            return super.extra("productType", productType);
        }

        public VideoActivity_.IntentBuilder_ referrer(String referrer) {
            return super.extra("referrer", referrer);
        }

        public VideoActivity_.IntentBuilder_ startTime(String startTime) {
            return super.extra("startTime", startTime);
        }

        public VideoActivity_.IntentBuilder_ videoId(Integer videoId) {
            return super.extra("videoId", videoId);
        }

        /**
         * Read back with getSerializable and cast to VideoActivity.VideoType in injectExtras_.
         */
        public VideoActivity_.IntentBuilder_ videoType(VideoActivity.VideoType videoType) {
            return super.extra("videoType", videoType);
        }

    }

    // Carries player state across configuration changes.
    public static class NonConfigurationInstancesHolder {

        /**
         * onRetainCustomNonConfigurationInstance fills these fields, and init_ copies them into
         * the recreated activity.
         */
        public PlayOptions playOptions;
        public Product product;
        public PlayList playList;
        public PlayerConfiguration playerConfiguration;
        /**
         * Holds the base class's own retained object, which getLastCustomNonConfigurationInstance
         * returns to it.
         */
        public Object superNonConfigurationInstance;

        /**
         * The private constructor means only the enclosing activity can create holders.
         */
        private NonConfigurationInstancesHolder() {
        }

    }

}
