/*
 * Contract for the position, as a Long, at which playback of an item id should begin.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Single

interface GetPlaybackStartTimeUseCase {
    operator fun invoke(id: Int): Single<Long>
}
