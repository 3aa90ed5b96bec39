/*
 * Returns true only when API info and its msisdnRegexp are present and the regexp matches the
 * phone; otherwise it returns false.
 */
package pl.draribex.foapp.appstructure.domain.util

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

class IsPhoneValidUseCase(private val getApiInfo: GetApiInfoUseCase) {
    operator fun invoke(phone: String): Boolean = getApiInfo()
        ?.msisdnRegexp
        ?.matches(phone)
        ?: false
}
