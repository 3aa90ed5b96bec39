/*
 * The app's main screen. It hosts every content, account, lock, maintenance, no-internet and
 * title-overlay fragment in its own layout container, and it turns app-state, login, profile and
 * language events from the event bus into screen changes. When the views are ready, setup wires
 * the drawer and bottom menu and processes the launch intent. Each app-state change then runs
 * updateAppState, which calls onReadyToGo the first time the state becomes operational.
 * onReadyToGo shows the home screen and follows any stored deeplink after a delay. Several fields
 * carry work across events, recreation and restarts: linkToFollow, wasStarted,
 * profilesFragmentHaveBeenShown and deeplinkHash.
 */
package pl.prilatro.obvolor.portal.activities;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.koin.java.KoinJavaComponent.inject;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.BindingObject;
import org.androidannotations.annotations.DataBound;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.apputils.rx.RxExtensionsKt;
import pl.draribex.foapp.domain.interactor.analytics.FlushOfflineEventsUseCase;
import pl.draribex.foapp.domain.interactor.analytics.RegisterNpawUseCase;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.draribex.foapp.domain.interactor.analytics.SetPlaybackReferenceUseCase;
import pl.draribex.foapp.domain.interactor.analytics.StartAnalyticsUseCase;
import pl.draribex.foapp.domain.interactor.analytics.UnregisterNpawUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.language.ReportLanguageChangeToIpressoIfRequiredUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLastSavedLanguageToRepoUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.language.SetShouldShowLanguageChangeDialogUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.player.connection.GetPlayerLostConnectionDataUseCase;
import pl.draribex.foapp.domain.interactor.translations.FetchTranslationsUseCase;
import pl.draribex.foapp.domain.interactor.translations.IsTranslationsInitializedUseCase;
import pl.draribex.foapp.domain.model.analytics.parameters.SectionPrefix;
import pl.draribex.foapp.domain.model.analytics.parameters.SectionReference;
import pl.draribex.foapp.domain.model.player.LostConnectionData;
import pl.draribex.foapp.domain.model.player.MediaSourceType;
import pl.draribex.foapp.domain.model.player.VideoType;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;
import pl.draribex.foapp.domain.model.subscriber.Otc;
import pl.draribex.foapp.view.mobile.gui.playback.StartPlaybackDelegate;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.viewmodels.MainActivityViewModel;
import pl.prilatro.obvolor.portal.databinding.ActivityMainBinding;
import pl.prilatro.obvolor.portal.fragments.AccountDetailsFragment;
import pl.prilatro.obvolor.portal.fragments.AccountDetailsFragment_;
import pl.prilatro.obvolor.portal.fragments.AccountSuspendedFragment;
import pl.prilatro.obvolor.portal.fragments.AccountSuspendedFragment_;
import pl.prilatro.obvolor.portal.fragments.AdultContentPinDialog;
import pl.prilatro.obvolor.portal.fragments.AdultContentPinDialog_;
import pl.prilatro.obvolor.portal.fragments.BaseFragment;
import pl.prilatro.obvolor.portal.fragments.BaseSectionsFragment;
import pl.prilatro.obvolor.portal.fragments.BillingDetailsFragment;
import pl.prilatro.obvolor.portal.fragments.BillingDetailsFragment_;
import pl.prilatro.obvolor.portal.fragments.CategoriesTitleOverlayFragment;
import pl.prilatro.obvolor.portal.fragments.CategoriesTitleOverlayFragment_;
import pl.prilatro.obvolor.portal.fragments.CollectionFragment_;
import pl.prilatro.obvolor.portal.fragments.DownloadOptionsFragment_;
import pl.prilatro.obvolor.portal.fragments.EpisodesListFragment;
import pl.prilatro.obvolor.portal.fragments.EpisodesListFragment_;
import pl.prilatro.obvolor.portal.fragments.FavouritesFragment;
import pl.prilatro.obvolor.portal.fragments.FavouritesFragment_;
import pl.prilatro.obvolor.portal.fragments.LanguagesFragment;
import pl.prilatro.obvolor.portal.fragments.MyPlanFragment;
import pl.prilatro.obvolor.portal.fragments.MyPlanFragment_;
import pl.prilatro.obvolor.portal.fragments.NavigationFragment;
import pl.prilatro.obvolor.portal.fragments.OfflineListFragment;
import pl.prilatro.obvolor.portal.fragments.OfflineListFragment_;
import pl.prilatro.obvolor.portal.fragments.PrivacyCancelFragment;
import pl.prilatro.obvolor.portal.fragments.PrivacyCancelFragment_;
import pl.prilatro.obvolor.portal.fragments.ProfilesFragment;
import pl.prilatro.obvolor.portal.fragments.ProfilesFragment_;
import pl.prilatro.obvolor.portal.fragments.ReadPhoneStatePermissionPurposeDialog;
import pl.prilatro.obvolor.portal.fragments.ReadPhoneStatePermissionPurposeDialog_;
import pl.prilatro.obvolor.portal.fragments.ReminderNotificationDialog;
import pl.prilatro.obvolor.portal.fragments.ReminderNotificationDialog_;
import pl.prilatro.obvolor.portal.fragments.SearchFragment_;
import pl.prilatro.obvolor.portal.fragments.SettingsFragment_;
import pl.prilatro.obvolor.portal.fragments.TvPlayAboutFragment;
import pl.prilatro.obvolor.portal.fragments.TvPlayAboutFragment_;
import pl.prilatro.obvolor.portal.fragments.UnderMaintenanceFragment_;
import pl.prilatro.obvolor.portal.fragments.UniversalSectionsFragment_;
import pl.prilatro.obvolor.portal.fragments.WarningMobileNetworkDataDialog;
import pl.prilatro.obvolor.portal.fragments.WarningMobileNetworkDataDialog_;
import pl.prilatro.obvolor.portal.fragments.detailsFragment.TvPlayDetailsFragment_;
import pl.prilatro.obvolor.portal.fragments.epg.EpgFragmentPhone;
import pl.prilatro.obvolor.portal.fragments.epg.EpgLiveFragment;
import pl.prilatro.obvolor.portal.fragments.events.EventDetailFragment;
import pl.prilatro.obvolor.portal.fragments.home.HomeSectionsFragment;
import pl.prilatro.obvolor.portal.fragments.home.HomeSectionsFragment_;
import pl.prilatro.obvolor.portal.fragments.loginV2.LoginV2Fragment;
import pl.prilatro.obvolor.portal.fragments.missingconsents.MissingConsentsFragment;
import pl.prilatro.obvolor.portal.fragments.nointernet.NoInternetFragment;
import pl.prilatro.obvolor.portal.fragments.orders.MyOrdersFragment;
import pl.prilatro.obvolor.portal.fragments.privacy.PrivacyFragment;
import pl.prilatro.obvolor.portal.fragments.rent.RentConfirmationFragment;
import pl.prilatro.obvolor.portal.managers.AllCategoriesProvider;
import pl.prilatro.obvolor.portal.managers.AppStateController;
import pl.prilatro.obvolor.portal.managers.AvatarsManager;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.FavoritesManager;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.LogoResourceProvider;
import pl.prilatro.obvolor.portal.managers.MenuItemProvider;
import pl.prilatro.obvolor.portal.managers.OfflineCache;
import pl.prilatro.obvolor.portal.managers.OfflineManager;
import pl.prilatro.obvolor.portal.managers.ProductRecommendationsManager;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.managers.RemindersManager;
import pl.prilatro.obvolor.portal.managers.SeasonEpisodeManager;
import pl.prilatro.obvolor.portal.managers.SeriesRecommendationsManager;
import pl.prilatro.obvolor.portal.managers.bookmarks.ClearUserBookmarksUseCase;
import pl.prilatro.obvolor.portal.managers.bookmarks.ReloadBookmarksUseCase;
import pl.prilatro.obvolor.portal.managers.bookmarks.WatchedManager;
import pl.prilatro.obvolor.portal.managers.details.MovieDetailsManager;
import pl.prilatro.obvolor.portal.managers.details.SeriesDetailsManager;
import pl.prilatro.obvolor.portal.models.DynamicMenuItem;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.NaviBackAware;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductType;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.ui.sports.SportsBaseFragment;
import pl.prilatro.obvolor.portal.ui.vod.CatalogParams;
import pl.prilatro.obvolor.portal.ui.vod.CatalogScreenFragment_;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;
import pl.prilatro.obvolor.portal.utils.BlindUriFollower;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.LegacyLocaleUpdater;
import pl.prilatro.obvolor.portal.utils.OtcUtils;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ToastUtils;
import pl.prilatro.obvolor.portal.utils.routings.DeeplinkHash;
import pl.prilatro.obvolor.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.obvolor.portal.utils.routings.Routing;
import pl.prilatro.obvolor.portal.utils.routings.ToolbarStateListener;
import pl.prilatro.obvolor.portal.utils.search.SearchDetails;
import pl.prilatro.obvolor.portal.views.DynamicBottomNavigationView;

import timber.log.Timber;

