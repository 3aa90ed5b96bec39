/*
 * Builds the ExoPlayer track renderers for a DASH stream that is either streamed online or played
 * from files already stored on the device. DashRendererBuilder holds the settings, and each
 * buildRenderers call starts a fresh AsyncRendererBuilder; cancel flags that builder so its later
 * callbacks are ignored. The async builder loads the manifest, from the network or from local
 * files, and for live manifests may first resolve a server clock offset. It then builds video,
 * audio and text renderers that share one load control and one bandwidth meter. Both results and
 * failures go back to the player through onRenderers or onRenderersError.
 */
package pl.obvolor.player.players.exo;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer.CacheDataSourcePlayAudio;
import com.google.android.exoplayer.CacheDataSourcePlayText;
import com.google.android.exoplayer.CacheDataSourcePlayVideo;
import com.google.android.exoplayer.ChunkNameUtil;
import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.NonAdaptiveEvaluator;
import com.google.android.exoplayer.OfflineManifestFetcher;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.SingleSampleSource;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.dash.DashChunkSource;
import com.google.android.exoplayer.dash.DefaultDashTrackSelector;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.dash.mpd.Period;
import com.google.android.exoplayer.dash.mpd.UtcTimingElement;
import com.google.android.exoplayer.dash.mpd.UtcTimingElementResolver;
import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.text.TextTrackRenderer;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.upstream.cache.CacheDataSource;
import com.google.android.exoplayer.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer.upstream.cache.SimpleCache;
import com.google.android.exoplayer.util.ManifestFetcher;
import com.google.android.exoplayer.util.Util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import pl.obvolor.player.exceptions.DeviceRootedException;
import pl.obvolor.player.exceptions.ManifestFetchException;
import pl.obvolor.player.exceptions.NotifyDeveloperException;
import pl.obvolor.player.models.Subtitle;
import pl.obvolor.player.utils.HeadTimingElementResolver;
import pl.obvolor.player.utils.PlayOptions;
import pl.obvolor.player.utils.QualityChangingAdaptiveEvaluator;
import pl.obvolor.player.utils.ObvoLorPlayerUtils;

import timber.log.Timber;

public class DashRendererBuilder implements ExtendedExoPlayer.RendererBuilder {
    private static final String TAG = "DashRendererBuilder";
    private final Mode mode;
    private final Context context;
    private final String userAgent;
    private final String url;
    private final String contentId;
    private final Long maxBitrate;
    private final MediaDrmCallback drmCallback;
    /**
     * Paths converted to File objects once in the constructor; used only in LocalPlay, to find the
     * stored manifest and the video, audio and text chunks for contentId.
     */
    private final File[] fileStorage;
    private final List<Subtitle> subtitles;

    /**
     * Allocator segment size in bytes. Each buffer budget is a segment count times this value:
     * video 80 × 64 KiB = 5,242,880 bytes, audio 24 × 64 KiB = 1,572,864 bytes, text 2 × 64 KiB =
     * 131,072 bytes.
     */
    public static int BUFFER_SEGMENT_SIZE = 64 * 1024;
    public static int VIDEO_BUFFER_SEGMENTS = 80;

    public static int AUDIO_BUFFER_SEGMENTS = 24;
    public static int TEXT_BUFFER_SEGMENTS = 2;

    private AsyncRendererBuilder currentAsyncBuilder;
    /**
     * Used as the audio and text presentation delay, scaled by 1.3 for the online video delay
     * (65000 ms), and multiplied by 4 as the fallback minBufferTime for dynamic manifests (200000
     * ms).
     */
    public static int LIVE_EDGE_LATENCY_MS = 50000;
    private static final int MIN_DURATION_FOR_QUALITY_INCREASE_FOR_LIVE_MS = 20000;

    /**
     * Values returned by getWidevineSecurityLevel; buildRenderers leaves HD video unfiltered only
     * when the result is SECURITY_LEVEL_1.
     */
    private static final int SECURITY_LEVEL_UNKNOWN = -1;
    private static final int SECURITY_LEVEL_1 = 1;
    private static final int SECURITY_LEVEL_3 = 3;

