/*
 * Tags tracks as text, audio, video or image; being sealed, implementers must sit in this package
 * and module.
 */
package tracks

internal sealed interface TrackMarker : Track {

  sealed interface TextMarker : TrackMarker

  sealed interface AudioMarker : TrackMarker

  sealed interface VideoMarker : TrackMarker

  sealed interface ImageMarker : TrackMarker
}
