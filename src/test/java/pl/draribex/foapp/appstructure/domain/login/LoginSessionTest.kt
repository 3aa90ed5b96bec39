/*
 * Logs in through the use cases Koin provides and checks that the session holds afterwards. In the
 * first test, a bookmarks call must fail before login. After LoginWithCredentialsUseCase returns
 * the login pojo and OnLoginSuccessUseCase has consumed it, the same token must sit in the legacy
 * client and in the preferences, and the same call must succeed. The second test checks that a
 * rejected password surfaces as an ApiException carrying the server's code and an Unauthorized
 * type.
 */
package pl.draribex.foapp.appstructure.domain.login

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.network.ixdador.ApiException
import pl.prilatro.obvolor.portal.utils.LegacySingletonsSupplier
import pl.prilatro.obvolor.portal.StubServerTest

/**
 * Job: log in with the app's LoginWithCredentialsUseCase and OnLoginSuccessUseCase (useCaseModule)
 * against the stand-in server; the token is kept by the legacy client and the preferences, and the
 * IxdaDor OkHttp client's interceptors then send it, so a call that needs the session succeeds.
 */
@RunWith(RobolectricTestRunner::class)
class LoginSessionTest : StubServerTest() {

    @Test
    fun loginKeepsTheTokenAndLaterCallsAreAuthenticated() {
        val koin = GlobalContext.get()
        val context = RuntimeEnvironment.getApplication() as Context
        val service = koin.get<IxdaDorRemoteService>()
        // Wraps the blocking call in runCatching, so a failed request becomes a Result to assert
        // on rather than an exception that ends the test.
        fun favourites() = runCatching { service.getBookmarksByType("FAVOURITE", null, null).blockingGet() }
        assertTrue(favourites().isFailure)

        val pojo = koin.get<LoginWithCredentialsUseCase>()("jonas@example.lt", "Slaptas1").blockingGet()
        // The token assertions come after this call, because the login call alone only returns the
        // pojo. Dropping this step would leave the client and the preferences without the token.
        koin.get<OnLoginSuccessUseCase>()(pojo).blockingAwait()

        assertEquals(pojo.token, LegacySingletonsSupplier.getClient(context).apiToken)
        assertEquals(pojo.token, PreferencesManager_(context).apiToken().get())
        assertTrue(favourites().isSuccess)
    }

    @Test
    fun aWrongPasswordFailsWithTheServersError() {
        val error = runCatching {
            GlobalContext.get().get<LoginWithCredentialsUseCase>()("jonas@example.lt", "wrong").blockingGet()
        }.exceptionOrNull()
        // The error's text is the failure message, so a different exception, or none at all
        // (printed as null), shows up in the report.
        assertTrue(error.toString(), error is ApiException)
        assertEquals("SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD", (error as ApiException).errorCode)
        assertEquals(ApiException.Type.Unauthorized, error.type)
    }
}
