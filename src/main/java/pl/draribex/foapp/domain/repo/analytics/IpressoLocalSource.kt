/*
 * Interface for Ipresso settings: a Completable configuration update from ApiInfo, then
 * synchronous reads of endpoints, push token and customer id, where only the token is non-null.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.utils.analytics.IpressoAction

interface IpressoLocalSource {

    fun updateIpressoConfiguration(ipressoInfo: ApiInfo): Completable

    fun getEndpoint(ipressoAction: IpressoAction): String?

    fun setPushToken(token: String)

    fun getPushToken(): String

    fun getCustomerId(): String?
}
