/*
 * Closed set of DRM schemes, each carrying an npawValue string, except Undefined, which carries
 * null.
 */
package pl.draribex.foapp.domain.model.player

sealed class DrmScheme(val npawValue: String?) {

    object Widevine : DrmScheme("WIDEVINE")
    object ClearKey : DrmScheme("CLEARKEY")
    object None : DrmScheme("NO_DRM")
    object Undefined : DrmScheme(null)
}
