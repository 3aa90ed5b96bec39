/*
 * Keeps each user's list of offline downloads, stores it as JSON, and drives the media download
 * engine and the remote download API so that one item downloads at a time while the others wait as
 * Waiting. Items enter through addDownloadToList, which fetches series data and artwork, builds an
 * OfflineItem and starts it through startDownload2 when nothing is Downloading. Engine state
 * events arrive in DownloadsStateListener, which updates statuses, moves the queue to the next
 * Waiting item and schedules a resume check after an unrequested stop. A removal marks the item
 * PendingRemove and saves before asking the server, so an unfinished removal is sent again once
 * the record manager is operational. setup needs the protected fields set before it runs;
 * per-product listeners hear of state and progress changes.
 */
package pl.prilatro.obvolor.portal.managers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import androidx.media3.datasource.cache.CacheDataSink;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTrack;
import com.ixdador.player.lib.offline2.model.Subtitles;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableAudioTrack;
import com.ixdador.player.lib.offline2.model.GalverexDownload;
import com.ixdador.player.lib.offline2.downloadhelper.DownloadableTracksListener;
import com.ixdador.player.lib.offline2.repo.DownloadListener;
import com.ixdador.player.lib.offline2.usecase.TrackDownloadStateUseCase;
import com.ixdador.player.lib.offline2.downloadhelper.exception.OfflineLicenseDownloadException;
import com.ixdador.player.lib.offline2.usecase.GetDownloadByIdUseCase;
import com.ixdador.player.lib.offline2.usecase.GetDownloadsUseCase;
import com.ixdador.player.lib.offline2.downloadhelper.exception.NoDrmSchemaInManifestException;
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableExternalTextTrack;
import com.ixdador.player.lib.offline2.usecase.PauseResumeDownloadUseCase;
import com.ixdador.player.lib.offline2.downloadhelper.GalverexDownloadHelper;
import com.ixdador.player.lib.offline2.usecase.RemoveDownloadUseCase;
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTextTrack;
import com.ixdador.player.lib.offline2.usecase.TrackDownloadsStateUseCase;
import com.ixdador.player.lib.offline2.usecase.CallbackUseCase;
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableVideoTrack;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;
import org.threeten.bp.Instant;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.interactor.analytics.player.offline.AddDownloadStateEventUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime;
import pl.draribex.foapp.domain.model.analytics.EventType;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;
import pl.draribex.foapp.domain.utils.RetryWithDelay;
import pl.obvolor.player.models.RedDrm;
import pl.obvolor.player.models.RedPlaylist;
import pl.obvolor.player.models.RedSource;
import pl.obvolor.recorder.LocalRecordManager;
import pl.obvolor.recorder.LrmError;
import pl.obvolor.recorder.LrmItemOptions;
import pl.obvolor.recorder.LrmOptions;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity_;
import pl.prilatro.obvolor.portal.activities.offlinevideo.OfflineVideoActivity;
import pl.prilatro.obvolor.portal.converter.ProductMapper;
import pl.prilatro.obvolor.portal.models.OfflineItem;
import pl.prilatro.obvolor.portal.models.PlayerConfiguration;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.Season;
import pl.prilatro.obvolor.portal.models.playlist.PlayList;
import pl.prilatro.obvolor.portal.models.playlist.source.Dash;
import pl.prilatro.obvolor.portal.network.BaseRestClient;
import pl.prilatro.obvolor.portal.network.HashMapTypeAdapter;
import pl.prilatro.obvolor.portal.network.InstantTypeAdapter;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ToastUtils;

import timber.log.Timber;

public class OfflineManager {

    protected Context context;
    protected IxdaDorClient client;
    protected OfflineContentManager offlineContentManager;
    protected EventBus bus;
    protected LoginManager loginManager;
    protected OfflineStateStorage_ stateStorage;
    protected NotificationManager notificationManager;
    protected ToastUtils toastUtils;
    /**
     * One Gson instance both writes and reads the stored downloads map, so dates, Instants and
     * product types round-trip in the same formats; serializeNulls keeps null fields in the saved
     * JSON.
     */
    Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeAdapterFactory(BaseRestClient.getProductTypeAdapterFactory())
            .registerTypeAdapter(Instant.class, new InstantTypeAdapter("yyyy-MM-dd HH:mm:ss"))
            .registerTypeAdapterFactory(new HashMapTypeAdapter())
            .serializeNulls()
            .create();
    /**
     * All users' download lists keyed by user id; replaced wholesale by loadDownloadsFromStorage
     * and written back whole by saveDownloadListToPrefs.
     */
    private DownloadsMap downloads = new DownloadsMap();
    private LocalRecordManager localRecordManager;
    private final LrmListener lrmListener = new LrmListener();
    /**
     * One state listener per product id; adding a second listener for the same product replaces
     * the first.
     */
    private final Map<Integer, OfflineStateListener> listenerMap = new HashMap<>();
    private final Map<Integer, DownloadProgressListener> progressListenerMap = new HashMap<>();
    /**
     * Per-product progress trackers made in addProgressListener, kept so that
     * removeProgressListener can cancel them.
     */
    private final Map<Integer, TrackDownloadStateUseCase> galverexProgressTrackerMap = new HashMap<>();
    /**
     * Listeners told of status changes and removals for every product, not keyed by any one
     * product.
     */
    private final List<OfflineItemStatusChangedListener> itemChangedListeners = new ArrayList<>();

    private final DownloadsStateListener downloadsStateListener = new DownloadsStateListener();

    private final GetDownloadByIdUseCase getDownloadByIdUseCase = new GetDownloadByIdUseCase();
    private final TrackDownloadsStateUseCase trackDownloadsStateUseCase = new TrackDownloadsStateUseCase();
    private final RemoveDownloadUseCase removeDownloadUseCase = new RemoveDownloadUseCase();
    private final PauseResumeDownloadUseCase pauseResumeDownloadUseCase = new PauseResumeDownloadUseCase();
    private final GetDownloadsUseCase getDownloadsUseCase = new GetDownloadsUseCase();

    /**
     * Resolved through Koin on the first getValue call, so the use case is only created when the
     * first analytics event is sent.
     */
    private final Lazy<AddDownloadStateEventUseCase> addDownloadStateEventUseCase = KoinJavaComponent.inject(AddDownloadStateEventUseCase.class);

    private GalverexDownloadHelper preSelectedTracksDownloadHelper;

    // region init
    protected void setup() {
        // Registers this object for the LoginManager.LoginStatusChanged events handled in onEvent.
        bus.register(this);

        // The order matters: the record manager's listener runs performInitialCleanup once it
        // becomes operational, and that cleanup walks the downloads map, which has to be loaded
        // from storage by then.
        loadDownloadsFromStorage();
        initLegacyRecordManager();
        startTrackingGalverexDownloadsState();
    }

    private void loadDownloadsFromStorage() {
        try {
            // The TypeToken gives Gson the concrete DownloadsMap type, so keys come back as
            // Integer user ids and values as lists of OfflineItem.
            Type type = new TypeToken<DownloadsMap>() {
            }.getType();
            Timber.d("1AXLOADING " + stateStorage.downloads().getOr("{}"));
            // A missing entry reads as an empty JSON object and gives an empty map; any parse
            // failure falls back to an empty map in the catch below, so the stored items are
            // dropped instead of setup failing.
            downloads = gson.fromJson(stateStorage.downloads().getOr("{}"), type);
            Timber.d("1AXLOADED " + downloads);
        } catch (Throwable t) {
            Timber.e(t);
            downloads = new DownloadsMap();
        }
    }

    /**
     * Covers every user's items, not only the logged-in user's; each PendingRemove item is sent to
     * the server again and leaves the local list once the server confirms.
     */
    public void performPendingRemovals() {
        for (Map.Entry<Integer, ArrayList<OfflineItem>> e : downloads.entrySet()) {
            for (OfflineItem offlineItem : e.getValue()) {
                removeFromApiAndLocalListIfPendingRemove(offlineItem);
            }
        }
    }

    /**
     * Runs when the record manager reports Operational. Each list is walked with an explicit
     * iterator so that checkAndRemoveIfLegacy can drop items in the middle of the loop without a
     * ConcurrentModificationException; the same item is then sent for removal again if it is
     * marked PendingRemove.
     */
    private void performInitialCleanup() {
        for (Map.Entry<Integer, ArrayList<OfflineItem>> e : downloads.entrySet()) {
            Iterator<OfflineItem> iterator = e.getValue().iterator();
            while (iterator.hasNext()) {
                OfflineItem offlineItem = iterator.next();
                checkAndRemoveIfLegacy(offlineItem, iterator);
                removeFromApiAndLocalListIfPendingRemove(offlineItem);
            }
        }
    }

    /**
     * An item with no engine download id but with a record-manager id is taken out of the list
     * through the iterator, out of the record manager and off the server; an item with neither id
     * is left as it is.
     */
    private void checkAndRemoveIfLegacy(OfflineItem item, Iterator<OfflineItem> iterator) {
        if (item.getGalverexDownloadId() == null) {
            String lrmId = item.getLrmId();
            if (lrmId != null) {
                iterator.remove();
                localRecordManager.removeItem(lrmId);

                removeFromApiAndLocalList(item);
            }
        }
    }

    /**
     * Only PendingRemove items are acted on; any other status is a no-op.
     */
    public void removeFromApiAndLocalListIfPendingRemove(OfflineItem offlineItem) {
        if (offlineItem.getStatus() == OfflineItem.OfflineItemStatus.PendingRemove) {
            removeFromApiAndLocalList(offlineItem);
        }
    }

    /**
     * Initialises the shared LocalRecordManager with the internal storage directory and
     * lrmListener; the listener's Operational state triggers performInitialCleanup.
     */
    private void initLegacyRecordManager() {
        localRecordManager = LocalRecordManager.getInstance();
        localRecordManager.init(
                LrmOptions.builder(context)
                        .debug(false)
                        .storage(Utils.getStorageDirs(context))
                        .forceExternal(false)
                        .build(), lrmListener);
    }

