/*
 * Declares playback setup and session upkeep. It covers a preview by reference, player config and
 * playlist per product id and type string, pinging and deleting a video session with a bearer
 * token, and a mutable holder for lost connection data.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.player.LostConnectionData
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview

interface PlaybackRepo {
    fun getPreview(reference: String): Single<PlaybackPreview>
    fun getProductPlayerConfig(productId: Int, type: String, ecdn: String?): Single<PlayerConfig>
    /**
     * onlyStartOverMode is a required String, while ecdn is nullable, as in
     * getProductPlayerConfig.
     */
    fun getProductPlayList(productId: Int, type: String, onlyStartOverMode: String, ecdn: String?): Single<ProductPlayList>

    fun pingVideoSession(sessionId: String, bearerToken: String): Completable
    fun deleteVideoSession(sessionId: String, bearerToken: String): Completable

    /**
     * Mutable and nullable, so any holder of this repo may set or clear it.
     */
    var lostConnectionData: LostConnectionData?
}
