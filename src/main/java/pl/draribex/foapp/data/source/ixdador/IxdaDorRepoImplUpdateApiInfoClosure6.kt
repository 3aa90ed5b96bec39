/*
 * A consumer for ApiInfo values that does nothing and discards the received info.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.domain.model.apiinfo.ApiInfo

internal object IxdaDorRepoImplUpdateApiInfoClosure6 : (ApiInfo) -> Unit {
    override fun invoke(info: ApiInfo) {}

}