    /**
     * Registers downloadsStateListener for state changes of every engine download; those callbacks
     * drive the queue.
     */
    private void startTrackingGalverexDownloadsState() {
        trackDownloadsStateUseCase.invoke(downloadsStateListener);
    }
    // endregion


    // region data
    public ArrayList<OfflineItem> getCurrentLoggedDownloads() {
        // Returns the live list stored in the map, so callers that add or remove items change the
        // stored data; writing it to storage still needs saveDownloadListToPrefs.
        return getDownloads(loginManager.getUserId());
    }

    /**
     * Replaces the logged-in user's list and stores the whole map; with no logged-in user the call
     * is ignored and nothing is saved.
     */
    public void updateCurrentLoggedDownloads(ArrayList<OfflineItem> items) {
        Integer id = loginManager.getUserId();
        if (id == null) {
            return;
        }
        downloads.put(id, items);
        saveDownloadListToPrefs();
    }

    /**
     * For a known id the stored list itself is returned, and an empty list is created and stored
     * on first access so that later additions are kept. A null id gets a fresh list that is not
     * stored, so anything added to it is lost.
     */
    private ArrayList<OfflineItem> getDownloads(Integer id) {
        if (id == null) {
            return new ArrayList<>(0);
        }

        if (!downloads.containsKey(id)) {
            downloads.put(id, new ArrayList<>());
        }

        return downloads.get(id);
    }
    // endregion

    public void addListener(int productId, OfflineStateListener listener) {
        // The new listener is called at once so it can read the current state without waiting for
        // the next change.
        listenerMap.put(productId, listener);
        listener.stateChanged();
        Timber.d("downloading.addListener(%d)", productId);
    }

    public void addProgressListener(int productId, DownloadProgressListener listener) {
        Timber.d("addProgressListener");
        progressListenerMap.put(productId, listener);
        // Serial entries get no tracker; only movies and episodes report progress here.
        OfflineItem offlineItem = getOfflineItemByProductId(productId);
        if (offlineItem != null) {
            if (offlineItem.getType() != OfflineItem.Type.Serial) {
                TrackDownloadStateUseCase galverexDownloadHelper = new TrackDownloadStateUseCase();
                // The tracker reports the engine's percentage for this download id; the callback
                // maps it back to the item and then to whichever progress listener is registered
                // for that product when the event arrives.
                galverexDownloadHelper.invoke(offlineItem.getGalverexDownloadId(), new DownloadListener() {
                    @Override
                    public void onDownloadProgressChanged(String downloadId, float percentDownloaded, long downloadedBytes) {
                        Timber.d("progress percent " + percentDownloaded);

                        OfflineItem offlineItem = getOfflineItemByDownloadId(downloadId);
                        if (offlineItem != null) {
                            DownloadProgressListener listener = progressListenerMap.get(offlineItem.getProduct().getId());
                            if (listener != null) {
                                // The engine reports 0–100 while listeners take a fraction: 37.5
                                // becomes 0.375.
                                float progress = percentDownloaded / 100f;
                                listener.onProgressChanged(progress);
                            }
                        }
                    }

                    @Override
                    public void onDownloadStateChanged(String downloadId, int state) {

                    }
                });

                // Kept so that removeProgressListener can cancel this tracker.
                galverexProgressTrackerMap.put(productId, galverexDownloadHelper);
            }
        }
    }

    public void removeListener(int productId) {
        listenerMap.remove(productId);
        Timber.d("downloading.removeListener(%d)", productId);
    }

    public void removeProgressListener(int productId) {
        // The listener entry is dropped before the tracker is cancelled, so a progress callback
        // still in flight finds no listener to call.
        progressListenerMap.remove(productId);
        TrackDownloadStateUseCase galverexTracker = galverexProgressTrackerMap.remove(productId);
        if (galverexTracker != null) {
            galverexTracker.cancel();
        }
        Timber.d("downloading.removeListener(%d)", productId);
    }

    public void addItemChangedListener(OfflineItemStatusChangedListener listener) {
        itemChangedListeners.add(listener);
    }

    public void removeItemChangedListener(OfflineItemStatusChangedListener listener) {
        itemChangedListeners.remove(listener);
    }

    /**
     * Maps a record-manager id to its item in the current user's list and notifies that product's
     * listener; a null id or an id with no match does nothing.
     */
    private void notifyStateChanged(String lrmId) {
        if (lrmId == null) {
            return;
        }
        OfflineItem res = Iterables.find(getCurrentLoggedDownloads(), item -> lrmId.equals(item.getLrmId()), null);
        if (res != null) {
            notifyStateChanged(res.getProduct().getId());
        }
    }

    private void notifyStateChanged(OfflineItem item) {
        notifyStateChanged(item.getProduct().getId());
    }

    /**
     * Only the single listener registered for this product id is called; products without one are
     * skipped.
     */
    private void notifyStateChanged(int productId) {
        if (!listenerMap.containsKey(productId)) {
            return;
        }
        listenerMap.get(productId).stateChanged();
        Timber.d("downloading.stateChanged()");
    }

    /**
     * Sets the status and fires itemChanged on every status listener, but only when the status
     * actually differs, so repeated engine events for the same state do not notify again. The
     * second parameter is the target status, whatever it is.
     */
    private void setNewStatusAndNotifyStatusListeners(OfflineItem offlineItem, OfflineItem.OfflineItemStatus downloading) {
        if (offlineItem.getStatus() == downloading) {
            return;
        }
        offlineItem.setStatus(downloading);
        for (OfflineManager.OfflineItemStatusChangedListener notifyStatusChangedListener : itemChangedListeners) {
            notifyStatusChangedListener.itemChanged(offlineItem.getProduct().getId());
        }
    }


    /**
     * Called on login. Lists the user's downloads on the server and deletes each one that no local
     * non-Serial item refers to by download id. Results and errors are only logged.
     */
    private void remoteCleanUnusedItem() {
        ArrayList<OfflineItem> loggedDownloads = getCurrentLoggedDownloads();

        client.downloads()
                .flatMapObservable(Observable::fromIterable)
                .filter(downloadItem -> {
                    OfflineItem foundItem = Iterables.find(loggedDownloads,
                            item -> {
                                return (item.getType() != OfflineItem.Type.Serial) && item.getDownloadId() == downloadItem.getId();
                            }, null);

                    return foundItem == null;
                })
                .flatMap(
                        downloadItem -> client.removeDownload(downloadItem.getId())
                                .toObservable()
                                .map(e -> downloadItem)
                )
                .subscribe(
                        downloadItem -> Timber.d("downloading.removedItemFromRemoteApi = %d", downloadItem.getId()),
                        throwable -> Timber.e(throwable)
                );
    }

    /**
     * Fetches the server list and keeps only the local items whose download id appears there; the
     * rest of this user's list is discarded. With no logged-in user it completes at once without a
     * request.
     */
    public Completable removeLocalDownloads() {
        Integer userId = loginManager.getUserId();
        if (userId == null) {
            return Completable.complete();
        }

        return client.downloads()
                .flatMapCompletable(apiItems -> {
                    ArrayList<OfflineItem> validDownloads = new ArrayList<>();

                    for (OfflineItem item : getDownloads(userId)) {
                        boolean isOnApi = apiItems.stream()
                                .anyMatch(apiItem -> item.getDownloadId() == apiItem.getId());

                        if (isOnApi) {
                            validDownloads.add(item);
                        }
                    }

                    // The user's entry is replaced by a new list, so a list obtained earlier from
                    // getCurrentLoggedDownloads no longer sees later changes.
                    downloads.remove(userId);
                    downloads.put(userId, validDownloads);
                    return Completable.complete();
                });
    }

    /**
     * Listeners are called only if some item, in any user's list, has this product id.
     */
    private void notifyItemChanged(int productId) {
        OfflineItem itemToLookup = getOfflineItemByProductId(productId);
        if (itemToLookup == null) {
            return;
        }

        for (OfflineItemStatusChangedListener changedListener : itemChangedListeners) {
            changedListener.itemChanged(itemToLookup.getProduct().getId());
        }
    }

    private void notifyItemRemoved(OfflineItem offlineItem) {
        for (OfflineItemStatusChangedListener changedListener : itemChangedListeners) {
            changedListener.itemRemoved(offlineItem.getProduct().getId());
        }
    }

    //region item-lookups
    public OfflineItem getOfflineItemByProductId(int productId) {
        // The logged-in user's list is searched first; if nothing matches, every user's list is
        // tried, so the item of a logged-out user can still be found. Items without a product are
        // skipped.
        OfflineItem item = Iterables.find(getCurrentLoggedDownloads(), offlineItem -> offlineItem.getProduct() != null && offlineItem.getProduct().getId() == productId, null);
        if (item != null) {
            return item;
        }

        for (ArrayList<OfflineItem> suspectedItems : downloads.values()) {
            item = Iterables.find(suspectedItems, offlineItem -> offlineItem.getProduct() != null && offlineItem.getProduct().getId() == productId, null);
            if (item != null) {
                return item;
            }
        }

        return null;
    }

    /**
     * The id must not be null, since it is the receiver of equals; only the current user's list is
     * searched.
     */
    public OfflineItem getOfflineItemByLrmId(String lrmId) {
        return Iterables.find(getCurrentLoggedDownloads(), item -> lrmId.equals(item.getLrmId()), null);
    }

    /**
     * The id must not be null, since it is the receiver of equals; only the current user's list is
     * searched.
     */
    public OfflineItem getOfflineItemByDownloadId(String downloadId) {
        return Iterables.find(getCurrentLoggedDownloads(), item -> downloadId.equals(item.getGalverexDownloadId()), null);
    }

