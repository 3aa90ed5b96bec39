package com.ixdador.player.lib.offline2.downloadhelper

import android.content.Context
import android.net.Uri
import android.os.ParcelUuid
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import com.ixdador.player.lib.offline2.GalverexMediaDownloads
import com.ixdador.player.lib.offline2.downloadhelper.exception.NoDrmSchemaInManifestException
import com.ixdador.player.lib.offline2.downloadhelper.exception.OfflineLicenseDownloadException
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableAudioTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableExternalTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableVideoTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.ExoTrackInfo
import com.ixdador.player.lib.offline2.downloadhelper.model.GalverexOfflineItemMetaData
import com.ixdador.player.lib.offline2.model.Subtitles
import com.ixdador.player.lib.offline2.usecase.AddDownloadUseCase
import com.ixdador.player.lib.offline2.usecase.GetOfflineLicenseUseCase
import java.io.IOException
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A helper class for managing the download operations of DRM-protected media content.
 *
 * This class utilizes Media3's DownloadHelper to facilitate the downloading and DRM key acquisition
 * processes for media content. It simplifies the selection of media tracks (video, audio, and text) available
 * for download and handles the asynchronous operations involved in fetching offline DRM keys.
 *
 * @property mediaItem The media item to be downloaded. Includes specifications like URI and DRM configuration.
 * @property downloadableTracksListener An interface implementation listener to receive updates about the download status and the availability of tracks.
 * @property externalSubtitles Optional list of external subtitles to be downloaded. Defaults to an empty list.
 *
 * Usage:
 * 1. Instantiate this class with a [MediaItem], a [DownloadableTracksListener], and optional [externalSubtitles].
 * 2. Provide a valid context before calling [prepare], as operations requiring context use it.
 * 3. Use [prepare] to start initializing the download helper. This will trigger track enumeration and, for DRM content, the offline license request.
 * 4. Implement [DownloadableTracksListener.onDownloadableTracksReady] to handle the list of available tracks for download.
 * 5. Use [startDownload] to initiate the download process for selected tracks.
 * 6. Optionally call [destroy] to clean up resources when the helper is no longer needed. This should be done to prevent memory leaks.
 *
 * @constructor Constructs a new instance of GalverexDownloadHelper with the specified configurations.
 */
