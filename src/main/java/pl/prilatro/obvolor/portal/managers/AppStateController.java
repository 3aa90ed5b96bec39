/*
 * Runs the start-up load as one RxJava chain and tracks whether the app is loading, operational or
 * under maintenance. initializeIfNeeded builds the chain and stores its Disposable. The success
 * and failure handlers run on the main thread; they clear that Disposable, set the flags and emit
 * an InitializationResult. reset and restart drop a running chain. Every state change posts a
 * ChangedEvent on the bus, so screens re-read isLoader, isOperational and isUnderMaintenance. The
 * subscriber step also keeps a lock event, which postLockEvent can post again later.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;

import pl.draribex.foapp.domain.interactor.translations.FetchTranslationsUseCase;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo;
import pl.prilatro.obvolor.portal.models.DynamicMenuItem;
import pl.prilatro.obvolor.portal.models.InitializationResult;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.CoverHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;

import timber.log.Timber;

/**
 * The app's loading state. Initialisation loads the API info, the translations of the chosen
 * language, the side and bottom menus, the subscriber detail of a logged-in user and the channel covers; until it succeeds the app shows
 * its loader. Each change is posted as a ChangedEvent and each initialisation result is emitted on
 * initAppObservable.
 */
public class AppStateController {

    public static class ChangedEvent {
    }

    public static class ProfileChangedEvent {
    }

    public static class AccountSuspendedEvent {
    }

    public static class MissingConsentsEvent {
    }

    public static class LanguageChangedEvent {
        private final String lang;

        public LanguageChangedEvent(String lang) {
            this.lang = lang;
        }

        public String getLang() {
            return lang;
        }
    }

    protected PreferencesManager_ preferencesManager;
    protected ErrorManager errorManager;
    protected LoginManager loginManager;
    protected AllCategoriesProvider allCategoriesProvider;
    protected MenuItemProvider menuItemProvider;
    protected Strings strings;
    protected IxdaDorClient client;
    protected EventBus bus;
    protected OfflineCache offlineCache;
    protected CoverHelper coverHelper;
    protected Context context;

    /**
     * A PublishSubject keeps no past value: a subscriber added after a result has been emitted
     * misses it and sees only the result of the next initialisation.
     */
    private final PublishSubject<InitializationResult> initAppSubject = PublishSubject.create();
    private final Instant lastPlayerInteractionTimestamp = Instant.now();
    /**
     * Non-null exactly while a load runs. isLoading reads it, and both result handlers and reset
     * set it back to null.
     */
    private Disposable initialization;
    /**
     * Set by a successful load and cleared only by reset. Together with underMaintenance it picks
     * the screen: loader when neither flag is set, operational when only this one is, maintenance
     * whenever underMaintenance is set.
     */
    private boolean operational;
    private boolean underMaintenance;
    private boolean networkLostWhileWatching;
    /**
     * Holds an AccountSuspendedEvent, a MissingConsentsEvent or null, as the last subscriber load
     * left it.
     */
    private Object lockEvent;

    public Observable<InitializationResult> getInitAppObservable() {
        return initAppSubject;
    }

    public void initializeIfNeeded() {
        initializeIfNeeded(false);
    }

    /**
     * With force set, an app already operational loads its state again.
     */
    public void initializeIfNeeded(boolean force) {
        initializeIfNeeded(force, false);
    }

