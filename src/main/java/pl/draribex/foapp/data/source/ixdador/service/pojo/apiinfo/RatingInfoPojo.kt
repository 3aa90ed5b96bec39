/*
 * Holds three optional rating settings, each defaulting to null when omitted.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

data class RatingInfoPojo(
    val active: Boolean? = null,
    val presentationType: String? = null,
    val textBoxTiming: Int? = null
)
