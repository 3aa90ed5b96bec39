/*
 * Holds two nullable URL strings that must be passed, having no defaults.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

data class ReportingInfoPojo (
    val authorizationUrl: String?,
    val url: String?
)
