/*
 * Merges many single-value sources of numbered sections into one list.
 */
package pl.prilatro.obvolor.portal.managers

import io.reactivex.Single
import io.reactivex.SingleSource
import pl.prilatro.obvolor.portal.models.Section

internal object BaseSectionsProviderFetchRecommendationsClosure3 :
    (List<Single<Pair<Int, Section>>>) -> SingleSource<out List<Pair<Int, Section>>> {
    override fun invoke(sources: List<Single<Pair<Int, Section>>>): SingleSource<out List<Pair<Int, Section>>> =
        Single.merge(sources).toList()
}
