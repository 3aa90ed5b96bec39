package o

import androidx.media3.common.C

/**
 * Maps a track item's entry kind to a Media3 track type constant, returning 10001 for unknown
 * entries.
 */
internal fun TrackItem.trackType(): Int = when (this) {
    is SummaryLabeler.VideoEntry -> C.TRACK_TYPE_VIDEO
    is SummaryLabeler.TextEntry -> C.TRACK_TYPE_TEXT
    is SummaryLabeler.AudioEntry -> C.TRACK_TYPE_AUDIO
    is SummaryLabeler.UnknownEntry -> 10001
}
