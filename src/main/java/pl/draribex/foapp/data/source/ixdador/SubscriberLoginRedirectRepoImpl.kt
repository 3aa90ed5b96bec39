/*
 * Gets a login token from the remote service and turns it into a back-office URI that signs the
 * subscriber in and then redirects to the my-account page; callers fetch the token first, then
 * pass it in.
 */
package pl.draribex.foapp.data.source.ixdador

import android.net.Uri
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.SubscriberLoginRedirectRepo

class SubscriberLoginRedirectRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val ixdaDorRepo: IxdaDorRepo
) : SubscriberLoginRedirectRepo {

    /**
     * Each read builds a new request that runs on the IO scheduler; a null token becomes an empty
     * string rather than an error.
     */
    override val loginToken: Single<String> get() =
        ixdaDorRemoteService.getLoginToken()
            .subscribeOn(Schedulers.io())
            .map { loginToken ->
                loginToken.token ?: ""
            }
            .mapNetworkExceptions()

    override fun getMyAccountRedirectUri(loginToken: String): String {
        val builder = Uri.parse(ixdaDorRepo.getBackOfficeBaseUrl()).buildUpon()
        // For token T this yields the base URL followed by
        // /subscriber/login?loginToken=T&redirect=%2Fsubscriber%2Fmy-account, because query values
        // are percent-encoded.
        return builder.appendPath(SUBSCRIBER_PATH).appendPath(LOGIN_PATH).appendQueryParameter(
            LOGIN_TOKEN_KEY,
            loginToken
        ).appendQueryParameter(
            REDIRECT_KEY,
            REDIRECT_KEY_VALUE
        ).build().toString()
    }

    companion object {
        private const val SUBSCRIBER_PATH = "subscriber"
        private const val LOGIN_PATH = "login"
        private const val LOGIN_TOKEN_KEY = "loginToken"
        private const val REDIRECT_KEY = "redirect"
        private const val REDIRECT_KEY_VALUE = "/subscriber/my-account"
    }
}
