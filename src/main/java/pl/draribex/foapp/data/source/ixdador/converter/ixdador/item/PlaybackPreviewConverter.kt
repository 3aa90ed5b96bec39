/*
 * Builds a PlaybackPreview from its pojo by prefixing the video preview path and each stripe path
 * with the directory part of a CDN url, using empty or zero values for absent data.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview.PlaybackPreviewPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview.Stripe
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview.StripesConfig

object PlaybackPreviewConverter : Converter<Nothing, PlaybackPreviewPojo, PlaybackPreview> {
    // Preview and stripe paths are resolved against the CDN url without its last path segment
    fun pojoToDomain(pojo: PlaybackPreviewPojo, cdnUrl: String): PlaybackPreview {
        // Keeps the url up to and including its last '/', so "a/b/c" gives "a/b/". With no '/',
        // lastIndexOf returns -1, plus 1 is 0, so the prefix is empty and paths stay unchanged.
        val cdnUrlNoFirstPart = cdnUrl.substring(
            0,
            cdnUrl.lastIndexOf('/').plus(1)
        )
        // A missing stripe config gives zero height and width, and each stripe takes its
        // timestamps from dts.
        return PlaybackPreview(
            videoPlaybackPath = pojo.videoPreview?.path?.let { cdnUrlNoFirstPart + pojo.videoPreview?.path }
                ?: "",
            stripesConfig = StripesConfig(
                stripeHeight = pojo.stripes?.config?.height ?: 0,
                stripeWidth = pojo.stripes?.config?.width ?: 0,
            ),
            stripes = pojo.stripes?.data?.map { stripe ->
                Stripe(
                    timestamps = stripe.dts ?: emptyList(),
                    path = stripe.path?.let { cdnUrlNoFirstPart + it } ?: ""

                )
            } ?: emptyList()
        )
    }
}
