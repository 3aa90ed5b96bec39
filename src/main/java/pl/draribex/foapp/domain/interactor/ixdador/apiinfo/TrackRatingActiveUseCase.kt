/*
 * Maps each ApiInfo emitted by TrackApiInfoUseCase to its ratingActive flag, one Boolean per
 * emission, with repeated values passed through unfiltered.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import io.reactivex.Observable

class TrackRatingActiveUseCase(
        private val trackApiInfo: TrackApiInfoUseCase
) {

    fun invoke(): Observable<Boolean> {
        return trackApiInfo.invoke().map { it.ratingActive }
    }

}
