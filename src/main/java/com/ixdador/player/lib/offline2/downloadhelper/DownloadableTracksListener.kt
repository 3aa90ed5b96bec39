package com.ixdador.player.lib.offline2.downloadhelper

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableAudioTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableExternalTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableVideoTrack

/**
 * [onDownloadableTracksReady] is called when the tracks list has been built.
 *
 * [onNoTracksAvailable] is called when there are no tracks available
 *
 * [onError] is called when an error occurs while building the tracks list
 *
 * [onMappedTrackInfoReady] delivers the [MappingTrackSelector.MappedTrackInfo] data.
 * This method serves to preserve old API compatibility.
 */
interface DownloadableTracksListener {

    /**
     * Called when the tracks list is ready to be used.
     */
    @Suppress("LongParameterList")
    fun onDownloadableTracksReady(
        videoTracks: List<DownloadableVideoTrack>,
        audioTracks: List<DownloadableAudioTrack>,
        textTracks: List<DownloadableTextTrack>,
        externalTextTracks: List<DownloadableExternalTextTrack>,
        selectedVideoTrackInternalId: String?,
        selectedAudioTrackInternalId: String?,
        selectedTextTrackInternalId: String?,
    )

    /**
     * Called instead of onDownloadableTracksReady when building the tracks list finds nothing to
     * offer.
     */
    fun onNoTracksAvailable()

    /**
     * Receives the failure raised while building the tracks list; no tracks callback follows for
     * that attempt.
     */
    fun onError(throwable: Throwable)


    @Deprecated(
        message = "Compatibility with older version of Galverex Downloads",
        replaceWith = ReplaceWith("onDownloadableTracksReady"),
        level = DeprecationLevel.WARNING,
    )
    /**
     * Keyed by renderer index: selectionOverrides holds the chosen override per renderer and
     * renderersInitializedValues holds a flag per renderer.
     */
    fun onMappedTrackInfoReady(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        selectionOverrides: Map<Int, DefaultTrackSelector.SelectionOverride?>,
        renderersInitializedValues: Map<Int, Boolean>,
    )

}
