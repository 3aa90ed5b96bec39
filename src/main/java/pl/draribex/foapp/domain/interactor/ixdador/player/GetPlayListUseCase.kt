/*
 * Picks the video type to request for an item, then asks PlaybackRepo for its playlist in one
 * call. That call carries the video id, the source type's URL parameter, the chosen type's enum
 * name and the playlist URL.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player

import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.player.util.getVideoId
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.StreamLocation
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * The playlist (sources, DRM) of an item. A programme kept by digital syndication is played as a
 * catch-up, as in [GetPlayerConfigUseCase]; the player configuration's playlist URL is handed on
 * (empty when there is none, e.g. for a trailer).
 */
class GetPlayListUseCase(private val repo: PlaybackRepo) {

    operator fun invoke(
        item: PlaybackableItem,
        mediaSourceType: MediaSourceType,
        videoType: VideoType,
        playlistUrl: String
    ): Single<ProductPlayList> {
        // Only a Programme located by digital syndication is overridden. Such a programme goes out
        // as CATCHUP whatever videoType was passed, while an Episode or a programme located
        // elsewhere keeps videoType.
        val type = if (item is Programme && item.streamLocation == StreamLocation.DIGITAL_SYNDICATION) VideoType.CATCHUP else videoType
        // The chosen type, not videoType, feeds both getVideoId and the repo's type string, so the
        // two always agree.
        return repo.getProductPlayList(getVideoId(item, type), mediaSourceType.urlParam, type.name, playlistUrl)
    }
}
