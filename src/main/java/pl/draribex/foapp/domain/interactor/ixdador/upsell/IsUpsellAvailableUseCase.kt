/*
 * Reports upsell availability: true only when API info exists and its upsell method is PIN; null
 * API info gives false.
 */
package pl.draribex.foapp.domain.interactor.ixdador.upsell

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.model.apiinfo.UpsellMethod

class IsUpsellAvailableUseCase(
    private val getApiInfoUseCase: GetApiInfoUseCase
) {

    operator fun invoke(): Boolean {
        val apiInfo = getApiInfoUseCase.invoke()
        return apiInfo?.upsellMethod == UpsellMethod.PIN
    }
}
