/*
 * Binds a rating and a video map, then on invoke returns the AnalyticsDelegate's ratingChangeEvent
 * result for them.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

internal class AnalyticsRepoAddRatingEventClosure(
    private val rating: Int,
    private val videoData: Map<String, Any>
) : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.ratingChangeEvent(rating, videoData)
}
