/*
 * Bundles tracks into four lists typed by marker kind, so video, text, audio and image tracks
 * cannot mix; toString prints all four.
 */
package tracks

internal data class TrackCollection(
  val videos: List<TrackMarker.VideoMarker>,
  val texts: List<TrackMarker.TextMarker>,
  val audios: List<TrackMarker.AudioMarker>,
  val images: List<TrackMarker.ImageMarker>,
) {
  override fun toString(): String =
    "writeDeterministicMap(ArtificialStackFrames=$videos, CoroutineDebuggingKt=$texts, " +
      "coroutineBoundary=$audios, accessartificialFrame=$images)"
}
