/*
 * Records a DASH stream to local storage for offline use. On a first start it resolves the
 * playlist URL, loads and saves the manifest and base URL, opens a Widevine session, and starts
 * downloading video, the chosen audio tracks and subtitles through caching data sources that write
 * chunks under the directory this class provides. On a later start with a saved manifest it
 * rebuilds the manifest from disk and restarts each stream from its stored progress. Load
 * callbacks store buffered positions and create per-stream flag files, and a complete flag is
 * created once audio and video are both done. Errors keep the first cause, create a fatal file and
 * stop every source; all of this runs through callbacks on the main handler and shares fields such
 * as manifestFetcher, duration and the sample source maps.
 */
package pl.obvolor.recorder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.exoplayer.CacheDataSourceRecAudio;
import com.google.android.exoplayer.CacheDataSourceRecText;
import com.google.android.exoplayer.CacheDataSourceRecVideo;
import com.google.android.exoplayer.ChunkNameUtil;
import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.FastChunkSampleSource;
import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.MediaFormatHolder;
import com.google.android.exoplayer.NonAdaptiveEvaluator;
import com.google.android.exoplayer.OfflineManifestFetcher;
import com.google.android.exoplayer.SampleHolder;
import com.google.android.exoplayer.TimeRange;
import com.google.android.exoplayer.WidevineStoringDrmCallback;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.dash.DashChunkSource;
import com.google.android.exoplayer.dash.DefaultDashTrackSelector;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.dash.mpd.Period;
import com.google.android.exoplayer.drm.DrmInitData;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.google.android.exoplayer.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.io.FileUtils;

import pl.obvolor.player.ObvoLorPlayer;
import pl.obvolor.player.exceptions.NotifyDeveloperException;
import pl.obvolor.player.models.VideoFile;
import pl.obvolor.player.players.exo.WidevineDrmCallback;
import pl.obvolor.player.utils.PlayOptions;
import pl.obvolor.player.utils.ObvoLorMediaUrlResolver;

import timber.log.Timber;

/**
 * Handles one contentId, set by either start method. It passes itself as the ChunkStorageProvider
 * to every caching data source it builds, so all chunks land in the manager's chunk directory.
 */
class LocalRecController implements ChunkStorageProvider {
    private static final String USER_AGENT = "OfflineAndroidRecorder";

    /**
     * Passed unchanged to every DashChunkSource built for video, audio and text.
     */
    private static final int LIVE_EDGE_LATENCY_MS = 5000;
    private static final long WATCH_DELAY = 1000;

    protected LocalRecordManager localRecordManager;
    /**
     * Wall-clock time of the last progress report that passed the throttle in
     * notifyProgressChanged; it starts at 0, so the first report always passes.
     */
    private long lastProgressUpdateTime;
    /**
     * Filled by putAll from the start options, so a header given twice keeps the later value; it
     * is handed to the VideoFile used for URL resolution.
     */
    private Map<String,String> requestHeaders = new HashMap<>();

    public LocalRecController(LocalRecordManager localRecordManager) {
        this.localRecordManager = localRecordManager;
    }


    /**
     * Logs only when the manager is debuggable. It expects contentId to be set and at least six
     * characters long, because substring(0,6) throws otherwise.
     */
    protected void log(String text) {
        if(!localRecordManager.isDebuggable()) return;
        Timber.i("LRM " + Thread.currentThread() + "/" + contentId.substring(0,6) + "..: " + text);
    }


    // ------- start & resume -------

    private String playlistUrl;
    private String contentId;
    private Integer bitrate;
    private Integer playlistPosition;
    private String videoSessionId;
    private Long timeout;

    /**
     * Restart path with no options, for a recording whose manifest should already be saved.
     * Without a saved manifest resumeDownload fails at once, because playlistUrl is never set
     * here.
     */
    public void start(String contentId) {
        this.contentId = contentId;
        // Keeps a bitrate already held by this instance, and otherwise reads the value that start
        // with options persisted, e.g. 2500000 for an option value of 2500.
        if(bitrate == null || bitrate == 0) {
            this.bitrate = ChunkNameUtil.getBitrate(localRecordManager.getStorageDir(), contentId);
        }
        // Restores the language selection saved by the other start; a null or empty list makes
        // downloadStreams take every audio track.
        audioIds = ChunkNameUtil.getLangs(localRecordManager.getStorageDir(), contentId);
        resumeDownload();
    }

    private List<String> audioIds;

    /**
     * First-start path. Everything needed later is persisted before downloading begins, so that
     * start(contentId) can pick up the same recording afterwards.
     */
    public void start(String contentId,LrmItemOptions lrmItemOptions) {
        this.contentId = contentId;

        this.playlistUrl = lrmItemOptions.getPlaylistUrl();
        playlistPosition = lrmItemOptions.getPlaylistPosition();
        // The option value is multiplied by 1000 before it is stored or used, so 2500 becomes
        // 2500000; this scaled value reaches NonAdaptiveEvaluator in downloadVideo.
        bitrate = lrmItemOptions.getBitrate() * 1000;

        if(lrmItemOptions.getRequestHeaders() != null) {
            requestHeaders.putAll(lrmItemOptions.getRequestHeaders());
        }
        videoSessionId = lrmItemOptions.getVideoSessionId();
        timeout = lrmItemOptions.getLicenseTimeout();
        audioIds = lrmItemOptions.getAudioIds();
        // Saved only when a selection was given, so a resume reads back the same language filter.
        if(audioIds != null) {
            ChunkNameUtil.setLangs(localRecordManager.getStorageDir(), contentId, audioIds);
        }
        ChunkNameUtil.setBitrate(localRecordManager.getStorageDir(), contentId, this.bitrate);

        resumeDownload();
    }

