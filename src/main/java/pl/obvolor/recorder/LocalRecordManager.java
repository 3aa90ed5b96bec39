/*
 * Keeps local recordings of streamed items as directories under a storage root, starts, pauses,
 * resumes and removes their recording, and reports each change through an LrmCallback. A single
 * shared instance moves from NotInit through Preparing to Operational once a background scan has
 * filled itemStates with each directory's progress and duration. Many public calls need the
 * Operational state and throw LrmException before it. An item's RecState is never stored: it is
 * worked out on demand from its directory, its complete flag file, the pendingRemoves set and the
 * kids map of running LocalRecController workers. The package-private hooks onProgressChanged and
 * onQuit refresh cached progress and tear down a finished worker. Disk-heavy work such as the
 * scan, deletions and storage printing runs on AsyncTasks whose results come back on the UI
 * thread.
 */
package pl.obvolor.recorder;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.google.android.exoplayer.ChunkNameUtil;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.commons.io.FileUtils;

public class LocalRecordManager {
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
     */
    private static LocalRecordManager instance = new LocalRecordManager();

    /**
     * Moves only forward: NotInit becomes Preparing in init, and Preparing becomes Operational
     * when the startup scan succeeds. validOperational checks it.
     */
    private LrmState state = LrmState.NotInit;
    private LrmOptions options;
    /**
     * Starts as a no-op listener so notifications always have a target; init replaces it with the
     * caller's callback.
     */
    private LrmCallback lrmCallback = new DefaultLrmCallback();

    /**
     * Cached progress and duration per item id, filled by the startup scan and by start.
     * getItemDuration and onProgressChanged read entries with no presence check, so the id must
     * already be here.
     */
    final Map<String, LrmItemDetailedState> itemStates = new HashMap<>();
    protected Context context;
    /**
     * The no-argument Handler constructor binds to the looper of the current thread, here the
     * thread that first loads this class; infoUpdater is posted to it.
     */
    private final Handler handler = new Handler();
    private DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(handler,
            new BandwidthMeter.EventListener() {
                @Override
                public void onBandwidthSample(int elapsedMs, long bytes, long bitrate) {
                    log("current band " + bitrate / 8000);
                }
            });
    /**
     * Each run prints storage state on a background Task. Only after that Task finishes does it
     * schedule the next run 2 seconds later, so one print completes before the next is queued.
     */
    final Runnable infoUpdater = new Runnable() {
        @Override
        public void run() {
            new Task() {
                @Override
                protected void process() {
                    printStorageState();
                }

                @Override
                protected void onFinished() {
                    startPeriodicInfoUpdate();
                }
            };
        }
    };

    /**
     * Ids whose directories are being deleted. Membership makes getItemStateInt report Removing
     * until onRemoveSuccess or onRemoveFailed clears it.
     */
    private final Set<String> pendingRemoves = new HashSet<>();
    /**
     * The running controller for each item id. A key here is what makes an item Recording, and
     * onQuit removes it.
     */
    private final Map<String, LocalRecController> kids = new HashMap<>();
    final DrmRequester drmRequester = new DrmRequester(this);

    private LocalRecordManager() {}

    /**
     * Guard for calls that read item state; throws LrmException until init's scan has finished.
     */
    private void validOperational() {
        if (state != LrmState.Operational) {
            throw new LrmException("LRM not ready yet");
        }
    }

    public LrmState getState() {
        return state;
    }

    public void resumeItem(String itemId) {
        resumeRecording(itemId);
    }

    /**
     * The controller is registered before the notification, so the reported state already counts
     * the worker (Recording once the item directory exists). An id that already has a worker is
     * rejected with RuntimeException.
     */
    private void resumeRecording(String itemId) {
        if (!hasWorker(itemId)) {
            LocalRecController controller = new LocalRecController(this);
            kids.put(itemId, controller);
            notifyItemStateChanged(itemId);
            controller.start(itemId);
        } else {
            throw new RuntimeException("already working on " + itemId);
        }
    }

    /**
     * Recomputes progress and duration from the chunk files rather than taking them from the
     * caller, caches both, then tells the callback.
     */
    void onProgressChanged(String itemId) {
        itemStates.get(itemId).setProgress(estimateItemProgress(itemId));
        itemStates.get(itemId).setDuration(getItemDurationInt(itemId));
        notifyItemProgressChanged(itemId);
    }

