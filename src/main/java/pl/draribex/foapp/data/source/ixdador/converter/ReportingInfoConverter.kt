/*
 * Builds ReportingInfo from an optional response object and fills each URL that is null or blank
 * with a fallback address chosen by language.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ReportingInfoPojo
import pl.draribex.foapp.domain.model.apiinfo.ReportingInfo

internal object ReportingInfoConverter {

    /**
     * Each URL falls back on its own, and a null pojo makes both fall back. The fallback is only
     * evaluated when needed, so an unsupported language throws only when some URL is missing.
     */
    fun pojoToDomain(pojo: ReportingInfoPojo?, language: String): ReportingInfo {
        return pojo?.let { reportingInfoPojo ->
            ReportingInfo(
                authorizationUrl = reportingInfoPojo.authorizationUrl?.takeIf { it.isNotBlank() }
                    ?: ipressoUrlFallback(language),
                url = reportingInfoPojo.url?.takeIf { it.isNotBlank() } ?: ipressoUrlFallback(language)
            )
        } ?: ReportingInfo(
            authorizationUrl = ipressoUrlFallback(language),
            url = ipressoUrlFallback(language)
        )
    }

    /**
     * The language is lowercased first, so "LV" picks the lv address. "ee" and "et" share one
     * address, and any other code throws IllegalArgumentException.
     */
    private fun ipressoUrlFallback(language: String) =
        when (language.lowercase()) {
            "ee", "et" -> "https://media.go3.tv/ipmobileapi/2/"
            "lv" -> "https://media.go3.lv/ipmobileapi/2/"
            "lt" -> "https://media.go3.lt/ipmobileapi/2/"
            else -> throw IllegalArgumentException("${"not supported language: \"$language\""}")
        }
}
