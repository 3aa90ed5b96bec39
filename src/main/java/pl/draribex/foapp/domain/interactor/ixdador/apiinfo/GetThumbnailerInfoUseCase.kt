/*
 * Extracts thumbnailer settings from the synchronously read ApiInfo; a null ApiInfo short-circuits
 * to a null result.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import pl.draribex.foapp.domain.model.apiinfo.ThumbnailerInfo

class GetThumbnailerInfoUseCase(
        private val getApiInfo: GetApiInfoUseCase
) {

    operator fun invoke(): ThumbnailerInfo? {
        return getApiInfo.invoke()?.thumbnailerInfo
    }

}
