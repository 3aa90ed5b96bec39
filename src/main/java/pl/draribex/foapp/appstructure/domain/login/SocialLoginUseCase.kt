/*
 * Logs in with an external token, filling both the external and the access token fields of a basic
 * request with that same token. The client call runs on the IO scheduler. A successful response
 * becomes its body, and any other response becomes an ApiException error on the Single.
 */
package pl.draribex.foapp.appstructure.domain.login

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.prilatro.obvolor.portal.network.ixdador.ApiException
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class SocialLoginUseCase(private val getBasicLoginRequestBuilder: GetBasicLoginRequestBuilder,
                         private val ixdaDorClient: IxdaDorClient) {

    operator fun invoke(token: String, tokenType: String): Single<SubscriberDetailPojo> {
        return getBasicLoginRequestBuilder()
            .externalToken(token)
            .externalTokenType(tokenType)
            .accessToken(token)
            .build()
            .let { ixdaDorClient.login(it) }
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (it.isSuccessful) {
                    Single.just(it.body())
                } else {
                    Single.error(ApiException(it))
                }
            }
    }
}
