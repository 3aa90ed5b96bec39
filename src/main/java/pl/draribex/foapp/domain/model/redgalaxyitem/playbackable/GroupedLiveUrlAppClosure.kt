/*
 * Singleton function returning the urlApp Deeplink of a Live as a non-null value.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import pl.draribex.foapp.domain.model.Deeplink

internal object GroupedLiveUrlAppClosure : (Live) -> Deeplink {

    override fun invoke(live: Live): Deeplink {
        return live.urlApp
    }
}
