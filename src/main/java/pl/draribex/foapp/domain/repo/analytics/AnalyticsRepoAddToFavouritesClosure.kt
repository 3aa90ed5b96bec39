/*
 * Holds one VideoMetaData and, applied to an AnalyticsDelegate, returns the CompletableSource that
 * its addToFavourites produces for that video.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.CompletableSource

import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData

internal class AnalyticsRepoAddToFavouritesClosure(private val videoData: VideoMetaData) : (AnalyticsDelegate) -> CompletableSource {
    override fun invoke(delegate: AnalyticsDelegate): CompletableSource = delegate.addToFavourites(videoData)
}
