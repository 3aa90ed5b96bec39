/*
 * Gathers everything needed to offer a video for download by running a fixed chain of steps over
 * one shared container: product details, then player configuration, then playlist, then a download
 * record on the server, and finally the downloadable tracks. Each step reads fields written by the
 * steps before it, so the order in fetch must be kept. Track discovery is asynchronous: a download
 * helper is prepared and reports back through a listener, which fills the format lists and picks
 * one video format per quality label. If any step fails after the server record exists, that
 * record is removed before the wrapped error is passed on.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import androidx.media3.exoplayer.dash.manifest.DashManifest;
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTrack;

import com.google.common.collect.Lists;
import com.ixdador.player.lib.offline2.downloadhelper.DownloadableTracksListener;
import com.ixdador.player.lib.offline2.downloadhelper.GalverexDownloadHelper;
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableAudioTrack;
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableExternalTextTrack;
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTextTrack;
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableVideoTrack;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Lazy;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.player.drm.GetLicenseRequestHeadersUseCase;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.OfflineRemoteItem;
import pl.prilatro.obvolor.portal.models.PlayerConfiguration;
import pl.prilatro.obvolor.portal.models.ProductDetails;
import pl.prilatro.obvolor.portal.models.SubtitleTrack;
import pl.prilatro.obvolor.portal.models.playlist.PlayList;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;

import timber.log.Timber;

/**
 * Fetches product details, player configuration, playlist and downloadable tracks of a video
 * and registers it as a download.
 */
@EBean
public class VideoDetailsFetcher {

    /**
     * Passed as the media type to both the player configuration and the playlist requests.
     */
    public static final String VIDEOS_MIME_TYPE = "videos";

    @Bean
    IxdaDorClient client;

    @Bean
    OfflineManager offlineManager;

    /**
     * Quality labels, each a string resource, with bitrate bounds. The list order matters: the
     * entry starting at 0 and the entry ending at Integer.MAX_VALUE take the shortest and tallest
     * tracks directly, while each middle entry is matched against the middle tracks by bitrate. A
     * middle range that matches no track adds no visible format.
     */
    ArrayList<VisibleBitrateRange> bitrateRanges = new ArrayList<VisibleBitrateRange>() {{
        add(new VisibleBitrateRange(0, 480000, R.string.download_quality_very_low));
        add(new VisibleBitrateRange(480000, 1500000, R.string.download_quality_low));
        add(new VisibleBitrateRange(1500000, 2200000, R.string.download_quality_medium));
        add(new VisibleBitrateRange(2200000, 2800000, R.string.download_quality_high));
        add(new VisibleBitrateRange(2800000, Integer.MAX_VALUE, R.string.download_quality_very_high));
    }};


    /**
     * Used when the download helper is built in createGalverexDownloadHelper.
     */
    @RootContext
    protected Context context;
    /**
     * Overwritten on every createGalverexDownloadHelper call; each container keeps the helper made
     * for it.
     */
    private GalverexDownloadHelper downloadHelper;
    private final Lazy<GetLicenseRequestHeadersUseCase> getLicenseHeadersUseCase = KoinJavaComponent.inject(GetLicenseRequestHeadersUseCase.class);

    public VideoDetailsFetcher() {
    }

    /**
     * Emits the filled container once tracks are known. Every failure reaches the caller as a
     * VideoDetailsFetchException wrapping the original error and is logged.
     */
    public Single<VideoDetailsContainer> fetch(final int productId) {

        // One container per call, mutated in place by every step; the error handler below also
        // reads it.
        final VideoDetailsContainer container = new VideoDetailsContainer(productId);

        return Single.just(container)
                .flatMap(this::fetchProduct)
                .flatMap(this::fetchPlayerConfiguration)
                .flatMap(this::fetchPlayerList)
                .flatMap(this::createOfflineRemoteItem)
                .flatMap(this::fetchVideoInfo)

                .onErrorResumeNext(ex -> {

                    VideoDetailsFetchException catchedEx = new VideoDetailsFetchException("Fetching info about video failed", ex);
                    // offlineRemoteItem is assigned only after createDownload succeeds, so null
                    // here means there is no server record to remove.
                    if (container.offlineRemoteItem != null) {
                        // Remove the download created on the server before passing the error on
                        return removeDownloadItem(container.offlineRemoteItem.getId())
                                .toSingle(() -> container)
                                .flatMap((removedContainer) -> Single.error(catchedEx));
                    } else {
                        return Single.error(catchedEx);
                    }

                })
                .doOnError(error -> {
                    Timber.e(error);
                });

    }

