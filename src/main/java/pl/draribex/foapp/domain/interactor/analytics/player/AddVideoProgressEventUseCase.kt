/*
 * Passes a playback progress value and its video metadata straight to the analytics repository and
 * returns the repository's Completable without any checks or changes.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddVideoProgressEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(progress: Int, data: VideoMetaData): Completable {
        return analyticsRepo.addVideoProgressEvent(progress, data)
    }
}