    public AsyncRendererBuilder getCurrentAsyncBuilder() {
        return currentAsyncBuilder;
    }

    /**
     * Only stores the arguments; no loading happens until buildRenderers is called.
     */
    public DashRendererBuilder(Context context, String userAgent, String url,
                               MediaDrmCallback drmCallback, Mode mode, String contentId, String[] fileStorage, Long maxBitrate, List<Subtitle> subtitles) {
        this.mode = mode;
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.drmCallback = drmCallback;
        this.contentId = contentId;
        this.maxBitrate = maxBitrate;
        // A null path array stays null rather than becoming an empty array, so LocalPlay code
        // receives null in that case.
        if (fileStorage == null) {
            this.fileStorage = null;
        } else {
            this.fileStorage = new File[fileStorage.length];
            for (int i = 0; i < fileStorage.length; i++) {
                this.fileStorage[i] = new File(fileStorage[i]);
            }
        }
        this.subtitles = subtitles;
    }

    @Override
    public void buildRenderers(ExtendedExoPlayer player) {
        // A new async builder is created for every call, and the reference kept here is the one
        // that cancel later acts on.
        currentAsyncBuilder = new AsyncRendererBuilder(context, userAgent, url,
                drmCallback, player, mode, contentId, fileStorage, maxBitrate, subtitles);
        // init only starts the manifest load; renderers reach the player later through its
        // callbacks.
        currentAsyncBuilder.init();
    }

    @Override
    public void cancel() {
        // The null check makes repeated cancel calls harmless. Cancelling only sets a flag, so
        // loads already in flight still finish but their callbacks return early.
        if (currentAsyncBuilder != null) {
            currentAsyncBuilder.cancel();
            currentAsyncBuilder = null;
        }
    }

