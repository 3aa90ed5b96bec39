/*
 * Holds one downloadable audio rendition, adding bitrate, language and a private, nullable size
 * estimate to the fields it passes to BaseDownloadableTrack.
 */
package tracks

import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTrack

data class DownloadableAudioTrack(
  override val id: String,
  override val label: String?,
  override val type: DownloadableTrack.TrackType,
  override val trackData: DownloadableTrack.InStreamTrackData,
  val bitrate: Int,
  private val estimatedSize: Long?,
  val language: String,
) : BaseDownloadableTrack(id, label, type, trackData)
