/*
 * Wraps LogoRepo so callers look up one logo by invoking this object with its id.
 */
package pl.galverex.mobile.amb.domain.interactor.logos

import io.reactivex.Maybe
import pl.galverex.mobile.amb.domain.model.logo.Logo
import pl.galverex.mobile.amb.domain.repo.LogoRepo

class GetLogoByIdUseCase(private val repo: LogoRepo) {

    /**
     * The Maybe may complete without a value, so callers must handle an absent logo.
     */
    operator fun invoke(id: Int): Maybe<Logo> = repo.getLogoById(id)
}
