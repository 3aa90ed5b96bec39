/*
 * Groups mutable stream details; every field defaults to null, so callers fill only known values.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

class VideoTechnicalParameters(
    var contentUrl: String? = null,
    var videoBitRate: Int? = null,
    var videoResolution: String? = null,
    var maxVideoBitrate: Int? = null,
    var minVideoBitrate: Int? = null
)
