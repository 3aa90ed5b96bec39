/*
 * Groups the per-format stream URLs, DRM data and a subtitle map for one product, with EMPTY
 * holding blanks.
 */
package pl.draribex.foapp.domain.model.player

data class ProductPlayList(
    val dashAvcUrl: String,
    val dashHevcUrl: String,
    val hlsUrl: String,
    val hlsHevcUrl: String,
    val mp4Url: String,
    val drm: Drm,
    val subtitles: Map<String, String>
) {
    companion object {
        val EMPTY = ProductPlayList("", "", "", "", "", Drm.EMPTY, emptyMap())
    }
}
