package pl.draribex.foapp.domain.interactor.ixdador.profile

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase

/**
 * Use case retrieving max profile name length from api info
 */
class GetMaxProfileNameLengthUseCase(
	val getApiInfo: GetApiInfoUseCase
) {
	operator fun invoke(): Int {
		// Throws NullPointerException when api info is not yet available.
		return getApiInfo()!!.maxProfileNameLength
	}
}