    private void notifyItemProgressChanged(String itemId) {
        lrmCallback.onItemProgressChanged(itemId);
    }

    private long getItemDurationInt(String itemId) {
        return ChunkNameUtil.getDuration(getStorageDir(), itemId);
    }

    /**
     * Returns the value cached by the last scan or onProgressChanged, not a fresh read from disk.
     */
    public long getItemDuration(String itemId) {
        return itemStates.get(itemId).getDuration();
    }

    /**
     * Complete is reported as exactly 1.0 whatever the files say, while NotFound and Removing give
     * -1. Throws LrmException before the manager is Operational.
     */
    public float getItemProgress(String itemId) {
        switch (getItemState(itemId)) {
            case Complete:
                return 1.0f;
            case Recording:
            case Partial:
                return itemStates.get(itemId).getProgress();
            default:
                return -1;
        }
    }

    /**
     * Reads the duration and both track progresses from disk, then combines them with
     * getTotalProgress.
     */
    private float estimateItemProgress(String itemId) {
        long duration = ChunkNameUtil.getDuration(getStorageDir(), itemId);
        long aProgress = ChunkNameUtil.getAudioProgress(getStorageDir(), itemId);
        long vProgress = ChunkNameUtil.getVideoProgress(getStorageDir(), itemId);

        return getTotalProgress(aProgress, vProgress, duration);
    }

    /**
     * Uses the second configured storage when there is one, otherwise the first.
     */
    public File getExternalStorageDir() {
        if (options.getStorage().length > 1) {
            return options.getStorage()[1];
        } else {
            return options.getStorage()[0];
        }
    }

