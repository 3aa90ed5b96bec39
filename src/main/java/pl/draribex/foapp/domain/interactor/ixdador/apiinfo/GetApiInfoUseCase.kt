/*
 * Contract for reading ApiInfo synchronously; implementations may return null, which callers must
 * handle.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import pl.draribex.foapp.domain.model.apiinfo.ApiInfo

interface GetApiInfoUseCase {

    operator fun invoke(): ApiInfo?

}
