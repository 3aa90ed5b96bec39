/*
 * Decides kids mode inside Single.fromCallable, so the check runs again on each subscription and a
 * thrown exception becomes the Single's error; the forced flag is read only for a profile that is
 * not a kid's.
 */
package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUseCase
import pl.draribex.foapp.domain.repo.StyleRepo

/** Kids mode: the current profile is a kid's, or kids mode is forced on this device. */
class CheckIsKidsModeUseCase(
    private val getCurrentProfile: GetCurrentProfileUseCase,
    private val styleRepo: StyleRepo
) {
    operator fun invoke(): Single<Boolean> =
        Single.fromCallable { getCurrentProfile().isKid || styleRepo.isForcedKidMode }
}
