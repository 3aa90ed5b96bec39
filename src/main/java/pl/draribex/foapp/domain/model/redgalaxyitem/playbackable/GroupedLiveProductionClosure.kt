/*
 * Singleton function returning a Live's production; the result is nullable, so callers handle
 * null.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import pl.draribex.foapp.domain.model.ProductProduction

internal object GroupedLiveProductionClosure : (Live) -> ProductProduction? {

    override fun invoke(live: Live): ProductProduction? {
        return live.production
    }
}