    /**
     * Starts loading unless a load runs or the app is operational and isFirstInit is not set. While
     * signing out the subscriber detail is not asked for.
     */
    void initializeIfNeeded(final boolean isFirstInit, final boolean signingOut) {
        // Only one chain runs at a time, because a call during a load returns here. The public
        // force argument arrives as isFirstInit and bypasses only the operational check, never the
        // loading one.
        if (isLoading() || (operational && !isFirstInit)) {
            return;
        }
        // The kids-mode preference is read once, so both menu requests of this load use the same
        // value even if the preference changes mid-load.
        boolean kidsModeEnabled = preferencesManager.isKidsModeEnabled().get();
        // The steps run strictly one after another, and each starts only when the previous one
        // completes. The first error skips the remaining steps and goes to onInitializationFailed.
        // Results are kept through side effects (the cache, the menu provider, the login manager),
        // which is why each value is dropped with ignoreElement.
        initialization = client.getApiInfo()
                .doOnSuccess(offlineCache::putApiInfo)
                .ignoreElement()
                .andThen(KoinJavaComponent.<FetchTranslationsUseCase>get(FetchTranslationsUseCase.class).invoke(offlineCache.getLanguage()))
                .andThen(getMenuItems(kidsModeEnabled).ignoreElement())
                .andThen(getBottomMenuItems(kidsModeEnabled).ignoreElement())
                .andThen(loginManager.isLoggedIn() && !signingOut
                        ? getSubscriberDetail().ignoreElement() : Completable.complete())
                .andThen(client.getLogos().doOnSuccess(new AppStateControllerLambda3(offlineCache)).ignoreElement())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInitialized, this::onInitializationFailed);
        // Posted after initialization is assigned, so listeners that read isLoading see the load
        // as running.
        notifyChanged();
    }

    private void onInitialized() {
        // Cleared before listeners are notified, so isLoading is already false when they react.
        initialization = null;
        operational = true;
        underMaintenance = false;
        // Categories reload only after a successful load, never after a failed or dropped one.
        allCategoriesProvider.reload();
        notifyChanged();
        // Emitted after the ChangedEvent, so subscribers of initAppObservable find the flags
        // already reading operational.
        initAppSubject.onNext(InitializationResult.Success.INSTANCE);
    }

    // The app stays in its loader; an API in maintenance shows the maintenance screen.
    private void onInitializationFailed(Throwable error) {
        Timber.e(error, "App state initialisation failed");
        initialization = null;
        // Other errors change neither flag, so a failed forced reload of an operational app leaves
        // it operational.
        if (error instanceof ApiException && ((ApiException) error).getType() == ApiException.Type.UnderMaintenance) {
            underMaintenance = true;
        }
        notifyChanged();
        initAppSubject.onNext(new InitializationResult.Error(error));
    }

    /**
     * Back to the loader, and loading again.
     */
    public void restart() {
        reset();
        initializeIfNeeded(true);
    }

    /**
     * Back to the loader: a running load is dropped and the next initializeIfNeeded loads again.
     */
    public void reset() {
        // Disposing stops the chain, so neither result handler runs and initAppObservable emits
        // nothing for the dropped load.
        if (initialization != null) {
            initialization.dispose();
            initialization = null;
        }
        // underMaintenance is not cleared here, so isLoader stays false until a successful load or
        // setUnderMaintenance(false) clears it.
        operational = false;
        notifyChanged();
    }

    public boolean hasApiInfo() {
        return client.getCurrentApiInfo() != null;
    }

    /**
     * The API info loaded last, or loaded now when there is none yet.
     */
    public Single<ApiInfo> getApiInfo() {
        // fromCallable gives an empty Maybe when the current info is null, and the Maybe then
        // switches to the request. Unlike the initialisation chain, this path does not call
        // offlineCache.putApiInfo.
        return Maybe.fromCallable(client::getCurrentApiInfo).switchIfEmpty(client.getApiInfo());
    }

    public boolean isLoading() {
        return initialization != null;
    }

    public boolean isLoader() {
        return !operational && !underMaintenance;
    }

    public boolean isOperational() {
        // underMaintenance wins over operational: while it is set, isOperational and isLoader are
        // both false.
        return operational && !underMaintenance;
    }

    public boolean isUnderMaintenance() {
        return underMaintenance;
    }

    public void setUnderMaintenance(boolean underMaintenance) {
        // A ChangedEvent is posted only on a real change, so repeated calls with the same value
        // post nothing.
        if (this.underMaintenance != underMaintenance) {
            this.underMaintenance = underMaintenance;
            notifyChanged();
        }
    }

    public void setNetworkLostWhileWatching(boolean networkLostWhileWatching) {
        this.networkLostWhileWatching = networkLostWhileWatching;
    }

    public Instant getLastPlayerInteractionTimestamp() {
        return lastPlayerInteractionTimestamp;
    }

    public Single<List<DynamicMenuItem>> getMenuItems(boolean kidsModeEnabled) {
        // Kids mode picks the kids endpoints. The list reaches menuItemProvider on the main thread
        // before the caller gets it.
        return (kidsModeEnabled ? client.getKidsMenu() : client.getMenu())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(menuItemProvider::setItems);
    }

    public Single<List<DynamicMenuItem>> getBottomMenuItems(boolean kidsModeEnabled) {
        return (kidsModeEnabled ? client.getBottomKidsMenu() : client.getBottomMenu())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(menuItemProvider::setBottomMenuItem);
    }

    /**
     * Loads the logged-in subscriber, keeps it as the login's, and keeps and posts the suspended
     * account or missing consents state it is in.
     */
    public Single<SubscriberDetail> getSubscriberDetail() {
        return client.getSubscriberDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(detail -> {
                    loginManager.setLoginResponse(detail, false);
                    // Suspension takes precedence: a subscriber both suspended and missing
                    // agreements gets AccountSuspendedEvent. When neither flag is set, lockEvent
                    // is reset to null.
                    lockEvent = detail.getStatus().getSuspended() ? new AccountSuspendedEvent()
                            : detail.getStatus().getMissingAgreements() ? new MissingConsentsEvent() : null;
                    postLockEvent();
                });
    }

    /**
     * Posts again the suspended account or missing consents state of the signed-in subscriber: the
     * start's load posts it before MainActivity listens, so MainActivity asks once it does.
     */
    public void postLockEvent() {
        // The logged-in check is made at each post, so after logout nothing is posted even when a
        // lock event is still kept.
        if (lockEvent != null && loginManager.isLoggedIn()) {
            bus.post(lockEvent);
        }
    }

    private void notifyChanged() {
        bus.post(new ChangedEvent());
    }
}