    /**
     * Emits the engine's percent downloaded for the product's download as a 0–100 value, not a
     * fraction, or passes on the engine's error.
     */
    public Single<Float> getOfflineItemProgressByProductId(int productId) {
        return Single.create(subscriber -> {
            OfflineItem offlineItem = getOfflineItemByProductId(productId);
            if (offlineItem != null) {
                try {
                    getDownloadByIdUseCase.invoke(offlineItem.getGalverexDownloadId(), new CallbackUseCase.Callback<GalverexDownload>() {
                        @Override
                        public void onSuccess(GalverexDownload downloadProgress) {
                            subscriber.onSuccess(downloadProgress.getDownload().getPercentDownloaded());
                        }

                        @Override
                        public void onError(Throwable t) {
                            subscriber.onError(t);
                        }
                    });
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        });
    }
    //endregion


    //region item-list-lookups
    public List<OfflineItem> getMoviesOrSeries() {
        // Top-level library entries: movies and series headers, without episodes and without items
        // awaiting removal. blockingGet returns straight away because fromIterable runs
        // synchronously on the calling thread.
        return Observable.fromIterable(getCurrentLoggedDownloads())
                .filter(offlineItem -> {
                    if (offlineItem.getStatus() != OfflineItem.OfflineItemStatus.PendingRemove) {
                        if (offlineItem.getType() == OfflineItem.Type.Serial || offlineItem.getType() == OfflineItem.Type.Movie) {
                            return true;
                        }
                    }
                    return false;
                })
                .collectInto(new ArrayList<OfflineItem>(), ArrayList::add)
                .blockingGet();
    }

    /**
     * Episodes of one series, leaving out items awaiting removal.
     */
    public List<OfflineItem> getEpisodes(int seriesId) {
        return Observable.fromIterable(getCurrentLoggedDownloads())
                .filter(offlineItem -> {
                    if (offlineItem.getStatus() != OfflineItem.OfflineItemStatus.PendingRemove) {
                        if (offlineItem.getType() == OfflineItem.Type.Episode && offlineItem.getSeriesId() == seriesId) {
                            return true;
                        }
                    }
                    return false;
                })
                .collectInto(new ArrayList<OfflineItem>(), ArrayList::add)
                .blockingGet();
    }
    //endregion

    public void resume(int productId) {
        // Unknown product ids are ignored.
        OfflineItem offlineItem = getOfflineItemByProductId(productId);
        if (offlineItem != null) {
            downloadsStateListener.resume(offlineItem);
        }
    }

    public void pause(int productId) {
        OfflineItem offlineItem = getOfflineItemByProductId(productId);
        if (offlineItem != null) {
            // byUser is true, so the item shows as Paused and the engine's stop event does not
            // trigger an automatic resume.
            downloadsStateListener.pause(offlineItem, true);
        }
    }

    public void remove(int productId) {
        OfflineItem offlineItem = getOfflineItemByProductId(productId);
        if (offlineItem == null) {
            return;
        }

        // The removal path depends on status. A Downloading item goes through the state listener,
        // which removes the engine download first and then starts the next Waiting item. A Waiting
        // item has no engine download yet, so only the server entry and the local list are
        // cleared. Paused, Downloaded and Failed items fire the engine removal without waiting for
        // it and clear the server entry and the list at once. Any status not listed does nothing
        // here.
        switch (offlineItem.getStatus()) {
            case Downloading: {
                downloadsStateListener.remove(offlineItem);
            } break;
            case Waiting: {
                removeFromApiAndLocalList(offlineItem);
                saveDownloadListToPrefs();
            } break;
            case Paused:
            case Downloaded:
            case Failed: {
                removeDownloadUseCase.invoke(offlineItem.getGalverexDownloadId(), new CallbackUseCase.Callback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Timber.d("removed failed");
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
                removeFromApiAndLocalList(offlineItem);
                Timber.d("removed failed complete");
            } break;
            default:
                break;
        }

        // Called for every status once an item was found, even when no branch ran.
        notifyStateChanged(productId);
    }

    /**
     * Marks the item PendingRemove and saves before calling the server, so if the request fails or
     * the process ends, the stored item still carries the mark and performInitialCleanup or
     * performPendingRemovals sends it again. Listeners hear of the removal right away.
     */
    private void removeFromApiAndLocalList(OfflineItem offlineItem) {
        offlineItem.setStatus(OfflineItem.OfflineItemStatus.PendingRemove);
        notifyPendingRemoval(offlineItem);
        saveDownloadListToPrefs();

        // The request runs on the io scheduler and is resubscribed through RetryWithDelay. The
        // item leaves the local list only after the server call completes, on the main thread. If
        // it still fails, the error is only logged and the item stays PendingRemove.
        client.removeDownload(offlineItem.getDownloadId())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    Timber.d("errorResume!");
                    // an item already missing on the server counts as removed
                    if (throwable instanceof ApiException) {
                        if ("404".equals(((ApiException) throwable).getErrorCodeNumber())) {
                            return Completable.complete();
                        }
                        return Completable.error(throwable);
                    }
                    return Completable.error(throwable);
                })
                .retryWhen(new RetryWithDelay(2, 3000))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Timber.d("downloading.removedItemFromRemoteApi");
                    // Clears any removal mark that the state listener holds for this engine
                    // download before the item leaves the list.
                    downloadsStateListener.downloadsToRemoveByDownloadId.remove(offlineItem.getGalverexDownloadId());
                    removeFromLocalList(offlineItem);
                    saveDownloadListToPrefs();
                }, throwable -> Timber.e(throwable));
    }

    private void removeFromLocalList(OfflineItem offlineItem) {
        getCurrentLoggedDownloads().remove(offlineItem);

        // drop the series entry once its last episode is gone
        if (offlineItem.getSeriesId() != null && Iterables.find(getCurrentLoggedDownloads(), item -> offlineItem.getSeriesId().equals(item.getSeriesId()), null) == null) {
            OfflineItem seriesItem = Iterables.find(getCurrentLoggedDownloads(), item -> item.getProduct().getId() == offlineItem.getSeriesId(), null);
            getCurrentLoggedDownloads().remove(seriesItem);
        }
    }

    /**
     * Reports the item as removed. For an episode it then reports the series entry as removed when
     * no item of that series is found in the list, and as changed otherwise.
     */
    private void notifyPendingRemoval(OfflineItem offlineItem) {
        notifyItemRemoved(offlineItem);

        if (offlineItem.getSeriesId() != null) {
            if (Iterables.find(getCurrentLoggedDownloads(), item -> offlineItem.getSeriesId().equals(item.getSeriesId()), null) == null) {
                notifyItemRemoved(Iterables.find(getCurrentLoggedDownloads(), item -> item.getProduct().getId() == offlineItem.getSeriesId(), null));
            } else {
                notifyItemChanged(offlineItem.getSeriesId());
            }
        }
    }

    /**
     * Playback uses data captured when the download started: the source URI, stream keys, cache
     * key and DRM key set id let the player read from the offline cache with the stored license.
     */
    public void play(Context context, OfflineItem offlineItem) {
        String title = offlineItem.getProduct().getTitle();
        Uri uri = Uri.parse(offlineItem.getSourceUri());
        Byte[] drmKeySetId = offlineItem.getDrmKeySetId();
        int productId = offlineItem.getProduct().getId();
        String customCacheKey = offlineItem.getCustomCacheKey();
        List<StreamKey> streamKeys = offlineItem.getStreamKeys();

        OfflineVideoActivity.OfflinePlaybackParams params = new OfflineVideoActivity.OfflinePlaybackParams(
                title, uri, drmKeySetId, productId, customCacheKey, streamKeys, subtitlesToMap(offlineItem.getSubtitles()));
        OfflineVideoActivity.Companion.start(context, params);

        // The first playback time is recorded after the player activity has been started.
        setupFirstPlayedAt(offlineItem);
    }

    /**
     * Only the first play sets the time, taken from server time; later plays leave it unchanged.
     */
    private void setupFirstPlayedAt(OfflineItem offlineItem) {
        if (offlineItem.getFirstPlayedAt() == null) {
            offlineItem.setFirstPlayedAt(ServerTime.INSTANCE.asZonedDateTime().toInstant());
            updateDownloadedOfflineItem(offlineItem);
        }
    }

    /**
     * Matches the item by remote download id in the current user's list, copies the time onto that
     * entry and stores the list; an item not in the current list is not saved.
     */
    private void updateDownloadedOfflineItem(OfflineItem offlineItem) {
        ArrayList<OfflineItem> currentLoggedDownloads = getCurrentLoggedDownloads();
        int index = Iterables.indexOf(currentLoggedDownloads, item -> Objects.equals(item.getDownloadId(), offlineItem.getDownloadId()));
        if (index >= 0) {
            currentLoggedDownloads.get(index).setFirstPlayedAt(offlineItem.getFirstPlayedAt());
            updateCurrentLoggedDownloads(currentLoggedDownloads);
        }
    }

    /**
     * Each language maps to a subtitle URI; a repeated language keeps the last URI, and a null
     * list gives an empty map.
     */
    private Map<String, String> subtitlesToMap(List<Subtitles> subtitlesList) {
        HashMap<String, String> result = new HashMap<>();
        if (subtitlesList != null) {
            for (Subtitles subtitles : subtitlesList) {
                result.put(subtitles.getLanguage(), subtitles.getUri());
            }
        }
        return result;
    }

    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged event) {
        Timber.d("downloading.loginStatusChanged");
        switch (event.getType()) {
            // On login the server is first cleaned of entries with no local item, then one
            // download is resumed. An item still marked Downloading comes first; only if there is
            // none is the first Waiting item started. The break inside the if leaves the whole
            // switch.
            case Login: {
                Timber.d("downloading.login");
                remoteCleanUnusedItem();
                OfflineItem downloadingItem = Iterables.find(getCurrentLoggedDownloads(), item -> item.getStatus() == OfflineItem.OfflineItemStatus.Downloading, null);
                OfflineItem waitingItem = Iterables.find(getCurrentLoggedDownloads(), item -> item.getStatus() == OfflineItem.OfflineItemStatus.Waiting, null);
                if (downloadingItem != null) {
                    downloadsStateListener.resume(downloadingItem);
                    break;
                }
                if (waitingItem != null) {
                    downloadsStateListener.resume(waitingItem);
                }
            } break;
            // On logout the running download of the user who is leaving is paused with byUser
            // false, so its status stays Downloading and the next login's search for a Downloading
            // item resumes it. The listener's id sets are then replaced with empty ones.
            case Logout: {
                Timber.d("downloading.logout");
                OfflineItem downloadingItem = Iterables.find(getDownloads(event.getUserId()), item -> item.getStatus() == OfflineItem.OfflineItemStatus.Downloading, null);
                if (downloadingItem != null) {
                    downloadsStateListener.pause(downloadingItem, false);
                }
                downloadsStateListener.clearDataAfterLogOut();
            } break;
            default:
                break;
        }
    }

    /**
     * Emits free space minus the space still needed by queued and unfinished downloads, both in
     * units of 1024*1024 bytes. Serial headers and finished items need nothing more.
     */
    public Single<Long> getFreeMemoryWithFutureDownloads(Context context) {
        return Single.create(subscriber -> getDownloadsUseCase.invoke(new CallbackUseCase.Callback<List<GalverexDownload>>() {
            @Override
            public void onError(Throwable t) {
                Timber.e("Could not get existing downloads");
                subscriber.onError(t);
            }

            @Override
            public void onSuccess(List<GalverexDownload> downloadEntries) {
                long futureDownloadSize = Observable.fromIterable(getCurrentLoggedDownloads())
                        .filter(item -> item.getType() != OfflineItem.Type.Serial && item.getStatus() != OfflineItem.OfflineItemStatus.Downloaded)
                        .map(item -> {
                            // Example with one language, 3600 seconds and bitrate 3000000: the
                            // estimate is 1354. A Waiting item adds all 1354; a Downloading item
                            // at 40% adds (1 - 0.4) * 1354 = 812; any other status, such as
                            // Failed, adds 0.
                            long estimateSize = Utils.estimateSize(item.getLangs().size(), item.getDuration(), item.getBitrate(), 0);
                            switch (item.getStatus()) {
                                case Downloading:
                                case Paused: {
                                    float percentDownloaded = 100f;
                                    for (GalverexDownload entry : downloadEntries) {
                                        if (entry.getId().equals(item.getGalverexDownloadId())) {
                                            percentDownloaded = entry.getDownload().getPercentDownloaded();
                                        }
                                    }
                                    // percentDownloaded is 0–100 and starts at 100f, so an item with no
                                    // matching entry in the download list contributes 0 to the future size.
                                    return (long) ((1f - percentDownloaded / 100f) * estimateSize);
                                }
                                case Waiting:
                                    return estimateSize;
                                default:
                                    return 0L;
                            }
                        })
                        .collectInto(new ArrayList<Long>(), ArrayList::add)
                        .map(sizes -> {
                            long total = 0L;
                            for (Long size : sizes) {
                                total += size;
                            }
                            return total;
                        })
                        .blockingGet();

                Timber.d("downloading.futureDownloadSize = %d", futureDownloadSize);
                Timber.d("downloading.freeMemory = %d", Utils.getFreeMemory(context));
                // A negative result means the queued downloads are expected to need more than the
                // free space.
                subscriber.onSuccess(Utils.getFreeMemory(context) - futureDownloadSize);
            }
        }));
    }

    /**
     * Writes every user's list as one JSON string, so any change to one list stores all of them.
     */
    private void saveDownloadListToPrefs() {
        Timber.d("1AXSAVING " + gson.toJson(downloads));
        stateStorage.downloads().put(gson.toJson(downloads));
    }

    //region listener
    public interface OfflineStateListener {
        void stateChanged();

        void progressChanged(float progress);
    }

    /**
     * Receives progress as a fraction from 0 to 1 for the product it was registered for.
     */
    public interface DownloadProgressListener {
        void onProgressChanged(float progress);
    }

    /**
     * Receives status changes and removals for any product; registered through
     * addItemChangedListener rather than per product.
     */
    public interface OfflineItemStatusChangedListener {
        void itemChanged(int productId);

        void itemRemoved(int productId);
    }

    /**
     * Receives engine state events for all downloads and runs the queue. After a completion, or
     * after a removal requested while downloading, it starts the next Waiting item, and it keeps
     * the id sets that decide how a stopped download is handled.
     */
    public class DownloadsStateListener implements com.ixdador.player.lib.offline2.repo.DownloadsStateListener {
        /**
         * Error codes sent as the error type of DOWNLOAD_ERROR analytics events, written as
         * decimal strings.
         */
        public static final int OUT_OF_STORAGE_SPACE_ERROR = 0;
        public static final int NETWORK_ERROR = 1;
        public static final int PLAYLIST_ERROR = 2;
        public static final int BAD_STREM_ERROR = 3;
        public static final int DRM_ERROR = 4;
        public static final int UNKNOWN_ERROR = 5;
        public static final int MAINFEST_ERROR = 6;
        /**
         * Delay before checking whether a download that stopped without a user pause can be
         * resumed.
         */
        private static final long TRY_RESUME_DOWNLOAD_AFTER_MILLIS = 6000L;

        /**
         * Engine download ids whose stop should lead to removal instead of a resume.
         */
        private Set<String> downloadsToRemoveByDownloadId = new HashSet<>();
        /**
         * Ids stopped through pause(); a stop event for one of them only saves the list instead of
         * scheduling a resume.
         */
        private Set<String> downloadsPausedByUser = new HashSet<>();
        /**
         * Created without a looper argument, so it posts to the looper of the thread that builds
         * this listener.
         */
        private Handler handler = new Handler();
        /**
         * Ids that reached STATE_COMPLETED; cleared on logout.
         */
        private Set<String> completedDownloadsByDownloadId = new HashSet<>();

        /**
         * Errors raised while preparing a download: a manifest without a DRM scheme maps to
         * MAINFEST_ERROR, a failed offline license to DRM_ERROR, and anything else to
         * UNKNOWN_ERROR.
         */
        private void reportPrepareTimeError(Throwable t, Product product) {
            reportError(t, t instanceof NoDrmSchemaInManifestException ? MAINFEST_ERROR : t instanceof OfflineLicenseDownloadException ? DRM_ERROR : UNKNOWN_ERROR, product);
        }

        /**
         * Errors during a download: a cache write failure maps to OUT_OF_STORAGE_SPACE_ERROR and
         * every other exception to NETWORK_ERROR. A null exception also counts as NETWORK_ERROR,
         * since instanceof is false for null.
         */
        private void reportDownloadTimeError(Throwable t, Product product) {
            reportError(t, t instanceof CacheDataSink.CacheDataSinkException ? OUT_OF_STORAGE_SPACE_ERROR : NETWORK_ERROR, product);
        }

        /**
         * Without a product nothing is logged or sent.
         */
        private void reportError(Throwable t, int type, Product product) {
            if (product != null) {
                Timber.e(t, "reportDownloadError %s", product.getId());
                addDownloadStateEvent(product, EventType.DOWNLOAD_ERROR, String.valueOf(type));
            }
        }

        @Override
        public void onDownloadStateChanged(String downloadId, int downloadStatus, Exception exception) {
            Timber.d("onDownloadsStateChanged(%s, %s)", downloadId, Utils.downloadStateToString(downloadStatus));

            // Events with a null id, or for downloads that no item of the current user owns, are
            // ignored, so other users' downloads do not change this list.
            if (downloadId == null) {
                return;
            }

            OfflineItem offlineItem = getOfflineItemByDownloadId(downloadId);
            if (offlineItem == null) {
                Timber.d("downloading.offlineItem == null");
                return;
            }

            switch (downloadStatus) {
                case Download.STATE_DOWNLOADING: {
                    Timber.d("downloading.recording");
                    setNewStatusAndNotifyStatusListeners(offlineItem, OfflineItem.OfflineItemStatus.Downloading);
                } break;
                // A stop has three meanings. An id marked for removal is deleted from the engine,
                // then from the server and the list, and the next Waiting item starts. An id that
                // was not paused by the user is treated as a lost connection and checked again
                // after TRY_RESUME_DOWNLOAD_AFTER_MILLIS. A user pause only saves the list.
                case Download.STATE_STOPPED: {
                    if (downloadsToRemoveByDownloadId.contains(downloadId)) {
                        removeDownloadUseCase.invoke(downloadId, new CallbackUseCase.Callback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                removeFromApiAndLocalList(offlineItem);
                                saveDownloadListToPrefs();

                                OfflineItem nextItem = Iterables.find(getCurrentLoggedDownloads(), item -> item.getStatus() == OfflineItem.OfflineItemStatus.Waiting, null);
                                if (nextItem != null) {
                                    startDownloadWithPreSelectedTracks(nextItem)
                                            .subscribe(downloadContainer -> {
                                                Timber.d("downloading.nextItem = " + downloadContainer.getOfflineItem().getProduct().getId());
                                                saveDownloadListToPrefs();
                                            }, error -> reportPrepareTimeError(error, nextItem.getProduct()));
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        });
                    } else if (!downloadsPausedByUser.contains(downloadId)) {
                        handler.postDelayed(new TryResumeDownloadAfterConnectionLost(downloadId), TRY_RESUME_DOWNLOAD_AFTER_MILLIS);
                    } else {
                        saveDownloadListToPrefs();
                    }
                } break;
                // Completion marks the item Downloaded, saves the list, shows a notification and
                // sends an analytics event, then starts the first Waiting item so the queue keeps
                // moving.
                case Download.STATE_COMPLETED: {
                    completedDownloadsByDownloadId.add(downloadId);

                    Timber.d("downloading.complete");
                    setNewStatusAndNotifyStatusListeners(offlineItem, OfflineItem.OfflineItemStatus.Downloaded);
                    saveDownloadListToPrefs();

                    ProductDetails productDetails = offlineItem.getProduct();

                    String title;
                    if (productDetails.isEpisode()) {
                        title = ResProvider.INSTANCE.getString(R.string.title_with_episode_number, productDetails.getSerialTitle(), productDetails.getEpisode());
                    } else {
                        title = productDetails.getTitle();
                    }

                    // The license duration is divided by 3600 to give the hour count: 172800 gives
                    // 48, and integer division drops the remainder, so 5400 gives 1.
                    showNotification(title, offlineItem.getDownloadLicenseDuration() / 60 / 60);
                    addDownloadStateEvent(offlineItem, EventType.DOWNLOAD_END, null);
                    OfflineItem nextItem = Iterables.find(
                            getCurrentLoggedDownloads(), item -> item.getStatus() == OfflineItem.OfflineItemStatus.Waiting, null);
                    if (nextItem != null) {
                        startDownloadWithPreSelectedTracks(nextItem)
                                .subscribe(downloadContainer -> {
                                    Timber.d("downloading.nextItem = " + downloadContainer.getOfflineItem().getProduct().getId());
                                    saveDownloadListToPrefs();
                                }, e -> reportPrepareTimeError(e, nextItem.getProduct()));
                    }

                } break;
                // The status is set to Failed first so that remove() takes its
                // Paused/Downloaded/Failed branch, which removes both the engine download and the
                // server entry, instead of the Downloading branch. The error is reported
                // afterwards.
                case Download.STATE_FAILED: {
                    Timber.d("downloading.failed");

                    setNewStatusAndNotifyStatusListeners(offlineItem, OfflineItem.OfflineItemStatus.Failed);
                    OfflineManager.this.remove(offlineItem.getProduct().getId());
                    reportDownloadTimeError(exception, offlineItem.getProduct());
                } break;
            }

            // Every handled event ends with a call to the product's listener, including queued,
            // removing or restarting states that change nothing else.
            notifyStateChanged(offlineItem);
        }

        /**
         * Only one download runs at a time: any other Downloading item is paused as if by the user
         * before this one starts or resumes. The needed space is estimated from language count,
         * duration and bitrate and compared with free space, both in units of 1024*1024 bytes.
         */
        public void resume(OfflineItem offlineItem) {
            OfflineItem currentlyRecordingOfflineItem = Iterables.find(getCurrentLoggedDownloads(), item -> item.getStatus() == OfflineItem.OfflineItemStatus.Downloading && offlineItem.getProduct().getId() != item.getProduct().getId(), null);

            if (currentlyRecordingOfflineItem != null) {
                pause(currentlyRecordingOfflineItem, true);
            }

            long neededFreeSpaceToStartDownload = Utils.estimateSize(offlineItem.getLangs().size(), offlineItem.getDuration(), offlineItem.getBitrate(), 0);
            long freeMemory = Utils.getFreeMemory(context);
            switch (offlineItem.getStatus()) {
                case Waiting: {
                    if (neededFreeSpaceToStartDownload > freeMemory) {
                        toastUtils.displayShort(context, R.string.cant_download_item_no_space);
                        return;
                    }

                    // A Waiting item has no engine download yet, so its tracks are prepared and
                    // its download is created from scratch.
                    startDownloadWithPreSelectedTracks(offlineItem)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(downloadContainer -> {
                                Timber.d("downloading.nextItem = " + downloadContainer.getOfflineItem().getProduct().getId());
                                saveDownloadListToPrefs();
                            }, e -> reportPrepareTimeError(e, offlineItem.getProduct()));
                } break;
                // For a Paused item only the missing part has to fit: an estimate of 1354 at 75%
                // done needs (1 - 0.75) * 1354 = 338.
                case Paused: {
                    getDownloadByIdUseCase.invoke(offlineItem.getGalverexDownloadId(), new CallbackUseCase.Callback<GalverexDownload>() {
                        @Override
                        public void onSuccess(GalverexDownload downloadProgress) {
                            long neededFreeSpace = (long) ((1f - downloadProgress.getDownload().getPercentDownloaded() / 100f) * neededFreeSpaceToStartDownload);
                            Timber.d("downloading.neededFreeSpaceToStartDownload = %d", neededFreeSpace);
                            if (neededFreeSpace > freeMemory) {
                                toastUtils.displayShort(context, R.string.cant_download_item_no_space);
                                return;
                            }

                            // The pause mark is cleared before resuming, so a later stop is
                            // treated as a lost connection again.
                            setNewStatusAndNotifyStatusListeners(offlineItem, OfflineItem.OfflineItemStatus.Downloading);
                            downloadsPausedByUser.remove(offlineItem.getGalverexDownloadId());
                            resumeGalverexDownload(offlineItem);
                            notifyStateChanged(offlineItem);
                        }

                        @Override
                        public void onError(Throwable t) {

                        }
                    });
                } break;
                // A Downloading item, such as one left running at logout, is simply resumed in the
                // engine without a space check.
                case Downloading: {
                    resumeGalverexDownload(offlineItem);
                } break;
            }
        }

        private void pauseGalverexDownload(OfflineItem offlineItem) {
            pauseGalverexDownload(offlineItem.getGalverexDownloadId());
        }

        private void resumeGalverexDownload(OfflineItem offlineItem) {
            resumeGalverexDownload(offlineItem.getGalverexDownloadId());
        }

        private void pauseGalverexDownload(String downloadId) {
            // true asks the engine to pause; the result is ignored, and callers handle the status
            // change.
            pauseResumeDownloadUseCase.invoke(true, downloadId, new CallbackUseCase.Callback<Unit>() {
                @Override
                public void onSuccess(Unit unit) {

                }

                @Override
                public void onError(Throwable t) {

                }
            });
        }

        private void resumeGalverexDownload(String downloadId) {
            // false asks the engine to resume; the result is ignored, and callers handle the
            // status change.
            pauseResumeDownloadUseCase.invoke(false, downloadId, new CallbackUseCase.Callback<Unit>() {
                @Override
                public void onSuccess(Unit unit) {

                }

                @Override
                public void onError(Throwable t) {

                }
            });
        }

        /**
         * Only a Downloading item can be paused. With byUser the status becomes Paused and
         * listeners are told; without it the status stays Downloading. In both cases the id is
         * marked so that the engine's stop event does not trigger an automatic resume.
         */
        public void pause(OfflineItem offlineItem, boolean byUser) {
            if (offlineItem.getStatus() == OfflineItem.OfflineItemStatus.Downloading) {
                if (byUser) {
                    setNewStatusAndNotifyStatusListeners(offlineItem, OfflineItem.OfflineItemStatus.Paused);
                }
                downloadsPausedByUser.add(offlineItem.getGalverexDownloadId());
                pauseGalverexDownload(offlineItem);
                notifyStateChanged(offlineItem);
            } else {
                Timber.d("Cant pause item with other status than current downloading");
            }
        }

        /**
         * Removes the engine download first. Only on success is the pause mark dropped, the item
         * removed from the server and the list, and the next Waiting item started. On failure a
         * log line is the only result and the item keeps its status.
         */
        public void remove(OfflineItem offlineItem) {
            final String downloadId = offlineItem.getGalverexDownloadId();

            removeDownloadUseCase.invoke(downloadId, new CallbackUseCase.Callback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    downloadsPausedByUser.remove(downloadId);
                    removeFromApiAndLocalList(offlineItem);
                    saveDownloadListToPrefs();

                    Timber.d("starting next download after remove");
                    OfflineItem nextItem = Iterables.find(
                            getCurrentLoggedDownloads(),
                            item -> item.getStatus() == OfflineItem.OfflineItemStatus.Waiting, null);
                    if (nextItem != null) {
                        startDownloadWithPreSelectedTracks(nextItem)
                                .subscribe(downloadContainer -> {
                                    Timber.d("downloading.nextItem = " + downloadContainer.getOfflineItem().getProduct().getId());
                                    saveDownloadListToPrefs();
                                }, e -> reportPrepareTimeError(e, nextItem.getProduct()));
                    }
                }

                @Override
                public void onError(Throwable t) {
                    Timber.e(t, "could not remove item");
                }
            });

            // Runs at once, before the engine removal completes.
            notifyStateChanged(offlineItem.getProduct().getId());
        }

        /**
         * Fresh sets instead of clear(), dropping every mark left by the user who logged out.
         */
        public void clearDataAfterLogOut() {
            downloadsToRemoveByDownloadId = new HashSet<>();
            downloadsPausedByUser = new HashSet<>();
            completedDownloadsByDownloadId = new HashSet<>();
        }

        /**
         * After the delay, checks whether a download that stopped on its own is still stopped and
         * resumes it in the engine if so; a download that restarted in the meantime is left alone.
         */
        class TryResumeDownloadAfterConnectionLost implements Runnable {

            private String downloadId;

            public TryResumeDownloadAfterConnectionLost(String downloadId) {
                this.downloadId = downloadId;
            }

            @Override
            public void run() {
                Timber.d("downloading.run()");
                getDownloadsUseCase.invoke(new CallbackUseCase.Callback<List<GalverexDownload>>() {
                    @Override
                    public void onSuccess(List<GalverexDownload> downloadProgresses) {
                        for (GalverexDownload progress : downloadProgresses) {
                            if (progress.getId().equals(downloadId)) {
                                if (progress.getDownload().state == Download.STATE_STOPPED) {
                                    // Drops any still-pending post of this same runnable before
                                    // resuming.
                                    handler.removeCallbacks(TryResumeDownloadAfterConnectionLost.this);
                                    resumeGalverexDownload(downloadId);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
            }
        }
    }

    /**
     * Only the Operational state is acted on, where it runs performInitialCleanup; the record
     * manager's item callbacks are ignored.
     */
    public class LrmListener implements LocalRecordManager.LrmCallback {
        @Override
        public void onStateChanged(LocalRecordManager.LrmState state) {
            Timber.d("downloading.onStateChanged(%s)", Utils.lrmStateToString(state));
            if (state == LocalRecordManager.LrmState.Operational) {
                performInitialCleanup();
            }
        }

        @Override
        public void onItemAdded(String id) {

        }

        @Override
        public void onItemStateChanged(String id, LocalRecordManager.RecState state) {

        }

        @Override
        public void onItemProgressChanged(String id) {

        }

        @Override
        public void onItemRemoved(String id) {

        }

        @Override
        public void onItemError(String id, LrmError error) {

        }
    }
    // endregion

    //region add-to-downloading-queue
    public Single<OfflineData> addDownloadToList(
            VideoDetailsFetcher.VideoDetailsContainer videoDetailsContainer,
            int videoBitrate,
            DownloadableTrack.InStreamTrackData videoTrackExoTrackInfo) {

        // Builds the queue entry: creates the OfflineItem from the fetched details, downloads the
        // cover and logo for it and, for a new series, for the series header, then marks it
        // Waiting and adds it, with any new header, to the current user's list. The download
        // starts right away only when no item is Downloading. The list is saved at the end.
        Single<OfflineData> observable = null;
        ProductDetails product = videoDetailsContainer.getProduct();
        // Episodes first load the series details and its seasons; VOD items go on directly; any
        // other product type ends in an error Single without any request.
        switch (product.getType()) {
            case "EPISODE":
            case "VOD_EPISODE": {
                observable = Single.just(new OfflineDataSeries(videoDetailsContainer))
                        .flatMap(this::fetchSeriesDetails)
                        .flatMap(this::fetchSeasons);
            } break;
            case "VOD": {
                observable = Single.just(new OfflineData(videoDetailsContainer));
            } break;
        }

        if (observable != null) {
            return observable
                    .map(o -> createOfflineItem((OfflineData) o, videoBitrate, videoTrackExoTrackInfo))
                    .flatMap(offlineData -> downloadImageAndLogo(offlineData.getOfflineItem().getProduct())
                            .doOnSuccess(downloadedImage -> {
                                offlineData.getOfflineItem().setLogo(downloadedImage.getLogo());
                                offlineData.getOfflineItem().setImage(downloadedImage.getCover());
                            }).map(downloadedImage -> offlineData))
                    .flatMap(offlineData -> {
                        if (!(offlineData instanceof OfflineDataSeries)) {
                            return Single.just(offlineData);
                        }

                        OfflineDataSeries offlineDataSeries = (OfflineDataSeries) offlineData;

                        if (offlineDataSeries.getSeriesOfflineItem() == null) {
                            return Single.just(offlineData);
                        }

                        return downloadImageAndLogo(offlineDataSeries.getSeriesProduct())
                                .doOnSuccess(downloadedImage -> {
                                    offlineDataSeries.getSeriesOfflineItem().setLogo(downloadedImage.getLogo());
                                    offlineDataSeries.getSeriesOfflineItem().setImage(downloadedImage.getCover());
                                }).map(downloadedImage -> offlineData);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(offlineData -> {
                        // The Waiting status reaches status listeners on the main thread before
                        // the item joins the list.
                        setNewStatusAndNotifyStatusListeners(offlineData.getOfflineItem(), OfflineItem.OfflineItemStatus.Waiting);
                    })
                    .observeOn(Schedulers.io())
                    .doOnSuccess(offlineData -> {
                        offlineData.getOfflineItem().setStatus(OfflineItem.OfflineItemStatus.Waiting);

                        if (offlineData instanceof OfflineDataSeries) {
                            OfflineDataSeries offlineDataSeries = (OfflineDataSeries) offlineData;
                            if (offlineDataSeries.getSeriesOfflineItem() != null) {
                                // The series header is added only when createOfflineItem made a
                                // new one, so a series already in the list gets no second entry.
                                getCurrentLoggedDownloads().add(offlineDataSeries.getSeriesOfflineItem());
                            }
                        }

                        getCurrentLoggedDownloads().add(offlineData.offlineItem);
                    })
                    .flatMap(offlineData -> {
                        // If something is already Downloading, the new item stays Waiting and is
                        // started later by the state listener.
                        OfflineItem downloadingItem = Iterables.find(getCurrentLoggedDownloads(), offlineItem -> offlineItem.getStatus() == OfflineItem.OfflineItemStatus.Downloading, null);
                        if (downloadingItem != null) {
                            return Single.just(offlineData);
                        }

                        // Uses the helper carried in the video details instead of preparing a new
                        // one, as startDownloadWithPreSelectedTracks does for queued items.
                        return startDownload2(offlineData.offlineItem, offlineData.downloadData.getDownloadHelper()).map(o -> offlineData);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(offlineData -> {
                        notifyStateChanged(offlineData.getOfflineItem().getProduct().getId());
                        saveDownloadListToPrefs();
                    })
                    .observeOn(Schedulers.io())
                    .doOnError(e -> Timber.e(new DownloadingException(e)));
        }

        return Single.error(new DownloadingException("Can't add to download list"));
    }

    /**
     * Loads the series product by the episode's serial id and stores it on the carrier.
     */
    private Single<OfflineDataSeries> fetchSeriesDetails(OfflineDataSeries offlineDataSeries) {
        return client.getSeriesDetails(offlineDataSeries.getDownloadData()
                .getProduct()
                .getSerialId())
                .doOnSuccess(offlineDataSeries::setSeriesProduct)
                .map(seriesDetails -> offlineDataSeries);
    }

    /**
     * Loads the seasons of the same series; the carrier is passed on as OfflineData.
     */
    private Single<OfflineData> fetchSeasons(OfflineDataSeries offlineDataSeries) {
        return client.getSeasons(offlineDataSeries.getDownloadData()
                .getProduct()
                .getSerialId())
                .doOnSuccess(offlineDataSeries::setSeasons)
                .map(seasonsList -> offlineDataSeries);
    }

    /**
     * Cover and logo are fetched together and paired; if either source completes without a value,
     * the result is an empty DownloadedImage with null paths.
     */
    private Single<DownloadedImage> downloadImageAndLogo(Product product) {
        return Observable.zip(offlineContentManager.downloadCover(product), offlineContentManager.downloadLogo(product), (cover, logo) -> {
            DownloadedImage downloadedImage = new DownloadedImage();
            downloadedImage.setCover((String) cover);
            downloadedImage.setLogo((String) logo);
            return downloadedImage;
        }).first(new DownloadedImage());
    }

    private OfflineData createOfflineItem(OfflineData offlineData, int videoBitrate, DownloadableTrack.InStreamTrackData videoTrackExoTrackInfo) {
        ProductDetails product = offlineData.getDownloadData().getProduct();
        VideoDetailsFetcher.VideoDetailsContainer downloadData = offlineData.getDownloadData();

        List<String> langs = Lists.newArrayList();
        List<DownloadableTrack.InStreamTrackData> audioTrackExoTrackInfo = Lists.newArrayList();
        // Only audio formats with a language are kept, and their track data is added in the same
        // order, so langs and the audio track list line up index by index.
        for (VideoDetailsFetcher.AudioFormat audioFormat : offlineData.downloadData.getAudioFormats()) {
            if (audioFormat.getLang() != null) {
                langs.add(audioFormat.getLang());
                audioTrackExoTrackInfo.add(audioFormat.getExoTrackInfo());
            }
        }

        List<DownloadableTrack.InStreamTrackData> textTrackExoTrackInfo = Lists.newArrayList();
        // Track data for every subtitle is kept, whether or not it has a language.
        for (VideoDetailsFetcher.Subtitle subtitle : offlineData.downloadData.getSubtitlesList()) {
            textTrackExoTrackInfo.add(subtitle.getExoTrackInfo());
        }

        OfflineItem item = new OfflineItem(product);
        item.setVideoExoTrackInfo(videoTrackExoTrackInfo);
        item.setAudioExoTrackInfos(audioTrackExoTrackInfo);
        item.setTextExoTrackInfos(textTrackExoTrackInfo);
        item.setImage(offlineData.cover);
        item.setLangs(langs);
        item.setBitrate(videoBitrate);
        // Duration is stored in seconds: 5400000 ms becomes 5400.
        item.setDuration(offlineData.getDownloadData().getDownloadHelper().getMediaDurationMillis() / 1000);
        item.setDownloadId(downloadData.getOfflineRemoteItem().getId());
        item.setLogo(offlineData.logo);
        item.setOfflineStartedAvailabilityDuration(offlineData.getDownloadData().getPlayerConfiguration().getDownloadStartedAvailabilityDuration());
        item.setDownloadLicenseDuration(offlineData.getDownloadData().getPlayerConfiguration().getDownloadLicenseDuration());

        item.setCreatedAt(downloadData.getOfflineRemoteItem().getCreatedAt());
        // The first DASH source and the Widevine license URL are stored so the engine can be
        // prepared again later, when a queued item starts.
        item.setSourceUri(downloadData.getPlaylist().sources.dashes.get(0).src);
        item.setDrmLicenseUri(downloadData.getPlaylist().drm.wideVine.src);

        if (offlineData instanceof OfflineDataSeries) {
            OfflineDataSeries offlineDataSeries = (OfflineDataSeries) offlineData;

            // An existing item of the same series is looked up by its series id; only if none
            // exists is a new Serial header built and handed to the carrier to be added.
            OfflineItem seriesOfflineItem = Iterables.find(getCurrentLoggedDownloads(), offlineItem -> offlineItem.getSeriesId() != null && offlineItem.getSeriesId() == offlineDataSeries.getSeriesProduct().getId(), null);
            if (seriesOfflineItem == null) {
                seriesOfflineItem = new OfflineItem(offlineDataSeries.getSeriesProduct());
                seriesOfflineItem.setType(OfflineItem.Type.Serial);
                seriesOfflineItem.setCreatedAt(downloadData.getOfflineRemoteItem().getCreatedAt());
                offlineDataSeries.setSeriesOfflineItem(seriesOfflineItem);
            }

            item.setType(OfflineItem.Type.Episode);
            item.setSeriesId(offlineDataSeries.getSeriesProduct().getId());
        } else {
            item.setType(OfflineItem.Type.Movie);
        }

        offlineData.setOfflineItem(item);
        return offlineData;
    }

    //region pre-selected-tracks-download
    public static class DownloadContainer {
        /**
         * Carries one item through startDownload2: the fetch steps fill in the player
         * configuration and the playlist, and the helper selects tracks and starts the download.
         */
        private GalverexDownloadHelper downloadHelper;
        private OfflineItem offlineItem;
        private PlayerConfiguration playerConfiguration;
        private PlayList playList;

        public DownloadContainer(OfflineItem offlineItem) {
            this.offlineItem = offlineItem;
        }

        public DownloadContainer(OfflineItem offlineItem, GalverexDownloadHelper downloadHelper) {
            this.offlineItem = offlineItem;
            this.downloadHelper = downloadHelper;
        }

        public GalverexDownloadHelper getDownloadHelper() {
            return downloadHelper;
        }

        public OfflineItem getOfflineItem() {
            return offlineItem;
        }

        public PlayerConfiguration getPlayerConfiguration() {
            return playerConfiguration;
        }

        public PlayList getPlayList() {
            return playList;
        }

        public void setOfflineItem(OfflineItem offlineItem) {
            this.offlineItem = offlineItem;
        }

        public void setPlayerConfiguration(PlayerConfiguration playerConfiguration) {
            this.playerConfiguration = playerConfiguration;
        }

        public void setPlayList(PlayList playList) {
            this.playList = playList;
        }
    }

    /**
     * Fetches the download player configuration, then the playlist for its video session, then on
     * the main thread applies the stored track choices and creates the engine download. An
     * analytics start event is sent on success.
     */
    public Single<DownloadContainer> startDownload2(OfflineItem item, GalverexDownloadHelper downloadHelper) {
        return Single.just(new DownloadContainer(item, downloadHelper))
                .subscribeOn(Schedulers.io())
                .flatMap(this::fetchPlayerConfiguration)
                .flatMap(this::fetchPlayerList)
                // The helper selects tracks with the renderer capabilities it prepared with, on the main looper
                // its DownloadHelper calls back on (media3 refuses them from a thread without a looper).
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::startDownloading2)
                .doOnSuccess(downloadContainer -> {
                    addDownloadStateEvent(item, EventType.DOWNLOAD_START, null);
                })
                .doOnError(e -> Timber.e(new DownloadingException(e)));
    }

    private Single<DownloadContainer> fetchPlayerConfiguration(DownloadContainer downloadContainer) {
        return client.getPlayerConfiguration(downloadContainer.offlineItem.getProduct().getId(), "videos", "DOWNLOAD")
                .doOnSuccess(downloadContainer::setPlayerConfiguration)
                .map(playerConfiguration -> downloadContainer);
    }

    /**
     * Needs the configuration set by fetchPlayerConfiguration, because the playlist request uses
     * its video session id; the two steps have to run in that order.
     */
    private Single<DownloadContainer> fetchPlayerList(DownloadContainer downloadContainer) {
        PlayerConfiguration playerConfiguration = downloadContainer.playerConfiguration;

        return client.getPlayerList(downloadContainer.offlineItem.getProduct().getId(), "videos", "MOVIE",
                playerConfiguration.getVideoSessionId())
                .doOnSuccess(downloadContainer::setPlayList)
                .map(playList -> downloadContainer);
    }

    private DownloadContainer startDownloading(DownloadContainer downloadContainer) {
        PlayList playList = downloadContainer.playList;
        RedPlaylist.RedPlaylistBuilder builder = RedPlaylist.builder();
        if (playList.sources.dashes != null && !playList.sources.dashes.isEmpty()) {
            for (Dash dash : playList.sources.dashes) {
                String src = dash.src;
                if (src.startsWith("//")) {
                    src = "https:" + src;
                }

                builder.source("DASH", Lists.newArrayList(
                        RedSource.builder()
                                .src(src)
                                .build()
                ));
            }
        }
        builder.drm(RedDrm.builder()
                .WIDEVINE(playList.drm.wideVine.src)
                .build());
        String playlist = Uri.parse(builder.build().serialize()).toString();
        int bitrate = downloadContainer.getOfflineItem().getBitrate() / 1000;
        List<String> langs = downloadContainer.getOfflineItem().getLangs();
        PlayerConfiguration item = downloadContainer.getPlayerConfiguration();

        Map<String, String> headers = null;
        if (!TextUtils.isEmpty(client.getCredentials())) {
            headers = new HashMap<>();
            headers.put("Authorization", client.getCredentials());
        }
        String lrmId = localRecordManager.start(
                LrmItemOptions.builder()
                        .playlistUrl(playlist)
                        .videoSessionId(item.getVideoSessionId())
                        .bitrate(bitrate)
                        .licenseTimeout(null)
                        .requestHeaders(headers)
                        .audioIds(langs)
                        .build());

        downloadContainer.getOfflineItem().setLrmId(lrmId);
        downloadContainer.getOfflineItem().setStatus(OfflineItem.OfflineItemStatus.Downloading);
        return downloadContainer;
    }

    /**
     * Starts the engine download and copies back what playback needs later: stream keys, download
     * id, cache key, source URI and the DRM key set id, boxed byte by byte into a Byte array.
     */
    private OfflineItem startDownloadAndFillOfflineItemWithGalverexDownloadData(DownloadContainer downloadContainer) {
        DownloadRequest request = downloadContainer.downloadHelper.startDownload();
        downloadContainer.getOfflineItem().setStreamKeys(request.streamKeys);
        downloadContainer.getOfflineItem().setGalverexDownloadId(request.id);
        downloadContainer.getOfflineItem().setCustomCacheKey(request.customCacheKey);

        Byte[] keyId = new Byte[request.keySetId.length];
        for (int i = 0; i < request.keySetId.length; i++) {
            keyId[i] = request.keySetId[i];
        }
        downloadContainer.getOfflineItem().setDrmKeySetId(keyId);
        downloadContainer.getOfflineItem().setSourceUri(request.uri.toString());

        return downloadContainer.offlineItem;
    }

    public void addDownloadStateEvent(OfflineItem offlineItem, EventType eventType, String errorType) {
        addDownloadStateEvent(offlineItem.getProduct(), eventType, errorType);
    }

    /**
     * Product types that map to NOT_KNOWN send nothing; send errors are absorbed by
     * onErrorComplete, and nothing waits for the result.
     */
    private void addDownloadStateEvent(Product product, EventType eventType, String errorType) {
        if (product != null) {
            IxdaDorItem.Type type = ProductMapper.convertProductTypeToIxdaDorItemType(product.getType());

            if (type != IxdaDorItem.Type.NOT_KNOWN) {
                addDownloadStateEventUseCase.getValue().invoke(product.getId(), type, eventType, errorType)
                        .onErrorComplete()
                        .subscribe();
            }
        }
    }

    /**
     * Track selection has to come before startDownload so that the request contains the chosen
     * streams; the status is set directly, without notifying listeners.
     */
    private DownloadContainer startDownloading2(DownloadContainer downloadContainer) {
        List<Pair<Integer, List<DefaultTrackSelector.SelectionOverride>>> selectionOverrides = getSelectionOverridesForGalverexDownloadHelper(downloadContainer);
        downloadContainer.downloadHelper.selectTracks(selectionOverrides, null);
        startDownloadAndFillOfflineItemWithGalverexDownloadData(downloadContainer);
        downloadContainer.getOfflineItem().setStatus(OfflineItem.OfflineItemStatus.Downloading);
        return downloadContainer;
    }

    private List<Pair<Integer, List<DefaultTrackSelector.SelectionOverride>>> getSelectionOverridesForGalverexDownloadHelper(DownloadContainer downloadContainer) {
        return getSelectionOverridesForGalverexDownloadHelper(downloadContainer.offlineItem.getVideoExoTrackInfo(), downloadContainer.offlineItem.getAudioExoTrackInfos(), downloadContainer.offlineItem.getTextExoTrackInfos());
    }

    /**
     * Builds one override pair per track: video first, then each audio track, then each text
     * track, each pair holding the renderer index and a single group/track selection. Several
     * pairs can share a renderer index when more than one audio or text track is chosen.
     */
    private List<Pair<Integer, List<DefaultTrackSelector.SelectionOverride>>> getSelectionOverridesForGalverexDownloadHelper(
            DownloadableTrack.InStreamTrackData videoTrackExoTrackInfo,
            List<DownloadableTrack.InStreamTrackData> audioTrackExoTrackInfos,
            List<DownloadableTrack.InStreamTrackData> textTrackExoTrackInfos) {

        List<Pair<Integer, List<DefaultTrackSelector.SelectionOverride>>> result = new ArrayList<>();

        {
            int videoRendererIdx = videoTrackExoTrackInfo.getExoRendererIndex();
            result.add(
                    new Pair<>(videoRendererIdx, Arrays.asList(
                            new DefaultTrackSelector.SelectionOverride(videoTrackExoTrackInfo.getExoGroupIndex(), videoTrackExoTrackInfo.getExoTrackIndex())
                    ))
            );
        }

        for (DownloadableTrack.InStreamTrackData audioTrackInfo : audioTrackExoTrackInfos) {
            int audioRendererIdx = audioTrackInfo.getExoRendererIndex();
            result.add(
                    new Pair<>(audioRendererIdx, Arrays.asList(
                            new DefaultTrackSelector.SelectionOverride(audioTrackInfo.getExoGroupIndex(), audioTrackInfo.getExoTrackIndex())
                    ))
            );
        }

        for (DownloadableTrack.InStreamTrackData textTrackInfo : textTrackExoTrackInfos) {
            int textRendererIdx = textTrackInfo.getExoRendererIndex();
            result.add(
                    new Pair<>(textRendererIdx, Arrays.asList(
                            new DefaultTrackSelector.SelectionOverride(textTrackInfo.getExoGroupIndex(), textTrackInfo.getExoTrackIndex())
                    ))
            );
        }

        return result;
    }
    //endregion

    private void showNotification(String programName, int hoursToPlay) {
        // Seconds since the epoch serve as the id, so two completions in the same second share it;
        // the same value is the PendingIntent request code, which keeps each notification's intent
        // separate.
        int notificationId = (int) (TimeProvider.get().currentTimeMillis() / 1000);
        String tagName = "dd" + notificationId;

        String scheme = context.getString(R.string.deeplink_scheme);
        String host = context.getString(R.string.deeplink_domain);

        Intent intent = MainActivity_.intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .extra("inapp_deeplink", scheme + "://" + host + "/deeplink/subscriber/downloaded")
                .get();

        int flags;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, flags);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "player_notifications");

        notificationBuilder.setContentTitle(ResProvider.INSTANCE.getString(R.string.download_completed_product, programName))
                .setSmallIcon(R.drawable.ic_offline_24)
                .setContentIntent(pendingIntent)
                .setChannelId("player_notifications")
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentText(
                        ResProvider.INSTANCE.getString(R.string.download_completed_message, context.getResources().getQuantityString(R.plurals.numberOfHours, hoursToPlay, hoursToPlay))
                );

        if (notificationManager != null) {
            Timber.d("downloading.showNotification");
            // Channels exist only from Android O; creating a channel again with the same id does
            // not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = context.getString(R.string.app_name);
                NotificationChannel mChannel = new NotificationChannel("player_notifications", channelName, NotificationManager.IMPORTANCE_DEFAULT);

                notificationManager.createNotificationChannel(mChannel);
            }

            // The notify id is the hash of the tag string built from the timestamp.
            notificationManager.notify(tagName.hashCode(), notificationBuilder.build());
        } else {
            Timber.d("notificationManager = null");
        }
    }

    /**
     * Prepares a new download helper for a queued item from its stored source and license URIs.
     * Once tracks are ready, startDownload2 applies the item's saved track choices, and the Single
     * succeeds after the list is saved. No available tracks, or a helper error, fail the Single.
     */
    private Single<DownloadContainer> startDownloadWithPreSelectedTracks(final OfflineItem offlineItem) {
        return Single.create(emitter -> {
            final GalverexDownloadHelper[] helper = new GalverexDownloadHelper[1];
            DownloadableTracksListener callback = new DownloadableTracksListener() {
                @Override
                public void onDownloadableTracksReady(List<DownloadableVideoTrack> videoTrackList, List<DownloadableAudioTrack> audioTrackList, List<DownloadableTextTrack> textTrackList, List<DownloadableExternalTextTrack> metadataTrackList, String selectedVideoFormat, String selectedAudioFormat, String selectedSubtitlesFormat) {
                    // helper[0] is set below before prepare runs, so it is filled by the time this
                    // callback fires.
                    startDownload2(offlineItem, helper[0])
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(
                                    downloadContainer -> {
                                        notifyStateChanged(downloadContainer.getOfflineItem().getProduct().getId());
                                        saveDownloadListToPrefs();
                                        // The outer Single succeeds only after the item has been
                                        // saved.
                                        emitter.onSuccess(downloadContainer);
                                    })
                            .observeOn(Schedulers.io())
                            .doOnError(e -> {
                                Timber.e(new DownloadingException(e));
                                emitter.onError(e);
                            })
                            .subscribe();
                }

                @Override
                public void onNoTracksAvailable() {
                    emitter.onError(new NoSuchElementException("no tracks found while trying to download with preselected tracks"));
                }

                @Override
                public void onMappedTrackInfoReady(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, Map<Integer, DefaultTrackSelector.SelectionOverride> videoSelectionOverrides, Map<Integer, Boolean> hasVideoInitialSelection) {

                }

                @Override
                public void onError(Throwable e) {
                    emitter.onError(e);
                }
            };

            // The field holds the helper made last; the callback reads the one made for its own
            // item, so a second item prepared before the first callback arrives changes nothing.
            helper[0] = preSelectedTracksDownloadHelper = new GalverexDownloadUtils().createGalverexDownloadHelper(
                    context,
                    callback,
                    offlineItem.getSourceUri(),
                    offlineItem.getDrmLicenseUri());

            // prepare starts the track lookup, whose result arrives in the callback above.
            helper[0].prepare();
        });
    }
    //endregion

    public static class Utils {
        /**
         * Log text for record-manager states; a value not listed gives the string "null".
         */
        public static String recStateToString(LocalRecordManager.RecState state) {
            switch (state) {
                case NotFound:
                    return "NotFound";
                case Partial:
                    return "Partial";
                case Recording:
                    return "Recording";
                case Complete:
                    return "Complete";
                case Removing:
                    return "Removing";
            }
            return "null";
        }

        public static String lrmStateToString(LocalRecordManager.LrmState state) {
            switch (state) {
                case NotInit:
                    return "NotInit";
                case Preparing:
                    return "Preparing";
                case Operational:
                    return "Operational";
            }
            return "null";
        }

        /**
         * Only the internal directory is used. The log line calls mkdirs, so building this list
         * also creates the directory, which StatFs in getFreeMemory needs.
         */
        public static File[] getStorageDirs(Context context) {
            List<File> dirs = Lists.newArrayList();
            dirs.add(getInternalStorageDir(context));

            for (File dir : dirs) {
                Timber.i("storage partition " + dir + dir.exists() + " " + dir.mkdirs());

            }

            return dirs.toArray(new File[0]);
        }

        public static File getInternalStorageDir(Context context) {
            return new File(context.getFilesDir(), "off_vids");
        }

        public static List<File> getExternalStorageDirs(Context context) {
            List<File> dirs = new ArrayList<>();
            for (File file : ContextCompat.getExternalFilesDirs(context, null)) {
                if (file != null) {
                    dirs.add(new File(file, "off_vids"));
                }
            }
            return dirs;
        }

        /**
         * Sums the free space of each storage directory, each in whole units of 1024*1024 bytes:
         * 5000000000 free bytes count as 4768.
         */
        public static long getFreeMemory(Context context) {
            List<Long> freeSpaces = Lists.newArrayList();
            for (File path : getStorageDirs(context)) {
                StatFs stat = new StatFs(path.getAbsolutePath());
                long bytesAvailable = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
                freeSpaces.add((bytesAvailable / 1024) / 1024);
            }

            long total = 0;
            for (long freeSpace : freeSpaces) {
                Timber.i(" Free space: %d", freeSpace);
                total += freeSpace;
            }

            return total;
        }

        /*
         * @param duration - track duration in sec
         * @param langCnt - language count for audio track
         * */
        public static long estimateSize(int langCnt, long duration, int video_bitrate, int audio_bitrate) {
            // A language count of 0 counts as 1 and an audio bitrate of 0 as 128000. Example with
            // 1 language, 3600 seconds and video bitrate 3000000: (128000*3600/7.5 +
            // 3000000*3600/7.95) / 1048576 = (61440000 + 1358490566) / 1048576, which gives 1354.
            if (langCnt == 0) {
                langCnt = 1;
            }
            if (audio_bitrate == 0) {
                audio_bitrate = 128000;
            }

            return (long)(
                    (langCnt * audio_bitrate * duration / 7.5 + video_bitrate * duration / 7.95) / Math.pow(1024.0, 2.0));
        }

        /**
         * Log text for engine download states; any other value gives the string "null".
         */
        public static String downloadStateToString(int downloadStatus) {
            switch(downloadStatus) {
                case Download.STATE_QUEUED: return "Queued";
                case Download.STATE_STOPPED: return "Stopped";
                case Download.STATE_DOWNLOADING: return "Downloading";
                case Download.STATE_REMOVING: return "Removing";
                case Download.STATE_COMPLETED: return "Completed";
                case Download.STATE_FAILED: return "Failed";
                case Download.STATE_RESTARTING: return "Restarting";
                default: return "null";
            }
        }
    }

    /**
     * Concrete map type for Gson, mapping each user id to that user's items.
     */
    public static class DownloadsMap extends HashMap<Integer, ArrayList<OfflineItem>> {

    }

    /**
     * Carrier for addDownloadToList: the fetched video details go in and the built OfflineItem
     * comes out.
     */
    public class OfflineData {
        private VideoDetailsFetcher.VideoDetailsContainer downloadData;
        private OfflineItem offlineItem;
        private String logo;
        private String cover;


        public OfflineData(VideoDetailsFetcher.VideoDetailsContainer videoDetailsContainer) {
            this.downloadData = videoDetailsContainer;
        }

        public VideoDetailsFetcher.VideoDetailsContainer getDownloadData() {
            return downloadData;
        }

        public OfflineItem getOfflineItem() {
            return offlineItem;
        }

        public void setDownloadData(VideoDetailsFetcher.VideoDetailsContainer downloadData) {
            this.downloadData = downloadData;
        }

        public void setOfflineItem(OfflineItem offlineItem) {
            this.offlineItem = offlineItem;
        }
    }

    /**
     * Adds the series product, its seasons and a new Serial header when the series has none in the
     * list yet.
     */
    public class OfflineDataSeries extends OfflineData {
        private List<Season> seasons;
        private OfflineItem seriesOfflineItem;
        private ProductDetails seriesProduct;

        public OfflineDataSeries(VideoDetailsFetcher.VideoDetailsContainer videoDetailsContainer) {
            super(videoDetailsContainer);
        }

        public ProductDetails getSeriesProduct() {
            return seriesProduct;
        }

        public void setSeriesProduct(ProductDetails seriesProduct) {
            this.seriesProduct = seriesProduct;
        }

        public List<Season> getSeasons() {
            return seasons;
        }

        public void setSeasons(List<Season> seasons) {
            this.seasons = seasons;
        }

        public OfflineItem getSeriesOfflineItem() {
            return seriesOfflineItem;
        }

        public void setSeriesOfflineItem(OfflineItem seriesOfflineItem) {
            this.seriesOfflineItem = seriesOfflineItem;
        }
    }

    /**
     * Local paths of the downloaded cover and logo; both are null when the download yields
     * nothing.
     */
    public static class DownloadedImage {
        private String cover;
        private String logo;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * Wraps download errors so they are logged with one recognisable type.
     */
    public static class DownloadingException extends Exception {
        public DownloadingException() {
            super();
        }

        public DownloadingException(String message) {
            super(message);
        }

        public DownloadingException(String message, Throwable cause) {
            super(message, cause);
        }

        public DownloadingException(Throwable cause) {
            super(cause);
        }

        public DownloadingException(String message, Throwable cause,
                               boolean enableSuppression,
                               boolean writableStackTrace) {
            super(message, cause, enableSuppression, writableStackTrace);
        }
    }
}