    /**
     * Chooses between the online path (resolve URL, then startRecording) and the offline path
     * (saved manifest) by whether the manifest file exists.
     */
    protected void resumeDownload() {
        log("resume called");
        // All three flags stay true until downloadStreams or markAsFatal clears them, and while
        // any is set stop() returns without releasing anything.
        preparingAudio = true;
        preparingVideo = true;
        preparingText = true;
        RecHelper.supposeUiThread();
        final File manifestFile = localRecordManager.getManifestFile(contentId);
        // A saved manifest means an earlier run got as far as storing it, so the recording
        // continues offline without resolving the URL or requesting a licence again. With no manifest
        // and no playlist URL there is nothing to resume from.
        if(!manifestFile.exists()) {
            if(playlistUrl == null) {
                markAsFatal(new LrmError(2));
                return;
            }

            log("get manifest and drm");

            VideoFile videoFile;
            // Without a playlist position the item is built with one type argument; with a
            // position it gets a different one plus the position itself.
            if (playlistPosition == null) {
                videoFile = new VideoFile(Uri.parse(playlistUrl), 10);
            } else {
                videoFile = new VideoFile(Uri.parse(playlistUrl), 11);
                videoFile.setPosition(playlistPosition);
            }

            videoFile.setRequestHeaders(requestHeaders);
            videoFile.setVideoSessionId(videoSessionId);

            final PlayOptions options = PlayOptions.builder()
                    .withAdaptiveSeek(false)
                    .withRootCheck(false)
                    .withTimberLog(localRecordManager.isDebuggable())
                    .withVideoFile(videoFile)
                    .build();

            // get url address
            Context applicationContext = getContext();
            // The resolver reports back asynchronously: a resolved VideoFile goes on to
            // startRecording, and a failure is recorded as fatal.
            ObvoLorMediaUrlResolver.getVideo(applicationContext, options, new ObvoLorMediaUrlResolver.MediaUrlResolverListener() {

                @Override
                public void onUrl(PlayOptions playOptions) {
                    log("on Url: " + playOptions);

                    startRecording(playOptions.getVideoFile());
                }

                @Override
                public void onUrlError(Exception ex) {
                    log("on url error " + ex);
                    markAsFatal(new LrmError(2,ex));
                }
            });
        } else {
            log("continue with offline manifest");

            // The fetcher is given no URL and is fed the parsed manifest through
            // onSingleFetchCompleted below instead of loading one. manifestDataSource is assigned
            // only in startRecording.
            manifestFetcher = new ManifestFetcher<>(null, manifestDataSource, parser, mainHandler,
                    new ManifestFetcher.EventListener() {
                        @Override
                        public void onManifestRefreshStarted() {
                            log("onManifestRefreshStarted");
                        }

                        @Override
                        public void onManifestRefreshed() {
                            log("onManifestRefreshed");
                        }

                        @Override
                        public void onManifestError(IOException e) {
                            log("onManifestError");
                            markAsFatal(new LrmError(6,e));
                        }
                    });

            // Builds the description from the saved manifest file and the saved base URL file
            // written by startRecording.
            new OfflineManifestFetcher(manifestFile,getBaseUrlFile(contentId)) {
                @Override
                public void onFinished(MediaPresentationDescription response) {
                    // Duration comes from the rebuilt manifest rather than from the value stored
                    // on the first run.
                    duration = response.duration;

                    // Seeding the fetcher must happen before downloadStreams, because each
                    // DashChunkSource built there reads the manifest from this fetcher.
                    manifestFetcher.onSingleFetchCompleted(response,SystemClock.elapsedRealtime());

                    // As on a first start, HD filtering follows the device's Widevine security
                    // level; without Widevine it stays on.
                    try {
                        // Built without a DRM callback or listeners, so it is used only to read
                        // and set the securityLevel property.
                        StreamingDrmSessionManager levelManager = StreamingDrmSessionManager.newLocalWidevineInstance(mainHandler.getLooper(), null, null, mainHandler, null, null);
                        // Forcing L3 before the level is read gives filterHdContent = true,
                        // because "L3" maps to SECURITY_LEVEL_3, which is not SECURITY_LEVEL_1.
                        if(ObvoLorPlayer.hasHardwareDecoderError(localRecordManager.getContext())) {
                            try {
                                levelManager.setPropertyString("securityLevel", "L3");
                            } catch (IllegalStateException e) {
                                new NotifyDeveloperException("L3 refused", e).printStackTrace();
                            }
                        }
                        filterHdContent = getWidevineSecurityLevel(levelManager) != SECURITY_LEVEL_1;
                    } catch (UnsupportedDrmException e) {
                        e.printStackTrace();
                    }

                    downloadStreams(
                            extractAudioTracks(response),
                            extractSubtitles(response)
                    );
                }
            };
        }
    }

    private Context getContext() {
        return localRecordManager.getContext();
    }

