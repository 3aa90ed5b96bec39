/*
 * Converts VideoAdParameters into an analytics parameter map of ad type, position within its block
 * and error, written through addTextToMap in that order.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters

internal object VideoAdsDataMapper {

    private const val AD_TYPE = "param_ad_type"
    private const val AD_POSITION_IN_BLOCK = "param_ad_position"
    private const val AD_ERROR = "param_ad_error"

    fun toMap(videoAdParameters: VideoAdParameters): Map<String, Any> = with(videoAdParameters) {
        mutableMapOf<String, Any>().apply {
            addTextToMap(AD_TYPE, adType, this)
            addTextToMap(AD_POSITION_IN_BLOCK, adPositionInBlock, this)
            addTextToMap(AD_ERROR, adError, this)
        } }
}
