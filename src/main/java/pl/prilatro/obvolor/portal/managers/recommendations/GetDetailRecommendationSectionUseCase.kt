/*
 * Fetches one detail recommendation section for the active profile and subscriber and returns only
 * the products in it.
 */
package pl.prilatro.obvolor.portal.managers.recommendations

import io.reactivex.Single
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.models.Product
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class GetDetailRecommendationSectionUseCase(
        private val ixdaDorClient: IxdaDorClient,
        private val profileManager: ProfileManager,
) {
    fun invoke(sectionId: Int): Single<List<Product>> {
        val activeProfileId = profileManager.getActiveProfileId()
        val activeSubscriberId = profileManager.getActiveSubscriberId()
        // Both ids are read once per invoke call, when it runs, so the request uses whichever
        // profile is active at that moment; each section element is reduced to its item, keeping
        // the server's order.
        return ixdaDorClient.getDetailRecommendationSection(sectionId, activeProfileId,
                activeSubscriberId)
                .map { it.elements.map { it.item } }
    }
}
