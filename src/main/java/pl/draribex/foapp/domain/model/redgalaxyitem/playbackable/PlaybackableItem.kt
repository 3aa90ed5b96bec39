/*
 * Describes an item the player can start, and derives two values from its flags and type: the
 * media source kind and the default video kind. Both getters recompute on each access, so they
 * follow the current property values.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation

interface PlaybackableItem {
    val id: Int

    val type: IxdaDorItem.Type
    val title: String
    val since: ZonedDateTime
    val till: ZonedDateTime
    val hasAudio: Boolean
    val hasVideo: Boolean
    val hasTrailer: Boolean
    val rating: Int
    var previewDataUrl: String
    val streamLocation: StreamLocation
    val splashScreen: SplashScreen
    val isEventProgramme: Boolean

    /**
     * Audio takes precedence: with hasAudio and hasVideo both true the result is AUDIO, and with
     * neither set it falls back to VIDEO.
     */
    val mediaType: MediaSourceType
        get() = when {
            hasAudio -> MediaSourceType.AUDIO
            hasVideo -> MediaSourceType.VIDEO
            else -> MediaSourceType.VIDEO
        }

    enum class SplashScreen {
        NONE,
        SETANTA
    }

    val defaultVideoType: VideoType
        get() {
            // DVB_PROGRAMME counts as LIVE while OTT_PROGRAMME maps to CATCHUP, and any type not
            // listed gives NOT_KNOWN.
            return when (type) {
                IxdaDorItem.Type.DVB_LIVE,
                IxdaDorItem.Type.OTT_LIVE,
                IxdaDorItem.Type.DVB_PROGRAMME,
                -> VideoType.LIVE
                IxdaDorItem.Type.OTT_PROGRAMME -> VideoType.CATCHUP
                IxdaDorItem.Type.VOD,
                IxdaDorItem.Type.EPISODE,
                IxdaDorItem.Type.SERIAL,
                -> VideoType.MOVIE

                else -> VideoType.NOT_KNOWN
            }
        }
}
