/*
 * Singleton function returning a Live's provider, which may be null per its return type.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import pl.draribex.foapp.domain.model.ProductProvider

internal object GroupedLiveProviderClosure : (Live) -> ProductProvider? {

    override fun invoke(live: Live): ProductProvider? {
        return live.provider
    }
}
