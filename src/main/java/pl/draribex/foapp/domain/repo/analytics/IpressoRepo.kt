/*
 * Exposes a customer id, an endpoint and a writable push token, and applies an IpressoConfigInfo
 * for a given language as a Completable.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.apiinfo.IpressoConfigInfo

interface IpressoRepo {
    val customerId: String
    val endpoint: String
    fun updateIpressoConfiguration(ipressoConfig: IpressoConfigInfo, lang: String): Completable

    var pushToken: String
}