@SuppressWarnings({"WeakerAccess", "unused"}) @DataBound @EActivity(R.layout.activity_main) public class MainActivity
        extends BaseActivity implements ErrorManager.ErrorDispatcher, InstallStateUpdatedListener {

    // Tag of the adult-content PIN dialog shown by showAdultConsentPinDialog.
    public static final String ADULT_PIN_DIALOG_TAG = "adult_pin_dialog";
    public static final String ABOUT_FRAGMENT = "ABOUT_FRAGMENT";
    // Used both as the fragment tag and as the back stack entry name in showMyOrders, so
    // popTopBackStackEntryWithTag can match it.
    public static final String MY_ORDERS_FRAGMENT = "MY_ORDERS_FRAGMENT";
    // The drawer fragment is looked up by this tag in setup, so a fragment restored after
    // recreation is reused instead of a second one being added.
    public static final String DRAWER_TAG = "navi_drawer";
    // The favourites tag is one of the tags getCurrentFragment checks, ahead of the main content.
    public static final String MY_PLAYER_TAG = "favorites_tag";
    public static final String RECORDINGS_TAG = "recordings_tag";
    public static final String EPG_TAG = "epg_tag";
    public static final String DEVICES_TAG = "devices_frag";
    public static final String HELP_TAG = "help_tag";
    public static final String PAYMENTS_TAG = "payments_frag";
    public static final String SETTINGS_TAG = "settings_frag";
    public static final String LANGUAGES_FRAGMENT = "LANGUAGES_FRAGMENT";
    public static final String MISSING_CONSENTS_FRAGMENT = "MISSING_CONSENTS_FRAGMENT";
    public static final String ACCOUNT_SUSPENDED_FRAGMENT = "ACCOUNT_SUSPENDED_FRAGMENT";
    public static final String NO_INTERNET_FRAGMENT = "NO_INTERNET_FRAGMENT";
    // Tag of the maintenance screen that changeFragments adds and removes.
    // getUnderMaintenanceFragment finds it by this tag.
    public static final String UNDER_MAINTENANCE = "UNDER_MAINTENANCE";
    public static final String SPLASH_TAG = "splash_frag";
    public static final String ACCOUNT_DETAILS_FRAGMENT = "ACCOUNT_DETAILS_FRAGMENT";
    // Account menu tags double as back stack names, which lets LOGGED_USER_MENU_FRAGMENTS pop them
    // by name.
    public static final String MY_PLAN_FRAGMENT = "MY_PLAN_FRAGMENT";
    public static final String BILLING_FRAGMENT = "BILLING_FRAGMENT";
    public static final String PROFILES_FRAGMENT = "PROFILES_FRAGMENT";
    // Built from the Class object's string form plus a suffix, so its value is derived from the
    // class name. Home, catalog, EPG, favourites and login screens all share this tag, and
    // getCurrentFragment checks it last.
    public static final String MAIN_CONTENT_TAG = MainActivity.class + "_main_content";
    public static final String SEARCH_TAG = "search_tag";
    // Tag and back stack name for product details. showNewDetail pops an entry with this name
    // before pushing a new one, and updateAppState and dropProductsHistory clear all of them.
    public static final String PRODUCT_TAG = "product_frag";
    public static final String RENT_TAG = "rent_tag";
    public static final String CATALOG_DETAIL = "CATALOG_DETAIL";
    public static final String LOGIN_WEB_VIEW_TAG = "login_web_view_frag";
    // The extra must hold a Serializable Throwable. showErrorIfNeeded casts it and forwards it to
    // ErrorManager.
    public static final String INTENT_EXTRA_ERROR = "ErrorExtra";
    // When this extra is true on the launching intent, restartApplication returns without
    // restarting.
    public static final String INTENT_EXTRA_TEST_MODE_CHANGE_LANG = "TestModeLanguage";
    // onCreate checks this extra and logs the user out without a notification when it is true.
    public static final String INTENT_EXTRA_TEST_MODE_LOGOUT = "TestModeLogout";
    // Used as an intent extra carrying a push deeplink or a link kept across restartApplication,
    // and as the saved-state key for linkToFollow.
    public static final String DEEPLINK_KEY = "inapp_deeplink";
    // When a push intent carries this extra, the link is first resolved through
    // ActionHelper.executeUrlRequest and the resolved URI is followed.
    public static final String MONITORING_KEY = "externalMonitoringLink";
    // Key for profilesFragmentHaveBeenShown both in the saved-state bundle and as an intent extra
    // passed on by restartApplication.
    public static final String PROFILE_FRAGMENT_FLAG_KEY = "PROFILE_FRAGMENT_FLAG_KEY";
    public static final String MOVIES_TAG = "movies_tag";
    // Milliseconds that every deeplink follow waits before trying, through Handler.postDelayed.
    // This leaves time for the app state to become operational.
    public static final long FOLLOW_DELAY = 3000L;
    // Bottom navigation selections closer together than this many milliseconds are ignored by the
    // listener in setupBottomMenu.
    public static final long THROTTLE_CLICKS_MILLIS = 300L;
    public static final String PRIVACY_FRAGMENT = "PRIVACY_FRAGMENT";
    public static final String WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG =
            "warning_mobile_network_data_dialog";
    public static final String READ_PHONE_STATE_PURPOSE_DIALOG_TAG = "read_phone_state_purpose_dialog";
    public static final String REMINDER_NOTIFICATION_DIALOG_TAG = "reminder_notification_dialog";
    // Request code for a flexible Play in-app update flow. onActivityResult passes it straight on
    // to super.
    public static final int FLEXIBLE_UPDATE_REQUEST = 2;
    // Request code for an immediate update. onActivityResult finishes the activity when this flow
    // returns anything other than RESULT_OK.
    public static final int IMMEDIATE_UPDATE_REQUEST = 1;
    // Name of the query parameter whose decoded value extractRedirectLink follows in place of the
    // whole link.
    public static final String DEEPLINK_REDIRECT_PARAM = "t";
    // Names of the account screens that share under_maintenance_frame. Each account screen first
    // pops the top back stack entry if its name is in this set, so switching between them swaps
    // screens instead of stacking them.
    public static final Set<String> LOGGED_USER_MENU_FRAGMENTS = Sets.newHashSet(BILLING_FRAGMENT,
            PROFILES_FRAGMENT,
            MY_ORDERS_FRAGMENT,
            MY_PLAN_FRAGMENT,
            ACCOUNT_DETAILS_FRAGMENT);
    // Intent extra holding a JSON string whose "click_event" field is the deeplink to follow, read
    // in processIntent.
    public static final String MOBILE_PARAM = "mobileParam";

    // Injected by AndroidAnnotations from the system service of the same type.
    @SystemService public ConnectivityManager connectivityManager;

    // App-level event bus. This activity registers with it in setup and onStart and unregisters in
    // onStop, and the @Subscribe methods below receive its events.
    @Bean public EventBus bus;

    @Bean public ActionHelper actionHelper;

    @Bean public LoginManager loginManager;

    @Bean public MenuItemProvider menuItemProvider;

    @Bean public OfflineManager offlineManager;

    @Bean public ErrorManager errorManager;

    @Bean public SeriesDetailsManager seriesDetailsManager;

    @Bean public MovieDetailsManager movieDetailsManager;

    @Bean public ProductRecommendationsManager productRecommendationsManager;

    @Bean public SeriesRecommendationsManager seriesRecommendationsManager;

    @Bean public SeasonEpisodeManager seasonEpisodeManager;

    // Source of the app lifecycle state (loader, operational, under maintenance). updateAppState
    // and changeFragments read it on every state change.
    @Bean public AppStateController appStateController;

    @Bean public LogoResourceProvider logoResourceProvider;

    @Bean public AllCategoriesProvider allCategoriesProvider;

    @Bean public Strings strings;

    @Bean public ToastUtils toastUtils;

    @Bean public AvatarsManager avatarsManager;

    @Bean public WatchedManager watchedManager;

    @Bean public RemindersManager remindersManager;

    // Its menu item ids are the hashCode of each DynamicMenuItem's in-app destination string,
    // which the listener in setupBottomMenu relies on to map a tap back to an item.
    @ViewById public DynamicBottomNavigationView bottomNavigation;

    @BindingObject public ActivityMainBinding binding;

    // Target container for front fragments. It is also the anchor view for every snackbar this
    // activity shows.
    @ViewById(R.id.front_container) public FrameLayout frontContainer;

    @ViewById public Toolbar toolbar;

    // Null until views are bound. followLinkIfReady and updateCurrentAppContentIndicator treat
    // null as not ready yet and return early.
    @ViewById public ImageView toolbarLogo;

    // Holds the categories title overlay fragment. updateCurrentAppContentIndicator and
    // showTitleOverlay toggle its visibility.
    @ViewById public FrameLayout titleOverlay;

    @ViewById public DrawerLayout drawerLayout;

    // Splash cover. hideSplash hides it once and, unless the profile picker is on top, shows the
    // bottom navigation.
    @ViewById public View cover;

    // Container for the account-suspended and missing-consents screens. hideLockScreen hides it
    // without removing the fragments.
    @ViewById public FrameLayout lockContainer;

    // Container for NoInternetFragment. Its visibility is set separately from whether the fragment
    // exists.
    @ViewById public FrameLayout noInternet;

    @Bean public OfflineCache offlineCache;

    @Bean public AndroidUtils androidUtils;

    @Bean public ProfileManager profileManager;

    @Bean public StartPlaybackDelegate startPlaybackDelegate;

    @Bean public FavoritesManager favoritesManager;

    // Saved across recreation, so the permission prompt in onAppStateChanged is attempted at most
    // once for this activity's saved state, even though the app state changes many times.
    @InstanceState public boolean askedAboutPermissions;

    // The last PIN dialog shown. It is kept so onStop can dismiss it if it is still visible.
    public AdultContentPinDialog adultContentPinDialog;

    // Backing field of sectionRecyclerViewPool. onDestroy sets it back to null so the next access
    // creates a new pool.
    public RecyclerView.RecycledViewPool _sectionRecyclerViewPool = null;

    // A hand-written kotlin.Lazy that creates one RecycledViewPool on the first getValue call and
    // returns the same pool afterwards, so section lists can share recycled views. isInitialized
    // reports whether the pool exists without creating it.
    public Lazy<RecyclerView.RecycledViewPool> sectionRecyclerViewPool =
            new Lazy<RecyclerView.RecycledViewPool>() {
                @Override
                public RecyclerView.RecycledViewPool getValue() {
                    if (_sectionRecyclerViewPool == null) {
                        _sectionRecyclerViewPool = new RecyclerView.RecycledViewPool();
                    }
                    return _sectionRecyclerViewPool;
                }

                @Override
                public boolean isInitialized() {
                    return _sectionRecyclerViewPool != null;
                }
            };

    // Created in setup. onPostCreate, onConfigurationChanged and onOptionsItemSelected all
    // dereference it.
    public ActionBarDrawerToggle mDrawerToggle;

    // Either the drawer fragment found by DRAWER_TAG or a new one.
    // updateCurrentAppContentIndicator does nothing while it is null.
    public NavigationFragment navigationFragment;

    // Set by AccountSuspendedEvent and cleared by HideAccountSuspendedScreen or a retry. While
    // true, updateCurrentAppContentIndicator re-shows the lock screen and isShowingLockScreen
    // blocks the bottom menu.
    public boolean accountSuspendedScreenVisible;

    // Same role as accountSuspendedScreenVisible, for the missing-consents lock screen.
    public boolean missingConsentsScreenVisible;

    // Set by HideMenuIconEvent and passed to the bottom navigation when an item is selected
    // programmatically.
    public boolean suppressIconHighlight;

    // Set after a ShowNoInternet event. While it is true, each updateCurrentAppContentIndicator
    // call re-checks the network and either keeps the no-internet screen or restarts the app
    // state.
    public boolean restoreNoInternetScreen;

    // The snackbar from the last generic error. clearError dismisses it when the drawer opens or
    // the back stack changes.
    public Snackbar snackbar;

    // True once a profile has been chosen or when an intent says so. While false, a logged-in user
    // with several profiles gets the picker and deeplinks wait in deeplinkHash.
    public boolean profilesFragmentHaveBeenShown;
    // Time in milliseconds of the last root-level back press. A second press within 1500 ms exits.
    public long lastBackClick;
    public String playReferrer;
    // Elapsed-realtime timestamp of the last programmatic drawer close. openNavigationDrawer
    // ignores requests within 500 ms of it.
    public long lastDrawerCloseTime;
    // Product id whose favourite request could not be completed. The LoginStatusChanged handler
    // tries it once after login and then clears it, and only the most recent id is kept.
    public Integer addToFavoriteAfterLogIn = null;
    public String postponedDeeplink = null;

    public AppUpdateManager appUpdateManager;
    // Guards against stacking app-update dialogs. It is set when the dialog opens and cleared by
    // its dismissed callback.
    public boolean appUpdateDialogVisible;
    // False while loading. updateAppState sets it true and calls onReadyToGo once per move to the
    // operational state, and followLinkIfReady only follows links while it is true.
    public boolean wasStarted;
    // Set in onResume by updateCastAvailability and read by onPrepareOptionsMenu to hide the cast
    // button.
    public boolean castNotAvailable;
    // Deeplink waiting to be followed. It survives recreation through the saved state and restarts
    // through the intent extra, and followLinkIfReady clears it after following.
    public String linkToFollow;
    // Koin injections through inject() are lazy: each use case is resolved on its first getValue
    // call, not when the activity is built.
    public final Lazy<ReportLanguageChangeToIpressoIfRequiredUseCase> reportLanguageChangeToIpressoIfRequiredUseCase =
            inject(ReportLanguageChangeToIpressoIfRequiredUseCase.class);
    public final Lazy<SetLastSavedLanguageToRepoUseCase> setLastSavedLanguageToRepoUseCase =
            inject(SetLastSavedLanguageToRepoUseCase.class);
    public final Lazy<FlushOfflineEventsUseCase> flushOfflineEventsUseCaseLazy =
            inject(FlushOfflineEventsUseCase.class);
    public final Lazy<SetShouldShowLanguageChangeDialogUseCase> setShouldShowLanguageChangeDialog =
            inject(SetShouldShowLanguageChangeDialogUseCase.class);
    public final Lazy<ReportPopupEventUseCase> reportPopupEventUseCaseLazy =
            inject(ReportPopupEventUseCase.class);
    public final Lazy<IsTranslationsInitializedUseCase> isTranslationsInitializedUseCaseLazy =
            inject(IsTranslationsInitializedUseCase.class);
    public final Lazy<FetchTranslationsUseCase> fetchTranslationsUseCaseLazy =
            inject(FetchTranslationsUseCase.class);
    public final Lazy<ReloadBookmarksUseCase> reloadBookmarksUseCase =
            inject(ReloadBookmarksUseCase.class);
    public final Lazy<ClearUserBookmarksUseCase> clearUserBookmarksUseCase =
            inject(ClearUserBookmarksUseCase.class);
    public final Lazy<GetPlayerLostConnectionDataUseCase> getPlayerLostConnectionDataUseCase =
            inject(GetPlayerLostConnectionDataUseCase.class);
    public final Lazy<SetPlaybackReferenceUseCase> setPlaybackReferenceUseCase =
            inject(SetPlaybackReferenceUseCase.class);
    public final Lazy<StartAnalyticsUseCase> startAnalyticsUseCase =
            inject(StartAnalyticsUseCase.class);
    // A Koin view model bound to this activity's ViewModelStore, created on the first getValue
    // call under synchronized lazy initialisation, so it keeps its state across configuration
    // changes.
    public final Lazy<MainActivityViewModel> mainViewModel =
            ViewModelStoreOwnerExtKt.viewModel(this, null,
                    JvmClassMappingKt.getKotlinClass(MainActivityViewModel.class),
                    LazyThreadSafetyMode.SYNCHRONIZED, null);
    public final Lazy<RegisterNpawUseCase> registerNpawUseCase =
           inject(RegisterNpawUseCase.class);
    public final Lazy<UnregisterNpawUseCase> unregisterNpawUseCase =
           inject(UnregisterNpawUseCase.class);
    // A deeplink held until the profile picker closes. onProfileSelectedEvent replays it and
    // clears it.
    public DeeplinkHash deeplinkHash = null;

    // Adds the fragment on top of whatever front_container already holds rather than replacing it.
    // When added to the back stack the entry name is the tag, so name-based pops find it. A commit
    // after the state is saved throws IllegalStateException, which is logged and the transaction
    // dropped.
    public void addNewFrontFragment(BaseFragment fragment,
            String tag,
            boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.add(R.id.front_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    // FavoritesManager reports false when it cannot add now. The id is then kept and the
    // LoginStatusChanged handler retries it after login.
    public void addToFavorite(int productId) {
        Timber.d("addToFavorite( " + productId + " )");
        if (!favoritesManager.addToFavorite(productId, false)) {
            Timber.d("addToFavorite() marked");
            addToFavoriteAfterLogIn = productId;
        }
    }

    // Opens the barcode scanner screen. The scanned code comes back through the addTvDevice(Otc)
    // overload.
    public void addTvDevice() {
        new CameraBarcodeActivity_.IntentBuilder_(MainActivity.this).start();
    }

    // The locale is updated before super applies the override configuration. Any failure is only
    // logged, so the activity still starts with the previous locale.
    @Override public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        try {
            LegacyLocaleUpdater.INSTANCE.update(this);
        } catch (Exception exception) {
            Timber.e(exception);
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    // Shows the privacy-cancel screen in under_maintenance_frame on the back stack, so back
    // returns from it. It does nothing if a fragment with the PRIVACY_FRAGMENT tag, which the
    // privacy screen also uses, is already present.
    public void cancelPrivacy() {
        try {
            Fragment frag =
                    getSupportFragmentManager().findFragmentByTag(MainActivity.PRIVACY_FRAGMENT);
            if (frag != null) {
                return;
            }
            PrivacyCancelFragment fragment = PrivacyCancelFragment_.builder().build();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.under_maintenance_frame, fragment, MainActivity.PRIVACY_FRAGMENT)
                    .addToBackStack(MainActivity.PRIVACY_FRAGMENT)
                    .commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // Keeps the maintenance screen in step with AppStateController. It is added when maintenance
    // starts and the screen is absent, and removed when maintenance ends and the screen is
    // present, and each change clears history and locks or unlocks the drawer. In the other two
    // combinations it does nothing, so calling it repeatedly is harmless.
    public final void changeFragments() {
        Fragment fragment = getUnderMaintenanceFragment();
        // show screen
        if (fragment == null && appStateController.isUnderMaintenance()) {
            dropHistory();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.under_maintenance_frame,
                            UnderMaintenanceFragment_.builder().build(),
                            UNDER_MAINTENANCE)
                    .commit();
            disableDrawer(true);
        } else if (fragment != null && !appStateController.isUnderMaintenance()) {
            // Removing the maintenance screen also clears the history built up under it and
            // unlocks the drawer.
            removeFragment(fragment);
            dropHistory();
            disableDrawer(false);
        }
    }

    // Dismisses only the generic error snackbar kept by dispatchError. The update-install snackbar
    // is never stored here.
    public final void clearError() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    // Drops cached details and recommendations. onBackPressed calls this when the back stack is
    // already empty.
    public final void clearUnusedData() {
        seasonEpisodeManager.clear();
        movieDetailsManager.clear();
        seriesDetailsManager.clear();
        productRecommendationsManager.clear();
        seriesRecommendationsManager.clear();
    }

    // The close time is recorded first so openNavigationDrawer can ignore an open request arriving
    // right after, such as the same tap reaching both.
    @Trace public void closeNavigationDrawer() {
        lastDrawerCloseTime = SystemClock.elapsedRealtime();
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    // Chooses between three presentations. An app-update error opens one action dialog at a time.
    // A web-view update error opens an action dialog with no guard. Any other error shows an
    // indefinite snackbar that has a retry action when the holder can retry and is dismissed by
    // tapping it.
    @Override public void dispatchError(@NonNull ErrorManager.ErrorHolder errorHolder) {
        Timber.i("show error%s", errorHolder);
        if (errorHolder.getSpecialAction() == ErrorManager.SpecialAction.AppUpdate) {
            if (appUpdateDialogVisible) {
                return;
            }
            // Set before showing, so a second AppUpdate error arriving while the dialog is open
            // returns early. The dismissed callback clears it.
            appUpdateDialogVisible = true;
            Timber.i("APPUPDATE show dialog");
            ToastUtils.OnActionClicked onActionClicked = new ToastUtils.OnActionClicked() {
                @Override public void action() {
                    String packageName = getPackageName();
                    actionHelper.startAppUpdateProcess(packageName);
                }

                @Override public void dismissed() {
                    appUpdateDialogVisible = false;
                }
            };
            toastUtils.showErrorDialogWithAction(MainActivity.this,
                    getLifecycle(),
                    errorHolder.getErrorMessage(),
                    strings.get(R.string.start_update),
                    onActionClicked,
                    errorHolder.getThrowableError());
            return;
        }
        if (errorHolder.getSpecialAction() == ErrorManager.SpecialAction.UpdateWebview) {
            ToastUtils.OnActionClicked onActionClicked = new ToastUtils.OnActionClicked() {
                @Override public void action() {
                    // The web-view component's package name is passed to ActionHelper.updateApp.
                    String packageName = "com.google.android.webview";
                    actionHelper.updateApp(packageName);
                }

                @Override public void dismissed() {
                }
            };
            toastUtils.showErrorDialogWithAction(MainActivity.this,
                    getLifecycle(),
                    errorHolder.getErrorMessage(),
                    ResProvider.INSTANCE.getString(R.string.start_update),
                    onActionClicked,
                    errorHolder.getThrowableError());
            return;
        }
        // This local snackbar hides the field of the same name. It is assigned to the field at the
        // end so clearError can dismiss it later.
        Snackbar snackbar = Snackbar.make(frontContainer,
                errorHolder.getErrorMessage(),
                Snackbar.LENGTH_INDEFINITE)
                .setCallback(new Snackbar.Callback() {
                    @Override public void onDismissed(Snackbar snackbar, int event) {
                    }
                });
        if (errorHolder.canRetry()) {
            snackbar.setAction(strings.get(R.string.try_again), v -> errorHolder.retry());
        }
        // The text is recoloured and allowed up to four lines, and the action is fixed at two
        // lines, so long messages are not cut to the default length.
        View view = snackbar.getView().findViewById(R.id.snackbar_text);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(getResources().getColor(R.color.text_inv));
            textView.setMaxLines(4);
        }
        View action = snackbar.getView().findViewById(R.id.snackbar_action);
        if (action instanceof TextView) {
            TextView textView = (TextView) action;
            textView.setMaxLines(2);
            textView.setLines(2);
        }
        snackbar.getView().setOnClickListener(v -> snackbar.dismiss());
        snackbar.show();
        this.snackbar = snackbar;
    }

    // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry. The pop is
    // queued, not run at once, and an IllegalStateException after the state is saved is only
    // logged.
    @Trace @Override public void dropHistory() {
        try {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    // Uri.getQueryParameter already decodes the "t" value once, and URLDecoder decodes it again,
    // so a doubly encoded target comes out plain. For example "t=a%252Fb" becomes "a%2Fb" and then
    // "a/b"; URLDecoder also turns "+" into a space. With no parameter, or when decoding fails,
    // the original link is returned.
    public final String extractRedirectLink(String linkToFollow) {
        String redirectLink =
                Uri.parse(linkToFollow).getQueryParameter(DEEPLINK_REDIRECT_PARAM);
        if (redirectLink == null) {
            return linkToFollow;
        }
        try {
            redirectLink = URLDecoder.decode(redirectLink, "UTF-8");
        } catch (Exception ignore) {
            return linkToFollow;
        }
        if (redirectLink == null) {
            return linkToFollow;
        }
        return redirectLink;
    }

    // Returns false for an empty link or before the views are bound, and then nothing is stored.
    // Otherwise the extracted link is stored in linkToFollow, and it is followed now only if the
    // app state is operational and onReadyToGo has run. When it is not followed, it stays for
    // onReadyToGo's delayed retry and the method returns false. When it is followed, the field is
    // cleared and ActionHelper's result is returned.
    public final boolean followLinkIfReady(String linkToFollow) {
        if (TextUtils.isEmpty(linkToFollow)) {
            Timber.d("followIfReady no link");
            return false;
        }
        if (toolbarLogo == null) {
            Timber.d("followIfReady no ui");
            return false;
        }
        this.linkToFollow = extractRedirectLink(linkToFollow);
        boolean result;
        if (appStateController.isOperational() && wasStarted) {
            Timber.d("follow, ready");
            result = actionHelper.follow(this.linkToFollow);
            this.linkToFollow = null;
        } else {
            result = false;
            Timber.d("follow, not ready");
        }
        return result;
    }

    // Shows the no-internet screen with the product to retry in its arguments. If the fragment
    // already exists only its arguments are replaced, and if it does not exist it is created in
    // no_internet.
    public void forceNoInternetDialog(int productId, String productType) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(NO_INTERNET_FRAGMENT);
        noInternet.setVisibility(VISIBLE);

        Bundle b = new Bundle();
        b.putInt("RETRY_PRODUCT_ID_KEY", productId);
        b.putString("RETRY_PRODUCT_TYPE_KEY", productType);

        if (f == null) {
            f = new NoInternetFragment();
            f.setArguments(b);
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.no_internet,
                    f,
                    NO_INTERNET_FRAGMENT);
            try {
                transaction.commit();
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        } else {
            f.setArguments(b);
        }
    }

    // Returns the first fragment found, taking tags in argument order, because the loop stops once
    // one is found. With no tags or no matches it returns null.
    @SuppressWarnings("SameParameterValue") public Fragment fragmentsResolver(
            String... fragmentsTags) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = null;
        for (String fragmentTag : fragmentsTags) {
            if (null != f) {
                break;
            }
            f = fm.findFragmentByTag(fragmentTag);
        }
        return f;
    }

    // Tag order is priority: profiles and other menu screens are checked before MAIN_CONTENT_TAG.
    // While the profile picker is open, for example, it is reported as current even though main
    // content sits beneath it.
    public final Fragment getCurrentFragment() {
        return fragmentsResolver(PROFILES_FRAGMENT,
                MY_PLAYER_TAG,
                DEVICES_TAG,
                PAYMENTS_TAG,
                SETTINGS_TAG,
                EPG_TAG,
                RECORDINGS_TAG,
                HELP_TAG,
                MAIN_CONTENT_TAG);
    }

    // Returns -123 whenever the current fragment is not a BaseSectionsFragment, including when
    // there is none.
    public int getDestinationCategoryId() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof BaseSectionsFragment) {
            return ((BaseSectionsFragment) currentFragment).getSelectedCategoryId();
        }
        return -123;
    }

    // Returns an empty fixed-size list when the current fragment does not declare in-app
    // destinations.
    public List<String> getInAppDestination() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof InAppDestinationListener) {
            return ((InAppDestinationListener) currentFragment).getInAppDestinations();
        }
        return Arrays.asList();
    }

    // Waits for profile selection when the user is logged in, the picker has not been shown yet
    // and the profile count is not exactly one. With three profiles, for example, the request is
    // stored in deeplinkHash and replayed by onProfileSelectedEvent. With one profile, or when
    // logged out, it runs at once.
    public void handleProductFromDeeplink(int productId, String productType,
            Integer catchupRecordingId,
            Routing.RoutingType type,
            EpgProgram epgProduct) {
        if (loginManager.isLoggedIn() && !profilesFragmentHaveBeenShown && profileManager.countProfiles() != 1) {
            deeplinkHash = new DeeplinkHash(productId, catchupRecordingId, productType, type, epgProduct);
        } else {
            playProductOrShowDetails(productId, productType, catchupRecordingId, type, epgProduct);
        }
    }

    // dismissAllowingStateLoss is used because onStop calls this after the state may already be
    // saved.
    public final void hideAdultContentDialogIfNeeded() {
        if (adultContentPinDialog != null && adultContentPinDialog.isVisible()) {
            adultContentPinDialog.dismissAllowingStateLoss();
        }
    }

    // The title overlay is found by a literal tag shared with isShowingCategoriesPanel,
    // resetTitleOverlaySelectedCategory and showTitleOverlay.
    public void hideCategoriesPanel() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TITLE_OVERLAY_FRAGMENT");
        if (fragment instanceof CategoriesTitleOverlayFragment) {
            ((CategoriesTitleOverlayFragment) fragment).hideCategoriesPanel();
        }
    }

    // Only hides the container. The lock fragments stay attached, and the visibility flags are
    // cleared by the callers.
    public void hideLockScreen() {
        lockContainer.setVisibility(GONE);
    }

    // The restore flag is cleared first so the next updateCurrentAppContentIndicator does not
    // bring the screen back. The removal uses commitAllowingStateLoss because this can run from an
    // event after the state is saved.
    public void hideNoInternet() {
        restoreNoInternetScreen = false;
        noInternet.setVisibility(GONE);

        Fragment f = getSupportFragmentManager().findFragmentByTag(NO_INTERNET_FRAGMENT);
        if (f != null) {
            try {
                getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
            } catch (Throwable throwable) {
                Timber.e(throwable);
            }
        }
        disableDrawer(false);
        showOrHideBottomNavigation(true);
    }

    // Acts only while the cover is visible, so later HideSplash events change nothing. The bottom
    // navigation stays hidden when the profile picker is on top, because the picker controls it
    // through ToggleBottomNavigationEvent.
    public final void hideSplash() {
        if (cover.getVisibility() == VISIBLE) {
            if (!isProfilesFragment()) {
                showOrHideBottomNavigation(true);
            }
            cover.setVisibility(GONE);
        }
    }

    // Starts analytics on an IO thread. Success needs no action and errors are only logged, and
    // the subscription goes into disposables with the others.
    public final void initAnalytics() {
        Disposable disposable = startAnalyticsUseCase
                .getValue()
                .invoke()
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Timber::e);
        disposables.add(disposable);
    }

    // Remote config is fetched first. Its boolean flags are read under keys built from this
    // build's version code: version 120, for example, reads "update_flexible_120" and
    // "update_immediate_120". When neither flag is set nothing else happens. Otherwise an update
    // already downloaded gets the install snackbar, and an available one starts the Play flow.
    public final void initAppUpdateManager() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate().addOnCompleteListener(task -> {
            Integer versionCode = AndroidUtils.getVersionCode(this);
            if (versionCode == null) {
                return;
            }

            boolean flexibleUpdate = config.getBoolean("update_flexible_" + versionCode);
            boolean immediateUpdate = config.getBoolean("update_immediate_" + versionCode);
            if (!flexibleUpdate && !immediateUpdate) {
                return;
            }
            // The install listener is registered only when an update is wanted. onStateUpdate
            // unregisters it once installation finishes.
            appUpdateManager.registerListener(MainActivity.this);
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showSnackBarInstallDownloadedApp();
                    return;
                }
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    try {
                        // Immediate takes precedence when both flags are set, and the request code
                        // matches the type so onActivityResult can tell them apart.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                                immediateUpdate ? AppUpdateType.IMMEDIATE :
                                        AppUpdateType.FLEXIBLE,
                                MainActivity.this,
                                immediateUpdate ? IMMEDIATE_UPDATE_REQUEST :
                                        FLEXIBLE_UPDATE_REQUEST);
                    } catch (IntentSender.SendIntentException e) {
                        Timber.e(e);
                    }
                }
            });
        });
    }

    // Completable.defer builds the register call only after unregister completes, so the two never
    // overlap. Running both unconditionally refreshes registration after either login or logout.
    public final void initNpawAfterLogin() {
        Disposable disposable = unregisterNpawUseCase.getValue().invoke()
               .andThen(Completable.defer(() -> registerNpawUseCase.getValue().invoke()))
               .subscribeOn(Schedulers.io())
               .subscribe(() -> {}, Timber::e);
        disposables.add(disposable);
    }

    // Fetches translations only when none are initialised yet. The cached language is written back
    // before the fetch, and the result is observed on the main thread with errors logged.
    public final void initTranslations() {
        String lang = offlineCache.getLanguage();

        if (!isTranslationsInitializedUseCaseLazy.getValue().invoke()) {
            offlineCache.putLanguage(lang);
            Disposable disposable = fetchTranslationsUseCaseLazy.getValue()
                    .invoke(lang)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, Timber::e);
            disposables.add(disposable);
        }
    }

    // True only when the highest-priority current fragment is the profile picker.
    public final boolean isProfilesFragment() {
        Fragment fragment = getCurrentFragment();
        return fragment instanceof ProfilesFragment;
    }

    // Returns false when no categories overlay fragment exists.
    public boolean isShowingCategoriesPanel() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TITLE_OVERLAY_FRAGMENT");
        if (fragment instanceof CategoriesTitleOverlayFragment) {
            return ((CategoriesTitleOverlayFragment) fragment).isShowingCategoriesPanel();
        }
        return false;
    }

    public void logout() {
        if (!loginManager.isLoggedIn()) {
            loginManager.logout();
        }
    }

    // An unset preference counts as not accepted, so the privacy screen is shown.
    public final void maybeShowPrivacy() {
        if (preferencesManager.privacyAccepted().getOr(Boolean.FALSE)) {
            Timber.d("privacyRetry already accepted");
        } else {
            showPrivacy();
        }
    }

    // Each emission of the reminders observable opens the reminder dialog on the main thread. The
    // subscription is added to disposables.
    public void observeShowReminderEvent() {
        Disposable showRemindersDialogDisposable = remindersManager.getShowRemindersEventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    showReminderNotificationDialog();
                }, Timber::e);

        disposables.add(showRemindersDialogDisposable);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An immediate update that did not succeed closes the app.
        if (requestCode == IMMEDIATE_UPDATE_REQUEST && resultCode != RESULT_OK) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Refreshes the logo and screen state for each app-state change. The first time any of the
    // phone-state or location permissions is missing, it either explains why with a purpose
    // dialog, when the system says a rationale is due, or asks for all three at once with request
    // code 0.
    @Subscribe public synchronized void onAppStateChanged(AppStateController.ChangedEvent event) {
        Timber.d("onAppStateChanged()");
        setToolbarMainLogo();
        updateAppState();

        if (!askedAboutPermissions) {
            boolean needsAccess = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED;
            if (needsAccess) {
                // Set before asking, so later state events do not prompt again even if the user
                // declines.
                askedAboutPermissions = true;
                if (shouldShowRequestPermissionRationale()) {
                    ReadPhoneStatePermissionPurposeDialog dialog = ReadPhoneStatePermissionPurposeDialog_.builder().build();
                    dialog.show(getSupportFragmentManager(), READ_PHONE_STATE_PURPOSE_DIALOG_TAG);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION }, 0);
                }
            }
        }
    }

    // Back is handled by the first layer that applies, in order: the open drawer, the categories
    // panel, the current fragment's own NaviBackAware handling, the fragment back stack, and
    // finally the root-screen rules. At the root a non-default screen jumps to home, and exiting
    // needs two presses within 1500 ms.
    @Override public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (isShowingCategoriesPanel()) {
            hideCategoriesPanel();
        } else {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof NaviBackAware && ((NaviBackAware) currentFragment).handleBack()) {
                return;
            }
            int stackCount = getSupportFragmentManager().getBackStackEntryCount();
            // When the pop will return to the root sections screen, the view model is told which
            // view becomes current before the pop happens.
            if (stackCount == 1 && getCurrentFragment() instanceof BaseSectionsFragment) {
                BaseSectionsFragment base = (BaseSectionsFragment) getCurrentFragment();
                mainViewModel.getValue().setCurrentView(base.getIpressoViewType(), base.getIpressoViewName());
            }
            if (stackCount > 0) {
                try {
                    super.onBackPressed();

                } catch (IllegalStateException e) {
                    Timber.e(e);
                }
            } else {
                // An empty back stack means the user is on a root screen, so cached detail data is
                // dropped first.
                clearUnusedData();
                // if current is non default TV screen
                if (currentFragment instanceof InAppDestinationListener) {
                    InAppDestinationListener destinationListener =
                            (InAppDestinationListener) currentFragment;
                    boolean isNotHome =
                            !Iterables.contains(destinationListener.getInAppDestinations(),
                                    "home");
                    boolean isNotKidsHome =
                            !Iterables.contains(destinationListener.getInAppDestinations(),
                                    "kids_home");
                    boolean isNotMovies =
                            !Iterables.contains(destinationListener.getInAppDestinations(),
                                    "movies");
                    boolean isNotTvLive =
                            !Iterables.contains(destinationListener.getInAppDestinations(), "live");

                    // A screen counts as default when its destinations include "home" or
                    // "kids_home" and include neither "movies" nor "live". For example ["home"] is
                    // default, but ["home", "movies"] is not and leads to showHome.
                    boolean isDefaultScreen = (!isNotHome || !isNotKidsHome) && isNotMovies
                            && isNotTvLive;
                    if (!isDefaultScreen) {
                        showHome();
                        return;
                    }
                }

                // A root fragment that is not the home screen and did not pass the default-screen
                // test is replaced by home. Execution continues to the exit check either way.
                if ((getSupportFragmentManager().getBackStackEntryCount() < 1) &&
                        !(currentFragment instanceof HomeSectionsFragment)) {
                    showHome();
                }
                // require a second back press to exit
                if ((SystemClock.elapsedRealtime() - lastBackClick) > 1500) {
                    // display toast
                    lastBackClick = SystemClock.elapsedRealtime();
                    toastUtils.displayShort(MainActivity.this,
                            strings.get(R.string.press_back_to_exit));
                } else {
                    // The second press within 1500 ms resets the app state before the activity
                    // finishes.
                    appStateController.reset();
                    super.onBackPressed();
                }
            }
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    // Crash reports are tagged with the device id. The saved profile flag and pending deeplink are
    // restored before any intent processing. A fragment lifecycle callback reports the in-app
    // destination each time a fragment view is created; the false argument limits it to fragments
    // owned directly by this activity's manager. The search menu item follows the view model's
    // network state.
    @Override public void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate()");
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().setUserId(androidUtils.getDeviceId(this));
        lockOrientation();

        if (getIntent().getBooleanExtra(INTENT_EXTRA_TEST_MODE_LOGOUT, false)) {
            loginManager.forceLogoutDontNotify();
        }
        if (savedInstanceState != null) {
            profilesFragmentHaveBeenShown = savedInstanceState.getBoolean(PROFILE_FRAGMENT_FLAG_KEY, false);
            linkToFollow = savedInstanceState.getString(DEEPLINK_KEY, null);
        }
        initTranslations();
        toastUtils.setReportPopupEventUseCase(reportPopupEventUseCaseLazy.getValue());
        initAnalytics();
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override public void onFragmentViewCreated(@NonNull FragmentManager fm,
                            @NonNull Fragment f,
                            @NonNull View v,
                            @Nullable Bundle savedInstanceState) {
                        mainViewModel.getValue().onInAppDestinationChanged(getInAppDestination());
                    }
                }, false);
        mainViewModel.getValue().isNetworkConnected().observe(this, isNetworkConnected -> {
            // The network LiveData can emit before the toolbar view is bound, so such emissions
            // are ignored.
            if (toolbar == null) return;
            MenuItem item = toolbar.getMenu().findItem(R.id.menu_search);
            if (item != null) {
                item.setVisible(isNetworkConnected);
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.search, menu);

        return true;
    }

    // Releasing the shared pool lets its cached views be collected. A later access creates a new
    // one.
    @Override public void onDestroy() {
        _sectionRecyclerViewPool = null;
        super.onDestroy();
    }

    // Rebuilds the bottom menu from the provider whenever it changes. If the view is not bound
    // yet, that is logged.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            MenuItemProvider.BottomMenuChangedEvent event) {
        if (bottomNavigation != null) {
            bottomNavigation.setMenuItems(menuItemProvider.getBottomMenuItems());
        }
        else {
            Timber.e(new IllegalStateException("bottomNavigation == null"));
        }
    }

    // Intents delivered to the running activity go through the same routing as the launch intent.
    @Override public void onNewIntent(Intent intent) {
        Timber.d("onNewIntent()");
        super.onNewIntent(intent);
        processIntent(intent);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.menu_search) {
            showSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onPostCreate(Bundle savedInstanceState) {
        Timber.d("onPostCreate()");
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    // castNotAvailable comes from the last onResume. When Cast failed to initialise, the item is
    // hidden and disabled instead of being wired as a media route button.
    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem castItem = menu.findItem(R.id.media_route_menu_item);
        // Cast could not be initialized, so the cast button is hidden.
        if (this.castNotAvailable && castItem != null) {
            castItem.setVisible(false);
            castItem.setEnabled(false);
        } else {
            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(),
                    menu, R.id.media_route_menu_item
            );
        }
        return super.onPrepareOptionsMenu(menu);
    }

    // Marks the picker as done, then replays any deeplink that handleProductFromDeeplink held back
    // and clears it, so it runs at most once.
    @Subscribe public synchronized void onProfileSelectedEvent(
            ProfilesFragment.CloseProfileFragment event) {
        profilesFragmentHaveBeenShown = true;
        if (deeplinkHash != null) {
            playProductOrShowDetails(
                    deeplinkHash.getItemId(),
                    deeplinkHash.getType(),
                    deeplinkHash.getCatchupRecordingId(),
                    deeplinkHash.getRoutingType(),
                    deeplinkHash.getEpg()
            );
        }
        clearDeeplinkHash();
    }

    // Called once per move to the operational state. If the player reports a lost connection, that
    // product's playback restarts and nothing else happens. Otherwise history is cleared, home is
    // shown when there is no main content, and the pending deeplink is followed after
    // FOLLOW_DELAY.
    public final void onReadyToGo() {
        LostConnectionData data = getPlayerLostConnectionDataUseCase.getValue().invoke();
        if (data.getHasLostConnection()) {
            Timber.i("Product %s is reload after lost connection.", data.getProductId());
            startPlaybackDelegate.play(this,
                    data.getProductId(),
                    data.getType(),
                    data.getMediaType(),
                    data.getVideoType());
        } else {
            Timber.i("ready to go. hasInfo=" + appStateController.hasApiInfo()
                    + ", wasLoggedId=" + loginManager.wasLoggedIn()
                    + ", isNotLoggedIn=" + !loginManager.isLoggedIn() + " hasDeeplink "
                    + !TextUtils.isEmpty(linkToFollow)
            );

            dropHistory();

            if (getFragmentManager().findFragmentByTag(MainActivity.MAIN_CONTENT_TAG) == null) {
                showHome();
            }
            // The lambda reads linkToFollow when it runs, so a link set in the meantime, for
            // example by processIntent, is the one followed.
            new Handler().postDelayed(() -> followLinkIfReady(linkToFollow), FOLLOW_DELAY);
        }
    }

    // The content indicator and Cast availability are refreshed on each resume. The Firebase token
    // goes to the view model only when it is not empty, and the listener is bound to this
    // activity.
    @Override public void onResume() {
        Timber.d("onResume()");
        super.onResume();
        updateCurrentAppContentIndicator();
        updateCastAvailability();
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, it -> {
            String token = it.getToken();
            Timber.d("Firebase token received");
            if (!TextUtils.isEmpty(token)) {
                mainViewModel.getValue().updateFirebaseToken(token);
            }
        });
    }

    // Clears the no-internet and lock screens and their flags. wasStarted is reset so the
    // restarted app state runs onReadyToGo again, and then any product from the event is reopened
    // after a short delay.
    @Subscribe public synchronized void onRetryLoadingAppState(RetryLoadingAppState event) {
        hideNoInternet();
        hideLockScreen();
        accountSuspendedScreenVisible = false;
        missingConsentsScreenVisible = false;
        wasStarted = false;
        appStateController.restart();
        retryLoadingProductDetailsWithDelay(event);
    }

    // Saves the two values onCreate reads back after recreation.
    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(PROFILE_FRAGMENT_FLAG_KEY, profilesFragmentHaveBeenShown);
        outState.putString(DEEPLINK_KEY, linkToFollow);
        super.onSaveInstanceState(outState);
    }

    @Subscribe public synchronized void onShowDownloads(ShowDownload event) {
        hideSplash();
        showOfflineItems();
    }

    @Subscribe public synchronized void onShowLoginScreenMessage(ShowLoginScreen event) {
        ProductType productType = event.getProductType();
        showLogInAndReloadProductAfter(productType);
    }

    // The splash is hidden first so the no-internet screen is visible. The restore flag then keeps
    // re-checking the network on later content updates.
    @Subscribe public synchronized void onShowNoInternet(ShowNoInternet event) {
        // hide loader
        hideSplash();
        showNoInternet();
        restoreNoInternetScreen = true;
    }

    // Registers for errors and bus events, asks the app state to post its lock event, rebuilds the
    // bottom menu and logo, reports any error passed in the intent and applies the current state.
    // On API 33 and newer it also requests the notification permission on every start.
    @Override public void onStart() {
        Timber.d("onStart()");
        super.onStart();
        errorManager.register(this);
        bus.register(this);
        appStateController.postLockEvent();
        bottomNavigation.setMenuItems(menuItemProvider.getBottomMenuItems());
        setToolbarMainLogo();
        showErrorIfNeeded();
        updateAppState();
        observeShowReminderEvent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{ Manifest.permission.POST_NOTIFICATIONS },
                    0
            );
        }
    }

    // Undoes the registrations made in onStart, so no bus event or error reaches the activity
    // while it is stopped. An open PIN dialog is dismissed first.
    @Override public void onStop() {
        Timber.d("onStop()");
        hideAdultContentDialogIfNeeded();
        bus.unregister(this);
        errorManager.unregister(this);
        super.onStop();
    }

    // Ignores the request within 500 ms of closeNavigationDrawer. A close at t=1000 ms followed by
    // an open at t=1300 ms is dropped, while one at t=1600 ms opens.
    @Trace public void openNavigationDrawer() {
        if ((SystemClock.elapsedRealtime() - lastDrawerCloseTime) < 500) {
            return;
        }
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    // Plays the programme's catchup using its id and recording id, unless the activity is
    // finishing.
    public void playCatchup(EpgProgram epgProduct) {
        if (AndroidUtils.isActivityFinishingOrDestroyed(this)) {
            return;
        }
        playCatchup(epgProduct.getId(), epgProduct.getProgramRecordingId());
    }

    public void playClip(int productId) {
        if (AndroidUtils.isActivityFinishingOrDestroyed(this)) {
            return;
        }
        startPlaybackDelegate.play(this,
                productId,
                IxdaDorItem.Type.CLIP,
                MediaSourceType.VIDEO,
                VideoType.MOVIE);
    }

    public void playEpisode(int productId) {
        if (AndroidUtils.isActivityFinishingOrDestroyed(this)) {
            return;
        }
        startPlaybackDelegate.play(this,
                productId,
                IxdaDorItem.Type.EPISODE,
                MediaSourceType.VIDEO,
                VideoType.MOVIE);
    }

    // Live channels need a signed-in user. Without one the login screen is shown and playback does
    // not start.
    public void playLiveChannel(int channelId) {
        if (AndroidUtils.isActivityFinishingOrDestroyed(this)) {
            return;
        }
        if (!loginManager.isLoggedIn()) {
            showLogIn();
            return;
        }

        startPlaybackDelegate.play(this, channelId, IxdaDorItem.Type.OTT_LIVE, MediaSourceType.VIDEO,
                VideoType.LIVE);
    }


    public void playLiveProgramme(EpgProgram product) {
        playLiveProgramme(product.getId(), product.getLiveId());
    }

    // Playback started here is attributed to a deeplink section. "serial" opens details instead of
    // playing, and an unknown type does nothing.
    public final void playProduct(int productId, String productType) {
        //Nullable because default reference is set earlier
        setPlaybackReferenceUseCase.getValue().invoke(new SectionReference(SectionPrefix.DEEPLINK, null));
        switch (productType) {
            case "episode":
                playEpisode(productId);
                break;
            case "serial":
                showNewDetail(productId, "SERIAL", null, null, null, null);
                break;
            case "vod":
                playVod(productId);
                break;
            case "live":
                playLiveChannel(productId);
                break;
        }
    }

    // WATCH plays: catchup when a recording id is present, otherwise by product type. DETAILS with
    // an EPG programme opens event details, the live EPG or product details depending on the
    // programme; without one it opens details by product type.
    public void playProductOrShowDetails(int productId,
            String productType,
            Integer catchupRecordingId,
            Routing.RoutingType routingType,
            EpgProgram epgProgram) {
        switch (routingType) {
            case WATCH:
                if (catchupRecordingId != null) {
                    playCatchup(productId, catchupRecordingId);
                } else {
                    playProduct(productId, productType);
                }
                break;
            case DETAILS:
                if (epgProgram != null) {
                    if (epgProgram.isEvent()) {
                        showEventDetail(epgProgram);
                    } else if (epgProgram.isLiveEpgProgramme()) {
                        showTvEpgProgram(epgProgram);
                    } else {
                        showProductDetails(epgProgram,null);
                    }
                } else {
                    showDetails(productId, productType, catchupRecordingId);
                }
                break;
        }
    }

    public void playVod(int productId) {
        if (AndroidUtils.isActivityFinishingOrDestroyed(this)) {
            return;
        }
        startPlaybackDelegate.play(this,
                productId,
                IxdaDorItem.Type.VOD,
                MediaSourceType.VIDEO,
                VideoType.MOVIE);
    }

    // Only the topmost back stack entry is examined. With a stack of [product, MY_PLAN_FRAGMENT]
    // and the account set, only the plan entry is popped. A null or empty set, an empty stack or a
    // non-matching top entry leaves the stack unchanged.
    public final void popTopBackStackEntryWithTag(Collection<? extends String> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        int topEntryIndex = fragmentManager.getBackStackEntryCount() - 1;
        if (topEntryIndex < 0) {
            return;
        }

        String topFragmentTag = fragmentManager.getBackStackEntryAt(topEntryIndex).getName();

        if (tags.contains(topFragmentTag)) {
            fragmentManager.popBackStack(topFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    // Looks for a link in three places, in order: the DEEPLINK_KEY extra (resolved through the
    // monitoring link when one is present), the JSON in MOBILE_PARAM, and an ACTION_VIEW data URI.
    // Each found link is stored and followed after FOLLOW_DELAY. Any failure, including malformed
    // JSON, is caught and logged.
    public void processIntent(Intent data) {
        Timber.d("processIntent()");
        if (data == null) {
            return;
        }
        try {
            Timber.d("NEW INTENT: %s", data);

            // An intent with neither extras nor data carries nothing to route.
            if (data.getExtras() == null && data.getData() == null) {
                return;
            }

            // The flag is only ever raised here, never lowered. A false extra has no effect once
            // the picker has been shown.
            if (data.hasExtra(PROFILE_FRAGMENT_FLAG_KEY) && !profilesFragmentHaveBeenShown) {
                profilesFragmentHaveBeenShown = data.getBooleanExtra(PROFILE_FRAGMENT_FLAG_KEY, false);
            }
            if (data.hasExtra(DEEPLINK_KEY)) {
                String deeplink = data.getStringExtra(DEEPLINK_KEY);
                String externalLink = data.getStringExtra(MONITORING_KEY);
                Timber.d("follow push deeplink %s", deeplink);
                Timber.d("follow push externalMonitoringLink %s", externalLink);
                if (TextUtils.isEmpty(externalLink)) {
                    linkToFollow = deeplink;
                    new Handler().postDelayed(() -> followLinkIfReady(linkToFollow), FOLLOW_DELAY);
                } else {
                    // The monitoring link is requested first, and only the URI it resolves to is
                    // followed in the app. The deeplink is handed to ActionHelper along with it.
                    actionHelper.executeUrlRequest(externalLink, new BlindUriFollower.Listener() {
                        @Override public void onUriResolved(String uri) {
                            inAppFollow(uri);
                        }

                        private void inAppFollow(String uri) {
                            linkToFollow = uri;
                            new Handler().postDelayed(() -> followLinkIfReady(linkToFollow), FOLLOW_DELAY);
                        }
                    }, deeplink);
                }
            } else if (data.hasExtra(MOBILE_PARAM)) {
                String mobileParam = data.getStringExtra(MOBILE_PARAM);
                Timber.d("follow push deeplink %s", mobileParam);

                //follow deeplink from click_event
                JSONObject jsonObject = new JSONObject(mobileParam);
                String deeplink = jsonObject.getString("click_event");
                Timber.d("follow push deeplink %s", deeplink);
                linkToFollow = deeplink;
                new Handler().postDelayed(() -> followLinkIfReady(linkToFollow), FOLLOW_DELAY);
            } else if (data.getAction() != null && data.getAction().equals(Intent.ACTION_VIEW) && data.getData()  != null) {
                Timber.d("NEW INTENT deeplink data: %s", data.getData() );
                linkToFollow = data.getData() .toString();
                new Handler().postDelayed(() -> {
                    Timber.d("NEW INTENT delayed follow: %s", linkToFollow);
                    followLinkIfReady(linkToFollow);
                }, FOLLOW_DELAY);
                // The data is cleared so the same intent, if processed again, does not follow the
                // link twice.
                data.setData(null);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // A null fragment is ignored. A commit after the state is saved is logged, not thrown.
    public final void removeFragment(Fragment f) {
        if (f == null) {
            return;
        }
        try {
            getSupportFragmentManager().beginTransaction().remove(f).commit();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    // Closes the drawer and removes the settings fragment if one exists.
    public void removeSettings() {
        closeNavigationDrawer();
        Fragment f = getSupportFragmentManager().findFragmentByTag(SETTINGS_TAG);
        if (f != null) {
            try {
                getSupportFragmentManager().beginTransaction().remove(f).commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    // Replaces the fragment in the main container, not front_container, so front fragments on top
    // stay in place.
    public void replaceFragment(BaseFragment fragment,
            String tag,
            boolean isAddToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.container, fragment, tag);
        if (isAddToBackStack) {
            transaction.addToBackStack(tag);
        }
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    // Nothing is committed while the activity is finishing. Otherwise the front container's
    // fragment is swapped and, if asked, the change is pushed under the tag's name.
    public void replaceFrontFragment(BaseFragment fragment,
            String tag,
            boolean isAddToBackStack) {
        if (this.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.front_container, fragment, tag);
        if (isAddToBackStack) {
            transaction.addToBackStack(tag);
        }
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    // The offline list becomes the new root main content with no back stack entry.
    public final void replaceOfflineListFragment() {
        dropHistory();
        replaceFragment(OfflineListFragment_.builder().build(), MAIN_CONTENT_TAG, false);
    }

    public void resetTitleOverlaySelectedCategory() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TITLE_OVERLAY_FRAGMENT");
        if (fragment instanceof CategoriesTitleOverlayFragment && fragment.isVisible()) {
            ((CategoriesTitleOverlayFragment) fragment).resetSelectedCategory();
        }
    }

    // Restarts the app as a new task. The pending deeplink and the profile flag travel as extras
    // that processIntent reads in the new instance. System.exit ends the current process, so
    // nothing in memory survives.
    public void restartApplication() {
        if (getIntent().getBooleanExtra(INTENT_EXTRA_TEST_MODE_CHANGE_LANG, false)) {
            return;
        }
        Intent intent = Intent.makeRestartActivityTask(
                getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent());
        intent.putExtra(DEEPLINK_KEY, linkToFollow);
        intent.putExtra(PROFILE_FRAGMENT_FLAG_KEY, profilesFragmentHaveBeenShown);
        startActivity(intent);
        System.exit(0);
    }

    // Returns at once when the event holds no product. Otherwise it waits one second off the main
    // thread, opens the product's details on the main thread and resets the event so the same
    // object cannot trigger it again.
    public final void retryLoadingProductDetailsWithDelay(
            @NonNull final RetryLoadingAppState event) {
        if (!event.hasRetryLoadingData()) {
            return;
        }
        Timber.d("Retry loading product details for id: %s", event.productId);
        Disposable disposable = Completable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showProductDetails(Product.makeSimple(event.productId, event.productType));
                    event.reset();
                }, Timber::e);
        disposables.add(disposable);
    }

    // Does nothing once the activity is finishing or destroyed, because the logo provider works
    // with the view.
    public final void setToolbarMainLogo() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        logoResourceProvider.setMainLogoFor(toolbarLogo);
    }

    // Runs once the views are bound. It registers listeners, sets the toolbar as action bar,
    // builds the drawer toggle and finds or adds the drawer fragment. It then refreshes the
    // indicator and clears errors on each back stack change. Intent processing, the update check
    // and the downloads check come last, when the views they use exist.
    @AfterViews public void setup() {
        Timber.d("setup()");
        errorManager.register(this);
        bus.register(this);
        setupBottomMenu();
        setSupportActionBar(toolbar);
        binding.setLifecycleOwner(this);

        mDrawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                toolbar,
                R.string.cd_open_menu,
                R.string.cd_close_menu) {

            /**
             * Called when a drawer has settled in a completely open state.
             */
            @Override public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                updateCurrentAppContentIndicator();
                clearError();
            }

            /**
             * Called when a drawer has settled in a completely closed state.
             */
            @Override public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

        };
        // The toggle both listens to the drawer and drives the toolbar's home icon.
        drawerLayout.setDrawerListener(mDrawerToggle);
        // A drawer fragment restored after recreation is found by tag and reused, which avoids
        // adding a second one.
        if (navigationFragment == null) {
            // Find the navigation drawer.
            navigationFragment =
                    (NavigationFragment) getSupportFragmentManager().findFragmentByTag(DRAWER_TAG);
            // Create the drawer, if not created.
            if (navigationFragment == null) {
                navigationFragment = new NavigationFragment();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.navigationDrawerContainer,
                                navigationFragment,
                                DRAWER_TAG)
                        .commit();
            }
        }
        // we tend to position all icons for navigation drawer with ActionBarDrawer indicator at
        // the left
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Every back stack change refreshes toolbar, overlay and lock state for the new current
        // fragment, and removes any stale error snackbar.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            updateCurrentAppContentIndicator();
            clearError();
        });
        processIntent(getIntent());
        initAppUpdateManager();
        updateDownloadsState();

    }

    // True when the system says either phone state or fine location needs an explanation. Coarse
    // location is not checked here.
    public final boolean shouldShowRequestPermissionRationale() {
        return shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE) ||
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void showAbout() {
        TvPlayAboutFragment frag = TvPlayAboutFragment_.builder().build();
        addNewFrontFragment(frag, ABOUT_FRAGMENT, true);
    }

    // Account screens share under_maintenance_frame. A previous account screen on top is popped
    // first so they replace one another.
    public void showAccountDetails() {
        closeNavigationDrawer();
        try {
            popTopBackStackEntryWithTag(LOGGED_USER_MENU_FRAGMENTS);
            AccountDetailsFragment fragment = AccountDetailsFragment_.builder().build();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.under_maintenance_frame,
                            fragment,
                            ACCOUNT_DETAILS_FRAGMENT)
                    .addToBackStack(MY_PLAN_FRAGMENT)
                    .commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // Shows the lock container and, if not already present, adds the suspended screen to it. An
    // account screen on top of the stack is popped first.
    @Trace public void showAccountSuspendedScreen() {
        lockContainer.setVisibility(VISIBLE);
        popTopBackStackEntryWithTag(LOGGED_USER_MENU_FRAGMENTS);
        Fragment f = getSupportFragmentManager().findFragmentByTag(ACCOUNT_SUSPENDED_FRAGMENT);
        if (f == null) {
            AccountSuspendedFragment fragment = AccountSuspendedFragment_.builder().build();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.lock_container, fragment, ACCOUNT_SUSPENDED_FRAGMENT);
            try {
                transaction.commit();
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    // A one-button dialog. It cannot be cancelled, so only OK closes it, and the second button is
    // hidden.
    public final void showAddTvDeviceDialog(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCancelable(false);

        TextView button1 = (TextView) dialog.findViewById(R.id.ok);
        button1.setText(ResProvider.INSTANCE.getString(R.string.ok));
        button1.setOnClickListener(v -> dialog.dismiss());

        TextView button2 = dialog.findViewById(R.id.no);
        button2.setVisibility(GONE);

        TextView title = (TextView) dialog.findViewById(R.id.text);
        title.setText(message);

        dialog.show();
    }

    // The dialog is stored so onStop can dismiss it. The action runs only on a successful PIN,
    // through the dialog's listener.
    public void showAdultConsentPinDialog(Runnable onSuccessAction, String productName) {
        adultContentPinDialog = AdultContentPinDialog_.builder().productName(productName).build();
        adultContentPinDialog.setOnSuccessActionListener(onSuccessAction);
        adultContentPinDialog.show(getSupportFragmentManager(), ADULT_PIN_DIALOG_TAG);
    }

    // The billing entry uses the same pop-then-replace pattern as the other account screens.
    public void showBillingDetails() {
        closeNavigationDrawer();
        try {
            popTopBackStackEntryWithTag(LOGGED_USER_MENU_FRAGMENTS);
            BillingDetailsFragment fragment = BillingDetailsFragment_.builder().build();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.under_maintenance_frame,
                            fragment,
                            BILLING_FRAGMENT)
                    .addToBackStack(BILLING_FRAGMENT)
                    .commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // Pushes the catalog into the main container as main content, on the back stack.
    public void showCatalog(CatalogParams catalogParams, String sectionIdentity) {
        BaseFragment fragment = CatalogScreenFragment_.builder()
                .catalogParams(catalogParams)
                .sectionReference(sectionIdentity)
                .build();
        replaceFragment(fragment, MAIN_CONTENT_TAG, true);
    }

    // Reuses the current fragment's tag so the new sections screen takes its place in priority
    // lookups.
    public void showCatalogWithSelectedCategory(Integer selectedCategoryId, String label) {
        BaseFragment fragment =
                UniversalSectionsFragment_.builder().selectedCategoryId(selectedCategoryId).label(label).build();
        replaceFragment(fragment, getCurrentFragment().getTag(), true);
    }

    // Collection screens go on top of front_container as main content and can be popped with back.
    public void showCollection(int groupId) {
        BaseFragment fragment = CollectionFragment_.builder().sectionId(groupId).build();
        replaceFrontFragment(fragment, MainActivity.MAIN_CONTENT_TAG, true);
    }

    // Opens the privacy-cancel screen if privacy was accepted, otherwise the privacy screen.
    public void showConsents() {
        if (preferencesManager.privacyAccepted().get()) {
            cancelPrivacy();
        } else {
            showPrivacy();
        }
    }

    // Maps deeplink product types to details screens. The third argument goes to the details
    // fragment's episode id for serials, and live channels open the EPG with deeplink attribution.
    // Unknown types do nothing.
    public final void showDetails(int productId, String productType, Integer serialId) {
        switch (productType) {
            case "serial":
                showNewDetail(productId, "SERIAL", null, serialId, null, null);
                break;
            case "vod":
                showNewDetail(productId, "VOD", null, null, null, null);
                break;
            case "live":
                showTvEpg(productId, null, new SectionReference(SectionPrefix.DEEPLINK, null));
                break;
        }
    }

    // Opens the download options dialog for the product.
    public void showDownloadDialog(int productId, String productType, Integer serialId) {
        Timber.d("DownloadOptionsFragment show frag");
        DownloadOptionsFragment_.builder()
                .productId(productId)
                .serialId(serialId)
                .productType(productType)
                .build()
                .show(getSupportFragmentManager(), "download_options");
    }

    // The launch intent can carry an error to report. It is read on each onStart and passed to
    // ErrorManager, which presents it through dispatchError.
    public final void showErrorIfNeeded() {
        Intent intent = getIntent();
        if (!intent.hasExtra(INTENT_EXTRA_ERROR)) {
            return;
        }
        Throwable errorMessage = (Throwable) intent.getSerializableExtra(INTENT_EXTRA_ERROR);
        errorManager.onError(this, errorMessage);
    }

    // The fragment tag is "EVENT_DETAIL_FRAGMENT_TAG", but the back stack entry is named
    // MAIN_CONTENT_TAG.
    public void showEventDetail(Product epgEventProduct) {
        EventDetailFragment fragment = new EventDetailFragment();
        Bundle args = new Bundle();
        args.putInt("PRODUCT_ID", epgEventProduct.getId());
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.front_container, fragment, "EVENT_DETAIL_FRAGMENT_TAG")
                .addToBackStack(MAIN_CONTENT_TAG)
                .commit();
    }

    // Favourites need a logged-in user. The list becomes the new root main content, and without
    // login the login screen is shown.
    public void showFavourites() {
        if (loginManager.isLoggedIn()) {
            dropHistory();
            FavouritesFragment mFavouritesFragment =
                    FavouritesFragment_.builder().bookmarkType(IxdaDorClient.BookmarkType.FAVOURITE).build();
            replaceFragment(mFavouritesFragment, MAIN_CONTENT_TAG, false);
        } else {
            showLogIn();
        }
    }

    public void showFrontCatalog(CatalogParams catalogParams, String sectionIdentity) {
        BaseFragment fragment = CatalogScreenFragment_.builder()
                .catalogParams(catalogParams)
                .sectionReference(sectionIdentity)
                .build();
        replaceFrontFragment(fragment, MAIN_CONTENT_TAG, true);
    }

    public void showFrontCatalogWithSelectedCategory(Integer selectedCategoryId, String label) {
        BaseFragment fragment =
                UniversalSectionsFragment_.builder().selectedCategoryId(selectedCategoryId).label(label).build();
        replaceFrontFragment(fragment, getCurrentFragment().getTag(), true);
    }

    // Home becomes the root main content with a cleared back stack. Its label follows kids mode:
    // "kids_main" when on, "main" when off.
    @Trace public void showHome() {
        dropHistory();
        String label = preferencesManager.isKidsModeEnabled().get() ?
                "kids_main" : "main";
        replaceFragment(HomeSectionsFragment_.builder().label(label).build(), MAIN_CONTENT_TAG,
                false);
    }

    // Login is offered only after API info has loaded, because showLogInAndReloadProductAfter
    // needs it as well.
    public void showLogIn() {
        if (AndroidUtils.isActivityFinishingOrDestroyed(this)) {
            return;
        }
        if (appStateController.hasApiInfo()) {
            showLogInAndReloadProductAfter(null);
        }
    }

    // Does nothing if the login fragment is already the main content, so it is never stacked
    // twice. The login screen goes on top of front_container under MAIN_CONTENT_TAG, and the
    // bottom navigation is hidden while it shows.
    synchronized public void showLogInAndReloadProductAfter(ProductType productType) {
        String tag = MAIN_CONTENT_TAG;
        Fragment loginFragment = fragmentsResolver(tag);
        if (loginFragment instanceof LoginV2Fragment) {
            return;
        }
        if (appStateController.hasApiInfo()) {
            addNewFrontFragment(new LoginV2Fragment(), tag, true);
            showOrHideBottomNavigation(false);
        }
    }

    // Same flow as showAccountSuspendedScreen, for the missing-consents screen.
    @Trace public void showMissingConsentsScreen() {
        lockContainer.setVisibility(VISIBLE);
        popTopBackStackEntryWithTag(LOGGED_USER_MENU_FRAGMENTS);
        Fragment f = getSupportFragmentManager().findFragmentByTag(MISSING_CONSENTS_FRAGMENT);
        if (f == null) {
            MissingConsentsFragment fragment = new MissingConsentsFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.lock_container, fragment, MISSING_CONSENTS_FRAGMENT);
            try {
                transaction.commit();
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    // Orders use the same pop-then-replace pattern as the other account screens.
    public void showMyOrders() {
        closeNavigationDrawer();
        try {
            popTopBackStackEntryWithTag(LOGGED_USER_MENU_FRAGMENTS);
            MyOrdersFragment fragment = new MyOrdersFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.under_maintenance_frame, fragment, MY_ORDERS_FRAGMENT)
                    .addToBackStack(MY_ORDERS_FRAGMENT)
                    .commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void showMyPlan() {
        closeNavigationDrawer();
        try {
            popTopBackStackEntryWithTag(LOGGED_USER_MENU_FRAGMENTS);
            MyPlanFragment fragment = MyPlanFragment_.builder().build();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.under_maintenance_frame, fragment, MY_PLAN_FRAGMENT)
                    .addToBackStack(MY_PLAN_FRAGMENT)
                    .commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // A product details entry on top of the stack is popped first, so moving between products
    // replaces the details screen instead of stacking copies.
    public void showNewDetail(int productId,
            String type,
            @Nullable String sectionReference,
            Integer episode,
            @Nullable String pageName,
            @Nullable SearchDetails searchDetails) {
        popTopBackStackEntryWithTag(Collections.singletonList(PRODUCT_TAG));
        replaceFrontFragment(TvPlayDetailsFragment_.builder()
                        .productId(productId)
                        .episodeId(episode)
                        .productType(type)
                        .startTime(sectionReference)
                        .searchDetails(searchDetails)
                        .sectionReference(pageName)
                        .build(),
                PRODUCT_TAG, true);
    }

    // Offline lists stay usable, so over them only the overlay is hidden. Otherwise the
    // no-internet fragment is added if absent, and the drawer and bottom navigation are disabled.
    @Trace public void showNoInternet() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof OfflineListFragment || currentFragment instanceof EpisodesListFragment) {
            noInternet.setVisibility(GONE);
        } else {
            noInternet.setVisibility(VISIBLE);
            if (getSupportFragmentManager().findFragmentByTag(NO_INTERNET_FRAGMENT) == null) {
                NoInternetFragment fragment = new NoInternetFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.no_internet, fragment, NO_INTERNET_FRAGMENT);
                try {
                    transaction.commit();
                } catch (IllegalStateException e) {
                    Timber.e(e);
                }
            }
            disableDrawer(true);
            showOrHideBottomNavigation(false);
        }
    }

    public void showOrHideBottomNavigation(boolean isVisible) {
        bottomNavigation.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void showOfflineEpisodes(int productId) {
        replaceFrontFragment(EpisodesListFragment_.builder().serialId(productId).build(),
                SETTINGS_TAG,
                true);
    }

    // Online, a logged-in user sees the offline list and a logged-out user is sent to login.
    // Offline, only a logged-in user gets the list and otherwise nothing changes.
    public void showOfflineItems() {
        if (AndroidUtils.isConnectedToNetwork(this)) {
            if (loginManager.isLoggedIn()) {
                hideSplash();
                replaceOfflineListFragment();
                noInternet.setVisibility(GONE);
            } else {
                showLogIn();
            }
        } else {
            if (loginManager.isLoggedIn()) {
                hideSplash();
                replaceOfflineListFragment();
                noInternet.setVisibility(GONE);
            }
        }
    }

    public void showOfflineDetails(int productId) {
        toastUtils.showOfflineInfoDialog(this, getLifecycle(), productId);
    }

    // Shows the privacy screen once, since it is skipped when one with the same tag exists, then
    // syncs the maintenance screen.
    public final void showPrivacy() {
        try {
            Fragment frag = getSupportFragmentManager().findFragmentByTag(PRIVACY_FRAGMENT);
            if (frag != null) {
                return;
            }
            PrivacyFragment fragment = PrivacyFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.under_maintenance_frame, fragment, PRIVACY_FRAGMENT)
                    .commit();
        } catch (Exception e) {
            Timber.e(e);
        }
        changeFragments();
    }

    // Short form with no section, page or search context.
    public void showProductDetails(Product product) {
        showProductDetails(product,null, null,null);
    }

    // Opens details that start playback automatically.
    public void showProductDetailsAutoPlay(Product epgProduct) {
        replaceFrontFragment(TvPlayDetailsFragment_.builder()
                        .productId(epgProduct.getId())
                        .productType(epgProduct.getType())
                        .autoPlay(true)
                        .build(),
                PRODUCT_TAG, true);
    }

    // A login screen that is main content is popped first. executePendingTransactions is called
    // inside the try, so failures there are only logged.
    public void showProfiles(boolean forceChooseProfile) {
        closeNavigationDrawer();
        try {
            popTopBackStackEntryWithTag(LOGGED_USER_MENU_FRAGMENTS);
            FragmentManager fm = getSupportFragmentManager();
            Fragment f = fragmentsResolver(MAIN_CONTENT_TAG);
            if (f instanceof LoginV2Fragment) {
                fm.popBackStack();
            }
            ProfilesFragment fragment =
                    ProfilesFragment_.builder().shouldForceUserToSelectProfile(forceChooseProfile).build();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.front_container, fragment, PROFILES_FRAGMENT)
                    .addToBackStack(PROFILES_FRAGMENT)
                    .commit();
            // Run at once, so that a HideSplash of a second sections load finds the picker.
            fm.executePendingTransactions();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    // The picker is forced only for a logged-in user who has more than one profile, has not picked
    // one yet and is online. Two profiles offline, for example, shows nothing.
    public final void showProfilesFragmentIfNeeded() {
        if (isProfilesFragment()) {
            return;
        }

        if (loginManager.isLoggedIn()) {
            if (profileManager != null
                    && !profilesFragmentHaveBeenShown
                    && profileManager.countProfiles() > 1
                    && AndroidUtils.isConnectedToNetwork(this)) {
                showProfiles(true);
            }
        }
    }

    // Same as showFavourites but with the REMINDER bookmark type.
    public void showReminders() {
        if (loginManager.isLoggedIn()) {
            dropHistory();
            FavouritesFragment mFavouritesFragment =
                    FavouritesFragment_.builder().bookmarkType(IxdaDorClient.BookmarkType.REMINDER).build();
            replaceFragment(mFavouritesFragment, MAIN_CONTENT_TAG, false);
        } else {
            showLogIn();
        }
    }

    // The rent confirmation is added on top of the current front fragment, not in place of it.
    public void showRentInfo(RentConfirmationFragment.Args args) {
        addNewFrontFragment(RentConfirmationFragment.newInstance(args), RENT_TAG, true);
    }

    public void showSearch() {
        replaceFrontFragment(SearchFragment_.builder().build(), SEARCH_TAG, true);
    }

    // Settings replaces the front content after the whole history is cleared.
    public void showSettings() {
        dropHistory();
        replaceFrontFragment(SettingsFragment_.builder().build(), SETTINGS_TAG, true);
    }

    // Appears when a flexible update has finished downloading. The action calls completeUpdate,
    // which installs it and restarts the app.
    public final void showSnackBarInstallDownloadedApp() {
        Snackbar snackbar = Snackbar.make(frontContainer,
                ResProvider.INSTANCE.getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(ResProvider.INSTANCE.getString(R.string.update_instal_now),
                view -> {
                    if (appUpdateManager != null) {
                        appUpdateManager.completeUpdate();
                    }
                });
        snackbar.show();
    }

    // Removes the current front fragment and adds the sports screen to the main container in one
    // transaction, so back restores both.
    public void showSportDetailFragment(Product product) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.front_container);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            transaction.remove(fragment);
        }
        transaction.add(R.id.container,
                        SportsBaseFragment.Companion.newInstance(product.getId()), "SPORT_BASE_MAIN_FRAGMENT")
                .addToBackStack("SPORT_BASE_MAIN_FRAGMENT")
                .commit();
    }

    // The title is the name of the menu item matching the current destinations. If several match,
    // the last destination checked wins. A visible overlay is updated in place and re-set-up,
    // otherwise a new one replaces whatever the container holds.
    public void showTitleOverlay(String label, int selectedCategoryId) {
        String title = "";
        for (String inAppDestination : getInAppDestination()) {
            Optional<DynamicMenuItem> menu =
                    Iterables.tryFind(menuItemProvider.getMenuItems(),
                            item -> inAppDestination.equals(item.getInAppDestination()));
            if (menu.orNull() != null) {
                title = menu.get().getName();
            }
        }
        titleOverlay.setVisibility(VISIBLE);
        Fragment f = getSupportFragmentManager().findFragmentByTag("TITLE_OVERLAY_FRAGMENT");
        if (f instanceof CategoriesTitleOverlayFragment && f.isVisible()) {
            CategoriesTitleOverlayFragment fragment = (CategoriesTitleOverlayFragment) f;
            fragment.setTitle(title);
            fragment.setCategoryLabel(label);
            fragment.forceRefreshCategories();
            fragment.resetSelectedCategory();
            fragment.setSelectedCategoryId(selectedCategoryId);
            fragment.setup();
        } else {
            CategoriesTitleOverlayFragment fragment = CategoriesTitleOverlayFragment_.builder()
                    .title(title)
                    .categoryLabel(label)
                    .selectedCategoryId(selectedCategoryId)
                    .build();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.title_overlay, fragment, "TITLE_OVERLAY_FRAGMENT");
            try {
                transaction.commit();
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    // A null channel id becomes -1 for the EPG fragment.
    public void showTvEpg(Integer channelId, @Nullable List<Integer> times, @Nullable SectionReference currentView) {
        int channelIdInt = channelId == null ? -1 : channelId;
        BaseFragment fragment = EpgFragmentPhone.newInstance(channelIdInt, null, null,
                times, currentView);
        replaceFrontFragment(fragment, MainActivity.MAIN_CONTENT_TAG, true);
    }

    // The live EPG becomes root main content, with a kids-mode label when that mode is on.
    public void showTvEpgLive() {
        String label = preferencesManager.isKidsModeEnabled().get() ?
                "kids_live_tv" : "live_tv";
        dropHistory();
        BaseFragment fragment = EpgLiveFragment.Companion.newInstance(label, null, true);
        replaceFragment(fragment, MAIN_CONTENT_TAG, false);
    }

    // Opens the EPG on the programme's channel at its start time, with the programme id.
    public void showTvEpgProgram(Product product) {
        BaseFragment fragment = EpgFragmentPhone.newInstance(product.getLiveId(),
                product.getSinceTime(),
                product.getId());
        replaceFrontFragment(fragment, MainActivity.MAIN_CONTENT_TAG, true);
    }

    // Opens a sections screen as the new root main content for the given label and category.
    public void showUniversalByLabelAndSelectedCategoryId(String label, int selectedCategoryId) {
        dropHistory();
        BaseFragment fragment =
                UniversalSectionsFragment_.builder().selectedCategoryId(selectedCategoryId).label(label).build();
        replaceFragment(fragment, MAIN_CONTENT_TAG, false);
    }

    // The action runs only if the user confirms in the dialog.
    public void showWarningMobileNetworkDataDialog(Runnable onSuccessAction, String productTitle) {
        WarningMobileNetworkDataDialog warningMobileNetworkDataDialog =
                WarningMobileNetworkDataDialog_.builder().productTitle(productTitle).build();
        warningMobileNetworkDataDialog.setOnSuccessRunnable(onSuccessAction);
        warningMobileNetworkDataDialog.show(getSupportFragmentManager(),
                WARNING_MOBILE_NETWORK_DATA_DIALOG_TAG);
    }

    // While loading, the drawer is locked, the bottom bar hidden and history cleared, and
    // wasStarted is reset. On reaching operational state for the first time since then,
    // onReadyToGo runs, and the privacy check runs on every operational call. The maintenance
    // screen is synced in both cases.
    public final synchronized void updateAppState() {
        disableDrawer(appStateController.isLoader());
        if (appStateController.isLoader()) {
            // still loading: hide bottom navigation
            bottomNavigation.setVisibility(GONE);
            wasStarted = false;

            try {
                // Product details are popped by name before the full clear.
                getSupportFragmentManager().popBackStack(PRODUCT_TAG,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
            dropHistory();
        } else if (appStateController.isOperational()) {
            Timber.i("updateAppState wasStarted=%s", wasStarted);
            if (!wasStarted) {
                wasStarted = true;
                onReadyToGo();
            }
            maybeShowPrivacy();
        }
        changeFragments();
    }

    // CastContext.getSharedInstance throws when Cast cannot be initialised, for example without
    // Google Play services. The flag records that so onPrepareOptionsMenu hides the cast button.
    public void updateCastAvailability() {
        try {
            CastContext.getSharedInstance(this);
            castNotAvailable = false;
        } catch (Exception e) {
            Timber.e(e, "An error occurred during Cast initialization");
            castNotAvailable = true;
        }
    }

    // Called on drawer open, back stack changes and resume. It reports the current destinations,
    // applies the current fragment's toolbar title, logo and overlay choices, re-checks the
    // network while a no-internet restore is pending, and re-shows any lock screen whose flag is
    // set. It does nothing before the drawer fragment and views exist.
    public void updateCurrentAppContentIndicator() {
        if (navigationFragment == null || toolbarLogo == null) {
            return;
        }
        mainViewModel.getValue().onInAppDestinationChanged(getInAppDestination());
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof ToolbarStateListener) {
            ToolbarStateListener listener = ((ToolbarStateListener) currentFragment);
            toolbar.setTitle(listener.getTitle());
            toolbarLogo.setVisibility(listener.displayToolbarLogo() ? VISIBLE : GONE);
            titleOverlay.setVisibility(listener.hideTitleOverlay() ? GONE : VISIBLE);
        } else {
            toolbar.setTitle((CharSequence) null);
            toolbarLogo.setVisibility(GONE);
            titleOverlay.setVisibility(GONE);
        }
        if (restoreNoInternetScreen) {
            // Once the network returns, the app state is restarted and the screen hidden. Offline,
            // the screen is shown again, and offline list screens keep it hidden.
            synchronized (this) {
                boolean isOfflineFragment = currentFragment instanceof OfflineListFragment ||
                        currentFragment instanceof EpisodesListFragment;
                if (isOfflineFragment) {
                    noInternet.setVisibility(GONE);
                } else if (AndroidUtils.isConnectedToNetwork(this)) {
                    Timber.i("restoreNoInternetScreen=true, network available");
                    restoreNoInternetScreen = false;
                    appStateController.restart();
                    hideNoInternet();
                } else {
                    Timber.i("restoreNoInternetScreen=true, network not available");
                    showNoInternet();
                }
            }
        } else {
            noInternet.setVisibility(GONE);
        }
        if (accountSuspendedScreenVisible) {
            showAccountSuspendedScreen();
        } else if (missingConsentsScreenVisible) {
            showMissingConsentsScreen();
        }
    }

    // Lets the offline manager clean up local downloads once at setup, logging only the outcome.
    public final void updateDownloadsState() {
        disposables.add(offlineManager.removeLocalDownloads()
                .subscribe(() -> Timber.d("Downloads check complete"), Timber::e));
    }

    /**
     * Called when an {@link InstallState} of an update is available.
     *
     * @param state a {@link InstallState} object containing the state and status of the install.
     */
    @Override public void onStateUpdate(@NonNull InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showSnackBarInstallDownloadedApp();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            if (appUpdateManager != null) {
                appUpdateManager.unregisterListener(this);
            }
        }
    }

    // Starts an OTT programme with the live video type, unless the activity is finishing.
    public void playLiveProgramme(int programmeId, int liveId) {
        if (AndroidUtils.isActivityFinishingOrDestroyed(this)) {
            return;
        }
        startPlaybackDelegate.play(this, programmeId, IxdaDorItem.Type.OTT_PROGRAMME,
                MediaSourceType.VIDEO, VideoType.LIVE);
    }

    // Adds a finishing check, then passes the reference through as the page identity.
    public void showProductDetails(Product product, @Nullable String sectionRef) {
       if (AndroidUtils.isActivityFinishingOrDestroyed(this)) {
           return;
       }
       showProductDetails(product, null, sectionRef,null);
    }

    // Sends the scanned code through the view model and reports the outcome in a dialog on the
    // main thread. On failure the message comes from OTC-specific error text, falling back to
    // ErrorManager's text.
    public void addTvDevice(Otc otcFromBarcode) {
        Disposable disposable = mainViewModel.getValue().addTvDevice(otcFromBarcode).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                () -> showAddTvDeviceDialog(ResProvider.INSTANCE.getString(R.string.tv_device_added)),
                error -> showAddTvDeviceDialog(Strings.formatErrorMessage(error,
                        OtcUtils.INSTANCE.getOtcErrorMessage(strings, error,
                                throwable -> errorManager.getErrorText(throwable)))));
        disposables.add(disposable);
    }

    // Catchup needs login, and without it the login screen is shown instead.
    public void playCatchup(int productId, int recordingId) {
        if (!loginManager.isLoggedIn()) {
            showLogIn();
            return;
        }

        startPlaybackDelegate.play(this, productId, IxdaDorItem.Type.OTT_PROGRAMME,
                MediaSourceType.VIDEO, VideoType.CATCHUP);
    }

    // Live products open the EPG, events open event details and other products open standard
    // details. Clips with a related item open that item's details with the clip selected. A clip
    // related to an EPISODE, for example, opens its series as SERIAL with the season id and type
    // "SEASON" as the related product.
    public void showProductDetails(final Product product,
            @Nullable String sectionIdentity,
            @Nullable String pageIdentity,
            @Nullable SearchDetails searchDetails) {
        Timber.d("follow? %s", product);
        boolean isLive = product.isLive();
        if (isLive) {
            showTvEpg(product.getId(), null, null);
        } else if ("CLIP".equals(product.getType()) && product.getRelatedProductItemType() != null) {
            String nPtype = null;
            Integer nPid = null;

            // Every related type maps to serial or VOD details. An unknown type leaves nPid null,
            // and nothing is shown.
            switch (product.getRelatedProductItemType()) {
                case "SERIAL":
                    nPtype = "SERIAL";
                    nPid = product.getRelatedProductId();
                    break;
                case "SEASON":
                    nPtype = "SERIAL";
                    nPid = product.getRelatedSeriesDto().getId();
                    break;
                case "EPISODE":
                    nPtype = "SERIAL";
                    nPid = product.getRelatedSeriesDto().getId();
                    break;
                case "VOD":
                    nPtype = "VOD";
                    nPid = product.getRelatedProductId();
                    break;
            }
            // Despite its name this holds an id. It is the season id when the clip relates to an
            // episode.
            int relatedProductType = product.getRelatedProductId();
            String relatedProductItemType = product.getRelatedProductItemType();
            if ("EPISODE".equals(relatedProductItemType)) {
                relatedProductType = product.getRelatedSeasonId();
                relatedProductItemType = "SEASON";
            }
            if (nPid != null && nPtype != null) {
                popTopBackStackEntryWithTag(Collections.singletonList(PRODUCT_TAG));
                replaceFrontFragment(TvPlayDetailsFragment_.builder().productId(nPid)
                                .productType(nPtype)
                                .selectedClipId(product.getId())
                                .relatedProductId(relatedProductType)
                                .relatedProductType(relatedProductItemType)
                                .startTime(sectionIdentity)
                                .searchDetails(searchDetails)
                                .sectionReference(pageIdentity)
                                .build(),
                        PRODUCT_TAG,
                        true);
            }

        } else if (product.isEvent()) {
            showEventDetail(product);
        } else {
            showNewDetail(product.getId(), product.getType(), sectionIdentity, null, pageIdentity,
                    searchDetails);
        }
    }

    // Lets the profile picker show or hide the bottom bar.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            ProfilesFragment.ToggleBottomNavigationEvent bottomNavigationEvent) {
        showOrHideBottomNavigation(bottomNavigationEvent.shouldShowBottomNavigation());
    }

    // Reloads the menus and bookmarks for the new profile in parallel. If kids mode differs from
    // the activity's current mode, the pending link is dropped and the activity recreated to
    // rebuild home. Otherwise the subscriber details are refreshed and ProfileChangedEvent is
    // posted.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            ProfilesFragment.ChangeProfileEvent event) {
        boolean kidsModeEnabled = isKidsModeEnabled();
        Disposable disposable = Completable.mergeArray(
                appStateController.getMenuItems(kidsModeEnabled).ignoreElement(),
                appStateController.getBottomMenuItems(kidsModeEnabled).ignoreElement(),
                reloadBookmarksUseCase.getValue().invoke()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    //if change from kids profile to adult
                    //we want to reset home page
                    if (isCurrentKidsModeEnabled != kidsModeEnabled) {
                        linkToFollow = null;
                        recreate();
                    }
                    else {
                        appStateController.getSubscriberDetail()
                               .ignoreElement()
                               .subscribe(() -> {
                                   bus.post(new AppStateController.ProfileChangedEvent());
                               }, Timber::e);
                    }
                }, Timber::e);
        disposables.add(disposable);
    }

    // Fetches the new language's translations and then restarts the app so everything reloads in
    // it. For a logged-in user the change is also reported; otherwise the language is saved to the
    // repository first. The restart happens only on success.
    @SuppressLint("CheckResult") @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            AppStateController.LanguageChangedEvent event) {
        if (loginManager.isLoggedIn()) {
            disposables.add(
                    fetchTranslationsUseCaseLazy.getValue().invoke(event.getLang())
                            .observeOn(AndroidSchedulers.mainThread())
                            .andThen(reportLanguageChangeToIpressoIfRequiredUseCase.getValue().invoke())
                            .subscribe(this::restartApplication, Timber::e)
            );
        }
        else {
            setLastSavedLanguageToRepoUseCase.getValue().invoke(event.getLang());
            disposables.add(
                    fetchTranslationsUseCaseLazy.getValue().invoke(event.getLang())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::restartApplication, Timber::e)
            );
        }
    }

    // The visibility flag keeps repeated events from adding the screen again.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            AppStateController.AccountSuspendedEvent event) {
        if (!accountSuspendedScreenVisible) {
            showAccountSuspendedScreen();
            accountSuspendedScreenVisible = true;
        }
    }

    // Lets the view model rebind its texts after translations change.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            MenuItemProvider.ReloadBindings event) {
        mainViewModel.getValue().translationsUpdated();
    }

    // Hides the lock container only if the suspended screen was showing.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            HideAccountSuspendedScreen event) {
        if (accountSuspendedScreenVisible) {
            hideLockScreen();
            accountSuspendedScreenVisible = false;
        }
    }

    // Same guard as the suspended screen, for missing consents.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            AppStateController.MissingConsentsEvent event) {
        if (!missingConsentsScreenVisible) {
            showMissingConsentsScreen();
            missingConsentsScreenVisible = true;
        }
    }

    // Hides the lock container only if the missing-consents screen was showing.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            HideMissingConsentsScreen event) {
        if (missingConsentsScreenVisible) {
            hideLockScreen();
            missingConsentsScreenVisible = false;
        }
    }

    // Highlights the given bottom item, passing whether highlighting is currently suppressed.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            MenuItemProvider.BottomMenuSetSelectedEvent event) {
        bottomNavigation.setSelectedMenuItem(event.getItem(), suppressIconHighlight);
    }

    // When hiding, every item is unchecked; when showing, the last position is restored.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            NavigationFragment.HideMenuIconEvent event) {
        suppressIconHighlight = event.isShouldHide;
        if (suppressIconHighlight) bottomNavigation.uncheckAllItems();
        else bottomNavigation.restoreMenuPosition();
    }

    // The picker is shown before hiding the splash so hideSplash sees it and keeps the bottom bar
    // hidden, which is why showProfiles runs pending transactions immediately.
    @Subscribe(threadMode = ThreadMode.MAIN) public synchronized void onEvent(
            HideSplash event) {
        showProfilesFragmentIfNeeded();
        hideSplash();
    }

    // Refreshes API info on every login change. On login it reports the event, reloads bookmarks,
    // reports the language if needed and retries a favourite held back earlier. On logout it
    // reports that, clears bookmarks and pops product details. The player analytics registration
    // is redone in both cases.
    @Subscribe public synchronized void onEvent(LoginManager.LoginStatusChanged event) {
        Timber.d("LoginStatusChanged, initializeIfNeeded() to refresh apiInfo");
        appStateController.initializeIfNeeded(true);
        if (loginManager.isLoggedIn()) {
            mainViewModel.getValue().reportUserLogInEvent();
            disposables.add(reloadBookmarksUseCase.getValue().invoke().subscribe(() -> {
            }, Timber::e));
            RxExtensionsKt.fireAndForget(reportLanguageChangeToIpressoIfRequiredUseCase.getValue().invoke());
            Timber.d("onEvent addToFavoriteAfterLogIn = " + addToFavoriteAfterLogIn);
            if (addToFavoriteAfterLogIn != null) {
                Timber.d("onEvent try to add to fav");
                if (favoritesManager.addToFavorite(addToFavoriteAfterLogIn, false)) {
                    Timber.d("onEvent try to add to fav - success");
                } else {
                    Timber.d("onEvent try to add to fav - failed");
                }
                addToFavoriteAfterLogIn = null;
            }
        } else {
            mainViewModel.getValue().reportUserLogOutEvent();
            clearUserBookmarksUseCase.getValue().invoke();
            dropProductsHistory();
        }
        initNpawAfterLogin();
    }

    public final void clearDeeplinkHash() {
        deeplinkHash = null;
    }

    // LOCK_MODE_LOCKED_CLOSED closes the drawer and stops the user opening it, and unlocking
    // restores normal swiping.
    public void disableDrawer(boolean disable) {
        drawerLayout.setDrawerLockMode(
                disable ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    // Pops product details and anything above them by name. Nothing happens if there is no such
    // entry.
    @SuppressWarnings("WeakerAccess") public void dropProductsHistory() {
        getSupportFragmentManager().popBackStack(PRODUCT_TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    // Offers to switch to the link's language. "No" follows the link in the current language at
    // once and turns off the prompt. "Yes" saves the language and posts a LanguageChangedEvent,
    // whose restart carries the stored link forward.
    public void forceLanguageAndRedirect(
            String code,
            String targetUrl)
    {
        toastUtils.createLanguageAndRedirectDialog(
                this,
                getLifecycle(),
                code,
                new ToastUtils.OnYesNoClickedListener()
                {
                    @Override public void no() {
                        linkToFollow = targetUrl;
                        actionHelper.follow(linkToFollow);
                        setShouldShowLanguageChangeDialog.getValue().invoke(false);
                    }

                    @Override public void yes() {
                        linkToFollow = targetUrl;
                        offlineCache.putLanguage(code);
                        bus.post(new AppStateController.LanguageChangedEvent(code));
                    }
                }
        );
    }

    // Returns null while no profile manager is injected.
    @Nullable public String getProfileName() {
        return (profileManager == null) ?
                null :
                profileManager.getProfileName();
    }

    public final Fragment getUnderMaintenanceFragment() {
        return getSupportFragmentManager().findFragmentByTag(UNDER_MAINTENANCE);
    }

    public boolean isCastNotAvailable() {
        return castNotAvailable;
    }

    // True while either lock screen is showing. The bottom menu ignores taps during that time.
    public final synchronized boolean isShowingLockScreen() {
        return accountSuspendedScreenVisible || missingConsentsScreenVisible;
    }

    /**
     * Fragments overlap so in most cases you don't want to allow to go up leaving current screen.
     * Actual fragments implement {@link NaviBackAware} interface so they should choose behaviour
     * for back button.
     */
    @Override public boolean onSupportNavigateUp() {
        return true;
    }

    // Plays the product's trailer as a VOD video.
    public void playTrailer(int productId) {
        startPlaybackDelegate.play(this, productId, IxdaDorItem.Type.VOD,
                MediaSourceType.VIDEO, VideoType.TRAILER);
    }

    // Maps each tap to a DynamicMenuItem by matching the item id against the hashCode of its
    // in-app destination, then follows its URL. Taps within THROTTLE_CLICKS_MILLIS of the previous
    // one, and taps while a lock screen shows, return false, so the tap is not taken as a
    // selection.
    public final void setupBottomMenu() {
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            // Starts at creation time, so a tap within 300 ms of setup is also ignored.
            public long lastClickTimestamp = SystemClock.elapsedRealtime();

            @Override public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                long currentTimeMillis = SystemClock.elapsedRealtime();
                if (currentTimeMillis - lastClickTimestamp < THROTTLE_CLICKS_MILLIS) {
                    return false;
                }
                lastClickTimestamp = currentTimeMillis;
                if (isShowingLockScreen()) {
                    return false;
                }
                Optional<DynamicMenuItem> dynamicMenuItemOptional =
                        Iterables.tryFind(menuItemProvider.getBottomMenuItems(),
                                input -> menuItem.getItemId()
                                        == input.getInAppDestination().hashCode());
                if (dynamicMenuItemOptional.isPresent()) {
                    DynamicMenuItem dynamicMenuItem = dynamicMenuItemOptional.get();
                    actionHelper.follow(dynamicMenuItem.getUrl());
                }
                // Closing the drawers is posted so it runs after the current tap is handled.
                drawerLayout.post(() -> drawerLayout.closeDrawers());
                return true;
            }
        });
    }

    // Follows the contact URL from resources through ActionHelper.
    public void showHelpContact() {
        actionHelper.follow(getString(R.string.contact_url));
    }

    // The languages screen is added on top of the current front fragment.
    public void showLanguages() {
        addNewFrontFragment(LanguagesFragment.newInstance(),
                LANGUAGES_FRAGMENT,
                true);
    }

    public final void showReminderNotificationDialog() {
        ReminderNotificationDialog reminderNotificationDialog = ReminderNotificationDialog_.builder().build();
        reminderNotificationDialog.show(
                getSupportFragmentManager(),
                REMINDER_NOTIFICATION_DIALOG_TAG
        );
    }

    public static class HideAccountSuspendedScreen {

    }

    public static class HideMissingConsentsScreen {

    }

    public static class HideSplash {

    }

    // Event asking to reload the app state, optionally reopening one product's details once
    // loading is done.
    public static class RetryLoadingAppState {

        public int productId;
        public String productType;

        /**
         * Called after the retry runs, so the same event cannot reopen the product again.
         */
        public void reset() {
            productId = 0;
            productType = null;
        }

        /**
         * A retry needs a non-zero id and a non-empty type. With id 0 or type "", for example, no
         * details are reopened.
         */
        public boolean hasRetryLoadingData() {
            return productId != 0 && productType != null && !productType.equals("");
        }

    }

    public static class ShowDownload {

    }

    // Event asking for the login screen. The handler reads only the product type.
    public static class ShowLoginScreen {

        public Integer productId;
        public ProductType productType;

        public ShowLoginScreen() {
        }

        public ShowLoginScreen(Integer productId, ProductType productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public Integer getProductId() {
            return productId;
        }

        public ProductType getProductType() {
            return productType;
        }

    }

    public static class ShowNoInternet {

    }
}