    public Completable removeDownloadItem(int id) {
        return client.removeDownload(id);
    }

    /**
     * Each step stores its result in the container and then emits that same container, so the next
     * flatMap sees every field set so far.
     */
    private Single<VideoDetailsContainer> fetchProduct(VideoDetailsContainer container) {
        return client.getProductVod(container.productId)
                .doOnSuccess(productDetails -> container.product = productDetails)
                .map(productDetails -> container);
    }

    private Single<VideoDetailsContainer> fetchPlayerConfiguration(VideoDetailsContainer container) {
        // Needs container.product, which only fetchProduct sets.
        return client.getPlayerConfiguration(container.product.getId(), VIDEOS_MIME_TYPE, "DOWNLOAD")
                .doOnSuccess(configuration -> container.playerConfiguration = configuration)
                .map(configuration -> container);
    }

    private Single<VideoDetailsContainer> fetchPlayerList(VideoDetailsContainer container) {
        // The session id comes from the configuration fetched in the previous step, and is an
        // empty string when the configuration has none.
        return client.getPlayerList(container.product.getId(), VIDEOS_MIME_TYPE, "MOVIE", container.getVideoSessionId())
                .doOnSuccess(playlist -> container.playlist = playlist)
                .map(playlist -> container);
    }

    /**
     * Creates the server-side download record; from here on a failure triggers its removal in
     * fetch.
     */
    private Single<VideoDetailsContainer> createOfflineRemoteItem(VideoDetailsContainer container) {
        return client.createDownload(container.product.getId(), "")
                .doOnSuccess(offlineRemoteItem -> container.offlineRemoteItem = offlineRemoteItem)
                .map(offlineRemoteItem -> container);
    }

    private Single<VideoDetailsContainer> fetchVideoInfo(final VideoDetailsContainer downloadData) {
      return createGalverexDownloadHelper(downloadData);
    }

