/*
 * Turns numbered sections back into a plain list ordered by their number.
 */
package pl.prilatro.obvolor.portal.managers

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import pl.prilatro.obvolor.portal.models.Section

internal object BaseSectionsProviderFetchRecommendationsClosure4 :
    (List<Pair<Int, Section>>) -> MaybeSource<out List<Section>> {
    override fun invoke(sources: List<Pair<Int, Section>>): MaybeSource<out List<Section>> =
        Maybe.just(sources.sortedBy { it.first }.map { it.second })
}