    /**
     * Checks for media rights and generates track renderers
     */
    public final static class AsyncRendererBuilder implements ManifestFetcher.ManifestCallback<MediaPresentationDescription>,
            UtcTimingElementResolver.UtcTimingCallback {

        private final ExtendedExoPlayer player;
        private final MediaDrmCallback drmCallback;
        private final Context context;
        private final String userAgent;
        private final File[] fileStorage;
        private final String contentId;
        private final Long maxBitrate;
        private final Mode mode;
        private final List<Subtitle> subtitles;

        public ManifestFetcher<MediaPresentationDescription> getManifestFetcher() {
            return manifestFetcher;
        }

        /**
         * Every DashChunkSource built later takes this fetcher, so in LocalPlay it must be handed
         * the locally parsed manifest before the renderers are built.
         */
        private final ManifestFetcher<MediaPresentationDescription> manifestFetcher;
        private final UriDataSource manifestDataSource;

        private MediaPresentationDescription manifest;
        /**
         * Stays 0 unless a UTC timing element resolves; it is passed to every DashChunkSource.
         */
        private long elapsedRealtimeOffset;

        /**
         * Checked at the start of each callback, so a cancelled build never reports renderers or
         * errors to the player, except for a manifest error logged before the check.
         */
        private boolean canceled;

        public AsyncRendererBuilder(Context context, String userAgent, String url,
                                    MediaDrmCallback drmCallback, ExtendedExoPlayer player,
                                    Mode mode, String contentId, File[] fileStorage, Long maxBitrate, List<Subtitle> subtitles) {
            this.contentId = contentId;
            this.context = context;
            this.userAgent = userAgent;
            this.drmCallback = drmCallback;
            this.fileStorage = fileStorage;
            this.mode = mode;
            this.player = player;
            this.maxBitrate = maxBitrate;
            MediaPresentationDescriptionParser parser = new MediaPresentationDescriptionParser();
            // The same data source is later reused to resolve the manifest's UTC timing element.
            this.manifestDataSource = new DefaultUriDataSource(context, userAgent);
            this.manifestFetcher = new ManifestFetcher<MediaPresentationDescription>(url, manifestDataSource,
                    parser, player.getMainHandler(), player);
            this.subtitles = subtitles;
        }

        public void init() {

            // LocalPlay reads the manifest file located through fileStorage and contentId, and the
            // base URL through the same pair, instead of going to the network.
            if (mode == Mode.LocalPlay) {
                File m = ChunkNameUtil.getManifestFile(fileStorage, contentId);
                new OfflineManifestFetcher(m, ChunkNameUtil.getBaseUrlFile(fileStorage, contentId)) {
                    @Override
                    public void onFinished(MediaPresentationDescription mediaPresentationDescription) {
                        // Records the manifest and its completion time on the fetcher before
                        // onSingleManifest runs, because that method reads
                        // getManifestLoadCompleteTimestamp and the chunk sources read the
                        // fetcher's manifest.
                        manifestFetcher.onSingleFetchCompleted(mediaPresentationDescription, SystemClock.elapsedRealtime());
                        onSingleManifest(mediaPresentationDescription);
                    }
                };
            } else {
                // Online mode performs one load on the main handler's looper and reports back to
                // this object's onSingleManifest or onSingleManifestError.
                manifestFetcher.singleLoad(player.getMainHandler().getLooper(), this);
            }
        }

        public void cancel() {
            canceled = true;
        }

        @Override
        public void onSingleManifest(MediaPresentationDescription manifest) {
            // A null manifest is dropped silently; the player gets neither renderers nor an error.
            if (canceled || manifest == null) {
                return;
            }
            log("raw manifest " + manifest.getRawManifest() + " " + manifest.getBaseUrl());
            // The player sees the manifest before any renderer exists.
            this.player.onSingleManifest(manifest);

            this.manifest = manifest;
            Timber.i("utcTiming element " + manifest.utcTiming);

            // Only a dynamic (live) manifest that has a UTCTiming element waits for clock sync.
            // For example, a static manifest goes straight to buildRenderersNoThrow with
            // elapsedRealtimeOffset still 0.
            if (manifest.dynamic && manifest.utcTiming != null) {
                // The HTTP HEAD scheme is handled by the project's resolver and every other scheme
                // by the library's resolver; both report to onTimestampResolved or
                // onTimestampError on this object.
                if (Util.areEqual(manifest.utcTiming.schemeIdUri, "urn:mpeg:dash:utc:http-head:2014")) {
                    HeadTimingElementResolver.resolveTimingElement(manifestDataSource, manifest.utcTiming,
                            manifestFetcher.getManifestLoadCompleteTimestamp(), this);

                } else {
                    UtcTimingElementResolver.resolveTimingElement(manifestDataSource, manifest.utcTiming,
                            manifestFetcher.getManifestLoadCompleteTimestamp(), this);
                }
            } else {
                buildRenderersNoThrow();
            }
        }

        @Override
        public void onSingleManifestError(IOException e) {
            log("onSingleManifestError: " + e);

            if (canceled) {
                return;
            }
            // Manifest failures reach the player wrapped in ManifestFetchException.
            if (this.player != null) {
                this.player.onRenderersError(new ManifestFetchException(e));
            }
        }

        @Override
        public void onTimestampResolved(UtcTimingElement utcTiming, long elapsedRealtimeOffset) {
            if (canceled) {
                return;
            }
            Timber.i("timing resolved " + elapsedRealtimeOffset);
            // The offset is stored before building so each chunk source is created with it.
            this.elapsedRealtimeOffset = elapsedRealtimeOffset;
            buildRenderersNoThrow();
        }

        @Override
        public void onTimestampError(UtcTimingElement utcTiming, IOException e) {
            if (canceled) {
                return;
            }
            // A timing failure is not fatal: renderers are still built, with the offset left at 0.
            buildRenderersNoThrow();
        }

        /**
         * Any exception thrown while building, including the rethrown ClassNotFoundException, is
         * caught here and reported as a NotifyDeveloperException instead of escaping a fetcher
         * callback.
         */
        private void buildRenderersNoThrow() {
            try {
                buildRenderers();
            } catch (Exception e) {
                e.printStackTrace();
                if (this.player != null) {
                    this.player.onRenderersError(new NotifyDeveloperException("renderer builder error", e));
                }

            }
        }

        private void buildRenderers() {
            if (this.player == null) return;
            // Only the first period of the manifest is used.
            Period period = manifest.getPeriod(0);
            Handler mainHandler = this.player.getMainHandler();
            // One load control is shared by all three sample sources, so their buffers draw from
            // the same allocator of 64 KiB segments.
            DefaultLoadControl loadControl = new DefaultLoadControl(new DefaultAllocator(BUFFER_SEGMENT_SIZE));
            // One bandwidth meter is passed to every data source, but only the video format
            // evaluator reads it.
            DefaultBandwidthMeter bandwidthMeterVideo = new DefaultBandwidthMeter(mainHandler, this.player);

            // Check drm support if necessary.
            boolean filterHdContent = false;
            StreamingDrmSessionManager drmSessionManager = null;
            // The Widevine callback's isContentId result alone can switch on the DRM setup below.
            if (drmCallback instanceof WidevineDrmCallback) {
                filterHdContent = ((WidevineDrmCallback) drmCallback).isContentId();
            }

            // Any adaptation set of a known type that carries content protection also switches on
            // the DRM setup.
            for (int i = 0; i < period.adaptationSets.size(); i++) {
                AdaptationSet adaptationSet = period.adaptationSets.get(i);
                if (adaptationSet.type != AdaptationSet.TYPE_UNKNOWN) {
                    filterHdContent |= adaptationSet.hasContentProtection();
                }
            }


            if (filterHdContent) {
                final boolean isDeviceRooted = ObvoLorPlayerUtils.isRooted(context);

                // A rooted device stops the build only when root checking is enabled in
                // PlayOptions.
                if (PlayOptions.isCheckRootEnabled() && isDeviceRooted) {
                    this.player.onRenderersError(new DeviceRootedException());
                    return;
                }

                // MediaDrm is available from API level 18, so older devices get an
                // unsupported-scheme error and no renderers.
                if (Util.SDK_INT < 18) {
                    UnsupportedDrmException e = new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
                    this.player.onRenderersError(e);
                    return;
                }
                try {
                    // Played files use the local Widevine instance and streams use the regular
                    // one; both run on the player's playback looper and report events to the
                    // player.
                    drmSessionManager =
                            mode == Mode.LocalPlay
                                    ? StreamingDrmSessionManager.newLocalWidevineInstance(this.player.getPlaybackLooper(), drmCallback, null,
                                    this.player.getMainHandler(), this.player, null)
                                    : StreamingDrmSessionManager.newWidevineInstance(this.player.getPlaybackLooper(), drmCallback, null,
                                    this.player.getMainHandler(), this.player);
                    Timber.i("securityLevel before" + drmSessionManager.getPropertyString("securityLevel"));

                    // When hardware decoding is disabled in PlayOptions, the securityLevel
                    // property is changed before any session opens. If the DRM refuses, the error
                    // is reported but building continues.
                    if (!PlayOptions.isHardwareDecoding()) {
                        try {
                            drmSessionManager.setPropertyString("securityLevel", "");
                        } catch (IllegalStateException e) {
                            this.player.onRenderersError(new NotifyDeveloperException("L3 refused", e));
                        }
                    }
                    Timber.i("securityLevel after" + drmSessionManager.getPropertyString("securityLevel"));
                } catch (UnsupportedDrmException e) {
                    this.player.onRenderersError(e);
                    return;
                }

            }
            // filterHdContent is recomputed: without a session manager it is false, and with one
            // it is true unless the reported level is SECURITY_LEVEL_1.
            filterHdContent = (drmSessionManager != null) && (getWidevineSecurityLevel(drmSessionManager) != SECURITY_LEVEL_1);


            /** Building VIDEO chunk sample source **/

            DataSource videoDataSource = new DefaultUriDataSource(context, bandwidthMeterVideo, userAgent);


            // Online wraps the video source in a 10 MiB least-recently-used cache in the app cache
            // directory, while LocalPlay reads the stored video chunks.
            switch (mode) {
                case Online:
                    SimpleCache cache = new SimpleCache(context.getCacheDir(), new LeastRecentlyUsedCacheEvictor(10 * 1024 * 1024));
                    videoDataSource = new CacheDataSource(cache, videoDataSource, false, false);
                    break;
                case LocalPlay:
                    videoDataSource = new CacheDataSourcePlayVideo(fileStorage, contentId);
                    break;
                default:
                    throw new RuntimeException("unsupported mode " + mode);
            }
            log("MANI TIME: minBufferTime=" + manifest.minBufferTime);
            log("MANI TIME: minUpdatePeriod=" + manifest.minUpdatePeriod);
            log("MANI TIME: suggestedPresentationDelay=" + manifest.suggestedPresentationDelay);

            // Manifest times are in milliseconds and negative means absent. For example, a dynamic
            // manifest with no minBufferTime gets 200000 ms and a static one gets 6000 ms.
            int minBufferTime = (int) manifest.minBufferTime;
            if (minBufferTime < 0) {
                if (manifest.dynamic) {
                    minBufferTime = LIVE_EDGE_LATENCY_MS * 4;
                } else {
                    minBufferTime = 6 * 1000;
                }
            }
            // If the manifest has no delay, half the buffer time is used, which gives 100000 ms or
            // 3000 ms for the two fallbacks above.
            int suggestedPresentationDelay = (int) manifest.suggestedPresentationDelay;
            if (suggestedPresentationDelay < 0) {
                suggestedPresentationDelay = minBufferTime / 2;
            }

            log("MANI TIME: minBufferTime(used)=" + minBufferTime);
            log("MANI TIME: suggestedPresentationDelay(used)=" + suggestedPresentationDelay);

            FormatEvaluator videoFormatEvaluator;

            switch (mode) {
                case Online:

                    // Online replaces the computed delay with 50000 × 1.3 = 65000 ms, so the
                    // manifest-derived value only reaches the video source in LocalPlay.
                    suggestedPresentationDelay = (int) (LIVE_EDGE_LATENCY_MS * 1.3);
                    // Adaptive selection driven by the shared bandwidth meter and capped by
                    // maxBitrate.
                    videoFormatEvaluator = new QualityChangingAdaptiveEvaluator(bandwidthMeterVideo,
                            800000, 20000, 25000, 25000, 0.8f,
                            maxBitrate);
                    break;
                case LocalPlay:

                    // Stored playback uses one fixed format; maxBitrate must be non-null here
                    // because intValue is called on it.
                    videoFormatEvaluator = new NonAdaptiveEvaluator(bandwidthMeterVideo, maxBitrate.intValue());
                    break;
                default:
                    throw new RuntimeException("unsupported mode " + mode);
            }


            // renderer indices: 0 video, 1 audio, 2 text
            DashChunkSource videoChunkSource = new DashChunkSource(manifestFetcher,
                    DefaultDashTrackSelector.newVideoInstance(context, true, filterHdContent),
                    videoDataSource, videoFormatEvaluator,
                    suggestedPresentationDelay, elapsedRealtimeOffset, mainHandler, this.player, 0);

            // The video source is renderer index 0 with a budget of 80 × 64 KiB.
            ChunkSampleSource videoSampleSource = new ChunkSampleSource(videoChunkSource, loadControl,
                    VIDEO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, this.player,
                    0);


            /** Building VIDEO renderer */

            MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context,
                    videoSampleSource, MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT,
                    5000, drmSessionManager, true, mainHandler, this.player, 50);


            /** Building AUDIO chunk sample source */

            DataSource audioDataSource = new DefaultUriDataSource(context, bandwidthMeterVideo, userAgent);
            // Online audio keeps the plain URI source with no cache, while LocalPlay reads the
            // stored audio chunks.
            switch (mode) {
                case Online:

                    break;
                case LocalPlay:
                    audioDataSource = new CacheDataSourcePlayAudio(fileStorage, contentId);
                    break;
                default:
                    throw new RuntimeException("unsupported mode " + mode);

            }

            // Audio has no format evaluator and uses the fixed 50000 ms delay and renderer index
            // 1.
            DashChunkSource audioChunkSource = new DashChunkSource(manifestFetcher,
                    DefaultDashTrackSelector.newAudioInstance(), audioDataSource,
                    null, LIVE_EDGE_LATENCY_MS, elapsedRealtimeOffset,
                    mainHandler, this.player, 1);


            ChunkSampleSource audioSampleSource = new ChunkSampleSource(audioChunkSource, loadControl,
                    AUDIO_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, this.player,
                    1);


            /** Building AUDIO renderer */

            MediaCodecAudioTrackRenderer audioRenderer =
                    new MediaCodecAudioTrackRenderer(audioSampleSource, MediaCodecSelector.DEFAULT, drmSessionManager,
                            true, mainHandler, this.player, AudioCapabilities.getCapabilities(context),
                            AudioManager.STREAM_MUSIC);


            /**
             * Building TEXT chunk sample source
             *
             * subtitles from the playlist are used when present, otherwise the text tracks
             * come from the manifest
             */
            TrackRenderer textRenderer;
            TextTrackRenderer tmpTextRenderer;

            // subtitles must be non-null here. A non-empty playlist list replaces the manifest's
            // text tracks entirely.
            if (!subtitles.isEmpty()) {

                log("text: playlist subs found");
                DataSource textDataSource = new DefaultUriDataSource(context, bandwidthMeterVideo, userAgent);

                // LocalPlay reads subtitle files from storage; otherwise they are fetched over the
                // network by URL.
                if (mode == Mode.LocalPlay) {
                    textDataSource = new CacheDataSourcePlayText(fileStorage, contentId);
                }

                List<SingleSampleSource> samples = new ArrayList<>();
                for (Subtitle sub : subtitles) {
                    // Each playlist subtitle becomes its own single-sample source, and its text
                    // format carries only the subtitle's language.
                    SingleSampleSource s = new SingleSampleSource(Uri.parse(sub.getUrl()), textDataSource,
                            MediaFormat.createTextFormat("0", "", MediaFormat.NO_VALUE, -2, sub.getLanguage()));
                    samples.add(s);
                }
                log("text:setup text renderer with " + samples.size() + " sources");
                // The element type of the source array comes from a class name that decodeString
                // produces, seeded by one byte of encodedBytes. The array is then created through
                // reflection with that name.
                byte shift = (byte) encodedBytes[20];
                Object[] className = new Object[1];
                decodeString(shift, shift, shift, className);
                SampleSource[] sources;
                try {
                    sources = (SampleSource[]) samples.toArray(
                            (Object[]) Array.newInstance(Class.forName((String) className[0]), 0));
                } catch (ClassNotFoundException e) {
                    // The checked exception is rethrown without a declaration, so
                    // buildRenderersNoThrow catches it as a plain Exception.
                    throw sneakyThrow(e);
                }
                // One text renderer reads all the subtitle sources and delivers its output on the
                // main looper.
                tmpTextRenderer = new TextTrackRenderer(sources,
                        this.player, this.player.getMainHandler().getLooper());
                textRenderer = tmpTextRenderer;

            } else {

                log("text: no playlist subs, go default");
                DataSource textDataSource = new DefaultUriDataSource(context, bandwidthMeterVideo, userAgent);

                if (mode == Mode.LocalPlay) {
                    textDataSource = new CacheDataSourcePlayText(fileStorage, contentId);
                }
                // Without playlist subtitles, text tracks come from the manifest as renderer index
                // 2 with a budget of 2 × 64 KiB.
                DashChunkSource textChunkSource = new DashChunkSource(manifestFetcher,
                        DefaultDashTrackSelector.newTextInstance(), textDataSource, null, LIVE_EDGE_LATENCY_MS,
                        elapsedRealtimeOffset, mainHandler, this.player, 2);


                ChunkSampleSource textSampleSource = new ChunkSampleSource(textChunkSource, loadControl,
                        TEXT_BUFFER_SEGMENTS * BUFFER_SEGMENT_SIZE, mainHandler, this.player,
                        2);
                tmpTextRenderer = new TextTrackRenderer(textSampleSource, this.player, mainHandler.getLooper());
                textRenderer = tmpTextRenderer;

            }


            /**
             * Finally all chunks has been gathered and pushed to player
             */
            TrackRenderer[] renderers = new TrackRenderer[4];
            // Slots match the renderer indices given to the chunk sources; the fourth slot stays
            // null.
            renderers[0] = videoRenderer;
            renderers[1] = audioRenderer;
            renderers[2] = textRenderer;

            /**
             * hand the renderers and the subtitles to the player
             */
            if (this.player != null) {
                // The player receives the renderers together with the shared bandwidth meter and
                // the subtitle list.
                this.player.onRenderers(renderers, bandwidthMeterVideo);
                this.player.setSubtitles(subtitles);
            }
            Timber.i("fingerprint=" + Build.FINGERPRINT);
            if (drmSessionManager != null) {
                Timber.i(" securityLevel=" + drmSessionManager.getPropertyString("securityLevel"));
            }
        }