    private Single<VideoDetailsContainer> createGalverexDownloadHelper(final VideoDetailsContainer downloadData) {
        // Reads the first DASH source; an empty list throws here. Because this runs inside a
        // flatMap, RxJava turns the throw into an error and the server record is still removed.
        Timber.d("downloadData"+downloadData.playlist.sources.dashes.get(0).src);

        Timber.d("C.PSSH"+C.COMMON_PSSH_UUID);
        Timber.d("C.CLEARKEY"+C.CLEARKEY_UUID);
        Timber.d("C.PLAYREADY"+C.PLAYREADY_UUID);

        // The Single completes only when the helper calls one of the listener methods below.
        return io.reactivex.Single.create(emitter -> {
            DownloadableTracksListener listener = new DownloadableTracksListener(){

                @Override
                public void onError(Throwable t) {
                    emitter.onError(new VideoDetailsFetchException("Could not fetch tracks", t));
                }

                // Left empty; track lists arrive through onDownloadableTracksReady instead.
                @Override
                public void onMappedTrackInfoReady(MappingTrackSelector.MappedTrackInfo info, Map<Integer, DefaultTrackSelector.SelectionOverride> tracks, Map<Integer, Boolean> wereTracksDisabled) {

                }

                // Only the video, audio and in-stream subtitle lists are used; the other arguments
                // are ignored.
                @Override
                public void onDownloadableTracksReady(List<DownloadableVideoTrack> videoTrackInfo, List<DownloadableAudioTrack> audioTrackInfo, List<DownloadableTextTrack> subtitleTrackInfo, List<DownloadableExternalTextTrack> otherTrackInfo, String selectorParams, String location, String keys) {

                    for(DownloadableVideoTrack track: videoTrackInfo){
                        downloadData.videoFormats.add(new VideoFormat(track.getTrackData(), track.getBitrate(), track.getHeight()));
                    }

                    for(DownloadableAudioTrack track: audioTrackInfo){
                        downloadData.audioFormats.add(new AudioFormat(track.getTrackData(), track.getBitrate(), track.getLanguage()));
                    }

                    for(DownloadableTextTrack track: subtitleTrackInfo){
                        downloadData.subtitlesList.add(new Subtitle(track.getTrackData(), track.getLanguage()));
                    }
                    // Sort by height, from min to max
                    Collections.sort(downloadData.videoFormats, (o1, o2) -> Integer.compare(o1.getHeight(), o2.getHeight()));
                    // Alias of the now sorted list, used for all index lookups below.
                    List<VideoFormat> videoFormats = downloadData.videoFormats;
                    // Populate visible formats: choose the best matching format among videoFormats
                    for (VisibleBitrateRange range : bitrateRanges) {
                        // If it is the first or last range - just add the first or last format respectively
                        if (range.minBr == 0) {
                            // The range starting at 0 gets videoFormats.get(0), the shortest track,
                            // not the lowest bitrate; an empty list throws here.
                            downloadData.visibleFormats.add(new VisibleFormat(bitrateRanges.get(0).getTitle(), videoFormats.get(0)));
                        } else if (range.maxBr == Integer.MAX_VALUE) {
                            // The open-ended top range gets the last, tallest track. With a
                            // single format, both end ranges share that one entry.
                            downloadData.visibleFormats.add(new VisibleFormat(bitrateRanges.get(bitrateRanges.size() - 1).getTitle(), videoFormats.get(videoFormats.size() - 1)));
                        } else { //Try to find format from this bitrate range
                            // Example with formats sorted as 360/480/720/1080 at
                            // 400000/1200000/2500000/5000000: the low range checks index 1
                            // (1200000) and takes the 480 track; medium finds none; high takes the
                            // 720 track at index 2. With fewer than three formats this loop never
                            // runs, so only the end ranges get entries.
                            for (int i = 1; i <= videoFormats.size() - 2; i++) { //Don't check the first and last format: 0 and size-1
                                VideoFormat format = videoFormats.get(i);
                                // Both bounds are inclusive, so a bitrate equal to a shared bound
                                // such as 1500000 fits two adjacent ranges.
                                if ((format.getBitrate() >= range.minBr) && (format.getBitrate() <= range.maxBr)) {
                                    downloadData.visibleFormats.add(new VisibleFormat(range.title, format));
                                    // Takes the first match in height order, not the bitrate
                                    // closest to the range.
                                    break;
                                }
                            }
                        }
                    }
                     // Emitted only after every list is filled, so subscribers see complete data.
                     emitter.onSuccess(downloadData);
                }
                @Override
                public void onNoTracksAvailable() {
                    // Wrapped like the other failures so fetch's error handler treats it the same
                    // way.
                    emitter.onError(new VideoDetailsFetchException("No track data found", new NoSuchElementException()));
                }
            };
             // The helper is built from the first DASH source and the Widevine source, and is
             // stored both in this fetcher and in the container.
             downloadData.setDownloadHelper(this.downloadHelper = new GalverexDownloadUtils().createGalverexDownloadHelper(context, listener, downloadData.playlist.sources.dashes.get(0).src,downloadData.playlist.drm.wideVine.src));
              // Starts track discovery; results come back through the listener attached above, not
              // from this call.
              downloadData.getDownloadHelper().prepare();
        });
    }

    /**
     * Non-static, so each container keeps a reference to the fetcher that made it.
     */
    public class VideoDetailsContainer {
        private GalverexDownloadHelper downloadHelper;
        private int productId;
        private ProductDetails product;
        private PlayerConfiguration playerConfiguration;
        private PlayList playlist;
        private OfflineRemoteItem offlineRemoteItem;
        private DashManifest mediaPresentationDescription;
        private Map<String, SubtitleTrack> subtitles = new LinkedHashMap<>();
        private List<VideoFormat> videoFormats = Lists.newArrayList();
        private List<AudioFormat> audioFormats =  Lists.newArrayList();
        private List<Subtitle> subtitlesList = Lists.newArrayList();
        private List<VisibleFormat> visibleFormats =  Lists.newArrayList();

        public VideoDetailsContainer(int productId) {
            this.productId = productId;
        }