    /**
     * Stores the first value of the expiration header as a long. If the header is absent or its
     * list is empty, the stored expiration file is deleted. A value that does not parse is only
     * printed, and any earlier stored expiration is left as it was.
     */
    public void storeHeaders(String contentId, Map<String, List<String>> headers) {
        if (headers.containsKey(LICENSE_EXPIRATION_HEADER) && !headers.get(LICENSE_EXPIRATION_HEADER).isEmpty()) {
            String value = headers.get(LICENSE_EXPIRATION_HEADER).get(0);
            try {
                long expTime = Long.parseLong(value);
                ChunkNameUtil.setDrmExpiration(getStorageDir(), contentId, expTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            ChunkNameUtil.getDrmExpirationFile(getStorageDir(), contentId).delete();
        }
    }

    public static String LICENSE_EXPIRATION_HEADER = "Expiration-Timestamp";

    public long getDrmExpirationTime(String contentId) {
        return ChunkNameUtil.getDrmExpiration(getStorageDir(), contentId);
    }

    /**
     * Overload that builds default options from the context.
     */
    public void init(Context context, LrmCallback callback) {
        init(LrmOptions.builder(context).build(), callback);
    }

    /**
     * Can be called only once: any state other than NotInit throws. Listeners see Preparing at
     * once, and Operational only after the background scan completes.
     */
    public void init(LrmOptions options, LrmCallback callback) {
        if (state != LrmState.NotInit) {
            throw new LrmException("init already already called");
        }
        this.options = options;
        this.context = options.getContext();
        lrmCallback = callback;
        state = LrmState.Preparing;
        notifyStateChanged();
        // Scans the storage directory off the UI thread; each entry name is taken as an item id.
        new Task() {
            @Override
            protected void process() {
                log("preparing...");
                // countLocalVideos lists the directory again on every pass of the loop.
                for (int i = 0; i < countLocalVideos(); i++) {
                    String itemId = getContentIdAtStorageIndex(i);
                    // Uses getItemStateInt because getItemState would throw while the state is
                    // still Preparing.
                    RecState itemState = getItemStateInt(itemId);
                    log("  local video (" + i + "): " + itemId + " " + itemState);
                    if (itemState == RecState.Partial || itemState == RecState.Recording) {
                        log("     local video progress " + getPartialProgress(itemId));
                    }

                    LrmItemDetailedState state = new LrmItemDetailedState();
                    itemStates.put(itemId, state);
                    long duration = getItemDurationInt(itemId);
                    long aProgress = ChunkNameUtil.getAudioProgress(getStorageDir(), itemId);
                    long vProgress = ChunkNameUtil.getVideoProgress(getStorageDir(), itemId);

                    float prog = getTotalProgress(aProgress, vProgress, duration);
                    state.setProgress(prog);
                    state.setDuration(duration);
                }
                log("done");
            }

            @Override
            protected void onError() {
                // Runs on the UI thread from onPostExecute. Because it throws before onFinished is
                // reached, the state stays Preparing.
                throw new LrmException("unable to init", getException());
            }

            @Override
            protected void onFinished() {
                state = LrmState.Operational;
                notifyStateChanged();
            }
        };
    }

    private void notifyStateChanged() {
        lrmCallback.onStateChanged(state);
    }

    public static LocalRecordManager getInstance() {
        RecHelper.supposeUiThread();
        return instance;
    }

    public static enum LrmState {
        NotInit, Preparing, Operational
    }

    /**
     * The worker is removed first, so the item is no longer Recording when listeners hear of it,
     * and removeItem, which rejects Recording items, can go ahead. A fatal marker file leads to
     * removal unless the options say to keep the item.
     */
    void onQuit(String itemId, final LrmError reason) {
        RecHelper.supposeUiThread();
        kids.remove(itemId);
        notifyItemStateChanged(itemId);

        if (reason != null) {
            lrmCallback.onItemError(itemId, reason);
        }
        if (hasFatalError(itemId)) {
            log("item has fatal error");
            if (!options.getDontRemoveOnUnrecoverableError() ) {
                removeItem(itemId);
            }
        } else {
            log("item has NO fatal error");
        }
    }

    void onQuit(String itemId) {
        onQuit(itemId, null);
    }

    /**
     * A fatal marker file in the item's storage marks a failure the item cannot recover from.
     */
    private boolean hasFatalError(String itemId) {
        File fatalFile = ChunkNameUtil.getFatalFile(getStorageDir(), itemId);
        return fatalFile.exists();
    }

    /**
     * Goes through getItemState, so it needs the Operational state.
     */
    private void printStorageState() {
        log("local videos: " + countLocalVideos());
        for (int i = 0; i < countLocalVideos(); i++) {
            String itemId = getContentIdAtStorageIndex(i);
            RecState itemState = getItemState(itemId);
            log("  local video (" + i + "): " + itemId + " " + itemState);
            if (itemState == RecState.Partial || itemState == RecState.Recording) {
                log("     local video progress " + getPartialProgress(itemId));
            }
        }
    }

    /**
     * Gives a percentage truncated to one decimal. For progress 12345 and duration 100: 12345 /
     * 1000.0 = 12.345, divided by 100 = 0.12345, times 1000.0 = 123.45, cast to 123, then 12.3 %.
     * A non-positive duration or negative progress gives the placeholder text instead.
     */
    private String formatProgress(long progress, long duration) {
        if (duration > 0 && progress >= 0) {
            return ((int) (progress / 1000.0 / duration * 1000.0)) / 10f + " %";
        } else {
            return "una";
        }
    }

    private String getPartialProgress(String itemDir) {
        long duration = ChunkNameUtil.getDuration(getStorageDir(), itemDir);
        long aProgress = ChunkNameUtil.getAudioProgress(getStorageDir(), itemDir);
        long vProgress = ChunkNameUtil.getVideoProgress(getStorageDir(), itemDir);

        String text = "audio " + formatProgress(aProgress, duration) +
                ", video " + formatProgress(vProgress, duration) +
                ", total " + getTotalProgress(aProgress, vProgress, duration) * 100;
        return text;
    }

    /**
     * Indexes a fresh listing on each call, so an index holds only while the directory is
     * unchanged. File.listFiles also gives no order guarantee.
     */
    private String getContentIdAtStorageIndex(int i) {
        return getStorageDir().listFiles()[i].getName();
    }

    public String getItemContentId(int i) {
        return getContentIdAtStorageIndex(i);
    }

    Context getContext() {
        return context;
    }

    /**
     * Requires Operational. The itemStates entry and onItemAdded come before startRecording, so
     * the item is known before its first state change is reported.
     */
    public String start(LrmItemOptions options) {
        validOperational();
        Uri.parse(options.getPlaylistUrl());
        String itemId = newContentId();
        LrmItemDetailedState state = new LrmItemDetailedState();
        itemStates.put(itemId, state);
        lrmCallback.onItemAdded(itemId);
        startRecording(itemId, options);
        return itemId;
    }

    /**
     * Draws random longs until one has no content directory on the primary storage. Ids are
     * therefore decimal strings and may be negative.
     */
    private String newContentId() {
        String ent;
        while (true) {
            ent = "" + new Random().nextLong();
            if (getItemState(ent) == RecState.NotFound) {
                break;
            }
        }
        return ent;
    }


    void notifyItemStateChanged(String itemId) {
        RecHelper.supposeUiThread();
        RecState state = getItemState(itemId);
        lrmCallback.onItemStateChanged(itemId, state);
    }

    public File getStorageDir() {
        return options.getStorage()[0];
    }

    private long getInternalSpace() {
        return getFreeSpace(options.getStorage()[0]);
    }

    /**
     * Returns free space in MiB, or -1 on any failure. The probe-file step makes a directory where
     * the file cannot be created or deleted return -1 rather than report space.
     */
    private long getFreeSpace(File dir) {
        try {
            File testFile = new File(dir, "sizeTest");
            if (testFile.exists()) {
                if (!testFile.delete()) {
                    throw new IOException("failed to delete " + testFile);
                }
            } else {
                if (!testFile.createNewFile()) {
                    throw new IOException("failed to create " + testFile);
                }
                if (!testFile.delete()) {
                    throw new IOException("failed to delete (2) " + testFile);
                }
            }

            StatFs stat = new StatFs(dir.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // BigInteger keeps the product from overflowing. For example, 262144 blocks of 4096
            // bytes is 1073741824 bytes, and dividing by 1048576 gives 1024.
            BigInteger bytes = BigInteger.valueOf(availableBlocks).multiply(BigInteger.valueOf(blockSize));
            BigInteger size = bytes.divide(BigInteger.valueOf(1024 * 1024));
            return size.longValue();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * With a single storage root, that root is returned. With more than one, forceExternal picks
     * the second outright.
     */
    public File getChunkStorageDir() {
        if (options.getStorage().length > 1) {
            if (options.getForceExternal()) {
                log("external chunk storage forced");
                return options.getStorage()[1];
            }
            File bestDir = null;
            long inSpace = 0;

            // pick the storage with the most free space
            File[] storage = options.getStorage();
            for (File st : storage) {
                long sp = getFreeSpace(st);
                // The comparison is strict and starts from zero, so ties keep the earlier root,
                // and roots reporting 0 or -1 (failure) are never chosen.
                if (sp > inSpace) {
                    inSpace = sp;
                    bestDir = st;
                }
            }

            // Reached when every root reported no space or failed.
            if (bestDir == null) {
                bestDir = options.getStorage()[0];
            }
            return bestDir;
        }

        return options.getStorage()[0];
    }

    /**
     * Counts every entry of the primary storage directory, files as well as item directories. A
     * missing or unreadable directory counts as 0.
     */
    public int countLocalVideos() {
        String[] list = getStorageDir().list();
        if (list == null) {
            return 0;
        } else {
            return list.length;
        }
    }

    DefaultBandwidthMeter getBandwidthMeter() {
        return bandwidthMeter;
    }

    protected void log(String str) {
        isDebuggable();
    }

    boolean isDebuggable() {
        return options.hasDebug();
    }

    /**
     * Requires Operational. Removing an item that is already Removing throws when debug is on and
     * is ignored otherwise. A Recording item must be paused first. The id is added to
     * pendingRemoves before the notification so listeners see Removing.
     */
    public void removeItem(final String itemId) {
        validOperational();
        RecState state = getItemState(itemId);
        if (state == RecState.Removing) {
            log("already removing");
            if (isDebuggable()) {
                throw new RuntimeException("already removing " + itemId);
            }
            return;
        }
        if (state == RecState.Recording) {
            throw new RuntimeException("still recording " + itemId + ", must stop first");
        }
        pendingRemoves.add(itemId);
        notifyItemStateChanged(itemId);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                removeInBkg(itemId, options.getStorage());
                return null;
            }
        }.execute();
    }

    /**
     * Deletes the item's base directory under every storage root and stops at the first
     * IOException. The outcome is posted to the main looper, so the handlers that touch
     * pendingRemoves and the callback run on the UI thread.
     */
    protected void removeInBkg(final String contentId, File[] storage) {
        log("starting bkg remove " + contentId);

        try {
            for (File st : storage) {
                File dir = ChunkNameUtil.getBaseDir(st, contentId);
                FileUtils.deleteDirectory(dir);
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onRemoveSuccess(contentId);
                }
            });
        } catch (IOException e) {
            if (isDebuggable()) {
                e.printStackTrace();
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onRemoveFailed(contentId);
                }
            });
        }
    }

    /**
     * With the directory gone and the mark cleared, the item now reads as NotFound.
     */
    protected void onRemoveSuccess(String itemId) {
        RecHelper.supposeUiThread();
        log("dir removed: " + itemId);
        pendingRemoves.remove(itemId);
        lrmCallback.onItemRemoved(itemId);
    }

    /**
     * Clearing the mark lets the item fall back to whatever state its remaining files give, and
     * that state is then reported.
     */
    protected void onRemoveFailed(String itemId) {
        RecHelper.supposeUiThread();
        log("dir remove failed: " + itemId);
        pendingRemoves.remove(itemId);
        notifyItemStateChanged(itemId);
    }

    /**
     * Only a Recording item has a controller to stop; for any other state it just logs. Throws
     * LrmException before Operational.
     */
    public void pauseItem(String itemId) {
        if (getItemState(itemId) == RecState.Recording) {
            log("pause: calling " + itemId + " to stop");
            kids.get(itemId).stop();
        } else {
            log("pause: not recording this item (" + itemId + "), cant stop");
        }
    }

    /**
     * Any pending post is removed first, so only one delayed run is ever queued.
     */
    private void startPeriodicInfoUpdate() {
        RecHelper.supposeUiThread();

        stopPeriodicInfoUpdate();
        handler.postDelayed(infoUpdater, 2000L);

    }

    public void stopPeriodicInfoUpdate() {
        handler.removeCallbacks(infoUpdater);
    }

    long getMinProgressUpdatePeriod() {
        return 1333L;
    }

    private void debugListContent(String itemId) {
        File dir = getContentDir(itemId);
        File[] list = dir.listFiles();
        if (list == null || list.length == 0) {
            log(" directory is empty");
        } else {
            int i = 0;
            for (File f : list) {
                log(" " + i + " " + f.length() + " " + f.getName());
                i++;
            }
            log("total size: " + FileUtils.sizeOfDirectoryAsBigInteger(dir));
        }
    }

    /**
     * Same steps as resumeRecording, but it passes the new item's options to the controller.
     */
    private void startRecording(String itemId, LrmItemOptions options) {
        log("starting " + itemId);
        if (!hasWorker(itemId)) {
            LocalRecController controller = new LocalRecController(this);
            kids.put(itemId, controller);
            notifyItemStateChanged(itemId);
            controller.start(itemId, options);
        } else {
            throw new RuntimeException("already working on " + itemId);
        }
    }

    File getContentDir(String itemId) {
        return ChunkNameUtil.getBaseDir(getStorageDir(), itemId);
    }

    File getCompleteFlagFile(String itemId) {
        return ChunkNameUtil.getCompleteFlagFile(getStorageDir(), itemId);
    }

    File getManifestFile(String itemId) {
        return ChunkNameUtil.getManifestFile(getStorageDir(), itemId);
    }

    File getDrmFile(String contentId) {
        return ChunkNameUtil.getDrmFile(getStorageDir(), contentId);
    }


    /**
     * Adds the Operational check to the internal lookup.
     */
    public RecState getItemState(String itemId) {
        validOperational();
        return getItemStateInt(itemId);
    }

    /**
     * The order of the checks sets precedence: a missing directory wins over everything, then a
     * pending remove, then the complete flag, then a running worker. For example, an item with a
     * complete flag and a registered controller reads Complete.
     */
    private RecState getItemStateInt(String itemId) {
        if (!getContentDir(itemId).exists()) {
            return RecState.NotFound;
        }
        if (pendingRemoves.contains(itemId)) {
            return RecState.Removing;
        }
        if (getCompleteFlagFile(itemId).exists()) {
            return RecState.Complete;
        }
        if (hasWorker(itemId)) {
            return RecState.Recording;
        }
        return RecState.Partial;
    }

    private boolean hasWorker(String itemId) {
        return kids.containsKey(itemId);
    }

    /**
     * Only ids known to itemStates are paused.
     */
    public void pause() {
        validOperational();
        for (String itemId : itemStates.keySet()) {
            if (getItemState(itemId) == RecState.Recording) {
                pauseItem(itemId);
            }
        }
    }

    public boolean isDownloadingAny() {
        for (String itemId : itemStates.keySet()) {
            if (getItemState(itemId) == RecState.Recording) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resumes at most one item. If any item is Recording nothing happens; otherwise the first
     * Partial entry in the directory listing is resumed.
     */
    public void resume() {
        validOperational();
        if (isDownloadingAny()) {
            log("already working");
            return;
        }
        int size = countLocalVideos();
        for (int i = 0; i < size; i++) {
            String itemId = getContentIdAtStorageIndex(i);
            if (getItemState(itemId) == RecState.Partial) {
                resumeItem(itemId);
                return;
            }
        }
    }

    /**
     * Passes the request to drmRequester along with the context stored by init.
     */
    public void restoreDrmKey(final String itemId, DrmRequestOptions options, final DrmRequestCallback callback) {
        drmRequester.restoreDrmKey(context, itemId, options, callback);
    }

    // audio counts for 20% and video for 80% of the total progress
    private float getTotalProgress(long aProgress, long vProgress, long duration) {
        // Progress values are divided by 1000 before being compared with duration. With duration
        // 100, audio 50000 and video 25000: 0.5 * 0.2 + 0.25 * 0.8 = 0.3. A zero duration gives
        // NaN or infinity through float division.
        float total = duration;
        return aProgress / 1000f / total * 0.2f + vProgress / 1000f / total * 0.8f;
    }

    public interface DrmRequestCallback {
        public void onSuccess();

        /**
         * @param error Error with details about what happened.
         */
        public void onError(LrmError error);
    }

    /**
     * Listener for manager state, the item lifecycle (added, state changed, error, removed) and
     * progress updates.
     */
    public interface LrmCallback {
        public void onItemStateChanged(String itemId, RecState state);

        public void onItemError(String itemId, LrmError error);

        public void onItemAdded(String itemId);

        public void onItemRemoved(String itemId);

        public void onItemProgressChanged(String itemId);

        public void onStateChanged(LrmState state);
    }

    /**
     * No-op listener used until init supplies one.
     */
    public static class DefaultLrmCallback implements LrmCallback {


        public void onItemStateChanged(String itemId, RecState state) {

        }

        public void onItemError(String itemId, LrmError error) {

        }

        public void onItemAdded(String itemId) {

        }

        public void onItemRemoved(String itemId) {

        }

        public void onItemProgressChanged(String itemId) {

        }

        public void onStateChanged(LrmState state) {

        }


    }

    public class StateChanged {

        private final String contentId;

        public StateChanged(String contentId) {
            this.contentId = contentId;
        }
    }

    /**
     * Never stored; getItemStateInt derives it from the files and the in-memory sets.
     */
    public enum RecState {
        NotFound,  //no video created yet
        /**
         * The directory exists, but there is no complete flag, pending remove or worker.
         */
        Partial,
        Recording, //downloading
        /**
         * The complete flag file exists.
         */
        Complete,
        /**
         * The id is in pendingRemoves while its directory still exists.
         */
        Removing,
    }

    /**
     * Runs process off the UI thread and then the hooks on the UI thread. Exceptions from process
     * are captured rather than thrown.
     */
    abstract class Task extends AsyncTask<Void, Void, Boolean> {
        private long startTime;

        /**
         * Starts itself on construction, so callers only create an instance and never call
         * execute.
         */
        public Task() {
            RecHelper.supposeUiThread();
            startTime = System.currentTimeMillis();
            execute();
        }

        @Override
        protected void onPostExecute(Boolean res) {
            if (res) {
                onDone();
            } else {
                onError();
            }
            // Runs after either outcome, unless onError throws.
            onFinished();
            log("task full exe time " + (System.currentTimeMillis() - startTime) + " ms");
        }

        protected Exception getException() {
            return exception;
        }

        private Exception exception;

        /**
         * Returns true on success. Any Exception from process is stored for getException and
         * turned into false.
         */
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                process();
                return true;
            } catch (Exception e) {
                exception = e;
                if (isDebuggable()) {
                    e.printStackTrace();
                }
                return false;
            }
        }

        protected abstract void process();

        protected void onDone() {
        }

        protected void onError() {
        }


        protected void onFinished() {
        }
    }
}
