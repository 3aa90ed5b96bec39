/*
 * Reads the version from the synchronously fetched ApiInfo, giving null whenever GetApiInfoUseCase
 * returns no ApiInfo.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import pl.draribex.foapp.domain.model.apiinfo.ApiVersion

class GetApiVersionUseCase(
        private val getApiInfo: GetApiInfoUseCase
) {

    fun invoke(): ApiVersion? {
        return getApiInfo.invoke()?.version
    }

}
