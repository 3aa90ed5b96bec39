/*
 * Drives an offline video player through a listener. It reads the saved position to decide whether
 * to offer resuming, and it saves progress before closing the player. It also builds the list of
 * storage paths and reports playback events for analytics. attachListener must be called before
 * any method that reads the listener, or those calls throw a NullPointerException. Every
 * subscription goes into one shared CompositeDisposable, and detachListener clears it and drops
 * the listener. Results from the managers are delivered on the Android main thread.
 */
package pl.prilatro.obvolor.portal.activities.offlinevideo;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.interactor.analytics.player.offline.AddOfflineLegacyPlayerEventUseCase;
import pl.draribex.foapp.domain.model.analytics.EventType;
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters;
import pl.prilatro.obvolor.portal.managers.OfflineManager;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.managers.WatchedOfflineManager;
import pl.prilatro.obvolor.portal.managers.WatchedOfflineManager_;
import pl.prilatro.obvolor.portal.models.OfflineItem;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.network.analytics.parameter.Parameters;

import timber.log.Timber;

public class OfflineVideoPresenter {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Resolved through Koin only on the first getValue, which happens in reportEvent.
     */
    private final Lazy<AddOfflineLegacyPlayerEventUseCase> addOfflinePlayerEventUseCaseLazy =
        KoinJavaComponent.inject(AddOfflineLegacyPlayerEventUseCase.class);

    /**
     * Both managers are fetched with the application context when the presenter is constructed.
     */
    private final WatchedOfflineManager watchedManager = WatchedOfflineManager_.getInstance_(ResProvider.INSTANCE.appContext());

    private final OfflineManager offlineManager = OfflineManager_.getInstance_(ResProvider.INSTANCE.appContext());

    private OfflineVideoListener listener;

    public void loadWatchedBookmarks() {
        registerSubscription(
            watchedManager.getPlayTime(listener.getProductId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    playTimeSec -> {
                        // A saved time of 125 opens the resume prompt at 125. A time of 0 or below
                        // starts the player at that same value. A failed lookup starts at 0.
                        if (playTimeSec > 0) {
                            listener.showWatchedBookmarkStartAtBackground(playTimeSec);
                        } else {
                            listener.startPlayer(playTimeSec);
                        }
                    },
                    throwable -> {
                        Timber.e(throwable);
                        listener.startPlayer(0);
                    }));
    }

    /**
     * The player is closed in all three outcomes: no offline item, a successful save, or a failed
     * save.
     */
    void saveWatchedBookmarks(int playTimeSec) {
        int productId = listener.getProductId();

        OfflineItem offlineItem = offlineManager.getOfflineItemByProductId(productId);

        // Without an item there is no ProductDetails to save against, so nothing is written.
        if (offlineItem == null) {
            Timber.e(new NullPointerException("offlineItem == null while saving WatchedBookmark. productId="
                    + productId));
            listener.closePlayer();
            return;
        }

        ProductDetails productDetails = offlineItem.getProduct();

        registerSubscription(
            watchedManager.updateWatchProgress(playTimeSec, productDetails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    () -> listener.closePlayer(),
                    throwable -> {
                        Timber.e(throwable, "productId=%s playTime=%s", productId, playTimeSec);
                        listener.closePlayer();
                    }));
    }

    /**
     * Returns null when no offline item matches the listener's product id.
     */
    ProductDetails getProduct() {
        int productId = listener.getProductId();

        OfflineItem offlineItem = offlineManager.getOfflineItemByProductId(productId);
        if (offlineItem == null) {
            Timber.d("=== Can't set offline item in player, event, won't report.");
            return null;
        }

        return offlineItem.getProduct();
    }

    /**
     * Puts internal storage first, followed by every external path. With internal "/a" and no
     * externals the result is {"/a", "/a"}. With externals "/b" and "/c" it is {"/a", "/b", "/c"}.
     * An empty or null internal path gives null, even when externals exist.
     */
    public String[] getLocalFileStorage() {
        String[] fileStorage = null;

        String internalStorage = listener.getInternalContentStorage();
        ArrayList<String> externalStorages = listener.getExternalContentStorage();

        if (!TextUtils.isEmpty(internalStorage)) {
            if (externalStorages == null || externalStorages.isEmpty()) {
                fileStorage = new String[] {internalStorage, internalStorage};
            } else {
                int step = 0;
                // One extra slot holds the internal path at index 0.
                fileStorage = new String[externalStorages.size() + 1];

                fileStorage[step++] = internalStorage;

                for (String storage : externalStorages) {
                    fileStorage[step++] = storage;
                }
            }
        }

        return fileStorage;
    }

    public void registerSubscription(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void attachListener(OfflineVideoListener listener) {
        // Only the first listener is kept. Later attach calls are ignored until detachListener
        // clears it.
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    public void detachListener() {
        // clear disposes the current subscriptions but leaves the composite usable for the next
        // attach.
        compositeDisposable.clear();
        listener = null;
    }

    void reportEvent(
        EventType eventType,
        VideoTechnicalParameters videoTechnicalParameters,
        long playbackTime,
        String externalErrorCode) {
        // Events are not reported when the product cannot be found offline.
        if (getProduct() == null) return;

        Map<String, Object> videoMetaData = Parameters.videoMetaData(getProduct(), true);
        addExtraVideoMetaData(playbackTime, eventType, videoMetaData, externalErrorCode);

        // The call is added to the composite so that detaching cancels it. Failures are only
        // logged at debug level.
        compositeDisposable.add(
            addOfflinePlayerEventUseCaseLazy
                .getValue()
                .invoke(eventType, videoMetaData, videoTechnicalParameters)
                .subscribe(() -> {}, throwable -> Timber.d(throwable)));
    }

    private void addExtraVideoMetaData(
        long playbackTime, EventType eventType, Map<String, Object> videoMetaData, String externalErrorCode) {
        // Integer division drops the fraction, so 65400 ms is stored as 65 seconds.
        Long playTimeSec = playbackTime / 1000;

        // Event types not listed here leave the map unchanged.
        switch (eventType) {
            case PAUSE_PLAYING:
                videoMetaData.put("param_time_of_pause", playTimeSec);
                break;
            case STOP_PLAYING:
                videoMetaData.put("param_time_of_stop", playTimeSec);
                break;
            case ERROR_WHILE_PLAYING:
                videoMetaData.put("param_time_of_error", playTimeSec);
                videoMetaData.put("param_error_code", externalErrorCode);
                // falls through, so the buffering time is recorded as well
            case BUFFERING_WHILE_PLAYING:
                videoMetaData.put("param_time_of_buffering", playTimeSec);
                break;
        }
    }

    /**
     * Implemented by the player screen. It supplies the product id and storage paths and receives
     * the start, prompt and close commands.
     */
    public interface OfflineVideoListener {
        void startPlayer(long bookmarkTimeSec);

        void showWatchedBookmarkStartAtBackground(long bookmarkTimeSec);

        void closePlayer();

        int getProductId();

        ArrayList<String> getExternalContentStorage();

        String getInternalContentStorage();
    }
}
