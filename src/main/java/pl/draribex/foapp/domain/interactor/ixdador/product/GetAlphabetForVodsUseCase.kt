/*
 * Provides the alphabet characters for VOD browsing, read from the section repository as a Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product

import io.reactivex.Single

import pl.draribex.foapp.domain.repo.SectionRepo

class GetAlphabetForVodsUseCase(
    private val repo: SectionRepo
) {
    operator fun invoke(): Single<List<String>> = repo.alphabetCharacters
}