        public GalverexDownloadHelper getDownloadHelper() {
            return downloadHelper;
        }

        public void setDownloadHelper(GalverexDownloadHelper downloadHelper) {
            this.downloadHelper = downloadHelper;
        }

        /**
         * Valid only after fetchPlayerConfiguration; an unset configuration throws here.
         */
        public String getVideoSessionId() {
            return playerConfiguration.getVideoSessionId() != null ? playerConfiguration.getVideoSessionId() : "";
        }

        public int getProductId() {
            return productId;
        }

        public ProductDetails getProduct() {
            return product;
        }

        public PlayerConfiguration getPlayerConfiguration() {
            return playerConfiguration;
        }

        public PlayList getPlaylist() {
            return playlist;
        }
        public OfflineRemoteItem getOfflineRemoteItem() {
            return offlineRemoteItem;
        }

        public DashManifest getMediaPresentationDescription() {
            return mediaPresentationDescription;
        }

        public List<Subtitle> getSubtitlesList() {
            return subtitlesList;
        }

        public List<VideoFormat> getVideoFormats() {
            return videoFormats;
        }
        public List<AudioFormat> getAudioFormats() {
            return audioFormats;
        }

        public List<VisibleFormat> getVisibleFormats() {
            return visibleFormats;
        }
    }

    /**
     * One video track found by the helper, with the bitrate and height used for sorting and range
     * matching.
     */
    public static class VideoFormat {

        private final DownloadableTrack.InStreamTrackData exoTrackInfo;
        private final int bitrate;
        private final int height;
        public VideoFormat(DownloadableTrack.InStreamTrackData exoTrackInfo, int bitrate, int height) {
            this.exoTrackInfo = exoTrackInfo;
            this.bitrate = bitrate;
            this.height = height;
        }

        public DownloadableTrack.InStreamTrackData getExoTrackInfo() {
            return exoTrackInfo;
        }

        public int getBitrate() {
            return bitrate;
        }

        public int getHeight() {
            return height;
        }
    }

    public  class AudioFormat{
        private final DownloadableTrack.InStreamTrackData exoTrackInfo;
        private final int bitrate;
        private final String lang;
        public AudioFormat(DownloadableTrack.InStreamTrackData exoTrackInfo,int bitrate,String lang){
            this.exoTrackInfo = exoTrackInfo;
            this.bitrate = bitrate;
            this.lang = lang;
        }

        public DownloadableTrack.InStreamTrackData getExoTrackInfo() {
            return exoTrackInfo;
        }

        public int getBitrate() {
            return bitrate;
        }

        public String getLang() {
            return lang;
        }
    }
    public class Subtitle{
        private final DownloadableTrack.InStreamTrackData exoTrackInfo;
        private final String lang;
        public Subtitle(DownloadableTrack.InStreamTrackData exoTrackInfo,String lang){
            this.exoTrackInfo = exoTrackInfo;
            this.lang = lang;
        }

        public DownloadableTrack.InStreamTrackData getExoTrackInfo() {
            return exoTrackInfo;
        }

        public String getLang() {
            return lang;
        }
    }


    /**
     * Bounds are compared inclusively in onDownloadableTracksReady; title is a string resource id.
     */
    static class VisibleBitrateRange {
        private int minBr;
        private int maxBr;
        private int title;

        public VisibleBitrateRange(int minBr, int maxBr, int title) {
            this.minBr = minBr;
            this.maxBr = maxBr;
            this.title = title;
        }

        public int getMinBr() {
            return minBr;
        }

        public int getMaxBr() {
            return maxBr;
        }

        public int getTitle() {
            return title;
        }
    }

    /**
     * Pairs a quality label resource with the video format chosen for it.
     */
    public class VisibleFormat {
        private int title;
        private VideoFormat format;

        public VisibleFormat(int title, VideoFormat format) {
            this.title = title;
            this.format = format;
        }

        public int getTitle() {
            return title;
        }

        public VideoFormat getFormat() {
            return format;
        }
    }

    /**
     * Checked wrapper used for every failure that fetch emits.
     */
    class VideoDetailsFetchException extends Exception {

        public VideoDetailsFetchException(String message) {
            super(message);
        }

        public VideoDetailsFetchException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
