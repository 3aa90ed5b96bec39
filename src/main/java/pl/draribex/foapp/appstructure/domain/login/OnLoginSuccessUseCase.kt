/*
 * Persists a successful login. The token goes to the client and to preferences, the raw response
 * and tenant are cached, session times update the server clock, and the converted subscriber
 * detail is handed to LoginManager. All of this runs inside Completable.fromAction, so nothing
 * happens until subscription. An exception in any step ends the Completable with an error.
 */
package pl.draribex.foapp.appstructure.domain.login

import io.reactivex.Completable

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.PreferencesManager_
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class OnLoginSuccessUseCase(
    private val client: IxdaDorClient,
    private val preferences: PreferencesManager_,
    private val timeProvider: TimeProvider,
    private val loginManager: LoginManager
) {
    operator fun invoke(pojo: SubscriberDetailPojo): Completable {
        return Completable.fromAction {
            client.apiToken = pojo.token
            preferences.apiToken().put(pojo.token)
            preferences.cachedLoginResponse().put(pojo.toString())
            preferences.ipressoTenant().put(pojo.ipressoTenant)

            // Session times are written only when the response carries an httpSession. Otherwise
            // the values stored earlier stay as they were.
            pojo.httpSession?.let { httpSession ->
                timeProvider.updateServerTime(httpSession.now)
                preferences.run {
                    httpSessionNow().put(httpSession.now)
                    httpSessionTill().put(httpSession.till)
                }
            }

            val subscriberDetail: SubscriberDetail =
                SubscriberDetailConverter.pojoToDomain(pojo)

            loginManager.setLoginResponse(subscriberDetail, true)
        }
    }
}
