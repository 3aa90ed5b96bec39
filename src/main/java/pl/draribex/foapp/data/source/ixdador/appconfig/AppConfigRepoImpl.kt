/*
 * Derives permissions from build flags. Login is denied on STB builds and exit on launcher builds,
 * while logout is always allowed.
 */
package pl.draribex.foapp.data.source.ixdador.appconfig

import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.domain.repo.AppConfigRepo

class AppConfigRepoImpl : AppConfigRepo {
    override val loginPermission: Boolean get() = !BuildConfig.IS_STB

    override val logoutPermission: Boolean get() = true

    override val exitPermission: Boolean get() = !BuildConfig.IS_LAUNCHER
}
