/*
 * Picks one DRM scheme and its source URL from a DRM pojo, and tries Widevine before ClearKey.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.drm.DrmPojo
import pl.draribex.foapp.domain.model.player.Drm
import pl.draribex.foapp.domain.model.player.DrmScheme

object DrmConverter : Converter<Nothing, DrmPojo, Drm> {

    override fun pojoToDomain(pojo: DrmPojo): Drm = pojo.run {
        // A Widevine src that is null, empty or only whitespace counts as absent, so conversion
        // falls through to ClearKey.
        val widevineOrNull = widevine?.src?.takeIf { it.isNotBlank() }?.let {
            Drm(url = it, scheme = DrmScheme.Widevine)
        }
        if (widevineOrNull != null) return@run widevineOrNull

        // ClearKey is used only when Widevine gave nothing, and if its src is also null or blank
        // the result is Drm.EMPTY.
        clearKey?.src?.takeIf { src -> src.isNotBlank() }
            ?.let { Drm(url = it, scheme = DrmScheme.ClearKey) }
        ?: Drm.EMPTY
    }
}
