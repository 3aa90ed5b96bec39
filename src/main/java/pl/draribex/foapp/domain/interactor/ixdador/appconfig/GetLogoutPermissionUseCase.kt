/*
 * Exposes AppConfigRepo.logoutPermission as a synchronous Boolean, re-read from the repository on
 * each call.
 */
package pl.draribex.foapp.domain.interactor.ixdador.appconfig

import pl.draribex.foapp.domain.repo.AppConfigRepo

class GetLogoutPermissionUseCase(private val appConfigRepo: AppConfigRepo) {

    fun invoke(): Boolean {
        return appConfigRepo.logoutPermission
    }

}
