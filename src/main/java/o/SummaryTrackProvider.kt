/*
 * Builds the text track entries for a selection menu from Media3 track groups. Each group kept by
 * filterGroups adds one generic entry per track, in group order, and a summary entry is always
 * appended last. Track and summary labels come from a writer built once from the given resources.
 */
package o

import android.content.res.Resources
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import o.TrackProviders.TrackProviderBase

internal open class SummaryTrackProvider(res: Resources) : TrackProviderBase {
    private val labelWriter = LabelFormatter.createLabelWriter(res)

    override fun summaryLabel(): String = labelWriter.summary()

    open fun label(format: Format): String = labelWriter.label(format)

    override fun trackEntries(tracks: List<Tracks.Group>, parameters: TrackSelectionParameters): List<SummaryLabeler.TextEntry> {
        var all = emptyList<SummaryLabeler.TextEntry>()
        for (grp in filterGroups(tracks)) {
            all = all + grp.genericInfos(parameters)
        }

        val trackCount = all.size
        // True only when no listed track is selected, including when the list is empty; for
        // example, three unselected tracks give the summary a count of 3 and true.
        val formatConstant = all.none { it.isSelected }

        return all + TrackSummary.Entry(trackCount, formatConstant, true, summaryLabel())
    }

    open fun Tracks.Group.genericInfos(
        parameters: TrackSelectionParameters
    ): List<TrackInfo.Generic> {
        return (0 until length).map { i ->
            val fmt = getTrackFormat(i)
            val trackSelected = isTrackSelected(i)
            val trackSupported = isTrackSupported(i)
            val track = mediaTrackGroup
            // Counts as overridden only when the parameters hold an override for this exact group
            // that lists index i; a group with no override gives false.
            val trackOverride = parameters.overrides[mediaTrackGroup]?.trackIndices?.contains(i) ?: false
            val label = label(fmt)
            TrackInfo.Generic(
                trackIndex = i,
                trackSelected,
                trackSupported,
                fmt,
                track,
                trackOverride,
                label = label
            )
        }
    }
}