@OptIn(UnstableApi::class)
class GalverexDownloadHelper(
    internal val mediaItem: MediaItem,
    private var downloadableTracksListener: DownloadableTracksListener?,
    private val externalSubtitles: List<Subtitles> = emptyList(),
    private var context: Context? = null,
    private val offlineItemMetaData: GalverexOfflineItemMetaData?,
) {

    companion object {
        /**
         * Calculates the estimated size in bytes of a media track based on its bitrate and the duration of the media.
         *
         * This function is used to estimate the data size for a media track which can be useful for display in the UI,
         * storage management, or calculation of download costs or times.
         *
         * @param bitRate The bitrate of the media track in bits per second (bps).
         * @param durationMillis The duration of the media in milliseconds.
         * @return The estimated size of the track in bytes.
         */
        fun getEstimatedTrackSizeBytes(bitRate: Int, durationMillis: Long): Long {
            // Multiplies before dividing, so whole bits survive rounding; for example 2,000,000
            // bps over 60,000 ms gives 120,000,000,000 / 1000 / 8 = 15,000,000 bytes. The product
            // is a Long because durationMillis is Long, so a large bitrate times a long duration
            // does not wrap at Int range.
            return bitRate * durationMillis / 1000 / 8
        }

        /**
         * Provides the default implementation of [DownloadableTrackMapper].
         * @param mediaDurationMillis The media duration passed to the mapper.
         */
        @OptIn(UnstableApi::class)
        fun getDefaultDownloadableTrackMapper(mediaDurationMillis: Long? = null): DownloadableTrackMapper {
            return GalverexDownloadHelperCompanionGetDefaultDownloadableTrackMapperClosure(mediaDurationMillis)
        }
    }

    /**
     * Lazy, so the duration is read once, on first use; that must happen after prepare, when the
     * manifest exists.
     */
    val mapper: DownloadableTrackMapper by lazy { getDefaultDownloadableTrackMapper(mediaDurationMillis) }

    internal val getOfflineLicenseUseCase: GetOfflineLicenseUseCase = GetOfflineLicenseUseCase()

    internal var offlineLicense: ByteArray? = null

    private val addDownloadUseCase: AddDownloadUseCase = AddDownloadUseCase()

    val trackSelectorParameters: DefaultTrackSelector.Parameters by lazy {
        // Needs a non-null context the first time it is read; after destroy has cleared the
        // context, a first read throws.
        DownloadHelper.getDefaultTrackSelectorParameters(context!!)
    }

    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    private var selectedExternalSubtitles: Subtitles? = null

    private val downloadHelperCallback = object : DownloadHelper.Callback {
        override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
            val firstFormatWithDrmInitData = getFirstFormatWithDrmInitData(helper)
            if (firstFormatWithDrmInitData == null) {
                // No drm
                onDownloadPrepared()
            } else {
                // A format with DRM init data but no scheme entry carrying data counts as missing
                // schema; a null drmInitData here falls back to true and goes on to the license
                // path.
                val hasSchemaData = firstFormatWithDrmInitData.drmInitData?.let {
                    hasSchemaData(it)
                } ?: true
                if (!hasSchemaData) {
                    downloadableTracksListener?.onError(NoDrmSchemaInManifestException)
                } else {
                    // Has drm
                    handleDrmInitDataFound(firstFormatWithDrmInitData)
                }
            }
        }

        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            downloadableTracksListener?.onError(e)
        }
    }

    val downloadHelper: DownloadHelper by lazy {
        // The DRM request headers are set as default properties on the shared HTTP data source
        // factory before the helper is built, so every request made through that factory carries
        // them, not only this helper's. A media item without DRM headers resets them to an empty
        // map.
        GalverexMediaDownloads.offlineProvider.httpDataSourceFactory.setDefaultRequestProperties(
            mediaItem.playbackProperties?.drmConfiguration?.requestHeaders ?: emptyMap()
        )
        // Created on first access and needs context, so prepare and any property that touches
        // downloadHelper must run before destroy. destroy itself forces creation if nothing
        // touched it before.
        DownloadHelper.forMediaItem(
            /* context = */ context!!,
            /* mediaItem = */ mediaItem,
            /* renderersFactory = */ DefaultRenderersFactory(context!!),
            /* dataSourceFactory = */ GalverexMediaDownloads.offlineProvider.httpDataSourceFactory
        )
    }

    /**
     * Scans every period, renderer, group and format and returns the first format that carries DRM
     * init data; null means the content is treated as clear.
     */
    fun getFirstFormatWithDrmInitData(helper: DownloadHelper): Format? {
        for (periodIndex in 0 until helper.periodCount) {
            val mappedTrackInfo = helper.getMappedTrackInfo(periodIndex)
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (formatIndex in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(formatIndex)
                        if (format.drmInitData != null) {
                            return format
                        }
                    }
                }
            }
        }
        return null
    }

    val rendererCount: Int
        get() {
            val mappedTrackInfo = mappedTrackInfo
            return mappedTrackInfo.rendererCount
        }

    val rendererDisabledStatusPerRendererIndex: Map<Int, Boolean>
        get() {
            return (0 until rendererCount).associateWith { rendererIndex ->
                trackSelectorParameters.getRendererDisabled(rendererIndex)
            }
        }

    fun getSelectionOverridesPerRendererIndex(mappedTrackInfo: MappedTrackInfo): Map<Int, SelectionOverride?> {
        return (0 until rendererCount).associateWith { rendererIndex ->
            trackSelectorParameters.getSelectionOverride(
                rendererIndex,
                mappedTrackInfo.getTrackGroups(rendererIndex),
            )
        }
    }

    fun getSelectionOverridesPerTrackType(
        mappedTrackInfo: MappedTrackInfo,
        selectionOverridesPerRendererIndex: Map<Int, SelectionOverride?>,
    ): Map<DownloadableTrack.Type, Int?> {
        return buildMap {
            (0 until mappedTrackInfo.rendererCount)
                .map {
                    it to DownloadableTrack.Type.fromExoType(mappedTrackInfo.getRendererType(it))
                }
                .filter { it.second != null }
                .forEach {
                    val override = selectionOverridesPerRendererIndex[it.first]
                    // Keeps only the first track index of an override; types mapped from several
                    // renderers keep the last renderer's value, since put overwrites.
                    put(it.second!!, override?.tracks?.let { tracks -> tracks[0] })
                }
        }
    }

    fun getTracksMap(mappedTrackInfo: MappedTrackInfo) =
        buildMap<DownloadableTrack.Type, MutableList<ExoTrackInfo>> {
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                val trackType = DownloadableTrack.Type.fromExoType(mappedTrackInfo.getRendererType(rendererIndex))
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (formatIndex in 0 until trackGroup.length) {
                        // Renderers whose type has no DownloadableTrack.Type are skipped, so the
                        // map may be empty even when formats exist.
                        trackType?.also {
                            val track = trackGroup.getFormat(formatIndex)
                            val exoTrackInfo = ExoTrackInfo(
                                rendererIndex = rendererIndex,
                                groupIndex = groupIndex,
                                trackIndex = formatIndex,
                                exoTrack = track,
                            )
                            val trackList = getOrPut(trackType) { mutableListOf() }
                            trackList.add(exoTrackInfo)
                        }
                    }
                }
            }
        }

    internal fun handleDrmInitDataFound(firstFormatWithDrmInitData: Format) {
        // Runs on Main.immediate so listener callbacks and onDownloadPrepared happen on the main
        // thread, while the license fetch itself is moved to IO inside withContext.
        coroutineScope.launch {
            try {
                withContext(
                    Dispatchers.IO,
                    GalverexDownloadHelperHandleDrmInitDataFoundClosure1x1(
                        this@GalverexDownloadHelper,
                        firstFormatWithDrmInitData
                    )
                )
                onDownloadPrepared()
            } catch (e: DrmSession.DrmSessionException) {
                downloadableTracksListener?.onError(OfflineLicenseDownloadException)
            }
        }
    }

    /**
     * Only period 0 is read, so tracks, selections and renderer counts reflect the first period
     * even for multi-period content.
     */
    val mappedTrackInfo: MappedTrackInfo
        get() = downloadHelper.getMappedTrackInfo(0)

    /**
     * Null for anything other than a DASH manifest, which leaves the mapper without a duration.
     */
    val mediaDurationMillis: Long?
        get() = (downloadHelper.manifest as? DashManifest)?.durationMs

    internal fun hasSchemaData(data: DrmInitData): Boolean {
        for (i in 0 until data.schemeDataCount) {
            val scheme = data[i]
            if (scheme.hasData()) {
                return true
            }
        }
        return false
    }

    fun onDownloadPrepared() {
        // A zero period count means nothing to inspect; this check guards the
        // getMappedTrackInfo(0) read below.
        if (downloadHelper.periodCount == 0) {
            downloadableTracksListener?.onNoTracksAvailable()
            return
        }
        val mappedTrackInfo = mappedTrackInfo
        val tracksMap = getTracksMap(mappedTrackInfo)
        if (tracksMap.isEmpty()) {
            downloadableTracksListener?.onNoTracksAvailable()
        } else {
            performMappingsAndNotifyTracksReady(tracksMap, mappedTrackInfo)
        }
    }

    fun performMappingsAndNotifyTracksReady(
        tracksMap: Map<DownloadableTrack.Type, List<ExoTrackInfo>>,
        mappedTrackInfo: MappedTrackInfo,
    ) {
        // first map to Mapper types ...
        val selectionOverridesPerRendererIndex = getSelectionOverridesPerRendererIndex(mappedTrackInfo)
        // Sent before onDownloadableTracksReady, so listeners get raw renderer state before the
        // mapped tracks.
        downloadableTracksListener?.onMappedTrackInfoReady(
            mappedTrackInfo = mappedTrackInfo,
            selectionOverrides = selectionOverridesPerRendererIndex,
            renderersInitializedValues = rendererDisabledStatusPerRendererIndex,
        )

        val downloadableVideoTracks: List<DownloadableVideoTrack> =
            tracksMap[DownloadableTrack.Type.VIDEO]?.toList()?.let {
                mapper.mapExoVideoTracks(it)
            }.orEmpty()

        val downloadableAudioTracks: List<DownloadableAudioTrack> =
            tracksMap[DownloadableTrack.Type.AUDIO]?.toList()?.let {
                mapper.mapExoAudioTracks(exoTrackInfos = it)
            }.orEmpty()

        val downloadableTextTracks: List<DownloadableTextTrack> =
            tracksMap[DownloadableTrack.Type.TEXT]?.toList()?.let {
                mapper.mapExoTextTracks(exoTrackInfos = it)
            }.orEmpty()

        val selectedOverridesPerTrackType = getSelectionOverridesPerTrackType(
            mappedTrackInfo = mappedTrackInfo,
            selectionOverridesPerRendererIndex = selectionOverridesPerRendererIndex,
        )

        downloadableTracksListener?.onDownloadableTracksReady(
            videoTracks = downloadableVideoTracks,
            audioTracks = downloadableAudioTracks,
            textTracks = downloadableTextTracks,
            externalTextTracks = mapper.mapExternalTextTracks(externalSubtitles),
            selectedVideoTrackInternalId = downloadableVideoTracks.firstOrNull {
                // Matches on track index alone, so a track in another group with the same index
                // can be reported as selected.
                it.trackData.exoTrackIndex == selectedOverridesPerTrackType[DownloadableTrack.Type.VIDEO]
            }?.id,
            selectedAudioTrackInternalId = downloadableAudioTracks.firstOrNull {
                it.trackData.exoTrackIndex == selectedOverridesPerTrackType[DownloadableTrack.Type.AUDIO]
            }?.id,
            selectedTextTrackInternalId = downloadableTextTracks.firstOrNull {
                it.trackData.exoTrackIndex == selectedOverridesPerTrackType[DownloadableTrack.Type.TEXT]
            }?.id,
        )
    }

    /**
     * do not use this to actually download tracks, please use [selectTracks(DownloadableVideoTrack, ...)]
     */
    @Deprecated(
        message = "Low-level exo interface will be hidden",
        replaceWith = ReplaceWith("selectTracks(DownloadableVideoTrack, ...)"),
        level = DeprecationLevel.WARNING
    )
    @OptIn(UnstableApi::class)
    fun selectTracks(
        overridesForRenderer: List<Pair<Int, List<SelectionOverride>>>,
        selectedExternalSubtitles: Subtitles? = null
    ) {
        // Clears and re-adds the same overrides for every period, so each call replaces earlier
        // selections rather than adding to them.
        for (periodIndex in 0 until downloadHelper.periodCount) {
            downloadHelper.clearTrackSelections(periodIndex)
            for ((rendererIndex, selectionOverrides) in overridesForRenderer) {
                downloadHelper.addTrackSelectionForSingleRenderer(
                    periodIndex,
                    rendererIndex,
                    trackSelectorParameters,
                    selectionOverrides,
                )
            }
        }
        // A null argument keeps the previously selected external subtitles; there is no way to
        // clear them through this call.
        selectedExternalSubtitles?.let { this.selectedExternalSubtitles = it }
    }

    /**
     * Builds a download request with the offline license obtained during preparation and starts the download.
     *
     * @return The download request that was started.
     */
    fun startDownload() = startDownload(offlineLicense)

    /**
     * Builds a download request with the given offline license key set id and starts the download.
     *
     * @param offlineLicense The key set id of the offline license, or null for content without DRM.
     * @return The download request that was started.
     */
    fun startDownload(offlineLicense: ByteArray?) = buildDownloadRequest(offlineLicense).also {
        startDownload(downloadRequest = it)
    }

    fun startDownload(downloadRequest: DownloadRequest) {
        addDownloadUseCase(
            downloadRequest = downloadRequest,
            subtitlesPairs = selectedExternalSubtitles?.let {
                // Only language and URI of the chosen external subtitles are passed on with the
                // request.
                it.language to it.uri
            }
        )
    }

    /**
     * Releases the resources held by the download helper and cancels any ongoing asynchronous operations.
     * This method should be called to avoid memory leaks.
     */
    @OptIn(UnstableApi::class)
    fun destroy() {
        // Release comes first; cancelling children afterwards stops a pending license coroutine
        // from calling onDownloadPrepared on a released helper.
        downloadHelper.release()
        coroutineScope.coroutineContext.cancelChildren() // Cancel any ongoing operations
        // Any lazy property not yet read will fail after this point, because it dereferences
        // context.
        context = null // Drop the Context reference so it can be garbage collected
    }

    /**
     * Prepares the download helper for downloading tracks. This method initiates the setup required to download the
     * media tracks specified in the media item. It should be called before any operations like track selection or download initiation.
     *
     * Initiates the preparation process asynchronously and handles the callbacks for success or failure.
     */
    @OptIn(UnstableApi::class)
    fun prepare() {
        // Results arrive through downloadHelperCallback; with DRM, track readiness waits for the
        // offline license.
        downloadHelper.prepare(downloadHelperCallback)
    }

    class Builder {
        var uri: Uri? = null
        var drmLicenseUri: Uri? = null
        /**
         * Widevine and DASH are the defaults; the setters only replace them with non-null values.
         */
        var drmUuid: ParcelUuid? = ParcelUuid(C.WIDEVINE_UUID)
        var mimeType: String? = "application/dash+xml"
        var drmLicenseRequestHeaders: Map<String, String>? = null
        var externalSubtitles: List<Subtitles>? = null
        var downloadableTracksListener: DownloadableTracksListener? = null
        var offlineItemMetaData: GalverexOfflineItemMetaData? = null

        fun setUri(uri: Uri) = apply {
            this.uri = uri
        }

        fun offlineItemMetaData(offlineItemMetaData: GalverexOfflineItemMetaData) = apply {
            this.offlineItemMetaData = offlineItemMetaData
        }

        fun setDrmLicenseUri(drmLicenseUri: Uri) = apply { this.drmLicenseUri = drmLicenseUri }

        fun setDrmUuid(drmUuid: ParcelUuid) = apply {
            this.drmUuid = drmUuid
        }

        fun setMimeType(mimeType: String) = apply {
            this.mimeType = mimeType
        }

        fun setDrmLicenseRequestHeaders(drmLicenseRequestHeaders: Map<String, String>) = apply {
            this.drmLicenseRequestHeaders = drmLicenseRequestHeaders
        }

        fun setExternalSubtitles(subtitles: Subtitles) = apply { this.externalSubtitles = listOf(subtitles) }

        fun downloadableTracksListener(downloadableTracksListener: DownloadableTracksListener) = apply {
            this.downloadableTracksListener = downloadableTracksListener
        }

        @OptIn(UnstableApi::class)
        fun build(context: Context): GalverexDownloadHelper {
            // URI and listener are the only required fields; everything else may stay null.
            if (uri == null) {
                throw IllegalArgumentException("Media uri not set")
            }
            if (downloadableTracksListener == null) {
                throw IllegalArgumentException("Listener not set")
            }

            return GalverexDownloadHelper(
                mediaItem = MediaItem.Builder()
                    .setUri(uri)
                    .setDrmLicenseUri(drmLicenseUri)
                    .setDrmLicenseRequestHeaders(drmLicenseRequestHeaders)
                    .setMimeType(mimeType)
                    .setDrmUuid(drmUuid?.uuid)
                    .build(),
                downloadableTracksListener = downloadableTracksListener,
                externalSubtitles = externalSubtitles ?: emptyList(),
                context = context,
                offlineItemMetaData = offlineItemMetaData
            )
        }
    }

    @OptIn(UnstableApi::class)
    fun selectTracks(
        downloadableVideoTrack: DownloadableVideoTrack?,
        downloadableAudioTrack: DownloadableAudioTrack?,
        downloadableTextTrack: DownloadableTextTrack?,
        downloadableExternalTextTrack: DownloadableExternalTextTrack?,
    ) {

        // External subtitles are not stream tracks, so they travel separately instead of becoming
        // renderer overrides.
        val inStreamTracks = listOfNotNull(
            downloadableVideoTrack,
            downloadableAudioTrack,
            downloadableTextTrack
        )

        selectTracks(
            overridesForRenderer = inStreamTracks.map {
                with(it.trackData) {
                    // One override per chosen track, keyed by its renderer; two tracks on the same
                    // renderer give two entries, each applied in turn.
                    exoRendererIndex to listOf(
                        SelectionOverride(exoGroupIndex, exoTrackIndex)
                    )
                }
            },
            selectedExternalSubtitles = downloadableExternalTextTrack?.subtitles
        )

    }

    @OptIn(UnstableApi::class)
    fun buildDownloadRequest(offlineLicense: ByteArray?): DownloadRequest {
        return downloadHelper
            .getDownloadRequest(
                offlineItemMetaData?.toJson()?.toByteArray(Charsets.UTF_8)
            )
            .copyWithKeySetId(offlineLicense)
    }
}
