/*
 * Builds the domain ProductPlayList from a playlist pojo. It produces one URL per stream format, a
 * DRM description and a language-to-subtitle map, and passes each URL through
 * addHttpsSchemeIfNeeded.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.player

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.ProductPlayListPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.SubtitlesPojo
import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded
import pl.draribex.foapp.domain.model.player.Drm
import pl.draribex.foapp.domain.model.player.ProductPlayList

object ProductPlayListConverter : Converter<Nothing, ProductPlayListPojo, ProductPlayList> {

    override fun pojoToDomain(pojo: ProductPlayListPojo): ProductPlayList = pojo.run {
        // Each format uses only the src of its first source. A null sources block, an empty list
        // or a null src gives an empty string. A null drm block gives Drm.UNDEFINED instead of
        // going through DrmConverter.
        ProductPlayList(
            dashAvcUrl = sources?.dashSources?.firstOrNull()?.src?.addHttpsSchemeIfNeeded()
                .orEmpty(),
            dashHevcUrl = sources?.dashHevcSources?.firstOrNull()?.src?.addHttpsSchemeIfNeeded()
                .orEmpty(),
            hlsUrl = sources?.hlsSources?.firstOrNull()?.src?.addHttpsSchemeIfNeeded()
                .orEmpty(),
            hlsHevcUrl = sources?.hlsHevcSources?.firstOrNull()?.src?.addHttpsSchemeIfNeeded()
                .orEmpty(),
            mp4Url = sources?.mp4Sources?.firstOrNull()?.src?.addHttpsSchemeIfNeeded()
                .orEmpty(),
            drm = drm?.let(DrmConverter::pojoToDomain)
                ?: Drm.UNDEFINED,
            subtitles = subtitles?.mapNotNull { subtitlePojo: SubtitlesPojo ->
                val language = subtitlePojo.language
                val subtitle = subtitlePojo.src
                // mapNotNull drops any entry that lacks either language or src, and the remaining
                // entries are still converted.
                if (language != null && subtitle != null) {
                    // toMap keeps the last src when two entries share a language, so two "en"
                    // entries leave only the second.
                    language to subtitle.addHttpsSchemeIfNeeded()
                } else {
                    null
                }
            }
                ?.toMap()
                ?: emptyMap(),
        )
    }
}