    /**
     * Online path: builds the licence callback, loads the manifest once, saves it with its base
     * URL, opens a Widevine session and starts the downloads.
     */
    protected void startRecording(VideoFile videoFile) {
        RecHelper.supposeUiThread();

        log("getContentId " + videoFile.getContentId());
        log("getVideoSessionId " + videoFile.getVideoSessionId());

        // With no content id drmCallback stays null, and the video load callback later skips
        // requestDrmKey.
        if(videoFile.getContentId() != null) {
            drmCallback = new WidevineStoringDrmCallback(
                    videoFile.getContentId(),videoSessionId,
                    timeout,
                    ChunkNameUtil.getDrmFile(localRecordManager.getStorageDir(),contentId));
        }

        // Data source for manifest loading only; chunk downloads use their own data sources in the
        // download methods.
        manifestDataSource = new DefaultUriDataSource(getContext(), USER_AGENT);
        manifestFetcher = new ManifestFetcher<>(videoFile.getContentUri().toString(), manifestDataSource, parser, mainHandler,
                new ManifestFetcher.EventListener() {
                    @Override
                    public void onManifestRefreshStarted() {
                        log("onManifestRefreshStarted");
                    }

                    @Override
                    public void onManifestRefreshed() {
                        log("onManifestRefreshed");
                    }

                    @Override
                    public void onManifestError(IOException e) {
                        log("onManifestError");
                        markAsFatal(new LrmError(6,e));
                    }
                });

        log("load manifest...");

        // Loads the manifest once on the main looper; either callback runs there.
        manifestFetcher.singleLoad(mainHandler.getLooper(),
                new ManifestFetcher.ManifestCallback<MediaPresentationDescription>() {
                    @Override
                    public void onSingleManifest(MediaPresentationDescription response) {
                        log("onSingleManifest");

                        log("raw manifest " + response.getRawManifest() + " " + response.getBaseUrl());

                        log("rduration " + response.duration);
                        duration = response.duration;
                        // Stored with the other per-content metadata, next to bitrate and
                        // languages.
                        ChunkNameUtil.setDuration(localRecordManager.getStorageDir(), contentId, duration);
                        log("manifest max time: " + duration);


                        final File manifestFile = ChunkNameUtil.getManifestFile(localRecordManager.getStorageDir(), contentId);
                        manifestFile.getParentFile().mkdirs();
                        log("manifest file "+ manifestFile.getAbsolutePath());



                        try {
                            // The saved manifest is what resumeDownload checks for. A write
                            // failure is only printed, so the next start takes the online path
                            // again and then needs a playlist URL.
                            FileUtils.writeByteArrayToFile(manifestFile, response.getRawManifest(),false);
                            log("manifest saved ");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        final File baseUrlFile = getBaseUrlFile(contentId);
                        log("baseUrlFile file "+ baseUrlFile.getAbsolutePath());
                        try {
                            // Read back by OfflineManifestFetcher on the offline path.
                            FileUtils.writeStringToFile(baseUrlFile, response.getBaseUrl(),"UTF8");
                            log("baseUrlFile saved ");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        Period period = response.getPeriod(0);
                        boolean hasContentProtection = false;
                        if(drmCallback instanceof WidevineDrmCallback) {
                            drmCallback.isContentId();
                        }

                        // Sets of unknown type are skipped; any other set with content protection
                        // makes the flag true.
                        for (int i = 0; i < period.adaptationSets.size(); i++) {
                            AdaptationSet adaptationSet = period.adaptationSets.get(i);
                            int contentType = adaptationSet.type;
                            if (contentType != AdaptationSet.TYPE_UNKNOWN) {
                                boolean adaptationSetHasContentProtection = adaptationSet.hasContentProtection();
                                hasContentProtection |= adaptationSetHasContentProtection;

                            }
                        }
                        hasContentProtection = true;
                        log("has content protection " + hasContentProtection);

                        // Starting from false means filterHdContent ends true only when a session
                        // was created and reports a level other than L1.
                        filterHdContent = false;
                        drmSessionManager = null;
                        if (hasContentProtection) {
                            if (Util.SDK_INT < 18) {
                                new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
                                return;
                            }
                            try {
                                // The session uses drmCallback for licence requests. Its errors
                                // are fatal, and each added key set id is handed to keyAdded
                                // below.
                                drmSessionManager = StreamingDrmSessionManager.newLocalWidevineInstance(mainHandler.getLooper(),
                                        drmCallback, null, mainHandler,
                                        new StreamingDrmSessionManager.EventListener() {
                                            @Override
                                            public void onDrmKeysLoaded() {
                                                log("DRM key loaded -----------------------------------");
                                            }

                                            @Override
                                            public void onDrmSessionManagerError(Exception e) {
                                                log("DRM key load error -----------------------------------");
                                                e.printStackTrace();
                                                markAsFatal(new LrmError(4,e));
                                            }
                                        },
                                        new StreamingDrmSessionManager.OnKeyAddedListener() {
                                            @Override
                                            public void keyAdded(byte[] bytes) {
                                                log("DRM !!! key added to store " + bytes);
                                                drmCallback.storeKeySetId(bytes);
                                                localRecordManager.storeHeaders(contentId, drmCallback.getHeaders());
                                            }
                                        }
                                );

                                Timber.i("securityLevel before" + LocalRecController.this.drmSessionManager.getPropertyString("securityLevel"));
                                // Same override as on the offline path: after a hardware decoder
                                // error the session is asked for L3, and a refusal is only
                                // reported.
                                if(ObvoLorPlayer.hasHardwareDecoderError(localRecordManager.getContext())) {
                                    try {
                                        drmSessionManager.setPropertyString("securityLevel", "L3");
                                    } catch (IllegalStateException e) {
                                        new NotifyDeveloperException("L3 refused", e).printStackTrace();
                                    }
                                }
                                Timber.i("securityLevel after" + LocalRecController.this.drmSessionManager.getPropertyString("securityLevel"));

                                filterHdContent = getWidevineSecurityLevel(drmSessionManager) != SECURITY_LEVEL_1;
                            } catch (UnsupportedDrmException e) {
                                // A session that cannot be created is fatal, and the return means
                                // no stream is downloaded.
                                e.printStackTrace();
                                markAsFatal(new LrmError(4,e));
                                return;
                            }


                        }

                        // Reached only after the session manager is ready, so requestDrmKey from
                        // the video load callback has a session to open.
                        downloadStreams(
                                extractAudioTracks(response),
                                extractSubtitles(response)
                        );

                    }

                    @Override
                    public void onSingleManifestError(IOException e) {
                        log("onSingleManifestError");
                        markAsFatal(new LrmError(6,e));
                    }
                });
    }



    // --------------- DRM & manifest

    WidevineStoringDrmCallback drmCallback;

    private static final int SECURITY_LEVEL_UNKNOWN = -1;
    private static final int SECURITY_LEVEL_1 = 1;
    private static final int SECURITY_LEVEL_3 = 3;
    /**
     * Holds the first error recorded through setError; quit reports it to the manager.
     */
    private LrmError error;
    private ManifestFetcher<MediaPresentationDescription> manifestFetcher;


    /**
     * Audio tracks of the first period
     *
     * @return pairs of representation id and language
     */
    private List<Pair<String,String>> extractAudioTracks(MediaPresentationDescription manifest) {
        List<Pair<String,String>> audioTracks = new ArrayList<>();
        Period period = manifest.getPeriod(0);
        for (int i = 0; i < period.adaptationSets.size(); i++) {
            AdaptationSet adaptationSet = period.adaptationSets.get(i);
            if (adaptationSet.type == AdaptationSet.TYPE_AUDIO) {
                if(adaptationSet.representations != null && !adaptationSet.representations.isEmpty()) {
                    // Only the first representation of each audio set is used, and its format id
                    // goes in the pair.
                    String id = adaptationSet.representations.get(0).format.id;
                    String lang = adaptationSet.lang;
                    // A missing language becomes a random number string, so such a track never
                    // matches a saved audioIds selection and is skipped when a selection exists.
                    if(lang == null) lang = "" +  new Random().nextLong();
                    Timber.i("found audio stream id=" + id + ", lang=" + lang);
                    audioTracks.add(Pair.create(id, lang));
                }
            }
        }
        return audioTracks;
    }


    /**
     * Same scan as extractAudioTracks for text sets: the first representation's format id paired
     * with the language, or with a random string when the language is missing.
     */
    private List<Pair<String,String>> extractSubtitles(MediaPresentationDescription manifest) {
        List<Pair<String,String>> textTracks = new ArrayList<>();
        Period period = manifest.getPeriod(0);
        for (int i = 0; i < period.adaptationSets.size(); i++) {
            AdaptationSet adaptationSet = period.adaptationSets.get(i);
            if (adaptationSet.type == AdaptationSet.TYPE_TEXT) {
                if(adaptationSet.representations != null && !adaptationSet.representations.isEmpty()) {
                    String id = adaptationSet.representations.get(0).format.id;
                    String lang = adaptationSet.lang;
                    if(lang == null) lang = "" +  new Random().nextLong();

                    Timber.i("found text stream id=" + id + ", lang=" + lang);
                    textTracks.add(Pair.create(id, lang));
                }
            }
        }
        return textTracks;
    }




    public File getBaseUrlFile(String contentId) {
        return ChunkNameUtil.getBaseUrlFile(localRecordManager.getStorageDir(), contentId);
    }







    // --------------------------------- DATA SOURCES -------------------------------------------------------

    private static final int VIDEO_BUFFER_SEGMENTS = 80;
    /**
     * With 64 KiB segments the buffers come to 80 × 64 KiB = 5 MiB for video, 24 × 64 KiB = 1.5
     * MiB for audio and 2 × 64 KiB = 128 KiB for text.
     */
    private static final int AUDIO_BUFFER_SEGMENTS = 24;
    private static final int TEXT_BUFFER_SEGMENTS = 2;
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;

    /**
     * Created with no looper argument, so it posts to the thread that constructs this controller;
     * every listener and progress callback below runs there.
     */
    private final Handler mainHandler = new Handler();


    /**
     * Starts each stream that has no completion marker, clears the preparing flags, then checks
     * whether the recording is already complete.
     */
    private void downloadStreams(List<Pair<String,String>> audioTracks,List<Pair<String,String>> textTracks) {
        final boolean audioComplete = ChunkNameUtil.getAudioCompleteFlagFile(localRecordManager.getStorageDir(), contentId).exists();
        final boolean videoComplete = ChunkNameUtil.getVideoCompleteFlagFile(localRecordManager.getStorageDir(), contentId).exists();
        // Text counts as complete when the subtitles file exists, not the text complete flag.
        final boolean textComplete = ChunkNameUtil.getSubtitlesFile(localRecordManager.getStorageDir(), contentId).exists();

        if(!videoComplete) {
            // Each stream resumes from its own stored position, while the chunk source start
            // position is always 0.
            downloadVideo(0, getStoredVideoProgress());
        }

        if(!audioComplete) {
            // The loop index is both the key in audioSampleSource and the track index enabled in
            // downloadAudio.
            for (int i = 0; i < audioTracks.size(); i++) {
                if(audioIds == null || audioIds.isEmpty()) {
                    // Every audio track starts from the same stored audio progress, because a
                    // single value is kept for all audio tracks.
                    downloadAudio(0, getStoredAudioProgress(),i);
                } else if(audioIds.contains(audioTracks.get(i).second)) {
                    log("download audio? yes: "+ audioTracks.get(i).second);
                    downloadAudio(0, getStoredAudioProgress(),i);
                } else {
                    log("download audio? no: "+ audioTracks.get(i).second);

                }
            }
        }

        if(textTracks != null && !textTracks.isEmpty()) {
            if(!textComplete) {
                for (int i = 0; i < textTracks.size(); i++) {
                    downloadText(0, getStoredTextProgress(), i);
                }
            }
        }

        // Cleared only after every source has been created, so stop() cannot tear down a partly
        // built set of sources.
        preparingAudio = false;
        preparingVideo = false;
        preparingText = false;

        // If both audio and video flags already exist from an earlier run, this creates the
        // complete flag and quits at once.
        updateCompleteFlag();
    }

    /**
     * Only audio and video flags decide completion; text is not required.
     */
    private void updateCompleteFlag() {
        final File audioCompleteFlagFile = ChunkNameUtil.getAudioCompleteFlagFile(localRecordManager.getStorageDir(), contentId);
        final File videoCompleteFlagFile = ChunkNameUtil.getVideoCompleteFlagFile(localRecordManager.getStorageDir(), contentId);
        File completeFlag = ChunkNameUtil.getCompleteFlagFile(localRecordManager.getStorageDir(),contentId);
        if(audioCompleteFlagFile.exists() && videoCompleteFlagFile.exists()) {
            log("all complete!");
            mkfile(completeFlag);
            quit();
        } else {
            log("not all complete");
            // Deleting here clears a complete flag left behind by an earlier run when a stream is
            // incomplete again.
            completeFlag.delete();
        }
    }


    /**
     * Widevine security level
     *
     * @param drmSessionManager
     * @return SECURITY_LEVEL_1,SECURITY_LEVEL_3 or SECURITY_LEVEL_UNKNOWN
     */
    private static int getWidevineSecurityLevel(StreamingDrmSessionManager drmSessionManager) {
        // field(security level) is string for Widevine
        int widevineSecurityLevel;
        // Maps "L1" and "L3" to the level constants; any other string gives
        // SECURITY_LEVEL_UNKNOWN.
        String securityLevelProperty = drmSessionManager.getPropertyString("securityLevel");
        if (securityLevelProperty.equals("L1")) {
            widevineSecurityLevel = SECURITY_LEVEL_1;
        } else if (securityLevelProperty.equals("L3")) {
            widevineSecurityLevel = SECURITY_LEVEL_3;
        } else {
            widevineSecurityLevel = SECURITY_LEVEL_UNKNOWN;
        }
        return widevineSecurityLevel;
    }

    /**
     * First error wins: after a load error, errors from the stop and release that follow are
     * ignored.
     */
    private void setError(LrmError error) {
        if(this.error != null) return; // do not override
        this.error = error;
    }

    /**
     * Reports the end to the manager, passing the error only when one was recorded.
     */
    private void quit() {
        log("quit, error=" + error);
        if(error == null) {
            localRecordManager.onQuit(contentId);
        } else {
            localRecordManager.onQuit(contentId,error);
        }
    }

    // ----------------- TEXT ---------------------------------------------------------------------------
    private final Map<Integer,FastChunkSampleSource> textSampleSource = new HashMap<>();
    /**
     * watchStartPositionUs goes to the chunk source and watchCurrentPositionUs to prepare and
     * enable. The id is both the map key and the track index passed to enable.
     */
    private void downloadText(long watchStartPositionUs, final long watchCurrentPositionUs, final int id)  {

        log("text, start download from " + watchCurrentPositionUs);

            DataSource baseDataSource = new DefaultUriDataSource(getContext(), getBandwidthMeter(), USER_AGENT);

            // This controller is passed as the ChunkStorageProvider, which decides where the text
            // chunks are written.
            CacheDataSourceRecText cacheDataSource = new CacheDataSourceRecText(baseDataSource,this, contentId);

            // Text gets no format evaluator (null), unlike video.
            DashChunkSource dashChunkSource = new DashChunkSource(manifestFetcher,
                    DefaultDashTrackSelector.newTextInstance(),
                    cacheDataSource,
                    null,
                    LIVE_EDGE_LATENCY_MS,
                    watchStartPositionUs, mainHandler, new DashChunkSource.EventListener() {
                @Override
                public void onAvailableRangeChanged(int i, TimeRange timeRange) {
                    log("text onAvailableRangeChanged");
                }
            }, 2);

        FastChunkSampleSource sampleSource = new FastChunkSampleSource(dashChunkSource, loadControl,
                    BUFFER_SEGMENT_SIZE * TEXT_BUFFER_SEGMENTS, mainHandler, new ChunkSampleSource.EventListener() {
                @Override
                public void onLoadStarted(int loadSourceType, long trackFormatId, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs) {

                }

                @Override
                public void onLoadCompleted(int loadSourceType, long bytesLoaded, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedMs, long loadDurationMs) {
                    // Updates every text track in the map, not only the one whose load finished.
                    updateTextProgress();
                }

                @Override
                public void onLoadCanceled(int loadSourceType, long bytesLoaded) {
                    log("text onLoadCanceled");
                    // A cancelled track is dropped from the map, then updateWorkingState decides
                    // whether the controller quits.
                    releaseText(id);
                    updateWorkingState();
                }

                @Override
                public void onLoadError(int sourceId, IOException e) {
                    log("text onLoadError");
                    downloadFailed(e);
                }

                @Override
                public void onUpstreamDiscarded(int loadSourceType, long mediaStartTimeMs, long mediaEndTimeMs) {
                    log("text onUpstreamDiscarded");
                }

                @Override
                public void onDownstreamFormatChanged(int loadSourceType, Format format, int trigger, long mediaTimeMs) {
                    log("text onDownstreamFormatChanged");
                }
            }, 2);

            // Put into the map before register, prepare and enable, so progress and cancel
            // callbacks can already find it by id.
            textSampleSource.put(id,sampleSource);
            log("reg text id " + id);
            sampleSource.register();
            log("prepare text");
            sampleSource.prepare(watchCurrentPositionUs);
            log("enable text from " + watchCurrentPositionUs);
            sampleSource.enable(id, watchCurrentPositionUs);

    }

    /**
     * Removes the source from the map before releasing it, so later progress loops skip it.
     * Returns false when the id is not present.
     */
    private boolean releaseText(int id) {
        FastChunkSampleSource sampleSource = textSampleSource.get(id);
        if(sampleSource == null ) return false;

        textSampleSource.remove(id);
        log("release, text state " + sampleSource.state);
        if(sampleSource.state == 3) { // enabled
            log("release, text - disable");
            sampleSource.disable(0);
        }
        // Checked after the disable above, so a source that disable moves to the prepared state is
        // also released in the same call.
        if(sampleSource.state == 2) { // prepared
            log("release, text - release");
            sampleSource.release();
        }
        return true;
    }


    // ----------------- AUDIO ---------------------------------------------------------------------------
    private final Map<Integer,FastChunkSampleSource> audioSampleSource = new HashMap<>();


    /**
     * Same sequence as downloadText for one audio track: caching data source, chunk source, sample
     * source, then register, prepare and enable at the stored position.
     */
    private void downloadAudio(long watchStartPositionUs, final long watchCurrentPositionUs, final int id)  {

        log("audio, start download from " + watchCurrentPositionUs);

        DataSource baseDataSource = new DefaultUriDataSource(getContext(), getBandwidthMeter(), USER_AGENT);

        CacheDataSourceRecAudio cacheDataSource = new CacheDataSourceRecAudio(baseDataSource,this, contentId);

        DashChunkSource dashChunkSource = new DashChunkSource(manifestFetcher,
                DefaultDashTrackSelector.newAudioInstance(),
                cacheDataSource,
                null,
                LIVE_EDGE_LATENCY_MS,
                watchStartPositionUs, mainHandler, new DashChunkSource.EventListener() {
            @Override
            public void onAvailableRangeChanged(int i, TimeRange timeRange) {
                log("audio onAvailableRangeChanged");
            }
        }, 1);

        // All sample sources share loadControl, with buffer sizes set per stream type.
        FastChunkSampleSource sampleSource = new FastChunkSampleSource(dashChunkSource, loadControl,
                BUFFER_SEGMENT_SIZE * AUDIO_BUFFER_SEGMENTS, mainHandler, new ChunkSampleSource.EventListener() {
            @Override
            public void onLoadStarted(int loadSourceType, long trackFormatId, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs) {

            }

            @Override
            public void onLoadCompleted(int loadSourceType, long bytesLoaded, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedMs, long loadDurationMs) {
                updateAudioProgress();
            }

            @Override
            public void onLoadCanceled(int loadSourceType, long bytesLoaded) {
                log("audio onLoadCanceled");
                // Drops only this track; the controller quits once no audio track and no video
                // source remain.
                releaseAudio(id);
                updateWorkingState();
            }

            @Override
            public void onLoadError(int sourceId, IOException e) {
                log("audio onLoadError");
                downloadFailed(e);
            }

            @Override
            public void onUpstreamDiscarded(int loadSourceType, long mediaStartTimeMs, long mediaEndTimeMs) {
                log("audio onUpstreamDiscarded");
            }

            @Override
            public void onDownstreamFormatChanged(int loadSourceType, Format format, int trigger, long mediaTimeMs) {
                log("audio onDownstreamFormatChanged");
            }
        }, 1);

        audioSampleSource.put(id,sampleSource);
        log("reg audio");
        sampleSource.register();
        log("prepare audio");
        sampleSource.prepare(watchCurrentPositionUs);
        log("enable audio from " + watchCurrentPositionUs);
        sampleSource.enable(id, watchCurrentPositionUs);

    }

    /**
     * Same teardown as releaseText for the audio map; returns false when the id is not present.
     */
    private boolean releaseAudio(int id) {
        FastChunkSampleSource sampleSource = audioSampleSource.get(id);
        if(sampleSource == null ) return false;
        audioSampleSource.remove(id);
        log("release, audio state " + sampleSource.state);
        if(sampleSource.state == 3) { // enabled
            log("release, audio - disable");
            sampleSource.disable(0);
        }
        if(sampleSource.state == 2) { // prepared
            log("release, audio - release");
            sampleSource.release();
        }
        return true;
    }


    private BandwidthMeter getBandwidthMeter() {
        return localRecordManager.getBandwidthMeter();
    }

    /**
     * Text sources are not considered: once the audio map is empty and video is released, the
     * controller quits.
     */
    private void updateWorkingState() {
        log("ppaussed " + audioSampleSource + " / " + videoSampleSource);
        if(audioSampleSource.isEmpty() && videoSampleSource == null) {
            quit();
        }
    }



    // --------- progress events ----------------

    private void updateTextProgress() {
        // Iterates a copy of the keys because releaseText removes entries inside the loop.
        for(int id : new HashSet<>(textSampleSource.keySet())) {


            // Skips ids that a release earlier in this loop already removed.
            if(!textSampleSource.containsKey(id) || textSampleSource.get(id)==null) {
                continue;
            }
            FastChunkSampleSource sampleSource = textSampleSource.get(id);
            if (sampleSource == null || !sampleSource.isEnabled()) {
                return;
            }
            // Buffered position in microseconds, or -3 at the end of the track.
            long power = sampleSource.getBufferedPositionUs();
            log("text progress " + power + "/" + duration + ", " + formatProgress(power));
            sampleSource.stats();
            validateProgress(power);
            if (power == -3L) { // end of track
                log("text stream downloaded - done!");
                mkfile(ChunkNameUtil.getTextCompleteFlagFile(localRecordManager.getStorageDir(), contentId));
                updateCompleteFlag();
                releaseText(id);
            } else {
                // Otherwise the buffered position is persisted as subtitle progress.
                ChunkNameUtil.setSubtitlesProgress(localRecordManager.getStorageDir(), contentId, power);
            }
            notifyProgressChanged();
        }
    }
    private void updateAudioProgress() {
        // Iterates a copy of the keys because releaseAudio removes entries inside the loop.
        for(int id : new HashSet<>(audioSampleSource.keySet())) {


            if(!audioSampleSource.containsKey(id) || audioSampleSource.get(id)==null) {
                continue;
            }
            FastChunkSampleSource sampleSource = audioSampleSource.get(id);
            if (sampleSource == null || !sampleSource.isEnabled()) {
                return;
            }
            long power = sampleSource.getBufferedPositionUs();
            log("audio progress " + power + "/" + duration + ", " + formatProgress(power));
            sampleSource.stats();
            validateProgress(power);
            if (power == -3L) { // end of track
                log("audio stream downloaded - done!");
                // With two tracks the first to finish sees size 2, so no flag, and is released;
                // the second then sees size 1 and creates the audio flag.
                if (audioSampleSource.size() == 1) { // last audio track
                    mkfile(ChunkNameUtil.getAudioCompleteFlagFile(localRecordManager.getStorageDir(), contentId));
                    updateCompleteFlag();
                }
                releaseAudio(id);
            } else {
                // All audio tracks write one shared progress value, so the last track to report
                // sets what a resume starts from.
                ChunkNameUtil.setAudioProgress(localRecordManager.getStorageDir(), contentId, power);
            }
            notifyProgressChanged();
        }
    }



    /**
     * Called after each video chunk load; it persists progress or, at the end of the track, marks
     * video complete and releases the source.
     */
    private void updateVideoProgress() {
        if(videoSampleSource == null) {
            return;
        }

        long power = 0;
        try {
            power = videoSampleSource.getBufferedPositionUs();
        } catch(IllegalStateException e) {
            if(localRecordManager.isDebuggable()) e.printStackTrace();
            return; // position not available, nothing to report
        }
        videoSampleSource.stats();
        validateProgress(power);


        log("video progress " + formatProgress(power));
        if (power == -3L) { // end of track
            log("video stream downloaded - done!");

            mkfile(ChunkNameUtil.getVideoCompleteFlagFile(localRecordManager.getStorageDir(), contentId));
            updateCompleteFlag();

            // Release comes after updateCompleteFlag, so the flag files are already written if the
            // released source triggers further callbacks.
            releaseVideo();
        } else {
            ChunkNameUtil.setVideoProgress(localRecordManager.getStorageDir(), contentId, power);
        }
        notifyProgressChanged();
    }

    /**
     * Throttles reports to the manager: with a minimum period of 1000 ms a call 400 ms after the
     * last report is dropped, and the timestamp moves only when a report is sent.
     */
    private void notifyProgressChanged() {
        if(System.currentTimeMillis() - lastProgressUpdateTime < localRecordManager.getMinProgressUpdatePeriod()) {
            return;
        }

        RecHelper.supposeUiThread();
        lastProgressUpdateTime = System.currentTimeMillis();
        localRecordManager.onProgressChanged(contentId);
    }

    /**
     * The position is in microseconds and the duration in milliseconds. E.g. 30000000 µs with
     * duration 120000 gives 30000 / 120000 × 1000 = 250, then 25.0 %. An unknown duration or a
     * negative position, including the -3 end marker, gives "una".
     */
    private String formatProgress(long power) {
        if(duration <= 0 || power<0) return "una";
        return ((int)(((double)power)/1000.0/ duration*1000))/10f + " %";
    }

    /**
     * Allows 10 % beyond the duration: with 100000 ms, 110000 ms passes and 111000 ms is fatal.
     * The -3 end marker becomes 0 ms and passes.
     */
    private void validateProgress(long power) {
        long powerMs = power / 1000;
        if (powerMs > duration * 1.1f) {
            String msg = "stream time > duration: " + powerMs + " > " + duration;
            markAsFatal(new LrmError(3, new RuntimeException(msg)));
        }
    }

    /**
     * Clears the preparing flags first so the stop() below can release sources even during
     * preparation.
     */
    private void markAsFatal(LrmError e) {
        log("create fatal error mark");
        preparingAudio = false;
        preparingVideo = false;
        preparingText = false;
        setError(e);
        mkfile(ChunkNameUtil.getFatalFile(localRecordManager.getStorageDir(), contentId));
        stop();
    }

    /**
     * An existing file is accepted. An IOException is rethrown only in debuggable builds and
     * otherwise ignored.
     */
    private void mkfile(File file) {
        try {
            file.getParentFile().mkdirs();
            boolean fileCreated = file.createNewFile();
            if (!fileCreated && !file.exists()) {
                String s = "cant create file: " + file.getAbsolutePath();
                throw new RuntimeException(s);
            }
        } catch (IOException e) {
            if(localRecordManager.isDebuggable()) throw new RuntimeException(e);
        }
    }

    // ------------- STORAGE -----------------------------------------------------------

    private long duration = -1;

    private long getStoredTextProgress() {
        return ChunkNameUtil.getTextProgress(localRecordManager.getStorageDir(), contentId);
    }


    /**
     * Stored microsecond position that every audio track resumes from.
     */
    private long getStoredAudioProgress() {
        return ChunkNameUtil.getAudioProgress(localRecordManager.getStorageDir(), contentId);
    }


    private long getStoredVideoProgress() {
        return ChunkNameUtil.getVideoProgress(localRecordManager.getStorageDir(), contentId);
    }




    // ------- VIDEO -------------------

    // Buffer configuration
    private LoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE));


