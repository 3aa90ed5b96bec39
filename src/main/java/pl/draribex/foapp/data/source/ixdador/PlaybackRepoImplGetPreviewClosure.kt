/*
 * Wraps PlaybackPreviewConverter as a function value that carries a preview URL, so a stream can
 * map PlaybackPreviewPojo to PlaybackPreview.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.PlaybackPreviewConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview.PlaybackPreviewPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.model.PlaybackPreview

/**
 * Each instance binds one previewUrl and passes it unchanged to the converter on every call.
 */
internal class PlaybackRepoImplGetPreviewClosure(private val previewUrl: String) :
        (PlaybackPreviewPojo) -> PlaybackPreview {

    override fun invoke(pojo: PlaybackPreviewPojo): PlaybackPreview =
            PlaybackPreviewConverter.pojoToDomain(pojo, previewUrl)
}
