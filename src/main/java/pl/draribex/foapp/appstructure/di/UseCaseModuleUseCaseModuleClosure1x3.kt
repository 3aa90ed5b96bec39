/*
 * Assembles GetLicenseRequestHeadersUseCase from a fixed base address string and four scope
 * lookups: two auth use cases, AndroidDeviceInfoRepo and a java.net CookieStore.
 */
package pl.draribex.foapp.appstructure.di

import java.net.CookieStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.drm.GetLicenseRequestHeadersUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

/**
 * Dostarczam [GetLicenseRequestHeadersUseCase] — header-y żądania licencji DRM.
 * Wymagane: adres bazowy API, [GetAuthTokenSyncUseCase], [GetAuthorizationHeaderValueUseCase],
 * [AndroidDeviceInfoRepo], [CookieStore].
 */
internal object UseCaseModuleUseCaseModuleClosure1x3 : (Scope, ParametersHolder) -> GetLicenseRequestHeadersUseCase {
    /**
     * The base address is a literal, not a lookup, so Koin definitions cannot replace it. The
     * lookups run in argument order, and the parameters holder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLicenseRequestHeadersUseCase =
        GetLicenseRequestHeadersUseCase(
            "https://streaming.example/api/",
            scope.get<GetAuthTokenSyncUseCase>(),
            scope.get<GetAuthorizationHeaderValueUseCase>(),
            scope.get<AndroidDeviceInfoRepo>(),
            scope.get<CookieStore>(),
        )
}
