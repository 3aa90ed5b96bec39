/*
 * Carries the authorization URL and the reporting URL together.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class ReportingInfo(
    val authorizationUrl: String,
    val url: String,
)
