/*
 * Builds the video track menu from Media3 track groups. Every track of each visible group becomes
 * a video entry, then one extra entry describing the largest available format is appended. Whether
 * per-track entries can appear selected depends on whether the visible groups are judged
 * auto-selected. Labels come from a writer created once from the given resources.
 */
package o

import android.content.res.Resources
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import o.TrackProviders.TrackProvider

internal open class TrackListProvider(res: Resources) : TrackProvider {
    private val labelWriter = LabelFormatter.createLabelWriter(res)

    override fun summaryLabel(): String = labelWriter.summary()

    open fun label(): String = labelWriter.label()

    open fun label(format: Format): String = labelWriter.label(format)

    override fun trackEntries(
        tracks: List<Tracks.Group>,
        parameters: TrackSelectionParameters
    ): List<SummaryLabeler.VideoEntry> {
        var all = emptyList<SummaryLabeler.VideoEntry>()
        val groupList = filterVisibleGroups(tracks)
        val isAutomatic = TrackProvider.Selection.isAutoSelected(groupList)
        for (grp in groupList) {
            // When selection is automatic, isSelected is false here, so every per-track entry is
            // reported unselected whatever the player's own selection state.
            all = all + grp.videoInfos(isSelected = !isAutomatic, parameters)
        }
        // The extra entry is added only when some visible group holds at least one track; with no
        // tracks, videoTrack returns null and the list ends with the per-track entries.
        val auto = videoTrack(groupList)
        if (null != auto) {
            all = all + auto
        }
        return all
    }

    open fun Tracks.Group.videoInfos(
        isSelected: Boolean,
        parameters: TrackSelectionParameters
    ): List<TrackInfo.Video> {
        return (0 until length).map { i ->
            val fmt = getTrackFormat(i)
            val trackSelected = isSelected && isTrackSelected(i)
            val trackSupported = isTrackSupported(i)
            val track = mediaTrackGroup
            val trackOverride = parameters.overrides[mediaTrackGroup]?.trackIndices?.contains(i) ?: false
            val label = label(fmt)
            TrackInfo.Video(
                trackIndex = i, trackSelected, trackSupported, fmt, track, trackOverride, label = label
            )
        }
    }

    override fun videoTrack(tracks: List<Tracks.Group>, trackIndex: Int, trackSelected: Boolean, trackSupported: Boolean): VideoItem.Video? {
        val formats = filterVisibleGroups(tracks).flatMap { g -> (0 until g.length).map { g.getTrackFormat(it) } }
        // Picks the largest format by height, using width and then bitrate to break ties; for
        // example, of two 1920x1080 formats the one with the higher bitrate wins.
        val maxFmt = formats.maxWithOrNull(compareBy(Format::height).thenBy(Format::width).thenBy(Format::bitrate))

        return maxFmt?.let { fmt ->
            VideoItem.Video(
                trackIndex = trackIndex,
                isSelected = trackSelected,
                isSupported = trackSupported,
                label = label(),
                width = fmt.width,
                height = fmt.height,
                bitrate = fmt.bitrate
            )
        }
    }
}
