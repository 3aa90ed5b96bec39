/*
 * Converts an API info pojo from the service into the domain ApiInfo by calling
 * ApiInfoConverter.pojoToDomain, as a stateless singleton function.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ApiInfoConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo

internal object IxdaDorRepoImplUpdateApiInfoClosure2 : (ApiInfoPojo) -> ApiInfo {
    override fun invoke(pojo: ApiInfoPojo): ApiInfo = ApiInfoConverter.pojoToDomain(pojo)

}
