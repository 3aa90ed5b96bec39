package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.player.LostConnectionData
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview
import pl.draribex.foapp.domain.repo.PlaybackRepo

/**
 * Playback data from the API: preview stripes, player configuration, playlist and the video
 * session's keep-alive. The data of a lost connection is only kept in memory.
 */
class PlaybackRepoImpl(private val ixdaDorRemoteService: IxdaDorRemoteService) : PlaybackRepo {

    override var lostConnectionData: LostConnectionData? = LostConnectionData.EMPTY

    override fun getPreview(reference: String): Single<PlaybackPreview> =
        ixdaDorRemoteService.getPlaybackPreview(reference)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(PlaybackRepoImplGetPreviewClosure(reference))

    /** [ecdn] is the video type the configuration is asked for. */
    override fun getProductPlayerConfig(productId: Int, type: String, ecdn: String?): Single<PlayerConfig> =
        ixdaDorRemoteService.getPlayerConfiguration(productId, type, ecdn.orEmpty(), false)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(PlaybackRepoImplGetProductPlayerConfigClosure)

    /** The playlist of the product's media [type] for the video type [onlyStartOverMode]. */
    override fun getProductPlayList(productId: Int, type: String, onlyStartOverMode: String, ecdn: String?): Single<ProductPlayList> =
        ixdaDorRemoteService.getPlaylist(productId, type, onlyStartOverMode)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
            .map(PlaybackRepoImplGetProductPlayListClosure)

    /** Callers pass the session's prolong URL as [bearerToken]; without one the session id is pinged. */
    override fun pingVideoSession(sessionId: String, bearerToken: String): Completable =
        (if (bearerToken.isNotBlank()) ixdaDorRemoteService.putVideoSessionToProlongUrl(bearerToken)
        else ixdaDorRemoteService.putVideoSessionId(sessionId))
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()

    override fun deleteVideoSession(sessionId: String, bearerToken: String): Completable =
        (if (bearerToken.isNotBlank()) ixdaDorRemoteService.deleteVideoSessionToProlongUrl(bearerToken)
        else ixdaDorRemoteService.deleteVideoSessionId(sessionId))
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
}
