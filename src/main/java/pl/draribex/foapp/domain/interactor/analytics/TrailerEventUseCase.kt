/*
 * Records a trailer event for a video id and subscribes to the returned Completable on the RxJava
 * io scheduler, so the repo work starts off the caller's thread.
 */
package pl.draribex.foapp.domain.interactor.analytics

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class TrailerEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(videoId: String): Completable =
        analyticsRepo.addTrailerEvent(videoId).subscribeOn(Schedulers.io())
}
