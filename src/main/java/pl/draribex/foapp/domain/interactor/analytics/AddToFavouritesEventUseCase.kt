/*
 * Sends an add-to-favourites analytics event for the given video metadata to
 * AnalyticsRepo.addToFavourites.
 */
package pl.draribex.foapp.domain.interactor.analytics

import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddToFavouritesEventUseCase(private val analyticsRepo: AnalyticsRepo) {
	operator fun invoke(videoMetaData: VideoMetaData) =
		analyticsRepo.addToFavourites(videoMetaData = videoMetaData)
}
