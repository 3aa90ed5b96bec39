/*
 * Singleton function mapping a Live to its preview data URL string.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

internal object GroupedLivePreviewDataUrlClosure : (Live) -> String {

    override fun invoke(live: Live): String {
        return live.previewDataUrl
    }
}
