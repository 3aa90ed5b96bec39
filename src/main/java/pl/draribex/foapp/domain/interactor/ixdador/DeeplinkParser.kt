/*
 * Converts deeplinks to strings and strings to deeplinks, leaving both conversions entirely to the
 * repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class DeeplinkParser(private val repo: IxdaDorRepo) {
    fun map(link: String): Deeplink {
        return repo.deeplinkFromString(link)
    }

    fun map(deeplink: Deeplink): String {
        return repo.deeplinkToString(deeplink)
    }
}
