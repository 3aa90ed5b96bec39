/*
 * Fetches the episode to resume within a serial through the network client and emits only its
 * product item.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.episode

import android.content.Context
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier

class GetPlaybackableEpisodeInSerialUseCase(private val context: Context) : KoinComponent {
    /**
     * The client is obtained on first access, not when the use case is constructed.
     */
    private val client: IxdaDorClient by lazy {
        LegacySingletonsSupplier.getClient(context)
    }

    fun getPlaybackableEpisodeFromBookmarks(id: Int): Single<Product> {
        return client
            .getContinueWatchingEpisode(id)
            .map {
                it.item
            }
    }
}
