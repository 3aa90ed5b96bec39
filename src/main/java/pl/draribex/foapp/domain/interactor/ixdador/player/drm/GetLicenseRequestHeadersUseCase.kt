/*
 * Builds the header map sent with DRM license requests: a binary content type, the auth token, an
 * optional Authorization value, device identifiers, and any cookies stored for the base API URL.
 * Each call rebuilds the map from current state.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player.drm

import java.net.CookieStore
import java.net.URI

import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthTokenSyncUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetAuthorizationHeaderValueUseCase
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

class GetLicenseRequestHeadersUseCase(
    private val baseApiUrl: String,
    private val getAuthToken: GetAuthTokenSyncUseCase,
    private val getAuthorizationHeaderValue: GetAuthorizationHeaderValueUseCase,
    private val deviceInfoRepo: AndroidDeviceInfoRepo,
    private val cookieStore: CookieStore
) {
    operator fun invoke(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Content-Type"] = "application/octet-stream"
        // A null token becomes an empty header value, so this header is always present.
        headers["API-Authentication"] = getAuthToken().orEmpty()
        getAuthorizationHeaderValue()?.also { headers["Authorization"] = it }
        headers["API-DeviceUid"] = deviceInfoRepo.deviceId
        headers["API-DeviceInfo"] = deviceInfoRepo.deviceInfo

        val cookie = cookieStore.get(URI(baseApiUrl))
        // Cookies are joined in reverse of the store's order, each followed by "; ". For cookies a
        // and b the result is "b; a; ". With no cookies the string stays empty, so no Cookie
        // header is added.
        var cookieHeaderValue = cookie.fold("") { s, c -> "$c; $s" }
        if (cookieHeaderValue.isNotBlank()) headers["Cookie"] = cookieHeaderValue
        return headers
    }
}
