/*
 * Adds the credentials and an optional captcha to the prefilled device login request and sends it
 * on the IO scheduler. A response outside the 2xx range becomes an ApiException error.
 */
package pl.draribex.foapp.appstructure.domain.login

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.prilatro.obvolor.portal.network.ixdador.ApiException
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

import retrofit2.Response

class LoginWithCredentialsUseCase(
    private val getBasicLoginRequestBuilder: GetBasicLoginRequestBuilder,
    private val ixdaDorClient: IxdaDorClient
) {

    operator fun invoke(
        login: String,
        password: String,
        captcha: String? = null
    ): Single<SubscriberDetailPojo> {
        val request = getBasicLoginRequestBuilder()
            .login(login)
            .password(password)
            .captcha(captcha)
            .build()

        return ixdaDorClient.login(request)
            .subscribeOn(Schedulers.io())
            .flatMap { response: Response<SubscriberDetailPojo> ->
                if (response.isSuccessful) {
                    // RxJava's Single.just does not accept null, so a successful response without
                    // a body ends the Single with an error.
                    return@flatMap Single.just(response.body())
                } else {
                    return@flatMap Single.error(ApiException(response))
                }
            }
    }
}
