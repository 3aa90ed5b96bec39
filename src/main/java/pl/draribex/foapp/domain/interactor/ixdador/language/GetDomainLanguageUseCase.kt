/*
 * Returns the language repository's domain language synchronously, exactly as the repository
 * provides it.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import pl.draribex.foapp.domain.repo.LanguageRepo

class GetDomainLanguageUseCase(private val languageRepo: LanguageRepo) {

    operator fun invoke(): String = languageRepo.domainLang

}
