/*
 * Pairs a DRM URL with its scheme; EMPTY and UNDEFINED both have an empty URL and differ only in
 * scheme.
 */
package pl.draribex.foapp.domain.model.player

data class Drm(val url: String, val scheme: DrmScheme) {

    companion object {
        val EMPTY = Drm("", DrmScheme.None)

        val UNDEFINED = Drm("", DrmScheme.Undefined)
    }
}
