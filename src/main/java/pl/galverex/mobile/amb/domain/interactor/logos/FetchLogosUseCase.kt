/*
 * Wraps LogoRepo so callers fetch the logo list by invoking this object.
 */
package pl.galverex.mobile.amb.domain.interactor.logos

import io.reactivex.Single
import pl.galverex.mobile.amb.domain.model.logo.Logo
import pl.galverex.mobile.amb.domain.repo.LogoRepo

class FetchLogosUseCase(private val repo: LogoRepo) {
    
    /**
     * Returns the repository's Single unchanged, adding no mapping or scheduling.
     */
    operator fun invoke(): Single<List<Logo>> = repo.fetchLogos()
}
