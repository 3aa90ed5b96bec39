package pl.draribex.foapp.data.source.ixdador.appconfig

import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.domain.repo.AppConfigRepo

class AppConfigRepoImpl : AppConfigRepo {
    /**
     * Login is offered on every build except STB builds.
     */
    override fun getLoginPermission(): Boolean = !BuildConfig.IS_STB

    override fun getLogoutPermission(): Boolean = true

    /**
     * Launcher builds never allow exiting the app.
     */
    override fun getExitPermission(): Boolean = !BuildConfig.IS_LAUNCHER
}
