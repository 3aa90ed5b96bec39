/*
 * Listens for ExoPlayer track changes and turns the track selector's mapped track info into one
 * flat list of TrackFormat entries for video, audio and text, each flagged with device support and
 * whether it is selected. On each onTracksChanged it collects every renderer's formats and then
 * the formats of the active selections. It adds a synthetic Auto video entry and a Disabled text
 * entry, marks selections by matching ids, and passes the list to the callback. The
 * selectedVideoTrackIsAdaptive flag is reset at the start of each call and set while selections
 * are read, so reading selections must come before the Auto entry and the selection marking.
 */
package com.ixdador.player.lib.settings

import com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO
import com.google.android.exoplayer2.C.TRACK_TYPE_TEXT
import com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.MimeTypes
import com.ixdador.player.util.Logger

/**
 * Meant to be registered as a player listener; it keeps no list of its own and rebuilds everything
 * on every track change.
 */
class TrackFormatsProvider(
    private val exoPlayer: ExoPlayer,
    private val trackSelector: DefaultTrackSelector,
    private val onTrackFormatsChanged: (List<TrackFormat>) -> Unit
) : Player.EventListener {

    /**
     * Set true in getSelectedFormats when an active video selection is an AdaptiveTrackSelection.
     * It decides whether the Auto entry or the individual video entries carry the selection.
     */
    private var selectedVideoTrackIsAdaptive = false

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        Logger.d(TAG, "onTracksChanged")

        // Cleared first so that an adaptive selection from an earlier track change cannot mark
        // Auto as selected now.
        selectedVideoTrackIsAdaptive = false

        val allTracks: MutableList<TrackFormat> = getAllTrackFormats().toMutableList()

        // With no mapped tracks, the callback receives an empty list and no Auto or Disabled entry
        // is added.
        if (allTracks.isNotEmpty()) {
            // This call sets selectedVideoTrackIsAdaptive, so it has to run before
            // addAutoVideoTrack and updateTrackFormatsSelections, which read the flag.
            val selectedTracks = getSelectedTrackFormats(trackSelections).toMutableList()

            addAutoVideoTrack(allTracks)
            addDisabledTextTrack(allTracks, selectedTracks)
            updateTrackFormatsSelections(allTracks, selectedTracks)
        }

        onTrackFormatsChanged(allTracks)
    }

    private fun getSelectedTrackFormats(trackSelections: TrackSelectionArray): List<TrackFormat> {
        // The track type here comes from the format's sample MIME type, while getAllTrackFormats
        // uses the renderer type. Only the ids of these entries are used later, for matching.
        return getSelectedFormats(trackSelections).mapNotNull { format ->
            when (MimeTypes.getTrackType(format.sampleMimeType)) {
                TRACK_TYPE_AUDIO -> {
                    TrackFormat.AudioTrackFormat(
                        id = format.id,
                        language = format.language ?: "",
                        bitrate = format.bitrate
                    )
                }
                TRACK_TYPE_VIDEO -> {
                    TrackFormat.VideoTrackFormat.Regular(
                        id = format.id,
                        width = format.width,
                        height = format.height,
                        bitrate = format.bitrate
                    )
                }
                TRACK_TYPE_TEXT -> {
                    TrackFormat.TextTrackFormat.Regular(
                        id = format.id,
                        language = format.language ?: ""
                    )
                }
                else -> null
            }
        }
    }

    private fun isTextTrackSelected(selectedTrackFormats: List<TrackFormat>): Boolean {
        // Any text entry counts, so one selected subtitle track is enough to return true.
        return selectedTrackFormats.	filterIsInstance<TrackFormat.TextTrackFormat>().isNotEmpty()
    }

    private fun updateTrackFormatsSelections(
        allTrackFormats: MutableList<TrackFormat>,
        selectedTrackFormats: List<TrackFormat>
    ) {
        // Selection is decided only by Format.id equality between the selected formats and the
        // full list.
        val selectedIds = selectedTrackFormats.map { it.id }

        // When video is adaptive, video flags are left as built, so only the Auto entry, flagged
        // in addAutoVideoTrack, shows as selected.
        if (!selectedVideoTrackIsAdaptive) {
            allTrackFormats.	filterIsInstance<TrackFormat.VideoTrackFormat>().forEach { trackFormat ->
                trackFormat.isSelected = selectedIds.contains(trackFormat.id)
            }
        }
        allTrackFormats.	filterIsInstance<TrackFormat.AudioTrackFormat>().forEach { trackFormat ->
            trackFormat.isSelected = selectedIds.contains(trackFormat.id)
        }
        // When no text track is active, text flags are not touched and the Disabled entry stays
        // the one marked selected.
        if (isTextTrackSelected(selectedTrackFormats)) {
            allTrackFormats.	filterIsInstance<TrackFormat.TextTrackFormat>().forEach { trackFormat ->
                trackFormat.isSelected = selectedIds.contains(trackFormat.id)
            }
        }
    }

    private fun addDisabledTextTrack(
        allTrackFormats: MutableList<TrackFormat>,
        selectedTrackFormats: List<TrackFormat>
    ) {
        TrackFormat.TextTrackFormat.Disabled().apply {
            // Disabled is selected exactly when no text selection exists, which mirrors the
            // condition in updateTrackFormatsSelections.
            isSelected = !isTextTrackSelected(selectedTrackFormats)
            allTrackFormats.add(this)
        }
    }

    private fun addAutoVideoTrack(allTrackFormats: MutableList<TrackFormat>) {
        val videoTrackFormats = allTrackFormats.	filterIsInstance<TrackFormat.VideoTrackFormat>()
        if (videoTrackFormats.isNotEmpty()) {
            // Picks the tallest Regular track, since Auto is not yet in the list. For heights 480,
            // 1080 and 720, Auto gets the 1080 track's width and height. Ties keep list order,
            // because the sort is stable.
            val bestFormat = videoTrackFormats.	sortedByDescending { it.height }[0]
            TrackFormat.VideoTrackFormat.Auto(
                maxWidth = bestFormat.width,
                maxHeight = bestFormat.height
            ).apply {
                isSelected = selectedVideoTrackIsAdaptive
                allTrackFormats.add(this)
            }
        }
    }

    private fun getSelectedFormats(trackSelections: TrackSelectionArray): List<Format> {
        val selectedFormats = mutableListOf<Format>()
        for (selection in trackSelections.all) {
            // Null or empty selections are skipped. Only the first format of each selection is
            // taken, so an adaptive selection reports getFormat(0), not necessarily the format
            // being played.
            if (selection != null && selection.length() != 0) {
                val format = selection.getFormat(0)
                if (MimeTypes.isVideo(format.sampleMimeType) && selection is AdaptiveTrackSelection) {
                    selectedVideoTrackIsAdaptive = true
                }
                Logger.d(TAG, "onTracksChanged  selected format: $format")
                selectedFormats.add(format)
            }
        }

        return selectedFormats
    }

    /**
     * Output follows map order: video, audio, then text, because the seeded map keeps insertion
     * order. Entries from any other renderer type are dropped by the else branch.
     */
    private fun getAllTrackFormats(): List<TrackFormat> =
        getAllTracks().flatMap { (trackType, formats) ->
            formats.mapNotNull { (format, isSupported) ->
                when (trackType) {
                    TRACK_TYPE_VIDEO -> {
                        TrackFormat.VideoTrackFormat.Regular(
                            id = format.id,
                            width = format.width,
                            height = format.height,
                            bitrate = format.bitrate,
                            isSupported = isSupported
                        )
                    }
                    TRACK_TYPE_TEXT -> {
                        TrackFormat.TextTrackFormat.Regular(
                            id = format.id,
                            language = format.language ?: "",
                            isSupported = isSupported
                        )
                    }
                    TRACK_TYPE_AUDIO -> {
                        TrackFormat.AudioTrackFormat(
                            id = format.id,
                            language = format.language ?: "",
                            bitrate = format.bitrate,
                            isSupported = isSupported
                        )
                    }
                    else -> null
                }
            }
        }

    private fun getAllTracks(): Map<Int, List<Pair<Format, Boolean>>> {
        // Seeded so that the three main types are always present, even with empty lists.
        val allTracks = mutableMapOf(
            TRACK_TYPE_VIDEO to mutableListOf<Pair<Format, Boolean>>(),
            TRACK_TYPE_AUDIO to mutableListOf(),
            TRACK_TYPE_TEXT to mutableListOf()
        )

        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        val parameters = trackSelector.parameters
        Logger.d(
            TAG, "getTracks() parameters: max: " +
                    "${parameters.maxVideoWidth}x${parameters.maxVideoHeight}:" +
                    parameters.maxVideoBitrate
        )
        // A null currentMappedTrackInfo, as before any tracks are mapped, gives zero renderers and
        // three empty lists.
        for (rendererIndex in 0 until (mappedTrackInfo?.rendererCount ?: 0)) {
            val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
            val trackType = exoPlayer.getRendererType(rendererIndex)
            val formatEntries =
                getFormatsFromTrackGroupsWithDeviceSupport(rendererIndex, trackGroups)
            (allTracks.getOrPut(trackType) {
                mutableListOf()
            }).addAll(formatEntries)
        }

        return allTracks
    }

    // True if format can be played.
    private fun getFormatsFromTrackGroupsWithDeviceSupport(
        rendererIndex: Int,
        trackGroups: TrackGroupArray?
    ): List<Pair<Format, Boolean>> {
        // Walks every group and every track of one renderer, keeping each format's group and track
        // indices aligned with the support lookup.
        val formatsWithDeviceSupport = mutableListOf<Pair<Format, Boolean>>()
        for (groupIndex in 0 until (trackGroups?.length ?: 0)) {
            val trackGroup = trackGroups?.get(groupIndex)
            for (trackIndex in 0 until (trackGroup?.length ?: 0)) {
                val format = trackGroup?.getFormat(trackIndex)
                Logger.d(
                    TAG,
                    "getFormatsFromTrackGroups groupIndex=$groupIndex, trackIndex=$trackIndex $format"
                )
                // Only FORMAT_HANDLED counts as supported. Any lower support level, or mapped info
                // that has become null, gives false.
                val isTrackSupported =
                    trackSelector.currentMappedTrackInfo
                        ?.getTrackSupport(rendererIndex, groupIndex, trackIndex) == RendererCapabilities.FORMAT_HANDLED

                // Null formats are skipped, so the list can be shorter than the total track count.
                format?.let {
                    formatsWithDeviceSupport.	add(format to isTrackSupported)
                }
            }
        }

        return formatsWithDeviceSupport
    }

    companion object {
        /**
         * Tag passed to Logger for every debug line from this class.
         */
        private const val TAG = "TrackFormatsProvider"
    }
}
