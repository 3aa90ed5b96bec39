/*
 * Builds the portal's password reset link. A language path segment is added only when the API
 * reports a default language, the app language differs from that default, and the app language is
 * one of five listed codes.
 */
package pl.draribex.foapp.appstructure.domain.login

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.prilatro.obvolor.portal.managers.OfflineCache

class GetResetPasswordUrlUseCase(
    private val getApiInfoUseCase: GetApiInfoUseCase,
    private val offlineCache: OfflineCache
) {

    operator fun invoke(): String {
        val currentLanguage = offlineCache.language.lowercase()
        val apiInfo = getApiInfoUseCase()
        // Both languages are lowercased, so the comparison in the when ignores case. A null
        // ApiInfo or a null default language gives the URL with no prefix.
        val defaultApiLanguage = apiInfo?.defaultLanguage?.lowercase()

        return if (defaultApiLanguage != null) {
            when (currentLanguage) {
                // A match with the default language wins over the listed codes. For example,
                // current "en" with default "en" gives no prefix, while current "lv" with default
                // "en" adds /lv.
                defaultApiLanguage -> {
                    createResetPasswordUrl()
                }
                EN, EE, LV, RU, LT -> {
                    createResetPasswordUrl(currentLanguage)
                }
                else -> {
                    createResetPasswordUrl()
                }
            }
        } else {
            createResetPasswordUrl()
        }
    }

    private fun createResetPasswordUrl(currentLanguage: String? = null) =
        if (currentLanguage == null) {
            "https://portal.example$URL_SUFFIX"
        } else {
            "https://portal.example/$currentLanguage$URL_SUFFIX"
        }

    companion object {
        private const val URL_SUFFIX = "/subscriber/password/request"

        private const val EE = "ee"
        private const val EN = "en"
        private const val LV = "lv"
        private const val RU = "ru"
        private const val LT = "lt"
    }
}
