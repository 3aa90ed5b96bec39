/*
 * Picks the first Live from the DVB result; an empty list throws IndexOutOfBoundsException.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live

internal object IxdaDorItemRepoImplGetProductClosure : (List<Live>) -> Live {
    override fun invoke(domain: List<Live>): Live {
        return domain[0]
    }
}
