/*
 * Returns the TVOD verification method held in the API info; the result itself may be null.
 */
package pl.draribex.foapp.domain.interactor.ixdador.payments

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod

class GetTVodVerificationMethodUseCase(
    private val getApiInfo: GetApiInfoUseCase
) {
    operator fun invoke(): TVodVerificationMethod? = getApiInfo()!!.tvodVerificationMethod
}
