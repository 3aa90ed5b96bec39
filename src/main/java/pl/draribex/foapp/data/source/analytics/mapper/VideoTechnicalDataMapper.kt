/*
 * Turns the stream's technical parameters (content URL, current bitrate, resolution and the
 * bitrate bounds) into an analytics parameter map, with each field under its own key.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters

object VideoTechnicalDataMapper {

    private const val CONTENT_URL = "param_content_url"
    private const val VIDEO_BITRATE = "param_video_bitrate"
    private const val VIDEO_RESOLUTION = "param_video_resolution"
    private const val MAX_BITRATE = "param_max_bitrate"
    private const val MIN_BITRATE = "param_min_bitrate"
    /**
     * A new map is built on each call, and all five values, the bitrates included, go through
     * addTextToMap.
     */
    fun toMap(videoTechnicalParameters: VideoTechnicalParameters): Map<String, Any> = with(videoTechnicalParameters) { mutableMapOf<String, Any>().apply {
        addTextToMap(CONTENT_URL, contentUrl, this)
        addTextToMap(VIDEO_BITRATE, videoBitRate, this)
        addTextToMap(VIDEO_RESOLUTION, videoResolution, this)
        addTextToMap(MAX_BITRATE, maxVideoBitrate, this)
        addTextToMap(MIN_BITRATE, minVideoBitrate, this)
    } }
}
