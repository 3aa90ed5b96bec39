/*
 * Sends the push token through the domain use case and stores that same token in preferences only
 * after the Completable completes; on error nothing is stored.
 */
package pl.prilatro.obvolor.portal.legacy.usecases.analytics

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.prilatro.obvolor.portal.managers.PreferencesManager_

class LegacyUpdatePushTokenUseCase(
    private val updatePushTokenUseCase: UpdatePushTokenUseCase,
    private val preferencesManager: PreferencesManager_
) {
    operator fun invoke(pushToken: String): Completable {
        return updatePushTokenUseCase.invoke(pushToken)
            .doOnComplete {
                preferencesManager.ipressoPushToken().put(pushToken)
            }

    }
}
