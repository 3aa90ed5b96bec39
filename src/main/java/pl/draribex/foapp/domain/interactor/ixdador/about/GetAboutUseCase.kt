/*
 * Returns the repository's about text unchanged as a Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.about

import io.reactivex.Single
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetAboutUseCase(private val repo: IxdaDorRepo) {
    operator fun invoke(): Single<String> = repo.about
}
