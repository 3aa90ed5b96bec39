/*
 * Declares the conversion from player track descriptions (ExoTrackInfo) and external Subtitles
 * into downloadable track models, with one method for each of audio, text, video and external text
 * tracks.
 */
package com.ixdador.player.lib.offline2.downloadhelper

import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableAudioTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableExternalTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableTextTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.DownloadableVideoTrack
import com.ixdador.player.lib.offline2.downloadhelper.model.ExoTrackInfo
import com.ixdador.player.lib.offline2.model.Subtitles

@Suppress("FunctionOnlyReturningConstant")
interface DownloadableTrackMapper {
    /**
     * Each method takes a list and returns a list of the matching downloadable model type.
     */
    fun mapExoAudioTracks(exoTrackInfos: List<ExoTrackInfo>): List<DownloadableAudioTrack>
    fun mapExoTextTracks(exoTrackInfos: List<ExoTrackInfo>): List<DownloadableTextTrack>
    fun mapExoVideoTracks(exoTrackInfos: List<ExoTrackInfo>): List<DownloadableVideoTrack>
    fun mapExternalTextTracks(externalTextTracks: List<Subtitles>): List<DownloadableExternalTextTrack>
}