    /**
     * A message containing "space" in any case, such as "No space left on device", gives error 0;
     * any other message, or none, gives error 1. Either way all sources are stopped.
     */
    private void downloadFailed(IOException e) {
        log("download failed " + e.getMessage());
        if(localRecordManager.isDebuggable()) e.printStackTrace();
        String message = e.getMessage();
        if(message != null && message.toLowerCase().contains("space")) {
            setError(new LrmError(0,e));
        } else {
            setError(new LrmError(1,e));
        }
        stop();
    }

    MediaPresentationDescriptionParser parser = new MediaPresentationDescriptionParser();


    /**
     * Enables representation index 0 at the stored position, with HD filtering and bitrate taken
     * from fields set earlier.
     */
    private void downloadVideo(long watchStartPositionUs, final long watchCurrentPositionUs)  {

        int videoRepresentationIndex = 0;


        DataSource baseDataSource = new DefaultUriDataSource(getContext(), getBandwidthMeter(), USER_AGENT);

        CacheDataSourceRecVideo cacheDataSource = new CacheDataSourceRecVideo(baseDataSource,this, contentId);

        // filterHdContent must already be decided, which both manifest paths do before
        // downloadStreams runs.
        DefaultDashTrackSelector trackSelector = DefaultDashTrackSelector.newVideoInstance(getContext(), true, filterHdContent);

        // Given the bitrate from start, after its scaling by 1000 or as read from storage.
        NonAdaptiveEvaluator videoQualityEvaluator = new NonAdaptiveEvaluator(getBandwidthMeter(), bitrate);

        DashChunkSource dashChunkSource = new DashChunkSource(manifestFetcher,
                trackSelector,
                cacheDataSource,
                videoQualityEvaluator,
                LIVE_EDGE_LATENCY_MS,
                watchStartPositionUs, mainHandler, new DashChunkSource.EventListener() {
            @Override
            public void onAvailableRangeChanged(int i, TimeRange timeRange) {
            }
        }, 0);

        videoSampleSource = new FastChunkSampleSource(dashChunkSource, loadControl,
                BUFFER_SEGMENT_SIZE * VIDEO_BUFFER_SEGMENTS, mainHandler,
                new ChunkSampleSource.EventListener() {
                    @Override
                    public void onLoadStarted(int loadSourceType, long trackFormatId, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs) {

                    }

                    @Override
                    public void onLoadCanceled(int loadSourceType, long bytesLoaded) {
                        log("video onLoadCanceled");
                        try {
                            baseDataSource.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        updateWorkingState();
                    }

                    @Override
                    public void onLoadError(int sourceId, IOException e) {
                        log("video onLoadError");
                        downloadFailed(e);
                    }

                    @Override
                    public void onLoadCompleted(int loadSourceType, long bytesLoaded, int type, int trigger, Format format, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedMs, long loadDurationMs) {
                        // A load reported after stop() finds the field cleared by releaseVideo.
                        if(videoSampleSource == null) return;
                        // Reads from track 0 to fill formatHolder with the format and DRM init
                        // data; any sample read is cleared, because the chunks are already written
                        // through the caching data source.
                        int result = videoSampleSource.readData(0, 0, formatHolder, sampleHolder);
                        log("LLLOAD returned " + result);

                        // Once DRM data has been seen the flag stays true for this instance.
                        if(!hasDrmData) hasDrmData = formatHolder.drmInitData != null;

                        if (result == ChunkSampleSource.SAMPLE_READ) {
                            sampleHolder.clearData();
                        }

                        // The key is requested once per instance, on the first load that carries
                        // DRM data, and only when a licence callback exists.
                        if(!drmKeyRequested && hasDrmData) {
                            drmKeyRequested = true;

                            if(drmCallback != null) {

                                requestDrmKey(formatHolder.format,formatHolder.drmInitData);
                            }
                        }

                        LocalRecController.this.updateVideoProgress();
                    }

                    @Override
                    public void onUpstreamDiscarded(int loadSourceType, long mediaStartTimeMs, long mediaEndTimeMs) {
                        log("video onUpstreamDiscarded");
                    }

                    @Override
                    public void onDownstreamFormatChanged(int loadSourceType, Format format, int trigger, long mediaTimeMs) {
                        log("video onDownstreamFormatChanged");
                    }
                }, 0);

        log("reg video");
        videoSampleSource.register();
        log("prepare video");
        videoSampleSource.prepare(watchCurrentPositionUs);
        log("enable video from " + watchCurrentPositionUs);
        videoSampleSource.enable(videoRepresentationIndex, watchCurrentPositionUs);

    }

    FastChunkSampleSource videoSampleSource;

    /**
     * Nulls the field at the end, so later video progress and load callbacks return early. Returns
     * false when nothing was held.
     */
    private boolean releaseVideo() {
        if(videoSampleSource == null) return false;
        log("release, video state " + videoSampleSource.state);
        if(videoSampleSource.state == 3) { // enabled
            log("release, video - disable");
            videoSampleSource.disable(0);
        }
        if(videoSampleSource.state == 2) { // prepared
            log("release, video - release");
            videoSampleSource.release();
        }
        log("release, video final state " + videoSampleSource.state);
        videoSampleSource = null;
        return true;
    }

    StreamingDrmSessionManager drmSessionManager;

    /**
     * Starts true; both manifest paths may reset it from the Widevine security level before the
     * video download starts.
     */
    boolean filterHdContent=true;
    boolean drmKeyRequested;
    private UriDataSource manifestDataSource;

    /**
     * Persists the init data first, then opens the session; keys added by the session are stored
     * by the keyAdded listener.
     */
    private void requestDrmKey(MediaFormat format, final DrmInitData drmInitData) {
        storeDrmInitData(drmInitData);
        drmSessionManager.open(drmInitData);
    }

    private void storeDrmInitData(DrmInitData drmInitData) {
        // Only the Widevine entry of the init data is read, and its mime type and PSSH data are
        // saved per content.
        ChunkNameUtil.setMime(localRecordManager.getStorageDir(),contentId,drmInitData.get(StreamingDrmSessionManager.WIDEVINE_UUID).mimeType);
        ChunkNameUtil.setPssh(localRecordManager.getStorageDir(),contentId, drmInitData.get(StreamingDrmSessionManager.WIDEVINE_UUID).data);
    }

    boolean hasDrmData;
    /**
     * Reused across every video load callback, since readData writes into them.
     */
    SampleHolder sampleHolder = new SampleHolder(1);
    MediaFormatHolder formatHolder = new MediaFormatHolder();


    // ---------------------- RELEASE? -----------------------------------------------------



    public void stop() {
        for(int id : textSampleSource.keySet()) {
            FastChunkSampleSource sampleSource = textSampleSource.get(id);
            if(preparingText || (sampleSource != null && !sampleSource.isEnabled())) {
                log("subtitles not ready to stop, abort");
                return;
            }
        }
        for(int id : audioSampleSource.keySet()) {
            FastChunkSampleSource sampleSource = audioSampleSource.get(id);
            if(preparingAudio || (sampleSource != null && !sampleSource.isEnabled())) {
                log("audio not ready to stop, abort");
                return;
            }
        }

        if (preparingVideo || (videoSampleSource != null && !videoSampleSource.isEnabled())) {
            log("video not ready to stop abort");
            return;
        }


        boolean released = false;
        for(int id: new HashSet<>(textSampleSource.keySet())) {
            // The non-short-circuit OR makes every releaseText call run even after one has
            // returned true.
            released = released | releaseText(id); // bitwise OR
        }
        for(int id: new HashSet<>(audioSampleSource.keySet())) {
            released = released | releaseAudio(id); // bitwise OR
        }
        released = released | releaseVideo();

        // quit is called here only when no source was left to release.
        if(!released) {
            quit();
        }
    }

    @Override
    public File getChunkStorageDir() {
        return localRecordManager.getChunkStorageDir();
    }

    /**
     * Set by resumeDownload and cleared by downloadStreams or markAsFatal; stop() checks them.
     */
    private boolean preparingAudio;
    private boolean preparingVideo;
    private boolean preparingText;
}
