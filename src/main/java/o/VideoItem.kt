/*
 * Defines the video menu item, carrying a track's index, flags, private label, width, height and
 * bitrate.
 */
package o

internal sealed interface VideoItem : TrackOption {
    data class Video internal constructor(
        override val trackIndex: Int,
        override val isSelected: Boolean,
        override val isSupported: Boolean,
        private val label: String,
        val width: Int,
        val height: Int,
        val bitrate: Int
    ) : VideoItem, SummaryLabeler.VideoEntry
}
