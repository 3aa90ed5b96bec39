/*
 * Singleton function object that extracts the main Category from a Live instance.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import pl.draribex.foapp.domain.model.Category

internal object GroupedLiveMainCategoryClosure : (Live) -> Category {

    override fun invoke(live: Live): Category {
        return live.mainCategory
    }
}
