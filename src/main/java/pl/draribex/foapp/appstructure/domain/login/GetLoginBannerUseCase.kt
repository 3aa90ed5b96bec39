/*
 * Loads the login section on the IO scheduler and turns it into a map from string keys to lists of
 * covers.
 */
package pl.draribex.foapp.appstructure.domain.login

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pl.prilatro.obvolor.portal.models.Cover
import pl.prilatro.obvolor.portal.models.Section
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class GetLoginBannerUseCase(
    private val ixdaDorClient: IxdaDorClient
) {
    operator fun invoke(): Single<Map<String, List<Cover>>> {
        // Only the first section is converted. An empty list makes first() throw, and that
        // surfaces as an error of the Single.
        return ixdaDorClient.getLoginSection()
            .subscribeOn(Schedulers.io())
            .map { sections: List<Section> ->
                SectionBannerConverter.convert(
                    sections.first()
                )
            }
    }
}