        /**
         * Reads the DRM securityLevel property and maps it to one of the three constants;
         * buildRenderers uses the result to decide whether HD video is filtered.
         */
        private static int getWidevineSecurityLevel(StreamingDrmSessionManager sessionManager) {
            String securityLevelProperty = sessionManager.getPropertyString("securityLevel");
            return securityLevelProperty.equals("") ? SECURITY_LEVEL_1
                    : (securityLevelProperty.equals("") ? SECURITY_LEVEL_3 : SECURITY_LEVEL_UNKNOWN);
        }


        private final static int encodedKey;
        /**
         * Byte table read by decodeString and, for its seed byte, by buildRenderers.
         */
        private final static byte[] encodedBytes = {};

        static {
            encodedKey = 143;
        }

        /**
         * Decodes a string from encodedBytes and stores it in byteString[0].
         */
        private static void decodeString(short severity, byte shift, short requireOffset, Object[] byteString) {
            // The output has 4 × shift + 47 bytes. The first byte is the starting hash, and each
            // later byte adds enc[offset] − 5 to the running value, with offset starting at 3 ×
            // severity + 4 and advancing one step per byte.
            int hash = 99 - 3 * requireOffset;
            int length = 4 * shift;
            int offset = 3 * severity + 4;
            byte[] enc = encodedBytes;

            byte[] dec = new byte[length + 47];
            int last = length + 46;
            int i = 0;
            if (enc == null) {
                hash += offset - 5;
                offset++;
            }

            while (true) {
                dec[i] = (byte) hash;
                if (i == last) {
                    // This String constructor takes each byte as a character with a zero high
                    // byte, so every output character lies in 0–255.
                    byteString[0] = new String(dec, 0);
                    return;
                }
                i++;

                hash += enc[offset++] - 5;
            }
        }

        /**
         * Rethrows a checked exception without declaring it.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original checked exception is thrown
            // unchanged. The RuntimeException return type lets callers write throw so the compiler
            // sees the branch end.
            throw (T) thrown;
        }


        /**
         * The body is empty, so every log call in this class is discarded, while the Timber calls
         * still log.
         */
        private void log(String s) {
        }

    }

    /**
     * Each switch on Mode in this class throws a RuntimeException for any value outside these two.
     */
    public enum Mode {Online, LocalPlay}
}
